/*
 * A clickable text span that opens SelfControlActivity when tapped and draws its text in a fixed
 * color on top of the default link style.
 */
package app.home;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.melromex.phonemanager.parent.ui.activity.self.SelfControlActivity;

public class SelfControlSpan extends ClickableSpan {

    private final SelfFragment selfFragment;

    public SelfControlSpan(SelfFragment recommendFragment) {
        this.selfFragment = recommendFragment;
    }

    @Override
    public void onClick(@NonNull View v) {
        // The context comes from the tapped view, so the launch works from any screen showing the
        // span.
        v.getContext().startActivity(new Intent(v.getContext(), SelfControlActivity.class));

    }

    // 自定义链接文字外观
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The super call applies the default link look, such as the underline, so only the color
        // is replaced afterwards.
        super.updateDrawState(ds);
        // 蓝色
        ds.setColor(Color.parseColor("#448AFF"));
    }
}
