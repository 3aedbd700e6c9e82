/*
 * Shows a list of agent accounts in a RecyclerView, one card per AccountListResp.Databean.
 * onCreateViewHolder inflates the row layout, and the holder looks up its six text views once.
 * onBindViewHolder casts to that holder and hands over to bindItem, which fills the texts, sets
 * the card background and wires the row click to handleItemClick. The list given to the
 * constructor is stored as is, not copied, so changes to it appear only after the caller notifies
 * the adapter.
 */
package adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.response.AccountListResp;

import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives the base holder type and must
 * cast it; the cast holds only because onCreateViewHolder creates nothing but AccountViewHolder.
 */
public class AccountListAdapter extends RecyclerView.Adapter {

    public List<AccountListResp.Databean> items;
    public OnAccountClickListener listener;

    public AccountListAdapter(List<AccountListResp.Databean> items, OnAccountClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_agent_account_list, parent, false);
        return new AccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
        bindItem(accountViewHolder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(AccountViewHolder holder, int position) {
        final AccountListResp.Databean item = items.get(position);

        holder.itemView.setOnClickListener(view -> handleItemClick(item, view));

        holder.realNameText.setText(item.getRealname());
        // Any isOpen value other than 1, such as 0, shows the paused label. The else branch clears
        // the text so that a recycled row which showed paused for an earlier item does not keep
        // it.
        if (item.getIsOpen() != 1) {
            holder.statusText.setText(R.string.status_paused);
        } else {
            holder.statusText.setText("");
        }
        holder.userNameText.setText(item.getUsername());
        holder.phoneText.setText(item.getPhone());
        holder.createTimeText.setText(item.getCreateTime());
        holder.updateTimeText.setText(item.getUpdateTime());

        // Rebuilds the white card background with a light grey shadow on every bind; the 10 and 5
        // pass through DensityUtils.dp2px for the row's context before being handed over.
        ShadowDrawable.setShadowBackground(holder.itemView, Color.parseColor("#FFFFFF"), DensityUtils.dp2px(holder.itemView.getContext(), 10.0F), Color.parseColor("#F3F3F3"), DensityUtils.dp2px(holder.itemView.getContext(), 5.0F), 0, 0);
    }

    /**
     * Forwards the item captured when the row was bound; with no listener set, the click does
     * nothing and the view argument is not passed on.
     */
    public final void handleItemClick(AccountListResp.Databean item, View view) {
        if (listener != null) {
            listener.onAccountClick(item);
        }
    }

    public class AccountViewHolder extends RecyclerView.ViewHolder {
        public TextView realNameText;
        public TextView statusText;
        public TextView userNameText;
        public TextView phoneText;
        public TextView createTimeText;
        public TextView updateTimeText;

        public AccountViewHolder(View itemView) {
            super(itemView);
            realNameText = itemView.findViewById(R.id.tvRealName);
            statusText = itemView.findViewById(R.id.tvStatus);
            userNameText = itemView.findViewById(R.id.tvUserName);
            phoneText = itemView.findViewById(R.id.tvPhone);
            createTimeText = itemView.findViewById(R.id.tvCreateTime);
            updateTimeText = itemView.findViewById(R.id.tvUpdateTime);
        }
    }

    public interface OnAccountClickListener {
        // 账号点击事件
        void onAccountClick(AccountListResp.Databean databean);
    }
}
