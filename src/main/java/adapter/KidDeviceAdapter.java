/*
 * RecyclerView adapter that lists a child's devices, each row showing a shared phone text, the
 * name, model, MAC, last heartbeat time and three action buttons. bindItem fills the row and sends
 * taps on the status, reset-password and activate buttons through the notify methods to a
 * KidDeviceListener. The status button shows only when the device record carries JSON data. The
 * phone text is adapter-wide state set through setPhoneText, and only rows bound after that call
 * show the new value.
 */
package adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.response.KidDeviceResp;
import app.util.DensityUtils;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import java.util.List;

public class KidDeviceAdapter extends RecyclerView.Adapter<KidDeviceAdapter.KidDeviceViewHolder>{
    /**
     * One value shown on every row; null until setPhoneText is called.
     */
    public String phoneText;
    public List items;
    /**
     * May be null; every notify method then does nothing.
     */
    public KidDeviceListener listener;
    public KidDeviceAdapter(List items,KidDeviceListener listener){
        this.items = items;
        this.listener = listener;
    }

    public interface KidDeviceListener{
        void onStatusClick(KidDeviceResp item);
        void onResetPasswordClick(KidDeviceResp item);
        void onActivateClick(KidDeviceResp item);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public KidDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kid_device,parent,false);
        return new KidDeviceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(KidDeviceViewHolder holder, int position) {
        bindItem(holder,position);
    }

    public void bindItem(KidDeviceViewHolder holder,int position){
        // Any exception while binding is printed and swallowed, so a failed row can keep values
        // from the item its recycled holder last showed.
        try{
            KidDeviceResp data = (KidDeviceResp) items.get(position);
            holder.phoneView.setText(phoneText);
            holder.kidNameView.setText(data.getName());
            holder.modelView.setText(data.getModel());
            holder.macView.setText(data.getMac());
            holder.onlineTimeView.setText(data.getLastHeartbeatTime());
            // All three listeners are replaced on each bind, so a recycled row acts on the item it
            // currently shows.
            holder.deviceStatusView.setOnClickListener(v -> notifyStatusClick(data,v));
            holder.resetPasswordView.setOnClickListener(v -> notifyResetPasswordClick(data,v));
            holder.activateView.setOnClickListener(v -> notifyActivateClick(data,v));
            // A null or empty JSON string hides the status button; both branches set visibility
            // because holders are reused.
            if(TextUtils.isEmpty(data.getJsonData())){
                holder.deviceStatusView.setVisibility(View.GONE);
            }else {
                holder.deviceStatusView.setVisibility(View.VISIBLE);
            }


            ShadowDrawable.setBackground(holder.itemView, Color.parseColor("#FFFFFF"), DensityUtils.dpToPx(holder.itemView.getContext(),10.0F),Color.parseColor("#F3F3F3"),  DensityUtils.dpToPx(holder.itemView.getContext(),5.0F),0,0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only the device record is forwarded; the View argument is ignored.
     */
    public final void notifyStatusClick(KidDeviceResp data, View view){
        if(listener != null){
            listener.onStatusClick(data);
        }
    }

    /**
     * Forwards the reset-password tap for this row's device.
     */
    public final void notifyResetPasswordClick(KidDeviceResp data,View v){
        if(listener != null){
            listener.onResetPasswordClick(data);
        }
    }

    /**
     * Forwards the activate tap for this row's device.
     */
    public final void notifyActivateClick(KidDeviceResp data,View v){
        if(listener != null){
            listener.onActivateClick(data);
        }
    }

    /**
     * Does not refresh rows already on screen; the caller must notify the adapter for them to show
     * the new text.
     */
    public void setPhoneText(String phoneText){
        this.phoneText = phoneText;
    }
    public class KidDeviceViewHolder extends RecyclerView.ViewHolder{
        public TextView phoneView;
        public TextView kidNameView;
        public TextView modelView;
        public TextView macView;
        public TextView onlineTimeView;
        public TextView deviceStatusView;
        public TextView resetPasswordView;
        public TextView activateView;
        public KidDeviceViewHolder(View itemView) {
            super(itemView);
            phoneView = itemView.findViewById(R.id.tvPhone);
            kidNameView = itemView.findViewById(R.id.tvKidName);
            modelView = itemView.findViewById(R.id.tvModel);
            macView = itemView.findViewById(R.id.tvMac);
            onlineTimeView = itemView.findViewById(R.id.tvOnlineTime);
            deviceStatusView = itemView.findViewById(R.id.tvDeviceStatus);
            resetPasswordView = itemView.findViewById(R.id.tvResetPwd);
            activateView = itemView.findViewById(R.id.tvActivate);
        }
    }
}
