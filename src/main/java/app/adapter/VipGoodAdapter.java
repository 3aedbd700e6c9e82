/*
 * Lists VIP purchase options as selectable cards and tells an OnGoodClickListener which one was
 * tapped. selectedPosition marks the one highlighted card. bindItem compares it with each row's
 * position to pick selected or normal backgrounds, then fills in the name, the shown price, the
 * corner note, the coin deduction badge and a struck-through list price. A tap calls the listener
 * first and then stores the tapped position as the new selection.
 */
package app.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.VipGoodEntity;

import java.util.List;

public class VipGoodAdapter extends RecyclerView.Adapter {

    public List<VipGoodEntity> goods;
    /**
     * Starts at 0, so the first card is highlighted before any tap. It is read only in bindItem,
     * so a new value shows on a row once that row is rebound.
     */
    public int selectedPosition = 0;

    public OnGoodClickListener clickListener;

    public VipGoodAdapter(List<VipGoodEntity> goods, OnGoodClickListener clickListener) {
        this.goods = goods;
        this.clickListener = clickListener;
    }

    public interface OnGoodClickListener {
        void onClick(VipGoodEntity goods);
    }


    @Override
    public int getItemCount() {
        return goods.size();
    }

    @NonNull
    @Override
    public VipGoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_center, parent, false);
        return new VipGoodViewHolder(view);
    }

    /**
     * Stores the index without a bounds check; an index outside goods matches no row, so no card
     * is highlighted.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public class VipGoodViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout bgLayout;
        public TextView nameText;
        public TextView priceText;
        public TextView discountPriceText; //黄色价格
        public TextView coinText; //当前的积分
        public TextView cornerText; //优惠信息

        public VipGoodViewHolder(@NonNull View itemView) {
            super(itemView);
            bgLayout = itemView.findViewById(R.id.llBg);
            nameText = itemView.findViewById(R.id.tvName);
            priceText = itemView.findViewById(R.id.tvRealPrice);
            discountPriceText = itemView.findViewById(R.id.tvDiscountsPrice);
            coinText = itemView.findViewById(R.id.tvShuyuCoin);
            cornerText = itemView.findViewById(R.id.tvCornerScript);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VipGoodViewHolder viewHolder = (VipGoodViewHolder) holder;
        bindItem(viewHolder, position);
    }

    public void bindItem(VipGoodViewHolder viewHolder, int position) {
        VipGoodEntity goodEntity = goods.get(position);
        // The lambda captures the position from bind time, so a tap records the index the row had
        // when it was last bound.
        viewHolder.itemView.setOnClickListener(v -> handleItemClick(goodEntity, position, v));


        //是否选中
        if (selectedPosition == position) {
            // Selected row: highlighted card and coin badge backgrounds with white coin text. The
            // else branch restores the normal look, so a recycled row drops an old highlight.
            viewHolder.bgLayout.setBackground(viewHolder.itemView.getResources().getDrawable(R.drawable.vip_center_item_center_select_bg, null));
            viewHolder.coinText.setBackground(viewHolder.itemView.getResources().getDrawable(R.drawable.vip_center_item_tip_select_bg, null));
            viewHolder.coinText.setTextColor(viewHolder.itemView.getResources().getColor(R.color.white));
        } else {
            viewHolder.bgLayout.setBackground(viewHolder.itemView.getResources().getDrawable(R.drawable.vip_center_item_center_bg, null));
            viewHolder.coinText.setBackground(viewHolder.itemView.getResources().getDrawable(R.drawable.vip_center_item_tip_bg, null));
            viewHolder.coinText.setTextColor(viewHolder.itemView.getResources().getColor(R.color.app_color_strong));
        }


        //商品名称
        viewHolder.nameText.setText(goodEntity.name);
        //商品黄色价格
        if (goodEntity.firstPrice > 0) {
            // The shown price is the first price when it is above 0, else the discount price when
            // it is above 0, else the list price, e.g. firstPrice 0, discountPrice 18 and price 30
            // show 18.
            viewHolder.discountPriceText.setText(goodEntity.firstPrice + "");
        } else if (goodEntity.discountPrice > 0) {
            viewHolder.discountPriceText.setText(goodEntity.discountPrice + "");
        } else {
            viewHolder.discountPriceText.setText(goodEntity.price + "");
        }

        //是否显示优惠信息
        if (TextUtils.isEmpty(goodEntity.cornerScript)) {
            // INVISIBLE rather than GONE keeps the corner text's space in the layout, so cards
            // with and without a note keep the same size.
            viewHolder.cornerText.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.cornerText.setVisibility(View.VISIBLE);
            viewHolder.cornerText.setText(goodEntity.cornerScript);
        }
        //是否显示积分抵扣信息
        if (goodEntity.shuyuCoin > 0) {
            // The badge shows only for a coin value above 0; the value is cast to int before it is
            // joined between the two labels.
            viewHolder.coinText.setVisibility(View.VISIBLE);
            String markStr = MyApplication.getInstance().getString(R.string.label_num_coin_deductible)
                    + (int) goodEntity.shuyuCoin
                    + MyApplication.getInstance().getString(R.string.vipcenter_adp_cplx_str_001);
            viewHolder.coinText.setText(markStr);
        }else {
            viewHolder.coinText.setVisibility(View.INVISIBLE);
        }
        //商品的原价（带删除线）
        viewHolder.priceText.setText("￥"+goodEntity.price);
        // The list price is prefixed with a currency sign and drawn with the strike-through flag
        // set on the view's paint.
        TextPaint textPaint=  viewHolder.priceText.getPaint();
        textPaint.setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
    }

    public final void handleItemClick(VipGoodEntity goodEntity, int position, View v) {
        // The listener runs before selectedPosition changes, so inside onClick the field still
        // holds the previous selection. clickListener is called without a null check, so it must
        // be set before any row is tapped.
        clickListener.onClick(goodEntity);
        selectedPosition = position;
    }
}
