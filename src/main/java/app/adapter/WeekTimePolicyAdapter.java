/*
 * Shows one row per weekly playtime policy in one of two layouts. Check mode gives each day a
 * checkbox, and normal mode lists the day's time segments in a nested two-column grid. The
 * checkMode flag, set through setCheckMode, decides the layout at bind time and also suppresses
 * row taps while it is on. Row taps, segment taps and use-time taps all report to one
 * WeekTimePolicyListener, which may be null, and checkbox clicks report through onChecked.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.FamilyTimePolicyEntity;
import com.melromex.phonemanager.parent.entity.SegmentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WeekTimePolicyAdapter extends RecyclerView.Adapter<WeekTimePolicyAdapter.WeekTimeViewHolder> {
    public List policies = null;
    public boolean checkMode;
    public WeekTimePolicyListener listener = null;
    public String[] weekNames = null;

    public WeekTimePolicyAdapter(List data, WeekTimePolicyListener listener) {
        this.policies = data;
        this.listener = listener;
        // slot 0 left empty so week numbers index directly
        weekNames = new String[]{
                "",
                MyApplication.getInstance().getString(R.string.str_monday),
                MyApplication.getInstance().getString(R.string.str_tuesday),
                MyApplication.getInstance().getString(R.string.str_wednesday),
                MyApplication.getInstance().getString(R.string.str_thursday),
                MyApplication.getInstance().getString(R.string.str_friday),
                MyApplication.getInstance().getString(R.string.str_saturday),
                MyApplication.getInstance().getString(R.string.str_sunday),
        };
    }

    @NonNull
    @Override
    public WeekTimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flexible_week_time, parent, false);
        return new WeekTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WeekTimeViewHolder holder, int position) {
        FamilyTimePolicyEntity policy = (FamilyTimePolicyEntity) policies.get(position);
        holder.itemView.setOnClickListener((view) -> {
            onItemClick(policy, position, view);
        });
        holder.useTimeText.setOnClickListener((view) -> {
            onUseTimeClick(policy, position, view);
        });
        if (checkMode) {
            holder.normalModeLayout.setVisibility(View.GONE);
            holder.checkModeLayout.setVisibility(View.VISIBLE);
            // policy.week indexes weekNames directly, so it must be 0 to 7. A value of 1 gives
            // Monday, and any value outside that range throws ArrayIndexOutOfBoundsException.
            holder.weekLabelAlt.setText(weekNames[policy.week]);
            holder.useTimeText.setText(DateUtils.formatPlaytime(policy.playtimeLimit));
            List segments = policy.familyPlaytimePolicySegmentList;
            // The box starts checked when the day has at least one segment.
            holder.checkBox.setChecked(segments != null && segments.size() != 0);
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onChecked(policy, holder.checkBox.isChecked());
                    }
                }
            });
            // Returning here skips the segment grid, which only the normal layout shows.
            return;
        }
        holder.checkModeLayout.setVisibility(View.GONE);
        holder.normalModeLayout.setVisibility(View.VISIBLE);
        holder.weekLabel.setText(weekNames[policy.week]);
        holder.timeText.setText(DateUtils.formatPlaytime(policy.playtimeLimit));
        List segments = policy.familyPlaytimePolicySegmentList;
        if (segments != null && segments.size() > 0) {
            // Sorts the entity's own segment list in place by begin time in minutes, so the new
            // order stays on the policy. Example: segments starting at 30 and 10 minutes are
            // reordered to 10, 30.
            Collections.sort(segments, new Comparator<SegmentEntity>() {
                @Override
                public int compare(SegmentEntity o1, SegmentEntity o2) {
                    return (int) (DateUtils.toMinutes(o1.beginTime) - DateUtils.toMinutes(o2.beginTime));
                }
            });
        }
        // A null or empty list is swapped for a new one holding a single blank segment, so the
        // grid still shows one cell. The policy itself keeps its original list.
        if (segments == null || segments.size() == 0) {
            segments = new ArrayList();
            segments.add(new SegmentEntity());
        }
        // A new inner adapter is built on every bind. Its tag and number are dropped, and a
        // segment tap is reported like a row tap.
        CarefulTimeAdapter adapter = new CarefulTimeAdapter(segments, (tag, number) -> {
            onSegmentClick(policy, position, tag, number);
        });
        // The grid has two columns and vertical scrolling disabled. Together with nested scrolling
        // turned off, this keeps it from scrolling inside the outer list.
        GridLayoutManager layoutManager = new GridLayoutManager(holder.itemView.getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        holder.segmentRecycler.setLayoutManager(layoutManager);
        holder.segmentRecycler.setNestedScrollingEnabled(false);
        holder.segmentRecycler.setAdapter(adapter);
    }

    public final void onItemClick(FamilyTimePolicyEntity policy, int position, View view) {
        // Row taps are ignored in check mode; segment taps go through onSegmentClick, which has no
        // such check.
        if (!checkMode) {
            if (listener != null) {
                listener.onClick(policy, position);
            }
        }
    }

    public final void onUseTimeClick(FamilyTimePolicyEntity policy, int position, View view) {
        if (listener != null) {
            listener.onUseTimeClick(policy, position);
        }
    }

    public final void onSegmentClick(FamilyTimePolicyEntity policy, int position, String tag, int number) {
        if (listener != null) {
            listener.onClick(policy, position);
        }
    }

    /**
     * Only stores the flag; visible rows switch layouts only after they are rebound.
     */
    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
    }

    @Override
    public int getItemCount() {
        return policies.size();
    }

    public class WeekTimeViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mainLayout;
        public TextView weekLabel;
        public CheckBox checkBox;
        public TextView weekLabelAlt;
        public TextView timeText;
        public TextView useTimeText;
        public LinearLayout checkModeLayout;
        public LinearLayout normalModeLayout;
        public RecyclerView segmentRecycler;

        public WeekTimeViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.llMain);
            weekLabel = itemView.findViewById(R.id.tvWeek);
            checkBox = itemView.findViewById(R.id.checkbox);
            weekLabelAlt = itemView.findViewById(R.id.tvWeek1);
            timeText = itemView.findViewById(R.id.tvTime);
            useTimeText = itemView.findViewById(R.id.tvUseTime);
            normalModeLayout = itemView.findViewById(R.id.llView2);
            checkModeLayout = itemView.findViewById(R.id.llView1);
            segmentRecycler = itemView.findViewById(R.id.mRecyclerView);
        }
    }

    public interface WeekTimePolicyListener {
        void onClick(FamilyTimePolicyEntity entity, int index);

        void onChecked(FamilyTimePolicyEntity entity, boolean checked);

        void onUseTimeClick(FamilyTimePolicyEntity entity, int index);
    }
}
