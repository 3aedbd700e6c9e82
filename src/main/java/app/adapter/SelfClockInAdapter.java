/*
 * Shows one card per SelfClockInResp with an icon, a title, a description and a creation time.
 * bindItem picks the title, description and icon from the item's template label. Labels it does
 * not list get a generic title and a description built from the promise name. The kid's name comes
 * from the application-wide KidInfoEntity. Row taps are sent to OnClockInClickListener with the
 * row index, and that listener may be set after construction.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.network.response.SelfClockInResp;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import app.util.DateUtils;
import app.util.DensityUtils;

import java.util.List;

/**
 * 日常操作
 */
public class SelfClockInAdapter extends RecyclerView.Adapter {

    public List<SelfClockInResp> mData;
    public int baseIndex = 0;
    public OnClockInClickListener listener;

    public SelfClockInAdapter(List<SelfClockInResp> items) {
        mData = items;
    }

    /**
     * Click handlers read this field at tap time, so rows bound earlier also use a listener set
     * later.
     */
    public void setClickListener(OnClockInClickListener listener) {
        this.listener = listener;
    }

    public void bindItem(SelfClockInViewHolder viewHolder, final int position) {

        SelfClockInResp item = mData.get(position);

        // Runs on every bind, applying white and #F3F3F3 colours with sizes of 15 dp and 5 dp
        // converted to pixels for the current density.
        ShadowDrawable.setShadowDrawable(viewHolder.container, Color.parseColor("#FFFFFF"), DensityUtils.dpToPx(viewHolder.container.getContext(), 15.0F),
                Color.parseColor("#F3F3F3"), DensityUtils.dpToPx(viewHolder.container.getContext(), 5.0F), 0, 0);

        // Read on each bind. The homework, motion, housework, english and default cases use its
        // name, so it must be non-null whenever rows with those labels are bound.
        KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();

        String titleText = "";
        String desText = "";
        int resId = 0;

        // A switch on a String throws NullPointerException when the label is null, so every item
        // needs a label.
        switch (item.getTemplateLabel()) {
            // The screen, sleep and both school labels share one title and leave the description
            // empty.
            case "screen":
                titleText = MyApplication.getInstance().getString(R.string.label_system_approval);
                desText = "";
                resId = R.mipmap.icon_self_plan_eye;
                break;
            case "sleep":
                titleText = MyApplication.getInstance().getString(R.string.label_system_approval);
                desText = "";
                resId = R.mipmap.icon_self_plan_sleep;
                break;
            // 不需要上学、上学
            case "no_into_school":
            case "into_school_self":
                titleText = MyApplication.getInstance().getString(R.string.label_system_approval);
                desText = "";
                resId = R.mipmap.icon_self_plan_school;
                break;
            case "homework":
                titleText = MyApplication.getInstance().getString(R.string.label_homework_approval);
                desText = kidInfoEntity.name + MyApplication.getInstance().getString(R.string.msg_submitted_homework_punch_in_apply_please_approve);
                resId = R.mipmap.icon_self_plan_honework;
                break;
            case "motion":
                titleText = MyApplication.getInstance().getString(R.string.label_exercise_approval);
                desText = kidInfoEntity.name + MyApplication.getInstance().getString(R.string.msg_submitted_exercise_punch_in_apply_please_approve);
                resId = R.mipmap.icon_self_plan_walk;
                break;
            case "housework":
                titleText = MyApplication.getInstance().getString(R.string.label_housework_approval);
                desText = kidInfoEntity.name + MyApplication.getInstance().getString(R.string.msg_submitted_housework_punch_in_apply_please_approve);
                resId = R.mipmap.icon_self_plan_home;
                break;
            case "english":
                titleText = MyApplication.getInstance().getString(R.string.label_english_study_approval);
                desText = kidInfoEntity.name + MyApplication.getInstance().getString(R.string.msg_submitted_english_study_punch_in_apply_please_approve);
                resId = R.mipmap.icon_english_study;
                break;
            // Any label not listed above builds its description from the kid's name, a status
            // string and the item's promise name.
            default:
                titleText = MyApplication.getInstance().getString(R.string.label_supplementary_plan_approval);
                desText = kidInfoEntity.name + MyApplication.getInstance().getString(R.string.status_submitted) + item.getPromiseName() + MyApplication.getInstance().getString(R.string.msg_punch_in_apply_please_approve);
                resId = R.mipmap.icon_self_plan_custem;
                break;
        }
        // Every branch of the switch, including default, sets resId, so Glide always gets one of
        // the listed icons.
        Glide.with(viewHolder.itemView.getContext()).load(resId).into(viewHolder.icon);
        viewHolder.titleView.setText(titleText);
        viewHolder.tipView.setText(desText);
        // The raw getCreateTime value is passed to DateUtils.formatTime, so its unit and output
        // format are whatever that helper defines.
        String timeText = DateUtils.formatTime(item.getCreateTime());
        viewHolder.timeView.setText(timeText);
        // Reports the position captured at bind time, and does nothing while no listener is set.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
        // Status 1 hides the description. Any other status shows it, which for screen, sleep and
        // school rows is an empty line.
        if (item.getStatus() == 1) {
            viewHolder.tipView.setVisibility(View.GONE);
        } else {
            viewHolder.tipView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public SelfClockInViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_self_clock_in, viewGroup, false);
        return new SelfClockInViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        bindItem((SelfClockInViewHolder) viewHolder, position);
    }

    public class SelfClockInViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public ImageView icon;
        public TextView titleView;
        public TextView tipView;
        public TextView timeView;

        public SelfClockInViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.llBg);
            icon = itemView.findViewById(R.id.ivIcon);
            titleView = itemView.findViewById(R.id.tvTitle);
            tipView = itemView.findViewById(R.id.tvTip);
            timeView = itemView.findViewById(R.id.tvTime);
        }
    }

    public interface OnClockInClickListener {
        void onClick(int position);
    }

}
