/*
 * Shows a row of tabs named from InterceptAppEntity items and marks the selected one with an
 * underline view. A tap stores the new index and rebinds every row so only that tab shows the
 * line. It then reports the index to OnTabClickListener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.InterceptAppEntity;

import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {

    public List<InterceptAppEntity> items;
    /**
     * Starts at 0, so the first tab is marked before any tap.
     */
    public int selectedPosition = 0;
    public OnTabClickListener listener;

    public TabAdapter(List<InterceptAppEntity> items, OnTabClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(TabViewHolder holder, int position) {
        InterceptAppEntity item = items.get(position);
        holder.titleView.setText(item.name);

        holder.itemView.setOnClickListener(v -> selectItem(position, v));

        if (selectedPosition == position) {
            holder.lineView.setVisibility(View.VISIBLE);
        } else {
            holder.lineView.setVisibility(View.GONE);
        }
    }

    /**
     * 选择项处理
     */
    private void selectItem(int position, View v) {
        selectedPosition = position;
        // A full refresh is used because both the old and the new tab must be rebound; notifying
        // only the new position would leave the old underline visible.
        notifyDataSetChanged();

        if (listener != null) {
            // Called after the refresh, so the listener sees the adapter already updated; tapping
            // the current tab again still fires it.
            listener.click(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public View lineView;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            lineView = itemView.findViewById(R.id.vLine);
        }
    }

    /**
     * 定义Tab点击事件回调接口
     */
    public interface OnTabClickListener {
        /**
         * Tab点击事件
         * @param index 点击的Tab索引
         */
        void click(int index);
    }
}
