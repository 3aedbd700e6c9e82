/*
 * Shows website entries as rows of name and URL. A tap reports the row's current adapter position
 * together with the entry captured when the row was bound.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.NetWorkEntity;

import java.util.List;

/**
 * 网络地址
 */
public class NetWorkAdapter extends RecyclerView.Adapter<NetWorkAdapter.NetWorkViewHolder> {

    public interface OnNetWorkSelectListener {
        void onItemSelected(int position, NetWorkEntity item);
    }

    /**
     * Stored by reference and read on each bind and for the item count, so it must be non-null.
     */
    public List<NetWorkEntity> items;
    public OnNetWorkSelectListener listener;



    public NetWorkAdapter(List<NetWorkEntity> items, OnNetWorkSelectListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public NetWorkAdapter.NetWorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_network, parent, false);
        return new NetWorkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NetWorkAdapter.NetWorkViewHolder holder, int position) {
        NetWorkEntity item = items.get(position);
        holder.titleText.setText(item.getWebsiteName());
        holder.urlText.setText(item.getUrl());
        // The click listener is rebound on every bind so it captures this row's entry.
        holder.itemView.setOnClickListener(v -> onItemClick(holder, item, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The position is looked up when the tap happens, not at bind time. RecyclerView returns
     * NO_POSITION (-1) if the row is no longer in the adapter, and that value is passed through
     * unchanged.
     */
    private void onItemClick(NetWorkViewHolder holder, NetWorkEntity item, View v) {
        if (listener != null) {
            listener.onItemSelected(holder.getAbsoluteAdapterPosition(), item);
        }
    }

    /**
     * Holds the title and URL text views of item_network.
     */
    public class NetWorkViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, urlText;

        public NetWorkViewHolder(View v) {
            super(v);
            titleText = v.findViewById(R.id.tvTitle);
            urlText = v.findViewById(R.id.tvUrl);
        }
    }

}
