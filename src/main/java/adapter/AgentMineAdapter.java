/*
 * Shows a list of AgentMenuItem entries as rows, each with an icon, a title and a divider, and
 * forwards row taps to an AgentMineListener. RecyclerView calls onCreateViewHolder to inflate a
 * row, then onBindViewHolder to fill it and attach a click handler. That handler routes through
 * onItemClicked to the listener.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;

import model.AgentMenuItem;

import java.util.List;

public class AgentMineAdapter extends RecyclerView.Adapter<AgentMineAdapter.AgentMineViewHolder> {
    /**
     * Read directly on every bind and item count, so changes to this list appear only after the
     * adapter is notified of them.
     */
    public List<AgentMenuItem> items;
    public AgentMineListener listener;

    public AgentMineAdapter(List<AgentMenuItem> items,AgentMineListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public final void onItemClicked(AgentMenuItem item, View view) {
        listener.onItemClick(item);
    }

    @Override
    public void onBindViewHolder(@NonNull AgentMineViewHolder holder, int position) {
        AgentMenuItem menuItem = items.get(position);

        holder.icon.setImageResource(menuItem.iconRes);
        holder.title.setText(menuItem.title);
        // The lambda captures the item bound now, so a recycled row reports the item it currently
        // shows, not an earlier one.
        holder.itemView.setOnClickListener(view -> onItemClicked(menuItem,view));

        // The last row hides its divider: with 3 items, position 2 gets GONE. The else branch
        // restores the divider because a recycled holder may still carry GONE from an earlier last
        // row.
        if (position==items.size()-1){
            holder.divider.setVisibility(View.GONE);
        }else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public AgentMineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agent_mine, parent, false);
        return new AgentMineViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AgentMineViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public View divider;

        public AgentMineViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivLable);
            title = itemView.findViewById(R.id.tvTitle);
            divider = itemView.findViewById(R.id.vLine);

        }
    }

   public interface AgentMineListener {
        void onItemClick(AgentMenuItem agentMenuItem);
    }
}
