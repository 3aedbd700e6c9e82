/*
 * Shows past self-discipline plans as shadowed cards. bindItem sets a status badge from the status
 * code and a title from the initiator name. It adds the agreement date or a not-reached label, the
 * cycle length, the promise count and a signed, colored points total. Each text joins server
 * values with localized strings from the application instance. The listener is stored, but its
 * interface declares no methods, so rows raise no callbacks.
 */
package app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;
import app.util.Logger;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.SelfPlanLogResp;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import java.util.List;

public class SelfPlanLogAdapter extends RecyclerView.Adapter<SelfPlanLogAdapter.SelfPlanLogViewHolder> {

    /**
     * Read by reference on every bind and count.
     */
    public List<SelfPlanLogResp> logs;
    public OnSelfPlanLogListener listener;

    public SelfPlanLogAdapter(List<SelfPlanLogResp> logs, OnSelfPlanLogListener listener) {
        this.logs = logs;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SelfPlanLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_self_plan_log, parent, false);
        return new SelfPlanLogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelfPlanLogViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(SelfPlanLogViewHolder holder, int position) {
        SelfPlanLogResp item = logs.get(position);
        // Logs each bound entry under a fixed tag, once per bind.
        Logger.logObject("XXXXXXXXXXXX",item);
        // Applies the card background and shadow to the row layout on every bind, using two dp
        // values converted to pixels for the current screen and zero offsets.
        ShadowDrawable.setShadowDrawable(holder.backgroundLayout,
                Color.parseColor("#FFFFFF"), DensityUtils.dpToPx(holder.backgroundLayout.getContext(), 15.0F),
                Color.parseColor("#F3F3F3"), DensityUtils.dpToPx(holder.backgroundLayout.getContext(), 5.0F),
                0, 0);
        // Status 3 shows ended and 2 shows in progress; every other value, including unknown ones,
        // falls through to terminated.
        if (item.getStatus() == 3) {
            holder.statusView.setText(R.string.str_ended);
            holder.statusView.setTextColor(Color.parseColor("#5389E6"));
            holder.statusView.setBackground(holder.statusView.getContext().getDrawable(R.drawable.self_item_top_rigth_bg_5));
        } else if (item.getStatus() == 2) {
            holder.statusView.setText(R.string.status_in_progress);
            holder.statusView.setTextColor(Color.parseColor("#19CB41"));
            holder.statusView.setBackground(holder.statusView.getContext().getDrawable(R.drawable.self_item_top_rigth_bg_1));
        } else {
            holder.statusView.setText(R.string.status_terminated);
            holder.statusView.setTextColor(holder.statusView.getContext().getColor(R.color.text_color_2));
            holder.statusView.setBackground(holder.statusView.getContext().getDrawable(R.drawable.self_item_top_rigth_bg_4));
        }
        holder.titleView.setText(item.getInitiatorName() + MyApplication.getInstance().getString(R.string.label_initiated_self_discipline_plan));
        if (!TextUtils.isEmpty(item.getSignTime())) {
            // Keeps only the text before the first space, e.g. a value of "A B" shows "A",
            // followed by the agreement-reached label.
            holder.signTimeView.setText(item.getSignTime().split(" ")[0] + MyApplication.getInstance().getString(R.string.status_agreement_reached));
        } else {
            holder.signTimeView.setText(R.string.status_agreement_not_reached);
        }
        String str_time = MyApplication.getInstance().getString(R.string.label_execute_1_month);
        // Cycle types below 3 show execute, then type plus one, then a suffix, so type 1 shows 2.
        // Type 3 or above keeps the one-month label.
        if (item.getCycleType() < 3) {
            str_time = MyApplication.getInstance().getString(R.string.str_execute) + (item.getCycleType() + 1) + MyApplication.getInstance().getString(R.string.selfplan_act_cplx_str_002);
        }

        holder.cycleTimeView.setText(str_time);
        holder.countView.setText(MyApplication.getInstance().getString(R.string.selfplanlog_adp_cplx_str_001) + item.getPromiseCount() + MyApplication.getInstance().getString(R.string.label_unit_promises));
        // Totals below 1, e.g. 0 or -5, are shown as they are with one text color; totals of 1 and
        // above get a plus sign and the other color, so 3 becomes +3.
        holder.pointsView.setText(item.getSumPoints() < 1 ? String.valueOf(item.getSumPoints()) : "+" + (item.getSumPoints()));
        if (item.getSumPoints() < 1) {
            holder.pointsView.setTextColor(Color.parseColor("#FF662C"));
        } else {
            holder.pointsView.setTextColor(Color.parseColor("#13B97C"));
        }
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    public class SelfPlanLogViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout backgroundLayout;
        public TextView statusView;
        public TextView titleView;
        public TextView signTimeView;
        public TextView cycleTimeView;
        public TextView countView;
        public TextView pointsView;

        public SelfPlanLogViewHolder(@NonNull View itemView) {
            super(itemView);
            backgroundLayout = itemView.findViewById(R.id.llBg);
            statusView = itemView.findViewById(R.id.tvStatus);
            titleView = itemView.findViewById(R.id.tvTitle);
            signTimeView = itemView.findViewById(R.id.tvSignTime);
            cycleTimeView = itemView.findViewById(R.id.tvCycleTime);
            countView = itemView.findViewById(R.id.tvCount);
            pointsView = itemView.findViewById(R.id.tvPoints);

        }
    }

    /**
     * Declares no methods; the adapter only stores an instance of it.
     */
    public interface OnSelfPlanLogListener {
    }
}
