/*
 * Renders flexible-task rows. Each entity's type picks an icon URL and a localized title from two
 * parallel arrays, and Glide loads the icon. When a base duration exists, a time line shows the
 * earned duration over the base. The finish code sets a status label and its background. Tapping
 * any row opens FlexibleTaskActivity without passing data. All binding runs inside one try block,
 * so a row that throws is printed and left partly bound instead of stopping the list.
 */
package app.adapter;

import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.FleTaskAppEntity;
import com.melromex.phonemanager.parent.ui.activity.FlexibleControl.FlexibleTaskActivity;

import java.util.ArrayList;
import java.util.List;

public class FlexibleTaskAdapter extends RecyclerView.Adapter<FlexibleTaskAdapter.FlexibleTaskViewHolder> {

    public List<FleTaskAppEntity> tasks = new ArrayList<>();
    /**
     * Indexed by the entity type, in the same order as titles; a type outside 0 to 4 throws inside
     * bindItem's try block.
     */
    public String[] iconUrls = new String[]{
            "https://assets.example/parent/icon_fle_ai_english.png",
            "https://assets.example/parent/icon_fle_ai_reading.png",
            "https://assets.example/parent/icon_fle_run.png",
            "https://assets.example/parent/icon_fle_skip.png",
            "https://assets.example/parent/icon_shool_study.png",
    };
    /**
     * Resolved through the application instance each time an adapter is built, so the titles
     * follow the locale active at that moment.
     */
    public String[] titles = new String[]{
            MyApplication.getInstance().getString(R.string.label_ai_word_shorthand),
            MyApplication.getInstance().getString(R.string.label_text_read_aloud),
            MyApplication.getInstance().getString(R.string.str_running),
            MyApplication.getInstance().getString(R.string.str_rope_skip),
            MyApplication.getInstance().getString(R.string.label_school_plan)
    };

    /**
     * The given list replaces the default empty one and is used by reference; getItemCount calls
     * size on it, so it must not be null.
     */
    public FlexibleTaskAdapter(List<FleTaskAppEntity> tasks) {
        this.tasks = tasks;
    }

    @NonNull
    @Override
    public FlexibleTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flexible_app_list, parent, false);
        return new FlexibleTaskViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull FlexibleTaskViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(FlexibleTaskViewHolder holder, int position) {
        try {
            FleTaskAppEntity entity = tasks.get(position);
            // The listener ignores the position and the entity, so every row opens the same
            // screen.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), FlexibleTaskActivity.class);
                    v.getContext().startActivity(intent);
                }
            });
            // If the icon URL fails to load, Glide shows the generic app icon instead.
            Glide
                    .with(holder.itemView.getContext())
                    .load(iconUrls[entity.getType()])
                    .error(R.mipmap.icon_commom_app)
                    .into(holder.iconView);
            holder.nameView.setText(titles[entity.getType()]);
            // Reset to visible first, because a recycled holder may still be hidden by the default
            // branch of the switch below.
            holder.statusView.setVisibility(View.VISIBLE);
            // Example: a reward of 600 and a base of 1800 render the earned part in green, then a
            // slash, then the base, each formatted by DateUtils.formatDuration; a base of 0 or
            // less hides the line.
            if (entity.getRewardDurationBase() > 0) {
                holder.timeView.setVisibility(View.VISIBLE);
                String timeStr = String.format("<font color='#1BAD53'>%s</font>/%s",
                        DateUtils.formatDuration(entity.getRewardDuration()),
                        DateUtils.formatDuration(entity.getRewardDurationBase()));
                holder.timeView.setText(Html.fromHtml(timeStr, Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.timeView.setVisibility(View.GONE);
            }
            // Codes 0 to 3 map to not complete, complete, exempt and not open. Case 3 also hides
            // the time line even if the check above made it visible. Any other code hides the
            // status label.
            switch (entity.getIsFinish()) {
                case 0:
                    holder.statusView.setText(R.string.str_not_complete);
                    holder.statusView.setBackgroundResource(R.drawable.shape_flexible_task_not_finish);
                    break;
                case 1:
                    holder.statusView.setText(R.string.str_complete);
                    holder.statusView.setBackgroundResource(R.drawable.shape_flexible_task_finish);
                    //已完成
                    break;
                case 2:
                    holder.statusView.setBackgroundResource(R.drawable.shape_flexible_task_exempt);
                    holder.statusView.setText(R.string.str_exempt);
                    //已免除
                    break;
                case 3:
                    //未开启
                    holder.statusView.setBackgroundResource(R.drawable.shape_flexible_task_not_open);
                    holder.statusView.setText(R.string.str_not_open);
                    holder.timeView.setVisibility(View.GONE);
                    break;
                default:
                    holder.statusView.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    public class FlexibleTaskViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView nameView;
        public TextView statusView;
        public TextView timeView;

        public FlexibleTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.ivIcon);
            nameView = itemView.findViewById(R.id.tvName);
            statusView = itemView.findViewById(R.id.tvStatus);
            timeView = itemView.findViewById(R.id.tvTime);

        }
    }

}
