/*
 * Shows withdrawal amount choices as tiles, one per BrokerageWithDrawResp, with one tile
 * highlighted. selectedPosition starts at 0, so the first tile is highlighted before any tap.
 * bindItem picks the highlighted or plain background and amount color by comparing that field with
 * the row's position. A tap reports the item and its position to OnWithdrawClickListener and then
 * records the new selection.
 */
package adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.BrokerageWithDrawResp;

import java.util.List;

public class WithdrawAdapter extends RecyclerView.Adapter {

    public List<BrokerageWithDrawResp> items;
    public int selectedPosition = 0; // 选中位置
    public OnWithdrawClickListener listener;

    public WithdrawAdapter(List<BrokerageWithDrawResp> items, OnWithdrawClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public WithdrawViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_brokerage_withdraw, parent, false);
        return new WithdrawViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WithdrawViewHolder withdrawViewHolder = (WithdrawViewHolder) holder;
        bindItem(withdrawViewHolder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(WithdrawViewHolder holder, final int position) {
        // Exceptions are caught and printed; binding stops at the failing step.
        try {
            final BrokerageWithDrawResp item = items.get(position);
            holder.moneyText.setText(item.money + MyApplication.getInstance().getString(R.string.vipcenter_adp_cplx_str_001));
            // The second line is built from a prefix string, money2 and the same suffix used for
            // money, all taken from the application's string resources.
            holder.money2Text.setText(MyApplication.getInstance().getString(R.string.brokeragewithdraw_adp_cplx_str_001) + item.money2 + MyApplication.getInstance().getString(R.string.vipcenter_adp_cplx_str_001));

            // Both branches set the background and the color, so a recycled tile never keeps the
            // look of its earlier position.
            if (selectedPosition == position) {
                holder.contentLayout.setBackground(holder.contentLayout.getContext().getDrawable(R.drawable.shape_withdraw_bg_1));
                holder.moneyText.setTextColor(Color.parseColor("#FF9900"));
            } else {
                holder.contentLayout.setBackground(holder.contentLayout.getContext().getDrawable(R.drawable.shape_withdraw_bg_2));
                holder.moneyText.setTextColor(Color.parseColor("#646464"));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener runs before selectedPosition changes, so inside the callback
                    // the field still holds the previous choice.
                    if (listener != null) {
                        listener.onWithdrawClick(item, position);
                    }
                    // No notify call follows, so the highlight moves only when the rows are next
                    // bound.
                    selectedPosition = position;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnWithdrawClickListener {
        void onWithdrawClick(BrokerageWithDrawResp item, int position);
    }

    public class WithdrawViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public TextView moneyText;
        public TextView money2Text;

        public WithdrawViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.llContent);
            moneyText = itemView.findViewById(R.id.tvMoney);
            money2Text = itemView.findViewById(R.id.tvMoney2);
        }
    }
}
