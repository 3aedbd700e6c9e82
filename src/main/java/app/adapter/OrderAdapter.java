/*
 * Shows a list of purchased orders, with one item_mine_order row each. onBindViewHolder casts the
 * holder and delegates to bindOrder. bindOrder formats the validity, price, pay date, child device
 * and gift text from an OrderEntity.DataBean. The tip line is shown only under the last row.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.OrderEntity;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter {

    /**
     * Each element must be an OrderEntity.DataBean, because bindOrder casts every element to that
     * type.
     */
    public List orders;

    public OrderAdapter(List orders) {
        this.orders = orders;
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView priceText;
        public TextView validDaysText;
        public TextView payTimeText;
        public TextView kidText;
        public TextView giftText;
        public TextView tipText;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tvTitle);
            priceText = itemView.findViewById(R.id.tvPrice);
            validDaysText = itemView.findViewById(R.id.tvTime);
            payTimeText = itemView.findViewById(R.id.tvPayTime);
            kidText = itemView.findViewById(R.id.tvKid);
            tipText = itemView.findViewById(R.id.tvTip);
            giftText = itemView.findViewById(R.id.tvGift);
        }
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_order, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindOrder((OrderViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return this.orders.size();
    }

    public void bindOrder(OrderViewHolder holder, int position) {
        OrderEntity.DataBean orderEntity = (OrderEntity.DataBean) this.orders.get(position);
        // The tip appears only on the last position. Other rows hide it explicitly, because a
        // recycled holder may still be showing it.
        if (position == this.orders.size() - 1) {
            holder.tipText.setVisibility(View.VISIBLE);
        } else {
            holder.tipText.setVisibility(View.GONE);
        }

        holder.validDaysText.setText(MyApplication.getInstance().getString(R.string.label_valid_days_colon) + orderEntity.dayFormat);
        // The amount is shown after a yuan sign. For example, an amount of 30 displays as ￥30.
        holder.priceText.setText("￥"+orderEntity.amount);
        // Keeps only the text before the first space, so a value of "D T" shows as "D". A null
        // payTime throws here.
        holder.payTimeText.setText(MyApplication.getInstance().getString(R.string.label_open_time_colon)+orderEntity.payTime.split(" ")[0]);
        // A null or empty kidName shows the "none" label. Otherwise the name and model are joined
        // with a hyphen.
        if (TextUtils.isEmpty(orderEntity.kidName)) {
            holder.kidText.setText(R.string.label_child_device_none);
        } else {
            holder.kidText.setText(MyApplication.getInstance().getString(R.string.label_child_device_colon) + orderEntity.kidName + "-" + orderEntity.model);
        }

        // The gift row is hidden when the gift list is null or empty.
        if (orderEntity.vipOrderGiftList == null || orderEntity.vipOrderGiftList.size() == 0) {
            holder.giftText.setVisibility(View.GONE);
        } else {
            holder.giftText.setVisibility(View.VISIBLE);
            StringBuilder giftStr = new StringBuilder();
            giftStr.append(MyApplication.getInstance().getString(R.string.label_gift_colon));
            // Each gift appends its name, its day count and the day unit. The 、 separator goes
            // only between entries. For example, gift A with 3 days and gift B with 7 days give
            // the label, then A3 plus unit, 、, B7 plus unit.
            for (int i=0; i<orderEntity.vipOrderGiftList.size(); i++) {
                giftStr.append(orderEntity.vipOrderGiftList.get(i).combinationName);
                giftStr.append(orderEntity.vipOrderGiftList.get(i).giftDays);
                giftStr.append(MyApplication.getInstance().getString(R.string.str_day));
                if (i<orderEntity.vipOrderGiftList.size()-1) {
                    giftStr.append("、");
                }
            }
            holder.giftText.setText(giftStr.toString());
        }
    }
}
