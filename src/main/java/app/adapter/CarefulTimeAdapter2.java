/*
 * Binds a list of SegmentEntity time segments into rows of item_careful_time_2. Each row shows a
 * mode icon and either a "begin-end" title or a not-configured label. onBindViewHolder hands each
 * row to bindSegment, which picks the icon from the segment's mode id and name, sets the title,
 * attaches a click handler and sets padding by position. A row click goes through onItemClick to
 * the SegmentClickListener. The list is kept by reference and read on every bind and click.
 */
package app.adapter;

import android.text.TextUtils;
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
import com.melromex.phonemanager.parent.entity.SegmentEntity;

import app.util.DensityUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarefulTimeAdapter2 extends RecyclerView.Adapter {
    public int selectedIndex = 0;
    public List items = null;
    /**
     * Optional; every callback site checks it for null, so with no listener, row clicks do
     * nothing.
     */
    public SegmentClickListener listener = null;
    public int[] themeColors = {
            R.color.app_color_theme_3,
            R.color.app_color_theme_8,
            R.color.home_unbind_tip,
            R.color.view_color_6
    };
    public Map itemCache = new HashMap<>();
    public boolean showLabels = false;
    public boolean showIcons = false;
    public int lastPosition = -1;

    /**
     * Keeps the caller's list itself, not a copy. items must be non-null because getItemCount
     * calls size() on it. Elements that are not SegmentEntity make bindSegment's cast fail, and
     * its catch only prints the error.
     */
    public CarefulTimeAdapter2(List list, SegmentClickListener segmentClickListener) {
        this.items = list;
        listener = segmentClickListener;
    }

    @NonNull
    @Override
    public CarefulTimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_careful_time_2, parent, false);
        return new CarefulTimeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 最后一项回调空字符串，其余回调"开始-结束"时间段
    public final void onItemClick(int position, SegmentEntity item, View v) {
        // Any exception from the listener is caught and printed here, so a failing callback does
        // not propagate out of the click.
        try {
            // Positions past the end are ignored without a callback. With 4 items, position 3
            // reports "" and positions 0 to 2 report their own range.
            if (position <= items.size() - 1) {
                if (position == items.size() - 1) {
                    if (listener != null) {
                        listener.onClick("", position);
                    }
                } else {
                    if (listener != null) {
                        listener.onClick(item.beginTime + "-" + item.endTime, position);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CarefulTimeViewHolder.
        bindSegment((CarefulTimeViewHolder) holder, position);
    }

    /**
     * Receives either "begin-end" or, for the last row, "", together with the row's adapter
     * position.
     */
    public interface SegmentClickListener {
        void onClick(String segment, int position);
    }


    public class CarefulTimeViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView label;  // 用于显示模式图标
        public LinearLayout content;

        public CarefulTimeViewHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.llContent);
            title = itemView.findViewById(R.id.tvTitle);
            label = itemView.findViewById(R.id.ivLabel);
        }
    }

    public void bindSegment(@NonNull CarefulTimeViewHolder holder, int currentPosition) {
        try {
            SegmentEntity item = (SegmentEntity) items.get(currentPosition);
            // Reset to visible first because a recycled holder may still carry GONE from an
            // earlier row that had no begin time.
            holder.label.setVisibility(View.VISIBLE);
            // -999, -1 and 0 each map to a fixed icon. Any other id uses the study icon only when
            // the name equals the localized study-mode string, and the generic icon otherwise.
            if (item.parentControlledModeId == -999) {
                Glide.with(holder.itemView.getContext()).load(R.mipmap.icon_care_control_model).into(holder.label);
            } else if (item.parentControlledModeId == -1) {
                Glide.with(holder.itemView.getContext()).load(R.mipmap.icon_care_open_model).into(holder.label);
            } else if (item.parentControlledModeId == 0) {
                Glide.with(holder.itemView.getContext()).load(R.mipmap.icon_care_sleep_model).into(holder.label);
            } else {
                if (MyApplication.getInstance().getString(R.string.str_study_mode).equals(item.name)) {
                    Glide.with(holder.itemView.getContext()).load(R.mipmap.icon_care_study_model).into(holder.label);
                } else {
                    Glide.with(holder.itemView.getContext()).load(R.mipmap.icon_care_other_model).into(holder.label);
                }
            }
            // An empty or null begin time hides the icon chosen above and shows the not-configured
            // text in the secondary color. Otherwise the title is begin and end joined by a dash,
            // e.g. "08:00-12:00".
            if (TextUtils.isEmpty(item.beginTime)) {
                holder.label.setVisibility(View.GONE);
                holder.title.setText(R.string.status_not_configured);
                holder.title.setTextColor(holder.itemView.getContext().getColor(R.color.text_color_2));
            } else {
                holder.title.setText(item.beginTime + "-" + item.endTime);
                holder.title.setTextColor(holder.itemView.getContext().getColor(R.color.text_color_t));
            }
            // The lambda captures currentPosition and item as they were at bind time.
            holder.itemView.setOnClickListener(v -> onItemClick(currentPosition, item, v));
            // Rows 0 to 2 get no top padding and every later row gets 10dp, e.g. position 3 gets
            // dpToPx(10). currentPosition + 1 is never 0 for an index that items.get accepted, so
            // the right padding is always 5dp.
            int topPadding = currentPosition > 2 ? DensityUtils.dpToPx(holder.itemView.getContext(), 10F) : 0;
            int right = DensityUtils.dpToPx(holder.itemView.getContext(), 5F);
            int rightPadding = currentPosition + 1 != 0 ? right : 0;
            holder.content.setPadding(0, topPadding, rightPadding, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
