/*
 * Lists plan templates of type LorreVexTemplatesResp as cards in a RecyclerView. bindTemplate
 * draws a shadowed background, picks the title text from templateLabel, then builds a points tip
 * from sunPoints and defaultCount. It colors the tip by the sign of sunPoints. The
 * SelfPlanListener passed to the constructor is stored in a field.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import java.util.List;

import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.Logger;

public class SelfPlanDayAdapter extends RecyclerView.Adapter {
    /**
     * Each element must be a LorreVexTemplatesResp, because bindTemplate casts every element to
     * that type.
     */
    public List templates;
    public SelfPlanListener listener;

    public class SelfPlanDayViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout background;
        public TextView titleText;
        public TextView tipText;

        public SelfPlanDayViewHolder(@NonNull View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.llBg);
            tipText = itemView.findViewById(R.id.tvTip);
            titleText = itemView.findViewById(R.id.tvTitle);
        }
    }

    @NonNull
    @Override
    public SelfPlanDayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Logger.logDebug("XXXXXXXXXXXX", "viewType:"+viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_self_plan_day, parent, false);
        return new SelfPlanDayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindTemplate((SelfPlanDayViewHolder) holder, position);

    }

    public void bindTemplate(SelfPlanDayViewHolder holder, int position) {
        Logger.logDebug("XXXXXXXXXXXX", "position:"+position);
        LorreVexTemplatesResp templatesResp = (LorreVexTemplatesResp) templates.get(position);

        // The shadow is rebuilt on every bind, with its sizes converted from dp to pixels for the
        // view's screen density.
        ShadowDrawable.setShadowDrawable(holder.background, Color.parseColor("#FFFFFF"), DensityUtils.dp2px(holder.background.getContext(), 15.0F), Color.parseColor("#F3F3F3"),
                DensityUtils.dp2px(holder.background.getContext(), 5.0F), 0, 0);

        String type = templatesResp.getTemplateLabel();
        // A switch on a String throws NullPointerException when templateLabel is null.
        switch (type) {
            case "motion":
                holder.titleText.setText(R.string.label_persist_daily_exercise);
            break;

            case "homework":
                holder.titleText.setText(R.string.msg_daily_study_task_requirement);
                break;

            case "housework":
                holder.titleText.setText(R.string.msg_daily_housework_15_mins);
                break;

            case "english":
                holder.titleText.setText(R.string.label_num_help_english_quick_score_task);
                break;

            case "screen":
                // Integer division turns seconds into minutes, so 1800 gives 30. A value that is
                // not a whole number of minutes is truncated, so 1830 also gives 30.
                int time = templatesResp.getTimeLimit() / 60;

                int breakTime;
                // Break minutes are 10 for 30, 15 for 35 or 40, and 20 for any other value. For
                // example, 2700 seconds gives 45 minutes and a 20-minute break.
                if (time==30){
                    breakTime=10;
                }else if (time==35){
                    breakTime=15;
                }else if (time==40){
                    breakTime=15;
                }else {
                    breakTime=20;
                }
                holder.titleText.setText(String.format(MyApplication.getInstance().getString(R.string.selfplanbefor_adp_cplx_fmt_001), time ,breakTime));
                break;

            case "sleep":
                // 54000 秒即 15 点
                holder.titleText.setText(String.format(MyApplication.getInstance().getString(R.string.selfplanbefor_adp_cplx_fmt_002), DateUtils.formatTimeOfDay(templatesResp.getTimeBetweenStart()), (templatesResp.getTimeBetweenStart() - 54000L) / 3600L));
                break;

            default:
                // Labels not matched above fall back to the template's promiseName.
                holder.titleText.setText(templatesResp.getPromiseName());
            break;
        }

        // The five labels listed below share one tip branch. A positive sunPoints uses the first
        // wording. Otherwise a positive defaultCount shows the breach count. Otherwise the third
        // wording is used. The points value is printed in every case, even when it is zero or
        // negative.
        switch (type) {
            case "english":

            case "screen":

            case "no_into_school":

            case "sleep":

            case "into_school_self":

                if (templatesResp.getSunPoints() > 0) {
                    holder.tipText.setText(MyApplication.getInstance().getString(R.string.selfplanday_adp_cplx_str_001)+templatesResp.getSunPoints()+MyApplication.getInstance().getString(R.string.str_min));
                } else if (templatesResp.getDefaultCount() > 0) {
                    holder.tipText.setText(MyApplication.getInstance().getString(R.string.label_breach)+templatesResp.getDefaultCount()+MyApplication.getInstance().getString(R.string.selfplanday_adp_cplx_str_002)+templatesResp.getSunPoints()+MyApplication.getInstance().getString(R.string.str_min));
                } else {
                    holder.tipText.setText(MyApplication.getInstance().getString(R.string.selfplanday_adp_cplx_str_003)+templatesResp.getSunPoints()+MyApplication.getInstance().getString(R.string.str_min));
                }

                break;

            default:

                // All other labels only distinguish positive points from zero or negative points.
                if (templatesResp.getSunPoints() > 0) {
                    holder.tipText.setText(MyApplication.getInstance().getString(R.string.selfplanday_adp_cplx_str_004)+templatesResp.getSunPoints()+MyApplication.getInstance().getString(R.string.str_min));
                } else {
                    holder.tipText.setText(MyApplication.getInstance().getString(R.string.selfplanday_adp_cplx_str_005)+templatesResp.getSunPoints()+MyApplication.getInstance().getString(R.string.str_min));
                }
                break;
        }


        // Positive points use the pass color, zero uses text_color_4, and negative values use
        // text_color_og.
        if (templatesResp.getSunPoints() > 0) {
            holder.tipText.setTextColor(holder.tipText.getContext().getColor(R.color.study_text_color_pass));
        } else {
            if (templatesResp.getSunPoints() == 0) {
                holder.tipText.setTextColor(holder.tipText.getContext().getColor(R.color.text_color_4));
            } else {
                holder.tipText.setTextColor(holder.tipText.getContext().getColor(R.color.text_color_og));
            }
        }

    }

    public SelfPlanDayAdapter(List templates, SelfPlanListener listener) {
        this.templates = templates;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    /**
     * Callback that receives a template and a score. The adapter keeps it in its listener field.
     */
    public interface SelfPlanListener{
        void onScore(LorreVexTemplatesResp data, int score);
    }
}
