package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;

import bean.MenuItem;

import java.util.List;

/**
 * The agent "mine" menu: icon and title rows with a divider under every row but the last. A tap
 * hands the row's MenuItem to the listener.
 */
public class AgentMenuAdapter extends RecyclerView.Adapter<AgentMenuAdapter.MenuViewHolder> {
    public List<MenuItem> items;
    public OnMenuClickListener listener;

    public AgentMenuAdapter(List<MenuItem> items, OnMenuClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agent_mine, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        MenuItem item = items.get(position);
        holder.icon.setImageResource(item.icon);
        holder.title.setText(item.title);
        holder.itemView.setOnClickListener(v -> listener.onMenuClick(item));
        holder.divider.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public View divider;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivLable);
            title = itemView.findViewById(R.id.tvTitle);
            divider = itemView.findViewById(R.id.vLine);
        }
    }

    public interface OnMenuClickListener {
        void onMenuClick(MenuItem item);
    }
}
