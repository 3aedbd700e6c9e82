/*
 * Lists today's sport sessions as numbered rows. A divider appears between rows but not after the
 * last one. Total and speed are formatted according to the motion type, and a pass or fail icon
 * appears only for sessions that carry a plan record id.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.SportTodayResp;

import java.util.List;

import app.util.DateUtils;

public class SportTodayAdapter extends RecyclerView.Adapter<SportTodayAdapter.SportTodayViewHolder>{

    public List<SportTodayResp> items;

    public SportTodayAdapter(List<SportTodayResp> items){
        this.items = items;
    }

    @Override
    public SportTodayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sport_today, parent, false);
        return new SportTodayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SportTodayViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(SportTodayViewHolder holder, int position) {
        SportTodayResp bean = items.get(position);

        // Numbers start at 1, so position 0 displays "1".
        holder.position.setText(String.valueOf(position + 1));

        // The divider is set explicitly both ways because holders are recycled; the last row hides
        // it.
        if(position == items.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        // Type 1 fills localized format strings with truncated integers. Other types show one
        // decimal plus "km", and the speed is cast to long before formatting, so 5.9 is passed as
        // 5.
        if(bean.getMotionType() == 1) {
            holder.total.setText(String.format(MyApplication.getInstance().getString(R.string.sporthome_act_cplx_fmt_001), (int)bean.getMotionValue()));
            holder.speed.setText(String.format(MyApplication.getInstance().getString(R.string.sporttoday_adp_cplx_fmt_001), (int)bean.getMotionSpeed()));
        } else {
            holder.total.setText(String.format("%.1fkm", bean.getMotionValue()));
            holder.speed.setText(DateUtils.formatSpeed((long)bean.getMotionSpeed()));
        }
        holder.time.setText(DateUtils.formatUseTime(bean.getUseTime()));

        // A plan record id of 0 or less hides the icon. Otherwise status 0 loads the pass icon and
        // any other status the not-pass icon.
        if(bean.getPlanRecordId() > 0L) {
            holder.statusIcon.setVisibility(View.VISIBLE);
            if(bean.getStatus() == 0) {
                Glide.with(holder.statusIcon.getContext()).load(R.mipmap.icon_sport_pass).into(holder.statusIcon);
            } else {
                Glide.with(holder.statusIcon.getContext()).load(R.mipmap.icon_sport_not_pass).into(holder.statusIcon);
            }
        } else {
            holder.statusIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Holds the divider, index, total, time, speed and status icon of one row.
     */
    public class SportTodayViewHolder extends RecyclerView.ViewHolder {
        public View line;
        public TextView position;
        public TextView total;
        public TextView time;
        public TextView speed;
        public ImageView statusIcon;


        public SportTodayViewHolder(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.vLine);
            position = (TextView)itemView.findViewById(R.id.tvPosition);
            total = (TextView)itemView.findViewById(R.id.tvTotal);
            time = (TextView) itemView.findViewById(R.id.tvTime);
            speed = (TextView)itemView.findViewById(R.id.tvSpeed);
            statusIcon = (ImageView) itemView.findViewById(R.id.ivStatus);
        }
    }

}
