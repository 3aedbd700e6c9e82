/*
 * Shows a list of URL entries, one text row each with a remove control. Tapping remove does not
 * change the list itself: it reports the row's current position and its entry to
 * OnUrlRemoveListener, and changing the list and notifying the adapter are left to the caller.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.BrowserControlEntity;

import java.util.List;

public class BrowserUrlAdapter extends RecyclerView.Adapter<BrowserUrlAdapter.BrowserUrlViewHolder> {

    /**
     * Held by reference, not copied, and read on every bind and count, so changes made by the
     * owner show only after a notify call.
     */
    public List<BrowserControlEntity.DataBean> urls;
    public OnUrlRemoveListener listener;

    public BrowserUrlAdapter(List<BrowserControlEntity.DataBean> urls, OnUrlRemoveListener listener) {
        this.urls = urls;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BrowserUrlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_browser_url_list, parent, false);
        return new BrowserUrlViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BrowserUrlViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public void bindItem(BrowserUrlViewHolder holder, int position) {
        BrowserControlEntity.DataBean bean = urls.get(position);
        holder.urlView.setText(bean.getUrl());
        // The handler is set again on every bind, so a recycled holder always reports the entry it
        // currently displays.
        holder.removeView.setOnClickListener(v -> onRemoveClick(holder, bean, v));
    }

    /**
     * 删除按钮点击事件处理
     */
    public final void onRemoveClick(BrowserUrlViewHolder holder, BrowserControlEntity.DataBean bean, View v) {
        if (listener != null) {
            // The position is read at click time rather than captured at bind time, so it stays
            // correct after earlier rows move; RecyclerView returns NO_POSITION (-1) if the holder
            // is no longer bound.
            listener.onClick(holder.getAbsoluteAdapterPosition(), bean);
        }
    }

    public class BrowserUrlViewHolder extends RecyclerView.ViewHolder {

        public TextView removeView;
        public TextView urlView;

        public BrowserUrlViewHolder(@NonNull View itemView) {
            super(itemView);
            removeView = itemView.findViewById(R.id.tvRemove);
            urlView = itemView.findViewById(R.id.tvUrl);
        }
    }

    public interface OnUrlRemoveListener {
        void onClick(int position, BrowserControlEntity.DataBean bean);
    }
}
