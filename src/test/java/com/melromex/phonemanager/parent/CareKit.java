package com.melromex.phonemanager.parent;

import android.app.Dialog;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.UserInfoEntity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;

/** What the care and self-discipline tests share: a logged-in parent with a kid, and reading toasts. */
public class CareKit {
    /** A bound Android kid 7 (device 70) with no policy running and the given VIP module codes. */
    public static final String KID = "{\"kidId\": 7, \"name\": \"Tom\", \"temporaryType\": -1, \"controlledType\": -1,"
            + " \"deviceInfo\": {\"deviceId\": 70, \"model\": \"ANDROID\"}, \"vipControlledModuleCode\": \"%s\"}";

    /** Logs parent 5 in (token t1) with kid 7 selected, as the care tab does before opening a control. */
    public static KidInfoEntity logIn(String modules) {
        SpUtils.put(RuntimeEnvironment.getApplication(), "Token", "t1");
        MyApplication.getMyApplication().setUserInfo(new Gson().fromJson("{\"parentId\": 5}", UserInfoEntity.class));
        KidInfoEntity kid = new Gson().fromJson(String.format(KID, modules), KidInfoEntity.class);
        MyApplication.getMyApplication().setKidInfoEntity(kid);
        MyApplication.getMyApplication().setControlledType(kid.controlledType);
        return kid;
    }

    /** The text of the last toast (BaseActivity.showToast puts it in a custom view; a plain Toast has it itself), or null. */
    public static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        TextView text = ShadowToast.getLatestToast().getView() == null ? null
                : ShadowToast.getLatestToast().getView().findViewById(R.id.tvMassage);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    /** Row pos of a list, after laying the list out as a screen would. */
    public static View row(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 10000, 10000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Drags a view from one height to another as a finger does, then runs what the drag posted. */
    public static void drag(View view, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, fromY, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_MOVE, 0, toY, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_MOVE, 0, toY, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 3000, MotionEvent.ACTION_UP, 0, toY, 0));
        TestBackend.idle();
    }

    /** Drags a wheel up by the given number of items (the wheel stand-in: text of textSp, 3x line spacing). */
    public static void swipe(View wheel, int items, int textSp) {
        drag(wheel, 1000, 1000 - items * 3 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSp, wheel.getResources().getDisplayMetrics()));
    }

    /** The request body as JSON. */
    public static JsonElement json(String body) {
        return JsonParser.parseString(body);
    }
}
