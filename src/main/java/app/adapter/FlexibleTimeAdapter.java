/*
 * Lists time segments as begin-end rows, each with a delete icon that passes the tapped segment
 * and its position to a listener. The adapter reads the caller's list directly on every bind and
 * in getItemCount. The caller must therefore notify it after segments are added or removed.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.CarefulCheckTimeEntity;

import java.util.List;

public class FlexibleTimeAdapter extends RecyclerView.Adapter<FlexibleTimeAdapter.FlexibleTimeViewHolder> {
    public List<CarefulCheckTimeEntity.FamilyPlaytimePolicySegment> items;
    public FlexibleTimeClickListener listener;
    /**
     * Holds the position of the row whose delete icon was last tapped; it starts at 0.
     */
    public int selectedIndex = 0;

    public interface FlexibleTimeClickListener {
        void onClick(CarefulCheckTimeEntity.FamilyPlaytimePolicySegment modelEntity, int position);
    }

    public FlexibleTimeAdapter(List<CarefulCheckTimeEntity.FamilyPlaytimePolicySegment> items, FlexibleTimeClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FlexibleTimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flexiblel_control_time, parent, false);
        return new FlexibleTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FlexibleTimeViewHolder holder, @SuppressLint("RecyclerView") int position) {
        FlexibleTimeViewHolder item = holder;
        CarefulCheckTimeEntity.FamilyPlaytimePolicySegment carefulModelEntity = items.get(position);

        // The lambda captures this bind's position, re-reads items at that index when tapped, and
        // passes the segment with the index to the listener.
        item.deleteIcon.setOnClickListener(v -> {
            selectedIndex = position;
            // The listener may be null, in which case the tap only records the index.
            if (listener != null) {
                listener.onClick(items.get(position),selectedIndex);
            }
        });

        // Shows both values joined by a hyphen with no spaces, begin first.
        item.timeText.setText(carefulModelEntity.beginTime + "-" + carefulModelEntity.endTime);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FlexibleTimeViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView deleteIcon;

        public FlexibleTimeViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tvTime);
            deleteIcon = itemView.findViewById(R.id.ivDelete);
        }
    }
}
