package app.parent.shared.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.FamilyTimePolicyEntity;
import com.melromex.phonemanager.parent.entity.SegmentEntity;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CarefulTimeAdapter;
import app.util.DateUtils;

/**
 * One row per time policy: its day, mode, play-time limit, "in effect" mark and segments. A blank
 * entity (familyTimePolicyId 0), which the flexible-control screens append last, is drawn as the
 * add row. Every row, the add row included, reports its entity and position.
 */
public class FlexibleAdapter extends RecyclerView.Adapter<FlexibleAdapter.FlexibleViewHolder> {

    public List<FamilyTimePolicyEntity> items;
    public OnPolicyClickListener listener;
    /**
     * Slot 0 is empty so week numbers 1 to 7 index directly.
     */
    public String[] weekNames = {
            "",
            MyApplication.getInstance().getString(R.string.str_monday),
            MyApplication.getInstance().getString(R.string.str_tuesday),
            MyApplication.getInstance().getString(R.string.str_wednesday),
            MyApplication.getInstance().getString(R.string.str_thursday),
            MyApplication.getInstance().getString(R.string.str_friday),
            MyApplication.getInstance().getString(R.string.str_saturday),
            MyApplication.getInstance().getString(R.string.str_sunday)};

    public FlexibleAdapter(List<FamilyTimePolicyEntity> items, OnPolicyClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FlexibleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flexible_control, parent, false);
        return new FlexibleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FlexibleViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(FlexibleViewHolder holder, int position) {
        FamilyTimePolicyEntity policy = items.get(position);
        holder.itemView.setOnClickListener(v -> onItemClick(policy, position));

        if (policy.familyTimePolicyId == 0) {
            holder.addLayout.setVisibility(View.VISIBLE);
            holder.policyLayout.setVisibility(View.GONE);
            return;
        }
        holder.addLayout.setVisibility(View.GONE);
        holder.policyLayout.setVisibility(View.VISIBLE);

        holder.weekText.setText(weekNames[policy.week]);
        holder.modelText.setText(policy.parentControlledModeName);
        holder.timeText.setText(DateUtils.formatPlaytime(policy.playtimeLimit));
        // statusType 1 marks the policy in effect now.
        holder.statusText.setVisibility(policy.statusType == 1 ? View.VISIBLE : View.GONE);

        // A policy without segments still shows one blank cell; the entity's own list is kept.
        List<SegmentEntity> segments = policy.familyPlaytimePolicySegmentList;
        if (segments == null || segments.size() == 0) {
            segments = new ArrayList<>();
            segments.add(new SegmentEntity());
        }
        // Tapping a segment counts as tapping the row.
        holder.segmentList.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        holder.segmentList.setNestedScrollingEnabled(false);
        holder.segmentList.setAdapter(new CarefulTimeAdapter(segments, (time, index) -> onItemClick(policy, position)));
    }

    public final void onItemClick(FamilyTimePolicyEntity policy, int position) {
        if (listener != null) {
            listener.onClick(policy, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FlexibleViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout policyLayout;
        public LinearLayout addLayout;
        public TextView weekText;
        public TextView modelText;
        public TextView timeText;
        public TextView statusText;
        public RecyclerView segmentList;

        public FlexibleViewHolder(View itemView) {
            super(itemView);
            policyLayout = itemView.findViewById(R.id.llMain);
            addLayout = itemView.findViewById(R.id.llAdd);
            weekText = itemView.findViewById(R.id.tvWeek);
            modelText = itemView.findViewById(R.id.tvModel);
            timeText = itemView.findViewById(R.id.tvTime);
            statusText = itemView.findViewById(R.id.tvStatus);
            segmentList = itemView.findViewById(R.id.mRecyclerView);
        }
    }

    public interface OnPolicyClickListener {
        void onClick(FamilyTimePolicyEntity policy, int position);
    }
}
