/*
 * Shows DeviceActivationTutorialEntity items as rows with a title and a tip, each with a button
 * that reports its item to a TutorialClickListener. onBindViewHolder delegates to bindTutorial,
 * which fills the two texts and wires only the show-tutorial button to onItemClick. The rest of
 * the row gets no click handler from this adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.DeviceActivationTutorialEntity;

import java.util.List;

public class DeviceActivationTutorialAdapter extends RecyclerView.Adapter {
    public List items;
    public TutorialClickListener listener;
    public int selectedIndex = 0;

    /**
     * Keeps the caller's list, not a copy. It must be non-null and hold only
     * DeviceActivationTutorialEntity objects, since getItemCount and both casts rely on that.
     */
    public DeviceActivationTutorialAdapter(List vector, TutorialClickListener clickListener) {
        this.items = vector;
        this.listener = clickListener;
    }

    @NonNull
    @Override
    public TutorialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_activation_tutorial, parent, false);
        return new TutorialViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindTutorial((TutorialViewHolder) holder, position);
    }

    public interface TutorialClickListener {
        void onClick(DeviceActivationTutorialEntity item, int position);
    }

    public class TutorialViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView tip;
        public TextView showTutorialButton;

        public TutorialViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvTitle);
            tip = itemView.findViewById(R.id.tvTip);
            showTutorialButton = itemView.findViewById(R.id.tvShowTutorial);
        }
    }

    /**
     * Looks the item up again at click time, using the position captured at bind, so the listener
     * gets whatever sits at that index when the button is tapped. With a null listener the button
     * does nothing.
     */
    private void onItemClick(int position, View v) {
        if (listener != null) {
            listener.onClick((DeviceActivationTutorialEntity) items.get(position), position);
        }
    }

    public void bindTutorial(@NonNull TutorialViewHolder holder, int position) {
        DeviceActivationTutorialEntity item = (DeviceActivationTutorialEntity) items.get(position);
        // Only the button gets a listener, and its handler keeps the bind-time position.
        holder.showTutorialButton.setOnClickListener(v -> onItemClick(position, v));
        holder.title.setText(item.getTitle());
        holder.tip.setText(item.getTip());
    }
}
