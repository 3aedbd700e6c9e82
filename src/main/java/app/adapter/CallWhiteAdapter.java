package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.CallWhiteEntity;

import java.util.List;

/**
 * Call whitelist rows: contact name and phone number. A tap reports the position and the entry.
 */
public class CallWhiteAdapter extends RecyclerView.Adapter<CallWhiteAdapter.CallWhiteViewHolder> {
    public List<CallWhiteEntity> items;
    public OnCallWhiteClickListener listener;

    public CallWhiteAdapter(List<CallWhiteEntity> items, OnCallWhiteClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CallWhiteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_white, parent, false);
        return new CallWhiteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CallWhiteViewHolder holder, int position) {
        CallWhiteEntity item = items.get(position);
        holder.nameText.setText(item.getContactsName());
        holder.phoneText.setText(item.getPhone());
        holder.itemView.setOnClickListener(v -> onItemClick(holder, item));
    }

    private void onItemClick(CallWhiteViewHolder holder, CallWhiteEntity item) {
        if (listener != null) {
            listener.onClick(holder.getAbsoluteAdapterPosition(), item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CallWhiteViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView phoneText;

        public CallWhiteViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvName);
            phoneText = itemView.findViewById(R.id.tvPhone);
        }
    }

    public interface OnCallWhiteClickListener {
        void onClick(int position, CallWhiteEntity item);
    }
}
