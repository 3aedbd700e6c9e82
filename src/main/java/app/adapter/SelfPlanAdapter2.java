/*
 * Renders plan templates as cards with a shadowed background, an icon, a title and a status badge.
 * bindPlan drives each row: it draws the card shadow, then switches on the template label once to
 * pick the icon and title text, loads the icon with Glide, and switches on the same label again to
 * choose the badge text, color and background from the sun points and default count. Labels not
 * named in a case fall into the default branch of both switches.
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
import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import app.util.DensityUtils;
import app.util.Logger;
import app.util.DateUtils;

import java.util.List;

public class SelfPlanAdapter2 extends RecyclerView.Adapter {

    public List<LorreVexTemplatesResp> items;

    public SelfPlanAdapter2(List<LorreVexTemplatesResp> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SelfPlanViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout bgLayout;
        public TextView statusText;
        public ImageView iconView;
        public TextView titleText;


        public SelfPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            bgLayout = itemView.findViewById(R.id.llBg);
            statusText = itemView.findViewById(R.id.tvStatus);
            iconView = itemView.findViewById(R.id.ivIcon);
            titleText = itemView.findViewById(R.id.tvTitle);
        }
    }

    @NonNull
    @Override
    public SelfPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Logger.logDebug("XXXXXXXXXXXX", "viewType:"+viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_self_plan_now, parent, false);
        return new SelfPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelfPlanViewHolder viewHolder = (SelfPlanViewHolder) holder;
        bindPlan(viewHolder, position);
    }

    public void bindPlan(SelfPlanViewHolder viewHolder, int position) {
        Logger.logDebug("XXXXXXXXXXXX", "position:"+position);
        // Fetches the template for this row, then redraws the card shadow on every bind, with a 15
        // dp corner radius and a 5 dp shadow width converted to pixels through the row's context
        // and no offset.
        LorreVexTemplatesResp templatesResp = items.get(position);
        //边框影响设置
        ShadowDrawable.setShadowDrawable(viewHolder.bgLayout, //设置阴影的控件
                Color.parseColor("#FFFFFF"), //阴影背景色
                DensityUtils.dpToPx(viewHolder.bgLayout.getContext(), 15.0F), //设置圆角大小，单位为dp
                Color.parseColor("#F3F3F3"), //渐变色
                DensityUtils.dpToPx(viewHolder.bgLayout.getContext(), 5.0F), //设置阴影的宽度，单位为dp
                0, //水平偏移距离，单位为dp
                0);//垂直偏移距离，单位为dp

        // The label must be non-null, since a Java switch on a null String throws
        // NullPointerException. iconRes starts as the custom plan icon, which only the default
        // case keeps.
        String type = templatesResp.getTemplateLabel();
        //名称和图标信息
        int iconRes = R.mipmap.icon_self_plan_custem;
        switch (type) {
            case "screen": //护眼计划
                iconRes = R.mipmap.icon_self_plan_eye;
                // The time limit is divided by 60 with integer division before the rest rule
                // applies, e.g. 1800 gives 30 and 10 rest minutes, 2400 gives 40 and 15, and 2700
                // gives 45 and 20; 1830 still gives 30 because the remainder is dropped.
                int time = templatesResp.getTimeLimit() / 60;
                int totalMinute = 0;
                if (time == 30) { //30分钟休息10分钟
                    totalMinute = 10;
                } else if (time == 35 || time == 40) { //35或40分钟休息15分钟
                    totalMinute = 15;
                } else { //其他，休息20分钟
                    totalMinute = 20;
                }
                viewHolder.titleText.setText(String.format(MyApplication.getInstance().getString(R.string.selfplanbefor_adp_cplx_fmt_001), time, totalMinute));
                break;
            case "sleep": //作息计划
                iconRes = R.mipmap.icon_self_plan_sleep;
                // The second format value is derived from the start time with integer division,
                // e.g. a start of 79200 gives (79200 - 54000) / 3600 = 7, while a start of 50400
                // gives -1.
                viewHolder.titleText.setText(String.format(
                        MyApplication.getInstance().getString(R.string.selfplanbefor_adp_cplx_fmt_002),
                        DateUtils.formatTime(templatesResp.getTimeBetweenStart()),
                        (templatesResp.getTimeBetweenStart() - 54000L) / 3600L
                ));
                break;
            // Both school labels share one icon and take the title from the template's promise
            // name.
            case "no_into_school": //上学
            case "into_school_self": //上学自控
                iconRes = R.mipmap.icon_self_plan_school;
                viewHolder.titleText.setText(templatesResp.getPromiseName());
                break;
            case "english": //背单词
                iconRes = R.mipmap.icon_english_study;
                viewHolder.titleText.setText(R.string.label_num_help_english_quick_score_task);
                break;
            case "homework": //做作业
                iconRes = R.mipmap.icon_self_plan_honework;
                viewHolder.titleText.setText(R.string.msg_daily_study_task_requirement);
                break;
            case "housework": //做家务
                iconRes = R.mipmap.icon_self_plan_home;
                viewHolder.titleText.setText(R.string.str_home_work_15min);
                break;
            case "motion": //跑步
                iconRes = R.mipmap.icon_self_plan_walk;
                viewHolder.titleText.setText(R.string.label_persist_daily_exercise);
                break;
            default: //其余的模版名称
                // Any other label keeps the custom icon set before the switch and shows the
                // promise name.
                viewHolder.titleText.setText(templatesResp.getPromiseName());
                break;
        }

        // In every branch iconRes is a local mipmap resource id, so Glide loads a bundled image
        // here.
        Glide.with(viewHolder.itemView.getContext())
                .load(iconRes)
                .into(viewHolder.iconView);


        //补签和正常的分开
        switch (type) {
            // Self-controlled labels: positive sun points win first, then a positive default
            // count, and the no-breach badge shows only when both are 0 or less.
            case "sleep": //作息
            case "no_into_school": //上学
            case "into_school_self": //上学自控
            case "screen": //护眼
            case "english": //背单词
                if (templatesResp.getSunPoints() > 0) { //补签模板：学习时长+多少min

                    String targetString = MyApplication.getInstance().getString(R.string.label_promise_success_plus) + templatesResp.getSunPoints() + MyApplication.getInstance().getString(R.string.str_min);
                    viewHolder.statusText.setText(targetString);
                    viewHolder.statusText.setTextColor(viewHolder.statusText.getContext().getColor(R.color.study_text_color_pass));
                    viewHolder.statusText.setBackground(viewHolder.statusText.getContext().getDrawable(R.drawable.self_item_top_rigth_bg_1));

                } else if (templatesResp.getDefaultCount() > 0) { //违约模版：自控-多次

                    // The breach text joins the default count and the sun points, which at this
                    // point are 0 or less, e.g. count 2 and points -10 read as the breach label,
                    // 2, the times unit, -10 and the minute unit.
                    String _msg = MyApplication.getInstance().getString(R.string.label_breach) + templatesResp.getDefaultCount() + MyApplication.getInstance().getString(R.string.str_times) + templatesResp.getSunPoints() + MyApplication.getInstance().getString(R.string.str_min);
                    viewHolder.statusText.setText(_msg);
                    viewHolder.statusText.setTextColor(viewHolder.statusText.getContext().getColor(R.color.text_color_og));
                    viewHolder.statusText.setBackground(viewHolder.statusText.getContext().getDrawable(R.drawable.self_item_top_rigth_bg_2));

                } else { //未违约模版：自控-未违约

                    // The sun points appended here are 0 or negative, since the positive case was
                    // taken above.
                    String _msg = MyApplication.getInstance().getString(R.string.status_no_breach) + templatesResp.getSunPoints() + MyApplication.getInstance().getString(R.string.str_min);
                    viewHolder.statusText.setText(_msg);
                    viewHolder.statusText.setTextColor(viewHolder.statusText.getContext().getColor(R.color.text_color_2));
                    viewHolder.statusText.setBackground(viewHolder.statusText.getContext().getDrawable(R.drawable.self_item_top_rigth_bg_4));

                }
                break;
            // Every other label, including homework, housework and motion, picks the parent review
            // badge from the sign of the sun points alone.
            default: //其余模板：家长审核
                if (templatesResp.getSunPoints() > 0) {

                    String _msg = MyApplication.getInstance().getString(R.string.label_parent_review_plus) + templatesResp.getSunPoints() + MyApplication.getInstance().getString(R.string.str_min);
                    viewHolder.statusText.setText(_msg);
                    viewHolder.statusText.setTextColor(viewHolder.statusText.getContext().getColor(R.color.study_text_color_pass));
                    viewHolder.statusText.setBackground(viewHolder.statusText.getContext().getDrawable(R.drawable.self_item_top_rigth_bg_1));

                } else if (templatesResp.getSunPoints() < 0) {

                    // Negative points are joined with their own minus sign, e.g. -15 reads as the
                    // review label followed by -15 and the minute unit. The zero case below uses
                    // the same label and differs only in text color and background.
                    String _msg = MyApplication.getInstance().getString(R.string.label_parent_review) + templatesResp.getSunPoints() + MyApplication.getInstance().getString(R.string.str_min);
                    viewHolder.statusText.setText(_msg);
                    viewHolder.statusText.setTextColor(viewHolder.statusText.getContext().getColor(R.color.text_color_og));
                    viewHolder.statusText.setBackground(viewHolder.statusText.getContext().getDrawable(R.drawable.self_item_top_rigth_bg_2));

                } else {

                    String _msg = MyApplication.getInstance().getString(R.string.label_parent_review) + templatesResp.getSunPoints() + MyApplication.getInstance().getString(R.string.str_min);
                    viewHolder.statusText.setText(_msg);
                    viewHolder.statusText.setTextColor(viewHolder.statusText.getContext().getColor(R.color.text_color_2));
                    viewHolder.statusText.setBackground(viewHolder.statusText.getContext().getDrawable(R.drawable.self_item_top_rigth_bg_4));

                }
                break;
        }
    }
}
