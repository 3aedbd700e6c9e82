/*
 * Display-only RecyclerView adapter that lists KidActivateEntity records as shadowed cards. Each
 * card shows the combination name, the effective time, and the effective days followed by a
 * localized day suffix. onCreateViewHolder inflates the row, the holder caches its three text
 * views, and bindItem fills them and sets the background. Rows have no click handling.
 */
package adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.KidActivateEntity;
import app.util.DensityUtils;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import java.util.List;

public class KidActivateAdapter extends RecyclerView.Adapter<KidActivateAdapter.KidActivateViewHolder> {
    /**
     * Raw list; each element must be a KidActivateEntity, or the cast in bindItem throws.
     */
    public  List items;
    public KidActivateAdapter(List items){
        this.items = items;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public KidActivateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kid_activate,parent,false);
       return new KidActivateViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(KidActivateViewHolder holder, int position) {
        bindItem(holder,position);
    }

    public void bindItem(KidActivateViewHolder holder,int position){
        KidActivateEntity data = (KidActivateEntity) items.get(position);
        holder.titleView.setText(data.getCombinationName());
        holder.effectiveTimeView.setText(data.getEffectiveTime());
        // Days plus the localized day string; 30 effective days shows "30" followed by that
        // string.
        holder.effectiveDaysView.setText(data.getEffectiveDays() + MyApplication.getInstance().getString(R.string.str_day));
        // Same white card with a #F3F3F3 shadow as the other adapters, with 10 and 5 dp converted
        // to pixels for this device.
        ShadowDrawable.setBackground(holder.itemView, Color.parseColor("#FFFFFF"), DensityUtils.dpToPx(holder.itemView.getContext(),10.0F),Color.parseColor("#F3F3F3"),  DensityUtils.dpToPx(holder.itemView.getContext(),5.0F),0,0);

    }

    /**
     * Looks up the three text views once, when the row is inflated.
     */
    public class KidActivateViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        public TextView effectiveDaysView;
        public TextView effectiveTimeView;
        public KidActivateViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            effectiveDaysView = itemView.findViewById(R.id.tvEffectiveDays);
            effectiveTimeView = itemView.findViewById(R.id.tvEffectiveTime);
        }
    }
}
