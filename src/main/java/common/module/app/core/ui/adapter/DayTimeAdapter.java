package common.module.app.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;

import java.util.List;

/**
 * The weekday strip of fine control. The selected label is drawn selected; a tap selects it and
 * reports the label with its weekday number (1 for the first label), the number the page asks the
 * server for. The caller refreshes the strip.
 */
public class DayTimeAdapter extends RecyclerView.Adapter<DayTimeAdapter.DayViewHolder> {
    public List<String> items;
    public OnDayClickListener listener;
    public int selectedPosition = 0;

    public DayTimeAdapter(List<String> items, OnDayClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_time, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        String day = items.get(position);
        holder.dayText.setText(day);
        holder.dayText.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> onDayClick(day, position));
    }

    private void onDayClick(String day, int position) {
        selectedPosition = position;
        if (listener != null) {
            listener.onDayClick(day, position + 1);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.tvDay);
        }
    }

    public interface OnDayClickListener {
        void onDayClick(String day, int week);
    }
}
