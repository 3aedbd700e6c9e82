/*
 * Lists weekly reports, each with its date range, its total app use and its own seven-column
 * chart. Each bind builds a fresh WeekChartAdapter from the entity's interval list and hands it
 * selectedPosition through setMaxInterval, so a change to selectedPosition takes effect only on
 * the next bind. A tap on a row is forwarded with the entity and the position from bind time.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.WeeklyListEntity;

import java.util.List;

public class WeeklyReportAdapter extends RecyclerView.Adapter<WeeklyReportAdapter.WeeklyViewHolder> {

    public List<WeeklyListEntity> items;
    public WeeklyReportAdapter.OnItemClickListener listener;

    /**
     * Starts at 0 and is passed to each row's chart on bind.
     */
    public int selectedPosition = 0;

    public WeeklyReportAdapter(List<WeeklyListEntity> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(WeeklyListEntity item, int position);
    }

    @NonNull
    @Override
    public WeeklyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weekly_report_new, parent, false);
        return new WeeklyViewHolder(view);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bind(WeeklyViewHolder holder, int position) {
        WeeklyListEntity entity = items.get(position);
        holder.itemView.setOnClickListener(v -> dispatchClick(entity, position, v));

        // The title joins the start and end dates with a dash, then appends a localized suffix.
        holder.weekText.setText(DateUtils.formatDate(entity.getStartDate()) + "-" + DateUtils.formatDate(entity.getEndDate()) + MyApplication.getInstance().getString(R.string.weeklyreportnew_act_cplx_str_001));
        holder.useTimeText.setText(DateUtils.formatDuration(entity.getAppsTotalUsingAt()));

        // A new chart adapter is made on every bind, so the nested list always shows this row's
        // intervals and never those of a recycled row.
        WeekChartAdapter chartAdapter = new WeekChartAdapter(holder.itemView.getContext(), entity.getWeekIntervalList(), new WeekChartListener());

        chartAdapter.setMaxInterval(selectedPosition);
        // Seven columns lay the intervals out in rows of seven.
        holder.chartView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 7));
        // Nested scrolling is turned off, so the inner chart does not run its own nested scrolling
        // inside the outer list.
        holder.chartView.setNestedScrollingEnabled(false);
        holder.chartView.setAdapter(chartAdapter);
    }

    @Override
    public void onBindViewHolder(@NonNull WeeklyViewHolder holder, int position) {
        bind(holder, position);
    }

    /**
     * Does nothing when no listener was given.
     */
    public final void dispatchClick(WeeklyListEntity entity, int position, View v) {
        if (this.listener != null) {
            this.listener.onClick(entity, position);
        }
    }


    public class WeeklyViewHolder extends RecyclerView.ViewHolder {
        public TextView weekText;
        public TextView useTimeText;
        public RecyclerView chartView;


        public WeeklyViewHolder(View view) {
            super(view);
            weekText = view.findViewById(R.id.tvWeek);
            useTimeText = view.findViewById(R.id.tvUseTime);
            chartView = view.findViewById(R.id.mRecyclerViewChart);
        }
    }
}
