/*
 * Binds a list of per-app usage entries to rows that show the app's icon, name, a formatted use
 * time and a progress bar sized against a shared total. The caller supplies the list and a click
 * listener at construction, and sets the total through setTotalUseTime or setTotalTime. Each bind
 * divides the row's use time by that total, so the total should be set before rows are bound. Row
 * taps go through onItemClick to the listener, which may be null.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;

import java.util.ArrayList;
import java.util.List;

public class AppProgressAdapter extends RecyclerView.Adapter<AppProgressAdapter.AppViewHolder> {
    public List apps = null;
    public AppClickListener clickListener = null;
    public int totalUseTime = 0;
    public List items = new ArrayList();

    public AppProgressAdapter(List locationInfo, AppClickListener listener) {
        this.apps = locationInfo;
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_progress, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        // Each element of the raw list must be a PersonalAppEntity, because it is cast per row;
        // any other type throws ClassCastException here.
        PersonalAppEntity app = (PersonalAppEntity) apps.get(position);
        holder.itemView.setOnClickListener((view) -> {
            onItemClick(app, view);
        });
        // Glide loads the icon and falls back to the default app image if the load fails.
        Glide.with(holder.itemView.getContext()).load(app.getIcon()).error(R.mipmap.icon_commom_app).into(holder.iconView);
        // Use times under 60 show a fixed "less than one minute" label instead of the formatted
        // value.
        if (app.getUseTime() < 60) {
            holder.timeText.setText(R.string.label_less_than_1_min);
        } else {
            holder.timeText.setText(DateUtils.formatUseTime(app.getUseTime()));
        }
        holder.nameText.setText(app.getAppName());
        double progress = app.getUseTime();
        // Example: a use time of 90 with a total of 360 gives 0.25 and a progress of 25. The int
        // cast truncates, so 0.259 also gives 25. With a total of 0, the double division yields
        // Infinity, or NaN for 0/0, and the cast turns these into Integer.MAX_VALUE or 0.
        double p = progress / ((double) totalUseTime);
        int value = (int) (p * 100.0);
        holder.progressBar.setProgress(value);
    }

    public final void onItemClick(PersonalAppEntity item, View view) {
        if (clickListener != null) {
            clickListener.onClick(item);
        }
    }

    public void setTotalUseTime(int totalUseTime) {
        this.totalUseTime = totalUseTime;
    }

    /**
     * This is an alias of setTotalUseTime. Neither setter refreshes rows, so bound rows keep their
     * old progress until they are rebound.
     */
    public void setTotalTime(int totalTime) {
        setTotalUseTime(totalTime);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameText;
        public TextView timeText;
        public ProgressBar progressBar;

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.ivIcon);
            nameText = itemView.findViewById(R.id.tvAppName);
            timeText = itemView.findViewById(R.id.tvTime);
            progressBar = itemView.findViewById(R.id.pbProgress);
        }
    }

    public interface AppClickListener {
        void onClick(PersonalAppEntity app);
    }
}
