/*
 * Shows plan cards, each with a shadowed white background, an icon and title chosen by the
 * template label, and a status badge whose text, colour and background follow the template's
 * status, check type and current point. onBindViewHolder does all the work in order: shadow setup,
 * then a switch on the label for icon and title, then nested branches for the badge. Every badge
 * branch sets text, text colour and background, so a recycled holder keeps no styling from an
 * earlier row. The listener interface declares no methods and no click handler is set here.
 */
package app.adapter;

import android.annotation.SuppressLint;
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
import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.Logger;

import java.util.List;

public class SelfPlanNowAdapter extends RecyclerView.Adapter<SelfPlanNowAdapter.SelfPlanNowViewHolder> {
    public List<LorreVexTemplatesResp> items;
    public SelfPlanNowListener listener;

    public interface SelfPlanNowListener {
    }

    public SelfPlanNowAdapter(List<LorreVexTemplatesResp> items, SelfPlanNowListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public class SelfPlanNowViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout background;
        public TextView status;
        public ImageView icon;
        public TextView title;

        public SelfPlanNowViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.llBg);
            status = itemView.findViewById(R.id.tvStatus);
            icon = itemView.findViewById(R.id.ivIcon);
            title = itemView.findViewById(R.id.tvTitle);
        }
    }

    @NonNull
    @Override
    public SelfPlanNowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Logger.logDebug("XXXXXXXXXXXX", "viewType:" + viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_self_plan_now, parent, false);
        return new SelfPlanNowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelfPlanNowViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Logger.logDebug("XXXXXXXXXXXX", "position:" + position);
        SelfPlanNowViewHolder item = holder;
        LorreVexTemplatesResp disciplineTemplatesResp = items.get(position);


        // 背景颜色为白色，阴影颜色为浅灰色
        int backgroundColor = Color.parseColor("#FFFFFF");
        int shadowColor = Color.parseColor("#F3F3F3");
        // Converts dp to pixels for the device density, so the 15 dp shadow radius and 5 dp
        // horizontal offset look the same size on every screen.
        int shadowRadius = DensityUtils.dpToPx(item.background.getContext(), 15f);
        int shadowOffsetX = DensityUtils.dpToPx(item.background.getContext(), 5f);
        int shadowOffsetY = 0;

        // 设置ShadowDrawable到LinearLayout的背景
        ShadowDrawable.setShadowDrawable(item.background, backgroundColor, shadowRadius, shadowColor, shadowOffsetX, shadowOffsetY, 0);
        int iconId;
        // Each case sets both the icon and the title, and labels not listed fall to the custom
        // icon with the template's own promise name. A null label would throw
        // NullPointerException, as a switch on a String does.
        switch (disciplineTemplatesResp.getTemplateLabel()) {
            // Both school labels share one icon and show the promise name from the template.
            case "no_into_school":
            case "into_school_self":
                iconId = R.mipmap.icon_self_plan_school;
                item.title.setText(disciplineTemplatesResp.getPromiseName());
                break;
            case "housework":
                iconId = R.mipmap.icon_self_plan_home;
                item.title.setText(R.string.str_home_work_15min);
                break;
            case "homework":
                iconId = R.mipmap.icon_self_plan_honework;
                item.title.setText(R.string.msg_daily_study_task_requirement);
                break;
            case "sleep":
                // The title fills a format with the formatted start time and the end time counted
                // as hours past one day; an end of 111600 gives (111600 - 86400) / 3600 = 7, and
                // the long division drops leftover time, so 113400 also gives 7.
                iconId = R.mipmap.icon_self_plan_sleep;
                // 结束时间减去一天的秒数后换算为小时
                item.title.setText(String.format(MyApplication.getInstance().getString(R.string.selfplanbefor_adp_cplx_fmt_002), DateUtils.formatTime(disciplineTemplatesResp.getTimeBetweenStart()),   (disciplineTemplatesResp.getTimeBetweenEnd()-24*60*60L)/(60*60L)));

                break;
            case "motion":
                iconId = R.mipmap.icon_self_plan_walk;

                item.title.setText(R.string.label_persist_daily_exercise);
                break;
            case "english":
                iconId = R.mipmap.icon_english_study;
                item.title.setText(R.string.label_num_help_english_quick_score_task);
                break;
            case "screen":
                iconId = R.mipmap.icon_self_plan_eye;
                // Dividing by 60 gives whole minutes, treating timeLimit as seconds; 1800 gives
                // 30.
                int minute = disciplineTemplatesResp.getTimeLimit()/60;

                // The point starts at 20 and only 30, 35 and 40 change it: 30 gives 10, 35 or 40
                // give 15, and any other minute such as 25 keeps 20.
                int point = 20;
                switch (minute){
                    case 20:
                        point = 20;
                        break;
                    case 30:
                        point = 10;
                        break;
                    case 35:
                    case 40:
                        point = 15;
                        break;
                }

                item.title.setText(String.format(MyApplication.getInstance().getString(R.string.selfplanbefor_adp_cplx_fmt_001), minute, point));
                break;
            default:
                iconId = R.mipmap.icon_self_plan_custem;
                item.title.setText(disciplineTemplatesResp.getPromiseName());
                break;
        }
        // Loaded once after the switch, so every case, including the default, gets its icon.
        Glide.with(item.itemView.getContext()).load(iconId).into(holder.icon);

        // Status 2 shows the current point in the badge; any other status shows a fixed label,
        // except that a negative point with a non-zero check type shows the breach text.
        if (disciplineTemplatesResp.getStatus() == 2){
            if (disciplineTemplatesResp.getCheckType() == 0) {
                // Only positive points get a plus sign: 5 becomes "+5", 0 stays "0", and -3 keeps
                // its own minus as "-3".
                String pointStr = disciplineTemplatesResp.getCurrPoint() <=0 ? disciplineTemplatesResp.getCurrPoint() +"":"+"+disciplineTemplatesResp.getCurrPoint();
                item.status.setText(MyApplication.getInstance().getString(R.string.label_parent_review) + pointStr + MyApplication.getInstance().getString(R.string.str_min));
                // Only a positive point gets the pass colour and background; zero is styled the
                // same as a negative point.
                if (disciplineTemplatesResp.getCurrPoint()>0) {
                    item.status.setTextColor(item.status.getContext().getColor(R.color.study_text_color_pass));
                    item.status.setBackground(item.status.getContext().getDrawable(R.drawable.self_item_top_rigth_bg_1));
                }else {
                    item.status.setTextColor(item.status.getContext().getColor(R.color.text_color_og));
                    item.status.setBackground(item.status.getContext().getDrawable(R.drawable.self_item_top_rigth_bg_2));
                }
            }else {
                // For a non-zero check type a negative point shows the breach count with the
                // point, while zero or more shows the success text with the point unsigned.
                if (disciplineTemplatesResp.getCurrPoint()<0){
                    item.status.setTextColor(item.status.getContext().getColor(R.color.text_color_og));
                    item.status.setText(MyApplication.getInstance().getString(R.string.label_breach) + disciplineTemplatesResp.getDefaultCount() + MyApplication.getInstance().getString(R.string.str_times) + disciplineTemplatesResp.getCurrPoint() + MyApplication.getInstance().getString(R.string.str_min));
                    item.status.setBackground(item.status.getContext().getDrawable(R.drawable.self_item_top_rigth_bg_2));
                }else {
                    item.status.setTextColor(item.status.getContext().getColor(R.color.study_text_color_pass));
                    item.status.setText(MyApplication.getInstance().getString(R.string.status_promise_success) + disciplineTemplatesResp.getCurrPoint() + MyApplication.getInstance().getString(R.string.str_min));
                    item.status.setBackground(item.status.getContext().getDrawable(R.drawable.self_item_top_rigth_bg_1));
                }

            }
        }else {
            // With check type 0, status 0 shows not submitted and any other status except 2 shows
            // pending review; both use the same text colour on different backgrounds.
            if (disciplineTemplatesResp.getCheckType() == 0){
                if (disciplineTemplatesResp.getStatus() ==0){
                    item.status.setText(R.string.status_not_submitted);
                    item.status.setTextColor(item.status.getContext().getColor(R.color.text_color_2));
                    item.status.setBackground(item.status.getContext().getDrawable(R.drawable.self_item_top_rigth_bg_4));
                }else {
                    item.status.setText(R.string.status_pending_review);
                    item.status.setTextColor(item.status.getContext().getColor(R.color.text_color_2));
                    item.status.setBackground(item.status.getContext().getDrawable(R.drawable.self_item_top_rigth_bg_3));
                }
            }else {
                // Starts from the keeping-promise label, then a negative point overwrites all
                // three properties with the same breach text used under status 2.
                item.status.setText(R.string.status_keeping_promise);
                item.status.setTextColor(item.status.getContext().getColor(R.color.study_text_color_pass));
                item.status.setBackground(item.status.getContext().getDrawable(R.drawable.self_item_top_rigth_bg_1));
                if (disciplineTemplatesResp.getCurrPoint()<0){
                    item.status.setTextColor(item.status.getContext().getColor(R.color.text_color_og));
                    item.status.setText(MyApplication.getInstance().getString(R.string.label_breach) + disciplineTemplatesResp.getDefaultCount() + MyApplication.getInstance().getString(R.string.str_times) + disciplineTemplatesResp.getCurrPoint() + MyApplication.getInstance().getString(R.string.str_min));
                    item.status.setBackground(item.status.getContext().getDrawable(R.drawable.self_item_top_rigth_bg_2));
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
