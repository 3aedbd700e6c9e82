package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.SegmentEntity;

import java.util.List;

/**
 * Time segments as "begin-end" rows: a row tap asks to edit the segment, the delete icon to remove
 * it. Both pass the segment and the position it was bound at.
 */
public class SegmentTimeAdapter extends RecyclerView.Adapter<SegmentTimeAdapter.SegmentTimeViewHolder> {

    public List<SegmentEntity> items;
    public OnSegmentActionListener listener;

    public SegmentTimeAdapter(List<SegmentEntity> items, OnSegmentActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SegmentTimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flexiblel_control_time, parent, false);
        return new SegmentTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SegmentTimeViewHolder holder, int position) {
        SegmentEntity segment = items.get(position);
        holder.timeText.setText(segment.beginTime + "-" + segment.endTime);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(segment, position);
            }
        });
        holder.deleteIcon.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDelete(segment, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SegmentTimeViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView deleteIcon;

        public SegmentTimeViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tvTime);
            deleteIcon = itemView.findViewById(R.id.ivDelete);
        }
    }

    public interface OnSegmentActionListener {
        void onClick(SegmentEntity segmentEntity, int position);

        void onDelete(SegmentEntity segmentEntity, int position);
    }
}
