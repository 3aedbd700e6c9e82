/*
 * Wraps a layout that is already inflated and has a LinearLayout root, exposing its thirty-one
 * child views as public final fields. The class has no inflate methods: instances come only from
 * bind, so the caller must create or include the layout first and pass in its root. bind walks the
 * IDs in the same order as the fields and throws a NullPointerException naming the first one that
 * is absent. There is no container field, so the root is stored only once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class SevenDayUsageBinding implements ViewBinding {
    /**
     * The only view not found by ID; bind takes it straight from its argument, cast to
     * LinearLayout.
     */
    public final LinearLayout root;

    /**
     * The only CheckBox in this binding. Its checked state lives in the view; the binding keeps
     * just the reference.
     */
    public final CheckBox cbShowMore;

    /**
     * The two ImageView fields are resolved right after the CheckBox, ahead of every layout and
     * text view.
     */
    public final ImageView ivDoingNow;

    public final ImageView ivUseAppNow;

    /**
     * The eleven LinearLayout fields starting here are typed as LinearLayout both here and at
     * their lookup. If the layout declares a different view class under one of these IDs, the
     * generic findChildViewById result fails its cast on assignment with ClassCastException, not
     * the missing-view error.
     */
    public final LinearLayout ll7DayLv;

    public final LinearLayout ll7DaySueTime;

    public final LinearLayout ll7Use;

    public final LinearLayout llDaily;

    public final LinearLayout llDoingNow;

    public final LinearLayout llHasData;

    public final LinearLayout llMoreUseData;

    public final LinearLayout llNotifyPwd;

    public final LinearLayout llRiskForewarning;

    public final LinearLayout llUseAppNow;

    public final LinearLayout llv2;

    /**
     * The seventeen TextView fields from here to tvYUseTime are resolved by bind in this same
     * declaration order.
     */
    public final TextView tv7DayEye;

    public final TextView tv7DayLv;

    public final TextView tv7DaySueTime;

    public final TextView tv7DaySueTimeTotle;

    public final TextView tvAppUseCount;

    public final TextView tvAppUseName;

    public final TextView tvAppUseScale;

    public final TextView tvAppUseTime;

    public final TextView tvDoingNow;

    public final TextView tvNotifyPwd;

    public final TextView tvRanking;

    public final TextView tvTUseTime;

    public final TextView tvText1;

    public final TextView tvText2;

    public final TextView tvText3;

    public final TextView tvUseAppNow;

    public final TextView tvYUseTime;

    /**
     * Takes thirty-two references by position, and many share a type. Swapping two LinearLayout or
     * TextView arguments still compiles but mislabels views, so only bind's call keeps the
     * argument order matched to the field list.
     */
    public SevenDayUsageBinding(LinearLayout root, CheckBox cbShowMore, ImageView ivDoingNow,
            ImageView ivUseAppNow, LinearLayout ll7DayLv, LinearLayout ll7DaySueTime,
            LinearLayout ll7Use, LinearLayout llDaily, LinearLayout llDoingNow,
            LinearLayout llHasData, LinearLayout llMoreUseData, LinearLayout llNotifyPwd,
            LinearLayout llRiskForewarning, LinearLayout llUseAppNow, LinearLayout llv2,
            TextView tv7DayEye, TextView tv7DayLv, TextView tv7DaySueTime,
            TextView tv7DaySueTimeTotle, TextView tvAppUseCount, TextView tvAppUseName,
            TextView tvAppUseScale, TextView tvAppUseTime, TextView tvDoingNow,
            TextView tvNotifyPwd, TextView tvRanking, TextView tvTUseTime, TextView tvText1,
            TextView tvText2, TextView tvText3, TextView tvUseAppNow, TextView tvYUseTime) {
        this.root = root;
        this.cbShowMore = cbShowMore;
        this.ivDoingNow = ivDoingNow;
        this.ivUseAppNow = ivUseAppNow;
        this.ll7DayLv = ll7DayLv;
        this.ll7DaySueTime = ll7DaySueTime;
        this.ll7Use = ll7Use;
        this.llDaily = llDaily;
        this.llDoingNow = llDoingNow;
        this.llHasData = llHasData;
        this.llMoreUseData = llMoreUseData;
        this.llNotifyPwd = llNotifyPwd;
        this.llRiskForewarning = llRiskForewarning;
        this.llUseAppNow = llUseAppNow;
        this.llv2 = llv2;
        this.tv7DayEye = tv7DayEye;
        this.tv7DayLv = tv7DayLv;
        this.tv7DaySueTime = tv7DaySueTime;
        this.tv7DaySueTimeTotle = tv7DaySueTimeTotle;
        this.tvAppUseCount = tvAppUseCount;
        this.tvAppUseName = tvAppUseName;
        this.tvAppUseScale = tvAppUseScale;
        this.tvAppUseTime = tvAppUseTime;
        this.tvDoingNow = tvDoingNow;
        this.tvNotifyPwd = tvNotifyPwd;
        this.tvRanking = tvRanking;
        this.tvTUseTime = tvTUseTime;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvText3 = tvText3;
        this.tvUseAppNow = tvUseAppNow;
        this.tvYUseTime = tvYUseTime;
    }

    /**
     * Returns the root as a LinearLayout, narrowing ViewBinding's View return type.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * rootView is not cast until the constructor call, so a root that is not a LinearLayout is
     * detected only after all thirty-one lookups succeed, as a ClassCastException.
     */
    public static SevenDayUsageBinding bind(View rootView) {
        // Updated before every lookup; after a break it still holds the ID whose lookup returned
        // null.
        int id;
        // Any null lookup leaves via break, skipping all later lookups and the return. For
        // example, if llHasData is absent, the eight views before it were found, id equals
        // R.id.llHasData, and the message names that entry.
        missingId: {
            // Lookups run from cbShowMore to tvYUseTime in field order, so the reported ID is
            // always the earliest-declared missing one.
            id = R.id.cbShowMore;
            CheckBox cbShowMore = ViewBindings.findChildViewById(rootView, id);
            if (cbShowMore == null) {
                break missingId;
            }

            id = R.id.ivDoingNow;
            ImageView ivDoingNow = ViewBindings.findChildViewById(rootView, id);
            if (ivDoingNow == null) {
                break missingId;
            }

            id = R.id.ivUseAppNow;
            ImageView ivUseAppNow = ViewBindings.findChildViewById(rootView, id);
            if (ivUseAppNow == null) {
                break missingId;
            }

            id = R.id.ll7DayLv;
            LinearLayout ll7DayLv = ViewBindings.findChildViewById(rootView, id);
            if (ll7DayLv == null) {
                break missingId;
            }

            id = R.id.ll7DaySueTime;
            LinearLayout ll7DaySueTime = ViewBindings.findChildViewById(rootView, id);
            if (ll7DaySueTime == null) {
                break missingId;
            }

            id = R.id.ll7Use;
            LinearLayout ll7Use = ViewBindings.findChildViewById(rootView, id);
            if (ll7Use == null) {
                break missingId;
            }

            id = R.id.llDaily;
            LinearLayout llDaily = ViewBindings.findChildViewById(rootView, id);
            if (llDaily == null) {
                break missingId;
            }

            id = R.id.llDoingNow;
            LinearLayout llDoingNow = ViewBindings.findChildViewById(rootView, id);
            if (llDoingNow == null) {
                break missingId;
            }

            id = R.id.llHasData;
            LinearLayout llHasData = ViewBindings.findChildViewById(rootView, id);
            if (llHasData == null) {
                break missingId;
            }

            id = R.id.llMoreUseData;
            LinearLayout llMoreUseData = ViewBindings.findChildViewById(rootView, id);
            if (llMoreUseData == null) {
                break missingId;
            }

            id = R.id.llNotifyPwd;
            LinearLayout llNotifyPwd = ViewBindings.findChildViewById(rootView, id);
            if (llNotifyPwd == null) {
                break missingId;
            }

            id = R.id.llRiskForewarning;
            LinearLayout llRiskForewarning = ViewBindings.findChildViewById(rootView, id);
            if (llRiskForewarning == null) {
                break missingId;
            }

            id = R.id.llUseAppNow;
            LinearLayout llUseAppNow = ViewBindings.findChildViewById(rootView, id);
            if (llUseAppNow == null) {
                break missingId;
            }

            id = R.id.llv2;
            LinearLayout llv2 = ViewBindings.findChildViewById(rootView, id);
            if (llv2 == null) {
                break missingId;
            }

            // The TextView lookups begin here. The same null check applies, so a layout that omits
            // any one of them cannot be bound by this class.
            id = R.id.tv7DayEye;
            TextView tv7DayEye = ViewBindings.findChildViewById(rootView, id);
            if (tv7DayEye == null) {
                break missingId;
            }

            id = R.id.tv7DayLv;
            TextView tv7DayLv = ViewBindings.findChildViewById(rootView, id);
            if (tv7DayLv == null) {
                break missingId;
            }

            id = R.id.tv7DaySueTime;
            TextView tv7DaySueTime = ViewBindings.findChildViewById(rootView, id);
            if (tv7DaySueTime == null) {
                break missingId;
            }

            id = R.id.tv7DaySueTimeTotle;
            TextView tv7DaySueTimeTotle = ViewBindings.findChildViewById(rootView, id);
            if (tv7DaySueTimeTotle == null) {
                break missingId;
            }

            id = R.id.tvAppUseCount;
            TextView tvAppUseCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAppUseCount == null) {
                break missingId;
            }

            id = R.id.tvAppUseName;
            TextView tvAppUseName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppUseName == null) {
                break missingId;
            }

            id = R.id.tvAppUseScale;
            TextView tvAppUseScale = ViewBindings.findChildViewById(rootView, id);
            if (tvAppUseScale == null) {
                break missingId;
            }

            id = R.id.tvAppUseTime;
            TextView tvAppUseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAppUseTime == null) {
                break missingId;
            }

            id = R.id.tvDoingNow;
            TextView tvDoingNow = ViewBindings.findChildViewById(rootView, id);
            if (tvDoingNow == null) {
                break missingId;
            }

            id = R.id.tvNotifyPwd;
            TextView tvNotifyPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifyPwd == null) {
                break missingId;
            }

            id = R.id.tvRanking;
            TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
            if (tvRanking == null) {
                break missingId;
            }

            id = R.id.tvTUseTime;
            TextView tvTUseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTUseTime == null) {
                break missingId;
            }

            id = R.id.tvText1;
            TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
            if (tvText1 == null) {
                break missingId;
            }

            id = R.id.tvText2;
            TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
            if (tvText2 == null) {
                break missingId;
            }

            id = R.id.tvText3;
            TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
            if (tvText3 == null) {
                break missingId;
            }

            id = R.id.tvUseAppNow;
            TextView tvUseAppNow = ViewBindings.findChildViewById(rootView, id);
            if (tvUseAppNow == null) {
                break missingId;
            }

            id = R.id.tvYUseTime;
            TextView tvYUseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvYUseTime == null) {
                break missingId;
            }

            // Reached only if all thirty-one lookups returned non-null; the root cast here is the
            // first type check on rootView itself.
            return new SevenDayUsageBinding((LinearLayout) rootView, cbShowMore, ivDoingNow,
                    ivUseAppNow, ll7DayLv, ll7DaySueTime, ll7Use, llDaily, llDoingNow, llHasData,
                    llMoreUseData, llNotifyPwd, llRiskForewarning, llUseAppNow, llv2, tv7DayEye,
                    tv7DayLv, tv7DaySueTime, tv7DaySueTimeTotle, tvAppUseCount, tvAppUseName,
                    tvAppUseScale, tvAppUseTime, tvDoingNow, tvNotifyPwd, tvRanking, tvTUseTime,
                    tvText1, tvText2, tvText3, tvUseAppNow, tvYUseTime);
        }
        // getResourceName converts the stored ID into its resource name, so the message points to
        // the layout entry rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as this NullPointerException; findChildViewById itself returns
        // null for an absent ID instead of throwing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
