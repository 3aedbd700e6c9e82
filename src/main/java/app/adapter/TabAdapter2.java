/*
 * Shows a row of text tabs in which only the tab at selectedIndex shows its underline view. A tap
 * stores the new index, rebinds every tab to move the underline, then calls TabClickListener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;

import java.util.List;

public class TabAdapter2 extends RecyclerView.Adapter {

    public List<String> items;
    /**
     * Starts at 0, so the first tab is marked before any tap. If the field is written directly,
     * the adapter must be notified before rows update.
     */
    public int selectedIndex = 0;
    public TabClickListener listener;

    public TabAdapter2(List<String> items, TabClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public View lineView;
        public TabViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tvTitle);
            lineView = itemView.findViewById(R.id.vLine);
        }
    }

    private void onTabClick(int pos, View view) {
        // The index is updated and a rebind is requested before the listener runs, so the listener
        // already sees the new selectedIndex.
        selectedIndex = pos;
        notifyDataSetChanged();
        if (listener != null) {
            listener.click(pos);
        }
    }

    public void bindTab(TabViewHolder holder, final int pos) {
        holder.titleText.setText(items.get(pos));
        // The lambda captures the position of this bind.
        holder.itemView.setOnClickListener(view -> onTabClick(pos, view));
        if (selectedIndex == pos) {
            holder.lineView.setVisibility(View.VISIBLE);
        } else {
            holder.lineView.setVisibility(View.GONE);
        }
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab, parent, false);
        return new TabViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTab((TabViewHolder) holder,position);
    }

    public interface TabClickListener {
        void click(int pos);
    }
}
