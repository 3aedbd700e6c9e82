/*
 * Shows one card per registered-parent record from MarketingRegisterListResp.Databean. Each card
 * lists the phone, times, agent name, phone and kid device models, counts and paid totals. Unlike
 * the other marketing adapters, only the details view is clickable, and it is shown only for
 * records with at least one activation. MarketingRegisterListener therefore hears only about those
 * records.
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
import com.melromex.phonemanager.parent.network.response.MarketingRegisterListResp;

import java.util.List;

public class MarketingRegisterAdapter extends RecyclerView.Adapter<MarketingRegisterAdapter.MarketingRegisterViewHolder> {
    public List<MarketingRegisterListResp.Databean> items;
    public MarketingRegisterListener listener;

    public MarketingRegisterAdapter(List<MarketingRegisterListResp.Databean> items,MarketingRegisterListener listener) {
        this.items = items;
        this.listener = listener;
    }


    /**
     * Forwards the record to the listener when one was given; a null listener makes the details
     * view do nothing on tap.
     */
    public final void onRegisterClicked(MarketingRegisterListResp.Databean databean, View view) {
        if (listener!=null){
            listener.onRegisterClick(databean);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MarketingRegisterViewHolder holder, int position) {
        MarketingRegisterListResp.Databean databean = items.get(position);

        // The tap handler sits on the details view, not the whole card, so taps elsewhere on the
        // card do nothing.
        holder.details.setOnClickListener(view -> onRegisterClicked(databean,view));
        holder.parentPhone.setText(databean.getPhone());
        holder.addTime.setText(databean.getAddTime());
        // The registerTime view is filled from getCreateTime, not from a register-time getter.
        holder.registerTime.setText(databean.getCreateTime());
        holder.realName.setText(databean.getAgentUserName());
        holder.parentPhoneModel.setText(databean.getParentModel());
        holder.kidCount.setText(databean.getKidCount()+"");
        holder.kidModel.setText(databean.getKidModel());
        holder.kidModelVersion.setText(databean.getAversion());
        // Shows the device count, a label, then the activated count and a closing parenthesis. For
        // example, 3 devices with 2 activated read 3, the label, then 2).
        holder.kidDeviceCount.setText(databean.getDeviceCount()+ MyApplication.getInstance().getString(R.string.label_activated_colon_bracket)+databean.getControlActivateCount()+")");
        // Same pattern for money: sum amount, a label, then order count and a closing parenthesis.
        holder.payPrice.setText(databean.getSumAmount()+ MyApplication.getInstance().getString(R.string.label_order_count_colon_bracket)+databean.getOrderCount()+")");
        holder.vipCount.setText(databean.getActivateCount()+"");
        // A GONE view takes no taps, so hiding details when activateCount is 0 or less also
        // disables the click. Both branches are needed because holders are recycled between rows.
        if (databean.getActivateCount()>0){
            holder.details.setVisibility(View.VISIBLE);
        }else {
            holder.details.setVisibility(View.GONE);
        }

        ShadowDrawable.setShadowDrawable(holder.itemView,Color.parseColor("#FFFFFF"), DensityUtils.dp2px(holder.itemView.getContext(),10.0f),Color.parseColor("#F3F3F3"), DensityUtils.dp2px(holder.itemView.getContext(),5.0f),0,0);
    }

    @NonNull
    @Override
    public MarketingRegisterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_marketing_register_list, parent, false);
        return new MarketingRegisterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MarketingRegisterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Twelve TextViews, including details, each found once per inflated row by its layout ID.
         */
        public TextView parentPhone,addTime,registerTime,realName,parentPhoneModel,kidCount,kidModel
                ,kidModelVersion,kidDeviceCount,payPrice,vipCount,details;
        public MarketingRegisterViewHolder(@NonNull View itemView) {
            super(itemView);
            parentPhone = itemView.findViewById(R.id.tvParentPhone);
            addTime = itemView.findViewById(R.id.tvAddTime);
            registerTime = itemView.findViewById(R.id.tvRegisterTime);
            realName = itemView.findViewById(R.id.tvRealName);
            parentPhoneModel = itemView.findViewById(R.id.tvParentPhoneModel);
            kidCount = itemView.findViewById(R.id.tvKidCount);
            kidModel = itemView.findViewById(R.id.tvKidModel);
            kidModelVersion = itemView.findViewById(R.id.tvKidModelVersion);
            kidDeviceCount = itemView.findViewById(R.id.tvKidDeviceCount);
            payPrice = itemView.findViewById(R.id.tvPayPrice);
            vipCount = itemView.findViewById(R.id.tvVIPCount);
            details = itemView.findViewById(R.id.tvDetails);
        }
    }

    public interface MarketingRegisterListener {
        void onRegisterClick(MarketingRegisterListResp.Databean model);
    }
}
