/*
 * Shows commission records as cards, one per BrokerageResp.Databean, with the phone, the payment
 * time, the paid amount and the earned amount. onBindViewHolder casts the holder and calls
 * bindItem, which appends the same suffix from the application's string resources to both amounts
 * and sets the card background. OnBrokerageListener declares no methods, and bindItem attaches no
 * click handler.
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
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.BrokerageResp;

import java.util.List;

/**
 * Raw RecyclerView.Adapter subclass; the cast in onBindViewHolder holds only because
 * onCreateViewHolder creates nothing but BrokerageViewHolder.
 */
public class BrokerageAdapter extends RecyclerView.Adapter {

    public List<BrokerageResp.Databean> items;
    public OnBrokerageListener listener;

    public BrokerageAdapter(List<BrokerageResp.Databean> items, OnBrokerageListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public BrokerageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_brokerage, parent, false);
        return new BrokerageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrokerageViewHolder brokerageViewHolder = (BrokerageViewHolder) holder;
        bindItem(brokerageViewHolder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Exceptions from any step are caught and printed; binding stops at that step, so the views
     * after it keep what the recycled holder showed before.
     */
    public void bindItem(BrokerageViewHolder holder, int position) {
        try {
            final BrokerageResp.Databean item = items.get(position);

            holder.phoneText.setText(item.phone);
            holder.payTimeText.setText(item.createTime);
            // The amount is joined to the suffix by string concatenation, so it appears exactly as
            // Java's string conversion renders it, with no rounding or formatting here.
            holder.payMoneyText.setText(item.payMoney + MyApplication.getInstance().getString(R.string.vipcenter_adp_cplx_str_001));
            holder.payAwardText.setText(item.earningsMoney + MyApplication.getInstance().getString(R.string.vipcenter_adp_cplx_str_001));
            // Same white card with a grey shadow as the other lists; the 10 and 5 pass through
            // DensityUtils.dp2px first.
            ShadowDrawable.setShadowBackground(holder.itemView,
                    Color.parseColor("#FFFFFF"),
                    DensityUtils.dp2px(holder.itemView.getContext(), 10.0F),
                    Color.parseColor("#F3F3F3"),
                    DensityUtils.dp2px(holder.itemView.getContext(), 5.0F),
                    0,
                    0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class BrokerageViewHolder extends RecyclerView.ViewHolder {

        public TextView phoneText;
        public TextView payTimeText;
        public TextView payMoneyText;
        public TextView payTypeText;
        public TextView payAwardText;

        public BrokerageViewHolder(View itemView) {
            super(itemView);
            phoneText = itemView.findViewById(R.id.tvPhone);
            payTimeText = itemView.findViewById(R.id.tvPayTime);
            payMoneyText = itemView.findViewById(R.id.tvPayMoney);
            payTypeText = itemView.findViewById(R.id.tvPayType);
            payAwardText = itemView.findViewById(R.id.tvPayAward);
        }
    }

    public interface OnBrokerageListener {
    }
}
