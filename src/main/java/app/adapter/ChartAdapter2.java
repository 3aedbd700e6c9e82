/*
 * Draws one vertical bar per DailyEntity.Interval, with height scaled from the interval value and
 * capped at 130 dp. A tap records the row as selectedPosition and reports the row's top layout,
 * the interval and the position to the listener. bindChart shows the marker line only on the row
 * whose position equals selectedPosition. selectedPosition starts at -1, so no row is marked at
 * first.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.DailyEntity;

import app.util.DensityUtils;

import java.util.List;

/**
 * 图表适配器 2
 */
public class ChartAdapter2 extends RecyclerView.Adapter<ChartAdapter2.ChartViewHolder> {

    public List<DailyEntity.Interval> items;
    public IntervalClickListener listener;
    /**
     * Used only to convert dp to pixels for bar heights.
     */
    public Context context;
    public int selectedPosition = -1;

    public interface IntervalClickListener {
        void onIntervalSelected(View barView, DailyEntity.Interval interval, int position);
    }

    public ChartAdapter2(Context context, List<DailyEntity.Interval> items, IntervalClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ChartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chart, parent, false);
        return new ChartViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ChartViewHolder holder, int position) {
        bindChart(holder, position);
    }

    public void bindChart(ChartViewHolder holder, int position) {
        DailyEntity.Interval interval = items.get(position);

        // intervalValue / 60 is integer division, and more than 60 minutes caps the bar at full
        // height. 1800 gives 30 minutes, percent 0.5, 65 dp. 5400 gives 90 minutes, capped to 130
        // dp. 59 gives 0 minutes and a zero-height bar.
        long minutes = interval.intervalValue / 60;
        double percent = minutes > 60 ? 1 : minutes / 60.0;
        double height = percent * 130;

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.barView.getLayoutParams();
        // Height is cut to whole dp before conversion. requestLayout makes the new height take
        // effect on a recycled view.
        layoutParams.height = DensityUtils.dp2px(context, (int) height);
        holder.barView.requestLayout();

        holder.itemView.setOnClickListener(v -> onIntervalClick(position, holder, interval, v));

        // The marker line is set only during binding. After selectedPosition changes, the old and
        // new rows show it once they are rebound.
        if (position == selectedPosition) {
            holder.lineView.setVisibility(View.VISIBLE);
        } else {
            holder.lineView.setVisibility(View.GONE);
        }
    }

    public final void onIntervalClick(int position, ChartViewHolder holder, DailyEntity.Interval interval, View v) {
        // The selection is stored before the callback, so a rebind started by the listener already
        // sees it.
        selectedPosition = position;
        if (listener != null) {
            // Passes topLayout, not barView, as the View argument.
            listener.onIntervalSelected(holder.topLayout, interval, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public class ChartViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout topLayout;
        public View barView;
        public View lineView;

        public ChartViewHolder(View v) {
            super(v);
            topLayout = v.findViewById(R.id.llTop);
            barView = v.findViewById(R.id.ll);
            lineView = v.findViewById(R.id.vLine);
        }
    }
}
