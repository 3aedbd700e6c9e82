/*
 * Shows one card per order record from MarketingOrderListResp.Databean. Each card lists the parent
 * phone, several timestamps, the order number, the agent name, a price breakdown, membership days,
 * payment status and the kid device model. Each bind fills the card, draws its shadow and makes
 * the whole card clickable, routing taps through onOrderClicked to an optional
 * MarketingOrderListener.
 */
package adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.MarketingOrderListResp;

import java.util.List;

public class MarketingOrderAdapter extends RecyclerView.Adapter<MarketingOrderAdapter.MarketingOrderViewHolder> {
    public List<MarketingOrderListResp.Databean> items;
    public MarketingOrderListener listener;

    public MarketingOrderAdapter(List<MarketingOrderListResp.Databean> items,MarketingOrderListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Skips the callback when no listener was given; the view argument is not passed on.
     */
    public final void onOrderClicked(MarketingOrderListResp.Databean databean, View view) {
        if (listener!=null){
            listener.onOrderClick(databean);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MarketingOrderViewHolder holder, int position) {
        MarketingOrderListResp.Databean databean = items.get(position);
        // The handler is set on the whole card and captures this position's databean, replacing
        // any handler left from a previous bind of the recycled holder.
        holder.itemView.setOnClickListener(view -> onOrderClicked(databean,view));

        holder.parentPhone.setText(databean.getPhone());
        holder.registerTime.setText(databean.getRegisterTime());
        holder.addTime.setText(databean.getAddTime());
        holder.orderNumber.setText(databean.getNumber());
        holder.realName.setText(databean.getAgentUserName());
        holder.createTime.setText(databean.getCreateTime());
        holder.payTime.setText(databean.getPayTime());
        // The price line is built by concatenation in a fixed order: order amount, a label,
        // amount, a label, balance amount, a label, coin amount and a closing parenthesis. For
        // example, values 30, 20, 10 and 0 give 30, then the first label, then 20, and so on,
        // ending in 0).
        holder.payPrice.setText(
                databean.getOrderAmount()
                        + MyApplication.getInstance().getString(R.string.label_current_colon_bracket)
                        + databean.getAmount()
                        + MyApplication.getInstance().getString(R.string.label_comma_remain_colon)
                        + databean.getBalanceAmount()
                        + MyApplication.getInstance().getString(R.string.label_comma_coin_colon)
                        + databean.getShuyuCoin()
                        + ")"
        );
        // Appending an empty string turns the day count into text, so setText does not treat it as
        // a resource ID.
        holder.vipDay.setText(databean.getDays()+"");
        // Only status 1 shows the paid string; any other value, including 0 or an unknown code,
        // shows the pending-payment string.
        holder.payStatus.setText(databean.getStatus()==1? MyApplication.getInstance().getString(R.string.status_paid): MyApplication.getInstance().getString(R.string.status_pending_payment));
        holder.model.setText(databean.getKidModel());

        // Redrawn on each bind with the same fixed colours and dp-based sizes, so recycled cards
        // look alike.
        ShadowDrawable.setShadowDrawable(holder.itemView,Color.parseColor("#FFFFFF"), DensityUtils.dp2px(holder.itemView.getContext(),10.0f),Color.parseColor("#F3F3F3"), DensityUtils.dp2px(holder.itemView.getContext(),5.0f),0,0);
    }

    @NonNull
    @Override
    public MarketingOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_marketing_order_list, parent, false);
        return new MarketingOrderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MarketingOrderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Eleven views, each found once per inflated row by its layout ID.
         */
        public TextView parentPhone,registerTime,addTime,orderNumber,realName,createTime,payTime,payPrice,vipDay,payStatus,model;
        public MarketingOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            parentPhone = itemView.findViewById(R.id.tvParentPhone);
            addTime = itemView.findViewById(R.id.tvAddTime);
            orderNumber = itemView.findViewById(R.id.tvOrderNumber);
            registerTime = itemView.findViewById(R.id.tvRegisterTime);
            realName = itemView.findViewById(R.id.tvRealName);
            createTime = itemView.findViewById(R.id.tvCreateTime);
            payTime = itemView.findViewById(R.id.tvPayTime);
            payPrice = itemView.findViewById(R.id.tvPayPrice);
            vipDay = itemView.findViewById(R.id.tvVipDay);
            payStatus = itemView.findViewById(R.id.tvPayStatus);
            model = itemView.findViewById(R.id.tvModel);
        }
    }

    public interface MarketingOrderListener {
        void onOrderClick(MarketingOrderListResp.Databean model);
    }
}
