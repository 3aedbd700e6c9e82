/*
 * Displays award history entries as read-only rows from item_award_history. Each row has an icon,
 * title, creation time and points, and some rows also show an exchange marker with a name.
 * bindAwardHistory reads the entry at the bound position, and no click handling is attached. The
 * adapter keeps the caller's list by reference and reads it on every bind and count.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.AwardHistoryEntity;

import java.util.List;

/**
 * Award History 适配器
 */
public class AwardHistoryAdapter extends RecyclerView.Adapter<AwardHistoryAdapter.AwardHistoryViewHolder> {

    public List<AwardHistoryEntity> items;

    public AwardHistoryAdapter(List<AwardHistoryEntity> items) {
        this.items = items;
    }

    @Override
    public AwardHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_award_history, parent, false);
        return new AwardHistoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AwardHistoryViewHolder holder, int position) {
        bindAwardHistory(holder, position);
    }

    public void bindAwardHistory(AwardHistoryViewHolder holder, int position) {
        AwardHistoryEntity entity = items.get(position);

        // Loads the entry's icon; if the load fails, Glide shows the launcher icon instead.
        Glide.with(holder.itemView)
                .load(entity.getIcon())
                .error(R.mipmap.ic_launcher)
                .into(holder.icon);

        holder.titleText.setText(entity.getTitle());
        // createTime is shown as given, with no formatting.
        holder.timeText.setText(entity.getCreateTime());

        // A non-null, non-empty name shows the exchange icon and the name in minText; a null or
        // empty name hides both. Both branches set visibility because the holder may come from a
        // row of the other kind.
        if (entity.getName() != null && !entity.getName().equals("")) {
            // The points text is the same in both branches: the value cast to int followed by the
            // points string.
            holder.pointsText.setText((int)entity.getPoints() + MyApplication.getInstance().getString(R.string.str_points));
            holder.exchangeIcon.setVisibility(View.VISIBLE);
            holder.minText.setVisibility(View.VISIBLE);
            holder.minText.setText(entity.getName());
        } else {
            holder.pointsText.setText((int)entity.getPoints() + MyApplication.getInstance().getString(R.string.str_points));
            holder.exchangeIcon.setVisibility(View.GONE);
            holder.minText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AwardHistoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView titleText;
        public TextView timeText;
        public TextView pointsText;
        public ImageView exchangeIcon;
        public TextView minText;

        public AwardHistoryViewHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.ivIcon);
            titleText = v.findViewById(R.id.tvTitle);
            timeText = v.findViewById(R.id.tvTime);
            pointsText = v.findViewById(R.id.tvPoint);
            exchangeIcon = v.findViewById(R.id.ivExchange);
            minText = v.findViewById(R.id.tvMin);
        }
    }
}
