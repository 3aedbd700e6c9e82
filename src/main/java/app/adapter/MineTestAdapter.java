/*
 * Lists entries by title, each with three buttons that record an analytics event tagged with the
 * entry's channel and then show a short confirmation toast. The use button records an activation
 * event, the save button a registration event and the share button a payment event. Each handler
 * captures the entity bound at that time, so a tap reports that row's channel.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.MineTestEntity;

import analytics.AnalyticsTracker;

import java.util.List;

public class MineTestAdapter extends RecyclerView.Adapter<MineTestAdapter.MineTestViewHolder> {
    public List<MineTestEntity> items;
    public int selectedIndex = 0;

    public MineTestAdapter(List<MineTestEntity> items) {
        this.items = items;
    }

    public class MineTestViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView useButton;
        public TextView saveButton;
        public TextView shareButton;

        public MineTestViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvTitle);
            useButton = itemView.findViewById(R.id.tvUse);
            saveButton = itemView.findViewById(R.id.tvSave);
            shareButton = itemView.findViewById(R.id.tvShare);
        }
    }

    @NonNull
    @Override
    public MineTestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_test, parent, false);
        return new MineTestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MineTestViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MineTestViewHolder item = holder;
        // The three click handlers below capture this entity, so each tap reports the channel of
        // the entry bound at this position.
        MineTestEntity mineTestEntity = items.get(position);

        item.title.setText(mineTestEntity.title);

        // Records the activation event first, then shows a toast whose text comes from the
        // application's resources and whose display uses the row's context.
        item.useButton.setOnClickListener(v -> {
            AnalyticsTracker.trackEvent(mineTestEntity.channel, "TYPE_APP_ACTIVE_NEW");
            Toast.makeText(item.itemView.getContext(), MyApplication.getInstance().getString(R.string.minetest_adp_str_001), Toast.LENGTH_SHORT).show();
        });

        // Records the registration event and confirms it with the registration-success text.
        item.saveButton.setOnClickListener(v -> {
            AnalyticsTracker.trackEvent(mineTestEntity.channel, "TYPE_APP_REGISTER");
            Toast.makeText(item.itemView.getContext(), MyApplication.getInstance().getString(R.string.str_register_success), Toast.LENGTH_SHORT).show();
        });

        // The share button records the payment event and shows the payment-success text.
        item.shareButton.setOnClickListener(v -> {
            AnalyticsTracker.trackEvent(mineTestEntity.channel, "TYPE_APP_PAY");
            Toast.makeText(item.itemView.getContext(), MyApplication.getInstance().getString(R.string.str_payment_success), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
