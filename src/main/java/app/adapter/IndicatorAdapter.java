/*
 * Draws a row of indicator dots from a list of string flags, one dot per entry. Each row holds two
 * image views, and bindItem shows the selected one when the entry is "1" and the normal one for
 * any other value, including null.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;

import java.util.List;

public class IndicatorAdapter extends RecyclerView.Adapter {

    public List<String> items;

    public IndicatorAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class IndicatorViewHolder extends RecyclerView.ViewHolder {

        public ImageView normalIcon; //非选中
        public ImageView selectedIcon; //选中

        public IndicatorViewHolder(@NonNull View itemView) {
            super(itemView);
            normalIcon = itemView.findViewById(R.id.ivIndicator);
            selectedIcon = itemView.findViewById(R.id.ivIndicator_se);
        }
    }

    @NonNull
    @Override
    public IndicatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_indicator, parent, false);
        return new IndicatorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IndicatorViewHolder viewHolder = (IndicatorViewHolder) holder;
        bindItem(viewHolder, position);
    }

    public void bindItem(IndicatorViewHolder holder, int position) {

        // Returns early without touching either view for a null or empty list or a position past
        // the last index, e.g. position 3 on a 3-item list. Such a row keeps whatever visibility
        // it had before.
        if (items == null || items.size() == 0 || position > items.size() - 1)
            return;

        String flag = items.get(position);
        // Comparing from the constant side means a null flag takes the normal branch instead of
        // throwing.
        if ("1".equals(flag)) {
            holder.normalIcon.setVisibility(View.GONE);
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.normalIcon.setVisibility(View.VISIBLE);
            holder.selectedIcon.setVisibility(View.GONE);
        }
    }
}
