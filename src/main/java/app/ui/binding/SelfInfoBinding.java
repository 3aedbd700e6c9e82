/*
 * Gives typed access to the views of a layout whose root is a LinearLayout. Only bind is offered,
 * so the caller inflates the layout elsewhere and passes its root. bind resolves each required
 * child by id in one long fixed sequence and throws, naming the first id it cannot find. The
 * constructor stores many of the looked-up views under two field names each, so a pair such as
 * icon and avatarImage always refers to one widget, and a change made through either name shows on
 * that same widget.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;
import com.melromex.phonemanager.parent.ui.view.marqueeview.MarqueeView;

public final class SelfInfoBinding implements ViewBinding {

    /**
     * The view passed to bind, cast rather than looked up by id; it is the only field not found
     * through findChildViewById.
     */
    public final LinearLayout rootView;
    /**
     * Found under ivIcon. avatarImage below is the same RoundImageView, set from the same
     * constructor parameter, so both names act on one widget.
     */
    public final RoundImageView icon;
    public final RoundImageView avatarImage;
    /**
     * Found under ivSelfBg. headerImage is a second reference to this view, so hiding or restyling
     * through either name affects the same image.
     */
    public final ImageView selfBgIcon;
    public final ImageView headerImage;
    /**
     * Found under llBeforMsg. pointsView names the same layout, so code using either field acts on
     * one container.
     */
    public final LinearLayout beforeMsgLayout;
    public final LinearLayout pointsView;
    /**
     * Found under llNotData and also exposed as noPlanView; toggling visibility through either
     * name changes the same layout.
     */
    public final LinearLayout notDataLayout;
    public final LinearLayout noPlanView;
    /**
     * Found under llSelfControl; deviceView is the same object.
     */
    public final LinearLayout selfControlLayout;
    public final LinearLayout deviceView;
    /**
     * Found under llSelfMessage; messageView is the same object. It is distinct from selfMsgLayout
     * below, which comes from the separate id llSelfMsg.
     */
    public final LinearLayout selfMessageLayout;
    public final LinearLayout messageView;
    /**
     * Found under llSelfMsg and also exposed as planStatusView, so the two names cannot drift
     * apart.
     */
    public final LinearLayout selfMsgLayout;
    public final LinearLayout planStatusView;
    /**
     * Found under llSelfShop. It has only this one field name, unlike the layouts around it.
     */
    public final LinearLayout selfShopLayout;
    /**
     * Found under llSelfTrack; trackView below is the same object.
     */
    public final LinearLayout selfTrackLayout;
    public final LinearLayout trackView;
    /**
     * Found under llUserHeader and also exposed as infoView.
     */
    public final LinearLayout userHeaderLayout;
    public final LinearLayout infoView;
    /**
     * The MarqueeView found under marqueeView, held under a single field name.
     */
    public final MarqueeView marqueeView;
    /**
     * Found under tvCreateSelfPlan. createPlanButton refers to this same view, and its declared
     * type is TextView, not Button.
     */
    public final TextView createPlanText;
    public final TextView createPlanButton;
    /**
     * Found under tvDayCount; daysText is the same object.
     */
    public final TextView dayCountText;
    public final TextView daysText;
    /**
     * defaultCountText and keepCountText come from tvDefaultCount and tvKeepCount. Each is held
     * under its own single field.
     */
    public final TextView defaultCountText;
    public final TextView keepCountText;
    public final TextView clockInCountText;
    public final TextView nameText;
    public final TextView redPointText;
    /**
     * Found under tvRedPointMsg, and messageCountText is the same object. tvRedPoint and
     * tvRedPointMsg are separate ids and therefore separate views.
     */
    public final TextView redPointMsgText;
    public final TextView messageCountText;
    /**
     * Found under tvSelfPoints; pointsText is the same object.
     */
    public final TextView selfPointsText;
    public final TextView pointsText;
    /**
     * Found under tvSelfPointsLv; levelText is the same object.
     */
    public final TextView selfPointsLvText;
    public final TextView levelText;
    /**
     * Found under tvSelfShare. shareView is the same view and is declared as a TextView, not as a
     * layout.
     */
    public final TextView selfShareText;
    public final TextView shareView;
    /**
     * Found under tvSelfStatusBtn; statusButton is the same TextView.
     */
    public final TextView selfStatusBtn;
    public final TextView statusButton;
    /**
     * Found under tvSelfStatusTitle, and planStatusText is the same object. It is separate from
     * planStatusView above, which is the llSelfMsg layout.
     */
    public final TextView selfStatusTitleText;
    public final TextView planStatusText;
    /**
     * Found under tvShowTipDialog; tipView is the same object.
     */
    public final TextView showTipDialogText;
    public final TextView tipView;
    /**
     * Found under tvStatus; planStateText is the same object.
     */
    public final TextView statusText;
    public final TextView planStateText;
    /**
     * Found under tvYPoints; kidPointsText below is the same object.
     */
    public final TextView yPointsText;

    public final TextView kidPointsText;

    /**
     * Takes one argument per looked-up view and assigns several of them to two fields, so the
     * class has more fields than parameters. Null arguments are not rejected here; bind is the
     * path that guarantees every argument is non-null.
     */
    public SelfInfoBinding(LinearLayout rootView,
                           RoundImageView icon,
                           ImageView selfBgIcon,
                           LinearLayout beforeMsgLayout,
                           LinearLayout notDataLayout,
                           LinearLayout selfControlLayout,
                           LinearLayout selfMessageLayout,
                           LinearLayout selfMsgLayout,
                           LinearLayout selfShopLayout,
                           LinearLayout selfTrackLayout,
                           LinearLayout userHeaderLayout,
                           MarqueeView marqueeView,
                           TextView createPlanText,
                           TextView dayCountText,
                           TextView defaultCountText,
                           TextView keepCountText,
                           TextView nameText,
                           TextView redPointText,
                           TextView redPointMsgText,
                           TextView selfPointsText,
                           TextView selfPointsLvText,
                           TextView selfShareText,
                           TextView selfStatusBtn,
                           TextView selfStatusTitleText,
                           TextView showTipDialogText,
                           TextView statusText,
                           TextView yPointsText) {
        this.rootView = rootView;
        this.icon = icon;
        // Each second name is assigned from the same parameter as its partner, so both final
        // fields hold one reference for the object's whole lifetime.
        this.avatarImage = icon;
        this.selfBgIcon = selfBgIcon;
        this.headerImage = selfBgIcon;
        this.beforeMsgLayout = beforeMsgLayout;
        this.pointsView = beforeMsgLayout;
        this.notDataLayout = notDataLayout;
        this.noPlanView = notDataLayout;
        this.selfControlLayout = selfControlLayout;
        this.deviceView = selfControlLayout;
        this.selfMessageLayout = selfMessageLayout;
        this.messageView = selfMessageLayout;
        this.selfMsgLayout = selfMsgLayout;
        this.planStatusView = selfMsgLayout;
        this.selfShopLayout = selfShopLayout;
        // selfShopLayout gets no second name here, while selfTrackLayout is paired with trackView
        // just after.
        this.selfTrackLayout = selfTrackLayout;
        this.trackView = selfTrackLayout;
        this.userHeaderLayout = userHeaderLayout;
        this.infoView = userHeaderLayout;
        this.marqueeView = marqueeView;
        this.createPlanText = createPlanText;
        this.createPlanButton = createPlanText;
        this.dayCountText = dayCountText;
        this.daysText = dayCountText;
        this.defaultCountText = defaultCountText;
        this.keepCountText = keepCountText;
        this.clockInCountText = redPointText;
        this.nameText = nameText;
        this.redPointText = redPointText;
        this.redPointMsgText = redPointMsgText;
        this.messageCountText = redPointMsgText;
        this.selfPointsText = selfPointsText;
        this.pointsText = selfPointsText;
        this.selfPointsLvText = selfPointsLvText;
        this.levelText = selfPointsLvText;
        this.selfShareText = selfShareText;
        this.shareView = selfShareText;
        this.selfStatusBtn = selfStatusBtn;
        this.statusButton = selfStatusBtn;
        this.selfStatusTitleText = selfStatusTitleText;
        this.planStatusText = selfStatusTitleText;
        this.showTipDialogText = showTipDialogText;
        this.tipView = showTipDialogText;
        this.statusText = statusText;
        this.planStateText = statusText;
        this.yPointsText = yPointsText;
        this.kidPointsText = yPointsText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The only factory in this class. There is no inflate overload, so the layout must already be
     * inflated and its root passed here.
     */
    public static SelfInfoBinding bind(View view) {
        int id;
        // Lookups run in the order written below, and each runs only if all earlier ones
        // succeeded. id is updated before every lookup so the failure path can name the missing
        // view. ViewBindings searches only the root's descendants, so the root's own id is never
        // matched.
        id = R.id.ivIcon;
        RoundImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.ivSelfBg;
            ImageView selfBgIcon = ViewBindings.findChildViewById(view, id);
            if (selfBgIcon != null) {
                // Ids are used exactly as declared in the layout resources, including llBeforMsg;
                // any mismatch makes the lookup return null and bind throw.
                id = R.id.llBeforMsg;
                LinearLayout beforeMsgLayout = ViewBindings.findChildViewById(view, id);
                if (beforeMsgLayout != null) {
                    id = R.id.llNotData;
                    LinearLayout notDataLayout = ViewBindings.findChildViewById(view, id);
                    if (notDataLayout != null) {
                        id = R.id.llSelfControl;
                        LinearLayout selfControlLayout = ViewBindings.findChildViewById(view, id);
                        if (selfControlLayout != null) {
                            id = R.id.llSelfMessage;
                            LinearLayout selfMessageLayout = ViewBindings.findChildViewById(view, id);
                            if (selfMessageLayout != null) {
                                id = R.id.llSelfMsg;
                                LinearLayout selfMsgLayout = ViewBindings.findChildViewById(view, id);
                                if (selfMsgLayout != null) {
                                    id = R.id.llSelfShop;
                                    LinearLayout selfShopLayout = ViewBindings.findChildViewById(view, id);
                                    if (selfShopLayout != null) {
                                        id = R.id.llSelfTrack;
                                        LinearLayout selfTrackLayout = ViewBindings.findChildViewById(view, id);
                                        if (selfTrackLayout != null) {
                                            id = R.id.llUserHeader;
                                            LinearLayout userHeaderLayout = ViewBindings.findChildViewById(view, id);
                                            if (userHeaderLayout != null) {
                                                // If the view under this id is not a MarqueeView,
                                                // the generic lookup throws ClassCastException on
                                                // this assignment instead of returning null.
                                                id = R.id.marqueeView;
                                                MarqueeView marqueeView = ViewBindings.findChildViewById(view, id);
                                                if (marqueeView != null) {
                                                    id = R.id.tvCreateSelfPlan;
                                                    TextView createPlanText = ViewBindings.findChildViewById(view, id);
                                                    if (createPlanText != null) {
                                                        id = R.id.tvDayCount;
                                                        TextView dayCountText = ViewBindings.findChildViewById(view, id);
                                                        if (dayCountText != null) {
                                                            id = R.id.tvDefaultCount;
                                                            TextView defaultCountText = ViewBindings.findChildViewById(view, id);
                                                            if (defaultCountText != null) {
                                                                id = R.id.tvKeepCount;
                                                                TextView keepCountText = ViewBindings.findChildViewById(view, id);
                                                                if (keepCountText != null) {
                                                                    id = R.id.tvName;
                                                                    TextView nameText = ViewBindings.findChildViewById(view, id);
                                                                    if (nameText != null) {
                                                                        id = R.id.tvRedPoint;
                                                                        TextView redPointText = ViewBindings.findChildViewById(view, id);
                                                                        if (redPointText != null) {
                                                                            id = R.id.tvRedPointMsg;
                                                                            TextView redPointMsgText = ViewBindings.findChildViewById(view, id);
                                                                            if (redPointMsgText != null) {
                                                                                id = R.id.tvSelfPoints;
                                                                                TextView selfPointsText = ViewBindings.findChildViewById(view, id);
                                                                                if (selfPointsText != null) {
                                                                                    id = R.id.tvSelfPointsLv;
                                                                                    TextView selfPointsLvText = ViewBindings.findChildViewById(view, id);
                                                                                    if (selfPointsLvText != null) {
                                                                                        id = R.id.tvSelfShare;
                                                                                        TextView selfShareText = ViewBindings.findChildViewById(view, id);
                                                                                        if (selfShareText != null) {
                                                                                            id = R.id.tvSelfStatusBtn;
                                                                                            TextView selfStatusBtn = ViewBindings.findChildViewById(view, id);
                                                                                            if (selfStatusBtn != null) {
                                                                                                id = R.id.tvSelfStatusTitle;
                                                                                                TextView selfStatusTitleText = ViewBindings.findChildViewById(view, id);
                                                                                                if (selfStatusTitleText != null) {
                                                                                                // The last four lookups sit at a shallower indent
                                                                                                // but are still nested inside every earlier null
                                                                                                // check, so they run only if all previous views were
                                                                                                // found.
                                                                                                id = R.id.tvShowTipDialog;
                                                                                                TextView showTipDialogText = ViewBindings.findChildViewById(view, id);
                                                                                                if (showTipDialogText != null) {
                                                                                                id = R.id.tvStatus;
                                                                                                TextView statusText = ViewBindings.findChildViewById(view, id);
                                                                                                if (statusText != null) {
                                                                                                id = R.id.tvYPoints;
                                                                                                TextView yPointsText = ViewBindings.findChildViewById(view, id);
                                                                                                if (yPointsText != null) {
                                                                                                    // Reached only when all lookups succeed. The root is
                                                                                                    // cast only here, so a root that is not a
                                                                                                    // LinearLayout passes every lookup and then fails
                                                                                                    // with ClassCastException at this point.
                                                                                                    return new SelfInfoBinding((LinearLayout) view,
                                                                                                            icon,
                                                                                                            selfBgIcon,
                                                                                                            beforeMsgLayout,
                                                                                                            notDataLayout,
                                                                                                            selfControlLayout,
                                                                                                            selfMessageLayout,
                                                                                                            selfMsgLayout,
                                                                                                            selfShopLayout,
                                                                                                            selfTrackLayout,
                                                                                                            userHeaderLayout,
                                                                                                            marqueeView,
                                                                                                            createPlanText,
                                                                                                            dayCountText,
                                                                                                            defaultCountText,
                                                                                                            keepCountText,
                                                                                                            nameText,
                                                                                                            redPointText,
                                                                                                            redPointMsgText,
                                                                                                            selfPointsText,
                                                                                                            selfPointsLvText,
                                                                                                            selfShareText,
                                                                                                            selfStatusBtn,
                                                                                                            selfStatusTitleText,
                                                                                                            showTipDialogText,
                                                                                                            statusText,
                                                                                                            yPointsText);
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
        // id holds the first id whose lookup returned null. For example, with both tvName and
        // tvStatus absent, the chain stops at tvName, so the message names tvName and tvStatus is
        // never looked up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
