/*
 * Shows sport log entries with one of two layouts, chosen from each entry's motion type.
 * getItemViewType returns the motion type, and onCreateViewHolder maps type 1 to the skip layout
 * and every other value to the run layout. bindItem fills status, title, time range, day count and
 * progress values, formatted by type, and then applies a shadow background to the container. The
 * stored SportLogListener declares no methods and is not called.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.SportLogResp;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import java.util.List;

import app.util.DateUtils;
import app.util.DensityUtils;

public class SportLogAdapter extends RecyclerView.Adapter<SportLogAdapter.SportLogViewHolder>{

    public List<SportLogResp.DataBean> items;
    public SportLogListener listener;

    public SportLogAdapter(List<SportLogResp.DataBean> items, SportLogListener listener){
        this.items = items;
        this.listener = listener;
    }

    @Override
    public SportLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 1, including 0, inflates the run layout. Both layouts must
        // contain every ID the holder looks up.
        int layout = R.layout.item_sport_log_run;
        if(viewType == 1) {
            layout = R.layout.item_sport_log_skip;
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new SportLogViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Motion type serves directly as the view type, so RecyclerView only reuses holders
        // between entries of the same type.
        return items.get(position).getMotionType();
    }

    @Override
    public void onBindViewHolder(@NonNull SportLogViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(SportLogViewHolder holder, int position){
        SportLogResp.DataBean bean = items.get(position);
        // Status 0 shows complete in green; any other value shows not complete in orange. The
        // colours are ARGB literals.
        if(bean.getStatus() == 0){
            holder.status.setText(R.string.str_complete);
            holder.status.setTextColor(0xff13b97c);
        } else {
            holder.status.setText(R.string.str_not_complete);
            holder.status.setTextColor(0xffff951c);
        }

        // The title is the formatted creation date followed by a localized suffix. The time line
        // is start and end, each parsed and then formatted, joined by " - ".
        holder.title.setText(DateUtils.formatDate(DateUtils.parseDate(bean.getCreateTime())) + MyApplication.getInstance().getString(R.string.sportruntaskdetails_act_cplx_str_001));
        holder.time.setText(DateUtils.formatTime(DateUtils.parseDate(bean.getStartTime())) + " - " + DateUtils.formatTime(DateUtils.parseDate(bean.getEndTime())));
        holder.days.setText(String.valueOf(bean.getRunDays()));
        // Type 1 shows whole numbers: a total of 123.7 becomes "123" and an objective of 500.0
        // becomes "/500", because the int cast truncates. Other types show one decimal, e.g. 2.46
        // as "2.5", and String.format uses the default locale, so the separator may be a comma.
        if(bean.getMotionType() == 1){
            holder.motionValue.setText(String.valueOf((int)bean.getTotalMotionValue()));
            holder.total.setText(String.valueOf("/" + (int)bean.getOverallObjective()));
            holder.speed.setText(String.valueOf(bean.getSpeedDemand()));
        } else {
            holder.motionValue.setText(String.format("%.1f", bean.getTotalMotionValue()));
            holder.total.setText(String.format("/%.1f", bean.getOverallObjective()));
            holder.speed.setText(DateUtils.formatSpeed(bean.getSpeedDemand()));
        }

        // The shadow background is reapplied on every bind, using sizes converted from dp for this
        // container's context.
        ShadowDrawable.setShadowDrawable(holder.container  , Color.parseColor("#FFFFFF")
                , DensityUtils.dpToPx(holder.container.getContext(), 15.0F)
                , Color.parseColor("#F3F3F3")
                , DensityUtils.dpToPx(holder.container.getContext(), 5.0F), 0, 0);


    }


    /**
     * Looks up one set of IDs; both layouts share them.
     */
    public class SportLogViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView title;
        public TextView time;
        public TextView motionValue;
        public TextView total;
        public TextView speed;
        public TextView days;
        public TextView status;
        public SportLogViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.llDatabg);
            title = (TextView)itemView.findViewById(R.id.tvPalnTitle);
            time = (TextView)itemView.findViewById(R.id.tvTaskTime);
            motionValue = (TextView)itemView.findViewById(R.id.tvTotalMotionValue);
            total = (TextView)itemView.findViewById(R.id.tvTotal);
            speed = (TextView)itemView.findViewById(R.id.tvSpeed);
            days = (TextView)itemView.findViewById(R.id.tvDay);
            status = (TextView)itemView.findViewById(R.id.tvStatus);
        }
    }

    public interface SportLogListener {}
}
