/*
 * Lists the child's location reports, one row per entry, showing its formatted creation time,
 * description and address. The description's text color is chosen by the entry's info type.
 * Tapping a row passes the entry and its bind-time position to the listener.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.KidRegionInfoEntity;

import java.util.List;

// 孩子位置上报适配器
public class KidRegionAdapter extends RecyclerView.Adapter<KidRegionAdapter.RegionViewHolder> {

    public interface OnRegionClickListener {
        void onRegionClick(KidRegionInfoEntity.DataBean item, int position);
    }

    /**
     * Read directly on each bind and for the item count, so it must be non-null.
     */
    public List<KidRegionInfoEntity.DataBean> regions;
    public OnRegionClickListener listener;

    public KidRegionAdapter(
            List<KidRegionInfoEntity.DataBean> regions,
            OnRegionClickListener listener) {
        this.regions = regions;
        this.listener = listener;
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_kid_region, parent, false);
        return new RegionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RegionViewHolder holder, int position) {
        KidRegionInfoEntity.DataBean item = regions.get(position);
        // createTime goes through DateUtils.formatDateTime; the row shows whatever string that
        // returns.
        holder.timeText.setText(DateUtils.formatDateTime(item.getCreateTime()));
        holder.titleText.setText(item.getDescription());
        holder.addressText.setText(item.getAddress());

        // The listener is called without a null check, so the constructor must be given a non-null
        // listener.
        holder.itemView.setOnClickListener(v -> {
            listener.onRegionClick(item, position);
        });

        // Info types 0 and 2 each get their own color; every other value falls back to #323232.
        // Setting a color in every case also resets a recycled row.
        switch (item.getInfoType()){
            case 0:
                holder.titleText.setTextColor(Color.parseColor("#FF662C"));
                break;
            case 2:
                holder.titleText.setTextColor(Color.parseColor("#1BAD53"));
                break;
            default:
                holder.titleText.setTextColor(Color.parseColor("#323232"));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    /**
     * Holds the three text views of item_kid_region, looked up once per inflated row.
     */
    public class RegionViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText, titleText, addressText;

        public RegionViewHolder(View v) {
            super(v);
            timeText = v.findViewById(R.id.tvTime);
            titleText = v.findViewById(R.id.tvTitle);
            addressText = v.findViewById(R.id.tvAddress);
        }
    }
}
