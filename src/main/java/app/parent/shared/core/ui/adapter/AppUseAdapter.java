package app.parent.shared.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;

import java.util.List;

import app.util.DateUtils;

/**
 * App usage rows of a flexible-control policy: icon, name and the time used. A tap hands the app
 * to the listener.
 */
public class AppUseAdapter extends RecyclerView.Adapter<AppUseAdapter.AppUseViewHolder> {
    public List<PersonalAppEntity> items;
    public OnAppClickListener listener;

    public AppUseAdapter(List<PersonalAppEntity> items, OnAppClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AppUseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_use, parent, false);
        return new AppUseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppUseViewHolder holder, int position) {
        PersonalAppEntity item = items.get(position);
        Glide.with(holder.itemView.getContext())
                .load(item.getIcon())
                .error(R.mipmap.icon_commom_app)
                .into(holder.iconView);
        holder.nameText.setText(item.getAppName());
        holder.timeText.setText(DateUtils.formatDuration(item.getUseTime()));
        holder.itemView.setOnClickListener(v -> listener.onClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AppUseViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameText;
        public TextView timeText;

        public AppUseViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.ivIcon);
            nameText = itemView.findViewById(R.id.tvName);
            timeText = itemView.findViewById(R.id.tvTime);
        }
    }

    public interface OnAppClickListener {
        void onClick(PersonalAppEntity app);
    }
}
