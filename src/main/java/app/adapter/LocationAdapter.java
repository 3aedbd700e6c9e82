/*
 * Lists position records, each showing its formatted creation time and its address, and reports a
 * tapped row with its entity and current position. The listener is fixed at construction and may
 * be null, in which case taps do nothing.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.PositionEntity;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder> {

    public List<PositionEntity> items;
    public OnLocationClickListener listener;
    public LocationAdapter(List<PositionEntity> items, OnLocationClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kid_location, parent, false);
        return new LocationViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bind(LocationViewHolder holder, int position) {
        PositionEntity entity = items.get(position);

        holder.timeText.setText(DateUtils.formatTime(entity.createTime));
        holder.addressText.setText(entity.address);
        
        // The handler gets the holder rather than the bind position, so it reads the position at
        // the moment of the tap.
        holder.itemView.setOnClickListener(v -> onItemClicked(holder, v));
    }

    public final void onItemClicked(LocationViewHolder holder, View view) {
        if (this.listener != null) {
            // getAdapterPosition follows inserts and removals made since binding. NO_POSITION
            // means the row is being removed or the list is being redrawn, and the tap is dropped
            // instead of indexing the list with -1.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onItemClick(items.get(position), position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        bind(holder, position);
    }

    public interface OnLocationClickListener {
        void onItemClick(PositionEntity item,int position);
    }
    public class LocationViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView addressText;
        public LocationViewHolder(View view) {
            super(view);
            timeText = view.findViewById(R.id.tvTime);
            addressText = view.findViewById(R.id.tvAddress);
        }
    }
}
