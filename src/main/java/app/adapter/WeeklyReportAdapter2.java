/*
 * Lists weekly reports, each row showing its date interval, the category name with its total use
 * time, and a background image, and passes a tapped row's report to a listener. When a report has
 * no category name, the use section is hidden and a no-data text takes the name's place. The list
 * is read directly on every bind, so the caller notifies after changes.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.WeeklyEntity;

import app.util.DateUtils;

import java.util.List;

public class WeeklyReportAdapter2 extends RecyclerView.Adapter<WeeklyReportAdapter2.WeeklyReportViewHolder> {
    public List<WeeklyEntity.WeekReport> items;
    /**
     * May be null; the row click checks it before calling.
     */
    public WeeklyReportListener listener;

    public interface WeeklyReportListener {
        void onReportSelected(WeeklyEntity.WeekReport report);
    }

    public WeeklyReportAdapter2(List<WeeklyEntity.WeekReport> items, WeeklyReportListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public class WeeklyReportViewHolder extends RecyclerView.ViewHolder {
        public TextView weekText;
        public ImageView icon;
        public TextView nameText;
        public TextView timeText;
        public LinearLayout useLayout;

        public WeeklyReportViewHolder(View itemView) {
            super(itemView);
            weekText = itemView.findViewById(R.id.tvWeek);
            icon = itemView.findViewById(R.id.ivIcon);
            nameText = itemView.findViewById(R.id.tvName);
            timeText = itemView.findViewById(R.id.tvTime);
            useLayout = itemView.findViewById(R.id.llUse);
        }
    }

    @NonNull
    @Override
    public WeeklyReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate( R.layout.item_weekly_report, parent, false);
        return new WeeklyReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WeeklyReportViewHolder holder, @SuppressLint("RecyclerView") int position) {
        WeeklyReportViewHolder item = holder;
        WeeklyEntity.WeekReport weekReport = items.get(position);
        // The lambda captures this bind's report, so the listener receives the entry shown in that
        // row.
        item.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReportSelected(weekReport);
            }
        });

        item.weekText.setText(weekReport.intervalTxt);
        // TextUtils.isEmpty is true for both null and an empty string, so either one hides the use
        // layout and shows the no-data text.
        if (TextUtils.isEmpty(weekReport.categoryName)){
            item.useLayout.setVisibility(View.GONE);
            item.nameText.setText(R.string.str_no_data);
        }else {
            item.useLayout.setVisibility(View.VISIBLE);
            item.nameText.setText(weekReport.categoryName);
            // DateUtils.formatDuration turns appTotalUsingAt into the shown time text.
            item.timeText.setText(DateUtils.formatDuration(weekReport.appTotalUsingAt));
        }

        // Glide.with(View) ties the load to the row view; if categoryBg cannot be loaded, the
        // bundled report background is shown instead.
        Glide.with(item.itemView).load(weekReport.categoryBg).error(R.mipmap.icon_weekly_report_item_bg).into(item.icon);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
