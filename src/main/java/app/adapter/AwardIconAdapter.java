/*
 * Shows a row of award icons loaded with Glide and marks one of them as selected. The adapter
 * keeps the chosen index in selectedPosition. Binding paints the selected background on that row
 * and the plain background on every other row. A tap on a row stores its index and forwards it to
 * OnIconClickListener. The list passed in is the same object the caller holds, so changes to it
 * must be followed by a notify call for RecyclerView to see them.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.AwardIconEntity;

import java.util.List;

/**
 * 奖励规则的图标
 */
public class AwardIconAdapter extends RecyclerView.Adapter {

    public List<AwardIconEntity> mData;

    public OnIconClickListener mListener;

    /**
     * Starts at 0, so before any tap the first icon gets the selected background. A value outside
     * 0 to size-1 leaves every row plain.
     */
    public int selectedPosition = 0; // 初始选中第一个

    public AwardIconAdapter(List<AwardIconEntity> items, OnIconClickListener listener) {
        mData = items;
        mListener = listener;
    }

    /**
     * Backgrounds are only set in bindIcon, so the highlight moves to the new index when rows are
     * bound again, for example after notifyDataSetChanged.
     */
    public void selectItem(int position, View view) {
        selectedPosition = position;
        if (mListener != null) {
            mListener.onClick(position);
        }
    }

    /**
     * Stores the index without notifying RecyclerView, so already bound rows repaint only after a
     * notify call.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void bindIcon(AwardIconViewHolder holder, final int position) {
        final AwardIconEntity item = mData.get(position);
        Glide.with(holder.itemView).load(item.icon).into(holder.icon);
        // The position is captured at bind time, and each rebind replaces the listener with one
        // for the row's current index.
        holder.itemView.setOnClickListener(view -> selectItem(position, view));
        // 最终处理选中状态
        if (selectedPosition == position) {
            holder.background.setBackground(holder.itemView.getResources().getDrawable(R.drawable.promise_awrad_icon_select_bg, null));
        } else {
            holder.background.setBackground(holder.itemView.getResources().getDrawable(R.drawable.promise_awrad_icon_bg, null));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public AwardIconAdapter.AwardIconViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_award_icon, viewGroup, false);
        return new AwardIconAdapter.AwardIconViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        bindIcon((AwardIconViewHolder) viewHolder, position);
    }

    public class AwardIconViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout background;
        public ImageView icon;

        public AwardIconViewHolder(@NonNull View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.llBg);
            icon = itemView.findViewById(R.id.ivIcon);
        }
    }

    public interface OnIconClickListener {
        void onClick(int position);
    }

}
