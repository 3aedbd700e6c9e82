/*
 * Binds the position layout's many children: image and text views, two recycler views each paired
 * with a refresh layout, three radio buttons and their group, a tab layout, a divider, and an
 * included section whose view is handed to DemoLayoutBinding.bind. inflate loads the layout and
 * passes the root to bind. bind searches for every required id in a fixed order and builds the
 * instance only if each lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first id not found. Most views are exposed under two field names that refer to the same object,
 * so changing a view through either name affects that one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class KidPositionBinding implements ViewBinding {
    /**
     * checkBox and cbCollapse are both assigned the view found under R.id.checkBox, so a checked
     * state set through one name is read back through the other.
     */
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final CheckBox cbCollapse;
    /**
     * Bound from R.id.rb7D under this single name. The button from R.id.rbTd is stored in both
     * dangerDateTdrb and rbToday.
     */
    @NonNull
    public final RadioButton dangerDate7rb;
    @NonNull
    public final RadioButton dangerDateTdrb;
    @NonNull
    public final RadioButton rbToday;
    /**
     * Bound from R.id.rbYd, with only this one name.
     */
    @NonNull
    public final RadioButton dangerDateYdrb;
    /**
     * dangerDetailsLayout and layoutDanger share the view from R.id.llDangerDetails.
     */
    @NonNull
    public final LinearLayout dangerDetailsLayout;
    @NonNull
    public final LinearLayout layoutDanger;
    /**
     * Holds the view from R.id.llDangerPositon; no second field refers to it.
     */
    @NonNull
    public final LinearLayout dangerPositionLayout;
    /**
     * dangerRefreshLayout and refreshRegion share R.id.mDangerRefreshLayout. It goes with
     * dangerRecyclerView and rvRegion from R.id.mDangerRecyclerView, a pair separate from the one
     * under mRecyclerView and mRefreshLayout.
     */
    @NonNull
    public final SmartRefreshLayout dangerRefreshLayout;
    @NonNull
    public final SmartRefreshLayout refreshRegion;
    @NonNull
    public final RecyclerView dangerRecyclerView;
    @NonNull
    public final RecyclerView rvRegion;
    /**
     * The view found under R.id.mView, kept as a plain View because bind never casts it.
     */
    @NonNull
    public final View dividerView;
    /**
     * Binding for the included section: bind looks up R.id.llDemo as a plain View, passes it to
     * DemoLayoutBinding.bind, and stores the result here.
     */
    @NonNull
    public final DemoLayoutBinding demoBinding;
    @NonNull
    public final ImageView dangerImage;
    @NonNull
    public final ImageView ivDanger;
    /**
     * hasPositionLayout and layoutPosition both hold the FrameLayout found under
     * R.id.llHasPosition.
     */
    @NonNull
    public final FrameLayout hasPositionLayout;
    @NonNull
    public final FrameLayout layoutPosition;
    /**
     * iconImage and ivAvatar both hold the view from R.id.ivIcon. bind casts it to RoundImageView,
     * so a different view type under that id throws ClassCastException.
     */
    @NonNull
    public final RoundImageView iconImage;
    @NonNull
    public final RoundImageView ivAvatar;
    /**
     * iosTipLayout and tvIosTip both hold the LinearLayout from R.id.llIosTip; both fields are
     * typed LinearLayout.
     */
    @NonNull
    public final LinearLayout iosTipLayout;
    @NonNull
    public final LinearLayout tvIosTip;
    /**
     * Not a child: bind passes the root LinearLayout here, so layoutCopy, rootLayout and getRoot
     * are the same view.
     */
    @NonNull
    public final LinearLayout layoutCopy;
    /**
     * Holds the view from R.id.llLocationNow under this single name.
     */
    @NonNull
    public final LinearLayout locationNowLayout;
    /**
     * noPositionLayout and layoutNoPosition share the view from R.id.llNoPositon.
     */
    @NonNull
    public final LinearLayout noPositionLayout;
    @NonNull
    public final LinearLayout layoutNoPosition;
    /**
     * recyclerView and rvTrace share R.id.mRecyclerView, and refreshLayout and refreshTrace share
     * R.id.mRefreshLayout.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView rvTrace;
    /**
     * radioGroup and rgDay both hold the group from R.id.rgB. bind looks the group up only after
     * its three buttons, rb7D, rbTd and rbYd, have been found.
     */
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioGroup rgDay;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final SmartRefreshLayout refreshTrace;
    /**
     * refreshImage and ivRefresh share R.id.ivRefresh. refreshText and tvRefresh likewise share
     * R.id.tvRefresh.
     */
    @NonNull
    public final ImageView refreshImage;
    @NonNull
    public final ImageView ivRefresh;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * slidingTabLayout and tabLayout both hold the CommonTabLayout from R.id.mSlidingTabLayout.
     */
    @NonNull
    public final CommonTabLayout slidingTabLayout;
    @NonNull
    public final CommonTabLayout tabLayout;
    /**
     * accuracyText and tvAccuracy share R.id.tvAccuracy. addressText and tvAddress share
     * R.id.tvAddress.
     */
    @NonNull
    public final TextView accuracyText;
    @NonNull
    public final TextView tvAccuracy;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView tvAddress;
    /**
     * dangerTimeText and tvRegionTime hold R.id.tvDangerTime; dangerTitleText and tvRegionTitle
     * hold R.id.tvDangerTitle.
     */
    @NonNull
    public final TextView dangerTimeText;
    @NonNull
    public final TextView tvRegionTime;
    @NonNull
    public final TextView dangerTitleText;
    @NonNull
    public final TextView tvRegionTitle;
    /**
     * guideText and tvNavigation hold R.id.tvGuide, and nameText and tvName hold R.id.tvName.
     */
    @NonNull
    public final TextView guideText;
    @NonNull
    public final TextView tvNavigation;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView tvName;
    /**
     * redPointText and tvRegionUnread both hold the view from R.id.tvRedPoint.
     */
    @NonNull
    public final TextView redPointText;
    @NonNull
    public final TextView tvRegionUnread;
    @NonNull
    public final TextView refreshText;
    @NonNull
    public final TextView tvRefresh;
    /**
     * regionText and tvRegion share R.id.tvRegion.
     */
    @NonNull
    public final TextView regionText;
    @NonNull
    public final TextView tvRegion;
    /**
     * timeText and tvUpdateTime hold R.id.tvTime; titleText and tvTraceTitle hold R.id.tvTitle.
     */
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView tvUpdateTime;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvTraceTitle;
    /**
     * traceTimeText and tvTraceTime hold R.id.tvTraceTime. The constructor assigns tvTraceTime
     * last, after layoutContent and layoutBottom, so both names are set before the constructor
     * returns.
     */
    @NonNull
    public final TextView traceTimeText;
    @NonNull
    public final TextView tvTraceTime;
    /**
     * traceImage and ivTrace share R.id.ivTrace. tracePositionLayout and layoutTrace share
     * R.id.llTracePositon.
     */
    @NonNull
    public final ImageView traceImage;
    @NonNull
    public final ImageView ivTrace;
    @NonNull
    public final LinearLayout tracePositionLayout;

    @NonNull
    public final LinearLayout layoutTrace;
    /**
     * layoutContent and layoutBottom are the last two lookups in bind and are checked only after
     * every text view has been found.
     */
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final LinearLayout layoutBottom;

    /**
     * Assigns each argument to one or two fields. Argument order is fixed by bind's single call.
     * Many parameters share a type, such as LinearLayout, TextView or ImageView, so swapping two
     * of them still compiles but binds the wrong views.
     */
    public KidPositionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull LinearLayout layoutCopy, @NonNull ImageView dangerImage, @NonNull RoundImageView iconImage, @NonNull ImageView refreshImage, @NonNull ImageView traceImage, @NonNull LinearLayout dangerDetailsLayout, @NonNull LinearLayout dangerPositionLayout, @NonNull DemoLayoutBinding demoBinding, @NonNull FrameLayout hasPositionLayout, @NonNull LinearLayout iosTipLayout, @NonNull LinearLayout locationNowLayout, @NonNull LinearLayout noPositionLayout, @NonNull LinearLayout tracePositionLayout, @NonNull RecyclerView dangerRecyclerView, @NonNull SmartRefreshLayout dangerRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull CommonTabLayout slidingTabLayout, @NonNull View dividerView, @NonNull RadioButton dangerDate7rb, @NonNull RadioButton dangerDateTdrb, @NonNull RadioButton dangerDateYdrb, @NonNull RadioGroup radioGroup, @NonNull TextView accuracyText, @NonNull TextView addressText, @NonNull TextView dangerTimeText, @NonNull TextView dangerTitleText, @NonNull TextView guideText, @NonNull TextView nameText, @NonNull TextView redPointText, @NonNull TextView refreshText, @NonNull TextView regionText, @NonNull TextView timeText, @NonNull TextView titleText, @NonNull TextView traceTimeText, @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutBottom) {
        this.rootLayout = rootView;
        this.checkBox = checkBox;
        // The paired assignments from here on give the same object to both names of each pair; no
        // field ever receives a copy.
        this.cbCollapse = checkBox;
        this.layoutCopy = layoutCopy;
        this.dangerImage = dangerImage;
        this.ivDanger = dangerImage;
        this.iconImage = iconImage;
        this.ivAvatar = iconImage;
        this.refreshImage = refreshImage;
        this.ivRefresh = refreshImage;
        this.traceImage = traceImage;
        this.ivTrace = traceImage;
        this.dangerDetailsLayout = dangerDetailsLayout;
        this.layoutDanger = dangerDetailsLayout;
        this.dangerPositionLayout = dangerPositionLayout;
        this.demoBinding = demoBinding;
        this.hasPositionLayout = hasPositionLayout;
        this.layoutPosition = hasPositionLayout;
        this.iosTipLayout = iosTipLayout;
        this.tvIosTip = iosTipLayout;
        this.locationNowLayout = locationNowLayout;
        this.noPositionLayout = noPositionLayout;
        this.layoutNoPosition = noPositionLayout;
        this.tracePositionLayout = tracePositionLayout;
        this.layoutTrace = tracePositionLayout;
        this.dangerRecyclerView = dangerRecyclerView;
        this.rvRegion = dangerRecyclerView;
        this.dangerRefreshLayout = dangerRefreshLayout;
        this.refreshRegion = dangerRefreshLayout;
        this.recyclerView = recyclerView;
        this.rvTrace = recyclerView;
        this.refreshLayout = refreshLayout;
        this.refreshTrace = refreshLayout;
        this.slidingTabLayout = slidingTabLayout;
        this.tabLayout = slidingTabLayout;
        this.dividerView = dividerView;
        this.dangerDate7rb = dangerDate7rb;
        this.dangerDateTdrb = dangerDateTdrb;
        this.rbToday = dangerDateTdrb;
        this.dangerDateYdrb = dangerDateYdrb;
        this.radioGroup = radioGroup;
        this.rgDay = radioGroup;
        this.accuracyText = accuracyText;
        this.tvAccuracy = accuracyText;
        this.addressText = addressText;
        this.tvAddress = addressText;
        this.dangerTimeText = dangerTimeText;
        this.tvRegionTime = dangerTimeText;
        this.dangerTitleText = dangerTitleText;
        this.tvRegionTitle = dangerTitleText;
        this.guideText = guideText;
        this.tvNavigation = guideText;
        this.nameText = nameText;
        this.tvName = nameText;
        this.redPointText = redPointText;
        this.tvRegionUnread = redPointText;
        this.refreshText = refreshText;
        this.tvRefresh = refreshText;
        this.regionText = regionText;
        this.tvRegion = regionText;
        this.timeText = timeText;
        this.tvUpdateTime = timeText;
        this.titleText = titleText;
        this.tvTraceTitle = titleText;
        this.traceTimeText = traceTimeText;
        this.layoutContent = layoutContent;
        this.layoutBottom = layoutBottom;
        this.tvTraceTime = traceTimeText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static KidPositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KidPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params for it. attachToRoot stays
        // false, and the root is added to the parent by hand below when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_kid_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KidPositionBinding bind(@NonNull View rootView) {
        String missingId;
        // The lookups form one nested chain. Each step writes the id it is about to search for
        // into id before testing the result, and any null sends control to a throw below. For
        // example, if R.id.tvRegion is missing, every lookup up to tvRefresh succeeds, id becomes
        // R.id.tvRegion, the nested ifs unwind, and the exception names tvRegion.
        int id = R.id.checkBox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            // The cast runs only after checkBox is found, and it throws ClassCastException for a
            // root that is not a LinearLayout. This same root is later passed as layoutCopy.
            LinearLayout linearLayout = (LinearLayout) rootView;
            id = R.id.ivDanger;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.ivIcon;
                RoundImageView roundImageView = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
                if (roundImageView != null) {
                    id = R.id.ivRefresh;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView2 != null) {
                        id = R.id.ivTrace;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView3 != null) {
                            id = R.id.llDangerDetails;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (linearLayout2 != null) {
                                id = R.id.llDangerPositon;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                View demoView;
                                // The included section is found as a plain View and passed on at
                                // once. DemoLayoutBinding.bind therefore runs before llHasPosition
                                // and every later id are checked.
                                if (linearLayout3 != null && (demoView = ViewBindings.findChildViewById(rootView, (id = R.id.llDemo))) != null) {
                                    DemoLayoutBinding bind = DemoLayoutBinding.bind(demoView);
                                    id = R.id.llHasPosition;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (frameLayout != null) {
                                        id = R.id.llIosTip;
                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (linearLayout4 != null) {
                                            id = R.id.llLocationNow;
                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (linearLayout5 != null) {
                                                id = R.id.llNoPositon;
                                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (linearLayout6 != null) {
                                                    id = R.id.llTracePositon;
                                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (linearLayout7 != null) {
                                                        id = R.id.mDangerRecyclerView;
                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                        SmartRefreshLayout dangerRefreshLayout;
                                                        RecyclerView mainRecyclerView;
                                                        SmartRefreshLayout refreshLayout;
                                                        CommonTabLayout tabLayout;
                                                        View dividerView;
                                                        // This condition chains six lookups. Short-circuit
                                                        // evaluation means a null mRefreshLayout leaves
                                                        // mSlidingTabLayout and mView unsearched, with id
                                                        // still at R.id.mRefreshLayout.
                                                        if (recyclerView != null && (dangerRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, (id = R.id.mDangerRefreshLayout))) != null && (mainRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, (id = R.id.mRecyclerView))) != null && (refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, (id = R.id.mRefreshLayout))) != null && (tabLayout = (CommonTabLayout) ViewBindings.findChildViewById(rootView, (id = R.id.mSlidingTabLayout))) != null && (dividerView = ViewBindings.findChildViewById(rootView, (id = R.id.mView))) != null) {
                                                            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, (id = R.id.rb7D));
                                                            if (radioButton != null) {
                                                                RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(rootView, (id = R.id.rbTd));
                                                                if (radioButton2 != null) {
                                                                    RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(rootView, (id = R.id.rbYd));
                                                                    if (radioButton3 != null) {
                                                                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, (id = R.id.rgB));
                                                                        if (radioGroup != null) {
                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tvAccuracy));
                                                                            if (textView != null) {
                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tvAddress));
                                                                                if (textView2 != null) {
                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tvDangerTime));
                                                                                    if (textView3 != null) {
                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tvDangerTitle));
                                                                                        if (textView4 != null) {
                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tvGuide));
                                                                                            if (textView5 != null) {
                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tvName));
                                                                                                if (textView6 != null) {
                                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tvRedPoint));
                                                                                                    if (textView7 != null) {
                                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tvRefresh));
                                                                                                        if (textView8 != null) {
                                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tvRegion));
                                                                                                            if (textView9 != null) {
                                                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tvTime));
                                                                                                                if (textView10 != null) {
                                                                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tvTitle));
                                                                                                                    if (textView11 != null) {
                                                                                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tvTraceTime));
                                                                                                                        if (textView12 != null) {
                                                                                                                            LinearLayout layoutContent;
                                                                                                                            LinearLayout layoutBottom;
                                                                                                                            // These two ids are checked inside the innermost
                                                                                                                            // block, so they are searched only after all
                                                                                                                            // thirty-five earlier lookups have succeeded.
                                                                                                                            if ((layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, (id = R.id.layoutContent))) != null && (layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, (id = R.id.layoutBottom))) != null) {
                                                                                                                                // Argument order must match the constructor exactly.
                                                                                                                                // It begins with the root, checkBox, the root again
                                                                                                                                // as layoutCopy, then the images, the layouts and
                                                                                                                                // the demo binding.
                                                                                                                                return new KidPositionBinding((LinearLayout) rootView, checkBox, linearLayout, imageView, roundImageView, imageView2, imageView3, linearLayout2, linearLayout3, bind, frameLayout, linearLayout4, linearLayout5, linearLayout6, linearLayout7, recyclerView, dangerRefreshLayout, mainRecyclerView, refreshLayout, tabLayout, dividerView, radioButton, radioButton2, radioButton3, radioGroup, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, layoutContent, layoutBottom);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when checkBox was found but a later lookup failed; id then names that later
            // view.
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only when R.id.checkBox itself is absent, so id is still R.id.checkBox. The
        // message has the same form as the other throw.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
