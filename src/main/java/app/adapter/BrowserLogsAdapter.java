/*
 * Shows browser-history entries in a RecyclerView, one row per entry, with a title, URL, time, a
 * risk-type label and a checkbox that is visible only in selection mode. onCreateViewHolder
 * inflates the row, and onBindViewHolder passes it to bindItem, which fills the views and wires
 * the add-URL and checkbox clicks to onItemClicked and onItemChecked. Those two methods forward to
 * the optional listener. The entries list is the caller's own list, held by reference, and the
 * checked flag is written back into each entry so it survives rebinding.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.BrowserLogsEntity;

import java.util.List;

public class BrowserLogsAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list, not a copy; getItemCount and bindItem read it directly, so the
     * caller must notify the adapter after changing it.
     */
    public List<BrowserLogsEntity.DataBean> items;
    /**
     * May be null; both callbacks check for null before calling it.
     */
    public BrowserLogsListener listener;

    // 是否是多选模式
    public boolean selectionMode = false;

    public BrowserLogsAdapter(List<BrowserLogsEntity.DataBean> items, BrowserLogsListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public class BrowserLogsViewHolder extends RecyclerView.ViewHolder {
        public TextView tagView;
        public TextView titleView;
        public CheckBox checkBox;
        public TextView urlView;
        public TextView timeView;
        public TextView addUrlView;


        public BrowserLogsViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tagView = (TextView) itemView.findViewById(R.id.tvLabel);
            this.titleView = (TextView) itemView.findViewById(R.id.tvTitle);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.mCheckBox);
            this.urlView = (TextView) itemView.findViewById(R.id.tvUrl);
            this.timeView = (TextView) itemView.findViewById(R.id.tvTime);
            this.addUrlView = (TextView) itemView.findViewById(R.id.tvAddUrl);
        }
    }

    @NonNull
    @Override
    public BrowserLogsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_browser_logs, parent, false);
        return new BrowserLogsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BrowserLogsViewHolder) holder, position);
    }

    /**
     * Every bind sets all of the row's state again because holders are reused for other positions.
     * A risk type outside 0 to 6 matches no case, so the label keeps the text and background it
     * had before.
     */
    public void bindItem(BrowserLogsViewHolder holder, int position){
        BrowserLogsEntity.DataBean item = items.get(position);
        holder.titleView.setText(item.getTitle());
        holder.urlView.setText(item.getUrl());
        holder.timeView.setText(item.getCreateTime());

        // The listener is created on each bind so that it refers to the entry now shown in this
        // holder.
        holder.addUrlView.setOnClickListener(v -> {
            onItemClicked(holder, item, v);
        });

        if (selectionMode){
            holder.checkBox.setVisibility(View.VISIBLE);
        }else {
            holder.checkBox.setVisibility(View.GONE);
        }

        // 设置状态标签 0 未知  1安全  2灰区  3欺诈  4病毒  5色情 6黑名单
        switch (item.getRiskType()){
            // Each case sets the label text and the background with the same index, e.g. risk type
            // 3 shows the fraud text on shape_url_type_bg_3.
            case 0:
                holder.tagView.setText(R.string.str_unknown);
                holder.tagView.setBackgroundResource(R.drawable.shape_url_type_bg_0);
                break;
            case 1:
                holder.tagView.setText(R.string.str_safe);
                holder.tagView.setBackgroundResource(R.drawable.shape_url_type_bg_1);
                break;
            case 2:
                holder.tagView.setText(R.string.str_gray);
                holder.tagView.setBackgroundResource(R.drawable.shape_url_type_bg_2);
                break;
            case 3:
                holder.tagView.setText(R.string.str_fraud);
                holder.tagView.setBackgroundResource(R.drawable.shape_url_type_bg_3);
                break;
            case 4:
                holder.tagView.setText(R.string.str_virus);
                holder.tagView.setBackgroundResource(R.drawable.shape_url_type_bg_4);
                break;
            case 5:
                holder.tagView.setText(R.string.str_porn);
                holder.tagView.setBackgroundResource(R.drawable.shape_url_type_bg_5);
                break;
            case 6:
                holder.tagView.setText(R.string.label_blacklist);
                holder.tagView.setBackgroundResource(R.drawable.shape_url_type_bg_6);
                break;
        }

        // The saved state is restored with setChecked, which does not fire the OnClickListener, so
        // binding reports nothing to the listener.
        holder.checkBox.setChecked(item.isChecked());
        holder.checkBox.setOnClickListener(v -> {
            onItemChecked(position, holder, item, v);
        });
    }

    /**
     * The position is read at click time with getAbsoluteAdapterPosition, so it is current even if
     * rows have moved since the bind.
     */
    public final void onItemClicked(BrowserLogsViewHolder holder, BrowserLogsEntity.DataBean item, View v){
        if (listener != null){
            listener.onClick(holder.getAbsoluteAdapterPosition(), item);
        }
    }

    /**
     * By the time the click listener runs, the CheckBox has already toggled itself, so isChecked
     * gives the new state. That state is stored in the entry before it is reported.
     */
    public final void onItemChecked(int position, BrowserLogsViewHolder holder, BrowserLogsEntity.DataBean item, View v){
        item.setChecked(holder.checkBox.isChecked());
        if (listener != null){
            listener.onCheck(holder.checkBox.isChecked(),item);
        }
    }

    public void setSelectionMode(boolean selectionMode){
        this.selectionMode = selectionMode;
        // Rebinds every row so each checkbox is shown or hidden to match.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface BrowserLogsListener{
        void onClick(int position, BrowserLogsEntity.DataBean data);
        void onCheck(boolean checked, BrowserLogsEntity.DataBean data);
    }
}
