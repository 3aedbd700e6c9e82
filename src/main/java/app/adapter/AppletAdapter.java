package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.AppletEntity;

import java.util.List;

/**
 * Mini-program list. The checkbox shows whether the entry is blocked (disallow == 1); a tap on it
 * reports the entry, the new state and its position. The caller updates the entities and notifies.
 */
public class AppletAdapter extends RecyclerView.Adapter<AppletAdapter.AppletViewHolder> {
    public List<AppletEntity> items;
    public OnAppletCheckListener listener;

    public AppletAdapter(List<AppletEntity> items, OnAppletCheckListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AppletViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_applet, parent, false);
        return new AppletViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppletViewHolder holder, int position) {
        AppletEntity item = items.get(position);
        Glide.with(holder.itemView.getContext())
                .load(item.icon)
                .error(R.mipmap.icon_commom_app)
                .into(holder.iconView);
        holder.nameText.setText(item.name);
        holder.noteText.setText(item.note);
        holder.checkBox.setChecked(item.disallow == 1L);
        holder.checkBox.setOnClickListener(v -> onCheckClick(holder, item));
    }

    private void onCheckClick(AppletViewHolder holder, AppletEntity item) {
        if (listener != null) {
            listener.onCheck(item, holder.checkBox.isChecked(), holder.getAbsoluteAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AppletViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameText;
        public TextView noteText;
        public CheckBox checkBox;

        public AppletViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.ivIcon);
            nameText = itemView.findViewById(R.id.tvName);
            noteText = itemView.findViewById(R.id.tvNote);
            checkBox = itemView.findViewById(R.id.mCheckBox);
        }
    }

    public interface OnAppletCheckListener {
        void onCheck(AppletEntity item, boolean status, int position);
    }
}
