package app.manager.parent.core.ui.adapter;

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

/**
 * The kid's track: time, address and how long the kid stayed there, one row per recorded position.
 */
public class PositionAdapter extends RecyclerView.Adapter<PositionAdapter.PositionViewHolder> {

    public List<PositionEntity> items;

    public PositionAdapter(List<PositionEntity> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public PositionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kid_position, parent, false);
        return new PositionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PositionViewHolder holder, int position) {
        PositionEntity entity = items.get(position);
        holder.timeText.setText(DateUtils.formatTime(entity.createTime));
        holder.addressText.setText(entity.address);
        holder.stayTimeText.setText(entity.stayTime);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PositionViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView addressText;
        public TextView stayTimeText;

        public PositionViewHolder(View view) {
            super(view);
            timeText = view.findViewById(R.id.tvTime);
            addressText = view.findViewById(R.id.tvAddress);
            stayTimeText = view.findViewById(R.id.tvStayTime);
        }
    }
}
