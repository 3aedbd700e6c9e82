package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.HeadIconEntity;

import java.util.List;

/**
 * 头像选择: avatar grid with one selected icon. A tap selects the icon and reports its url; the
 * caller refreshes the list.
 */
public class HeadIconAdapter extends RecyclerView.Adapter<HeadIconAdapter.HeadIconViewHolder> {

    public List<HeadIconEntity> items;
    public OnItemClickListener listener;
    public int selectedPosition = 0;

    public HeadIconAdapter(List<HeadIconEntity> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public HeadIconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_icon, parent, false);
        return new HeadIconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HeadIconViewHolder holder, int position) {
        HeadIconEntity item = items.get(position);
        Glide.with(holder.itemView).load(item.url).into(holder.icon);
        holder.selectedIcon.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> onItemClick(position, item));
    }

    public final void onItemClick(int position, HeadIconEntity item) {
        selectedPosition = position;
        if (listener != null) {
            listener.onClick(item.url);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class HeadIconViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public ImageView selectedIcon;

        public HeadIconViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivIcon);
            selectedIcon = itemView.findViewById(R.id.ivSelect);
        }
    }

    public interface OnItemClickListener {
        void onClick(String url);
    }
}
