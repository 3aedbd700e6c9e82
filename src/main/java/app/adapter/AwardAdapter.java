/*
 * Shows reward entries as rows with an icon, title, description and point cost, and reports a row
 * tap to one listener with the entry and its position. Every list element must be an AwardEntity,
 * because each bind casts it.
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
import com.melromex.phonemanager.parent.entity.AwardEntity;

import java.util.List;

public class AwardAdapter extends RecyclerView.Adapter<AwardAdapter.AwardViewHolder> {
    public List mList;
    public OnAwardClickListener mListener;

    /**
     * Stores the list by reference. The listener may be null, in which case taps are ignored.
     */
    public AwardAdapter(List list, OnAwardClickListener listener) {
        mList = list;
        mListener = listener;
    }

    @Override
    public AwardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_award, parent, false);
        return new AwardViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AwardViewHolder holder, int position) {
        final AwardEntity awardEntity = (AwardEntity) mList.get(position);
        // The lambda captures the bound position, which becomes stale if rows move without a
        // rebind.
        holder.itemView.setOnClickListener(view -> dispatchClick(awardEntity, position, view));
        holder.title.setText(awardEntity.getTitle());
        holder.description.setText(awardEntity.getDescription());
        // The value is cast to int before the points label is appended, so a fractional amount
        // such as 12.9 is shown as 12. The label is read from the application singleton rather
        // than from the view's context.
        holder.points.setText(((int) awardEntity.getPoints()) + MyApplication.getInstance().getString(R.string.str_points));
        // Glide.with(view) ties the request to that view's lifecycle. The launcher icon is shown
        // if the icon fails to load.
        Glide.with(holder.itemView).load(
                awardEntity.getIcon()
        ).error(R.mipmap.ic_launcher).into(holder.icon);
    }

    /**
     * Does nothing when no listener was given.
     */
    public final void dispatchClick(AwardEntity awardEntity, int position, View view) {
        if(null!=mListener){
            mListener.onClick(awardEntity,position);
        }
    }

    /**
     * Looks up the four child views once per holder from item_award.
     */
    public class AwardViewHolder extends RecyclerView.ViewHolder{

        public ImageView icon;
        public TextView title;
        public TextView points;
        public TextView description;

        public AwardViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivIcon);
            title = itemView.findViewById(R.id.tvTitle);
            points = itemView.findViewById(R.id.tvIntegral);
            description = itemView.findViewById(R.id.tvMsg);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnAwardClickListener {
        void onClick(AwardEntity awardEntity, int position);
    }
}
