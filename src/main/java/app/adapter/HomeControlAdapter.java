/*
 * Lists home-screen shortcut actions, each with a Glide-loaded icon and a title, and sends taps to
 * OnControlClickListener with the row index and the entity. A red dot appears only on a row whose
 * action is "region", and only while regionCount is above zero. The counters are plain fields set
 * by the host. Changing them does not redraw rows, so the host must notify the adapter afterwards
 * for the dot to update.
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
import com.melromex.phonemanager.parent.entity.HomeControlEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页快捷操作
 */
public class HomeControlAdapter extends RecyclerView.Adapter {

    public OnControlClickListener mListener;
    public List<HomeControlEntity> mData = new ArrayList<>(); // 数据集

    /**
     * Count behind the red dot on the region row; zero or less hides the dot.
     */
    public int regionCount = 0;

    public HomeControlAdapter(List<HomeControlEntity> items, OnControlClickListener listener) {
        this.mData = items;
        this.mListener = listener;
    }

    /**
     * Only stores the value; bound rows keep their old dot until they are rebound.
     */
    public void setRegionCount(int regionCount) {
        this.regionCount = regionCount;
    }

    /**
     * The care page passes the unread region count under this name.
     */
    public void setStatus(int status) {
        setRegionCount(status);
    }

    /**
     * 1 while a promise waits for the kid's signature, as the older care pages report it. No
     * action in their control lists has a row that shows it.
     */
    public int toBeSigned = 0;

    public void setToBeSigned(int toBeSigned) {
        this.toBeSigned = toBeSigned;
    }

    /**
     * With no listener set, taps do nothing.
     */
    public void onItemClick(int position, HomeControlEntity item, View view) {
        if (mListener != null) {
            mListener.onControlClick(position, item);
        }
    }

    public void bindItem(HomeControlViewHolder viewHolder, final int position) {
        HomeControlEntity item = mData.get(position);
        // Falls back to the launcher icon if iconId cannot be loaded.
        Glide.with(viewHolder.itemView.getContext()).load(item.iconId).error(R.mipmap.ic_launcher).into(viewHolder.icon);
        viewHolder.titleView.setText(item.title);
        viewHolder.itemView.setOnClickListener(view -> onItemClick(position, item, view));
        // The constant is written first so a null action simply fails the test. Example: action
        // "region" with regionCount 3 shows the dot, while the same action with 0, or any other
        // action, hides it. Both branches run so that recycled rows reset.
        if ("region".equals(item.action) && regionCount > 0) {
            viewHolder.redPointView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.redPointView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public HomeControlViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_control, viewGroup, false);
        return new HomeControlViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        bindItem((HomeControlViewHolder) viewHolder, position);
    }

    public class HomeControlViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView titleView;
        public TextView redPointView;

        public HomeControlViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivIcon);
            titleView = itemView.findViewById(R.id.tvName);
            redPointView = itemView.findViewById(R.id.tvRedPoint);
        }
    }

    public interface OnControlClickListener {
        void onControlClick(int position, HomeControlEntity item);
    }
}
