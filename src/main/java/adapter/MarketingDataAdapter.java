/*
 * Shows one card per MarketingDataResp with an agent name, four counts and two payment summaries,
 * and passes card taps to a MarketingDataListener. Binding fills the TextViews, draws the card
 * shadow and sets a click handler that goes through onDataClicked. The null check there lets the
 * adapter run with no listener.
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
import com.melromex.phonemanager.parent.network.response.MarketingDataResp;

import java.util.List;
import java.util.Locale;

public class MarketingDataAdapter extends RecyclerView.Adapter<MarketingDataAdapter.MarketingDataViewHolder> {
    /**
     * Held by reference and read on each bind; getItemCount follows its current size.
     */
    public List<MarketingDataResp> items;
    public MarketingDataListener listener;

    public MarketingDataAdapter(List<MarketingDataResp> items,MarketingDataListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Does nothing when listener is null, so passing null to the constructor just makes the cards
     * inert.
     */
    public final void onDataClicked(MarketingDataResp marketingDataResp, View view) {
        if (listener!=null){
            listener.onDataClick(marketingDataResp);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MarketingDataViewHolder holder, int position) {
        MarketingDataResp marketingDataResp = items.get(position);

        holder.itemView.setOnClickListener(view -> onDataClicked(marketingDataResp,view));

        holder.realName.setText(marketingDataResp.getAgentUserName());
        // Counts go through String.valueOf because TextView.setText(int) would read the number as
        // a string resource ID instead of showing it as text.
        holder.registerCount.setText(String.valueOf(marketingDataResp.getRegisterCount()));
        holder.bindKidCount.setText(String.valueOf(marketingDataResp.getKidCount()));
        holder.deviceAdminCount.setText(String.valueOf(marketingDataResp.getControlActivateCount()));
        holder.unbindKidCount.setText(String.valueOf(marketingDataResp.getUnbindCount()));
        // The same three-argument format resource serves both payment lines. This one takes
        // sumAmount, orderCount and payMember, and the next takes their Renew counterparts in the
        // same order. Locale.CHINA fixes the number formatting regardless of the device locale.
        holder.payMoneyFirst.setText(String.format(Locale.CHINA, MyApplication.getInstance().getString(R.string.marketingdatalist_adp_cplx_fmt_001),marketingDataResp.getSumAmount(),marketingDataResp.getOrderCount(),marketingDataResp.getPayMember()));
        holder.payMoneySecond.setText(String.format(Locale.CHINA, MyApplication.getInstance().getString(R.string.marketingdatalist_adp_cplx_fmt_001),marketingDataResp.getSumAmountRenew(),marketingDataResp.getOrderCountRenew(),marketingDataResp.getPayMemberRenew()));
        // Applied on every bind, with fixed colours and two sizes converted from dp to pixels for
        // the current screen density, so each recycled card gets the same background.
        ShadowDrawable.setShadowDrawable(holder.itemView,Color.parseColor("#FFFFFF"), DensityUtils.dp2px(holder.itemView.getContext(),10.0f),Color.parseColor("#F3F3F3"), DensityUtils.dp2px(holder.itemView.getContext(),5.0f),0,0);
    }

    @NonNull
    @Override
    public MarketingDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_marketing_data_list, parent, false);
        return new MarketingDataViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MarketingDataViewHolder extends RecyclerView.ViewHolder {
        /**
         * All seven are looked up once per inflated row in the constructor, so binding never calls
         * findViewById.
         */
        public TextView realName,registerCount,bindKidCount,deviceAdminCount,unbindKidCount,payMoneyFirst,payMoneySecond;

        public MarketingDataViewHolder(@NonNull View itemView) {
            super(itemView);
            realName = itemView.findViewById(R.id.tvRealName);
            registerCount = itemView.findViewById(R.id.tvRegisterCount);
            bindKidCount = itemView.findViewById(R.id.tvBindKidCount);
            deviceAdminCount = itemView.findViewById(R.id.tvDeviceAdminCount);
            unbindKidCount = itemView.findViewById(R.id.tvUnbindKidCount);
            payMoneyFirst = itemView.findViewById(R.id.tvPayMoneyFirst);
            payMoneySecond = itemView.findViewById(R.id.tvPayMoneySecond);
        }
    }

    public interface MarketingDataListener {
        void onDataClick(MarketingDataResp model);
    }
}
