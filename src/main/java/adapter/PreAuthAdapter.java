/*
 * RecyclerView adapter that lists activation-code grant records as shadowed cards. The
 * showActivateInfo flag applies to all rows and switches each card between showing activation
 * details (phone and activation time) and showing a delete button. Every card also shows grant
 * time, effective days, code count, total days, model and MAC, and has copy buttons that put the
 * MAC or phone on the clipboard and confirm with a toast. Taps on a card and on delete go through
 * the notify methods to a PreAuthListener, and the adapter leaves the list itself unchanged.
 */
package adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.ActivateCodeGrantsResp;
import app.util.DensityUtils;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import java.util.List;

public class PreAuthAdapter extends RecyclerView.Adapter<PreAuthAdapter.PreAuthViewHolder>{

    /**
     * Read by bindItem for every row; the default false shows the delete button and hides the
     * activation details.
     */
    public boolean showActivateInfo = false;
    /**
     * Typed list, so bindItem reads elements without a cast.
     */
    public List<ActivateCodeGrantsResp> items;
    public PreAuthListener listener;

    public PreAuthAdapter(List<ActivateCodeGrantsResp> items, PreAuthListener listener){
        this.items = items;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PreAuthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pre_auth,parent,false);
        return new PreAuthViewHolder(view);
    }

    /**
     * Changes only the flag; rows already shown keep their old mode until the caller notifies the
     * adapter.
     */
    public void setShowActivateInfo(boolean show){
        this.showActivateInfo = show;
    }
    @Override
    public void onBindViewHolder(PreAuthViewHolder holder, int position) {
         bindItem(holder,position);
    }

    public void bindItem(PreAuthViewHolder holder,int position){
        ActivateCodeGrantsResp item = items.get(position);
        // Replaced on each bind so a recycled card reports its current item.
        holder.itemView.setOnClickListener(v->notifyItemClick(item,v));
        // The delete button is hidden in this branch. The other branch shows it again.
        if(showActivateInfo){
            holder.extraLayout.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.GONE);
            // Phone and activation time are written only in this branch; in the other branch their
            // container is hidden, so stale values from a recycled holder stay out of sight.
            holder.phoneView.setText(item.getPhone());
            holder.activateTimeView.setText(item.getActivateTime());
        }else {
            holder.extraLayout.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
        holder.timeView.setText(item.getGrantTime());
        // Effective days with the day suffix; 30 shows "30" followed by the localized day string.
        holder.typeView.setText(item.getEffectiveDays() + MyApplication.getInstance().getString(R.string.str_day));
        // Code count with its localized suffix.
        holder.numberView.setText(item.getNumber() + MyApplication.getInstance().getString(R.string.preauthorization_act_cplx_str_001));
        // Total days is days per code times the count; 30 days and 4 codes gives "120" plus the
        // day suffix.
        holder.daysView.setText((item.getEffectiveDays() * item.getNumber()) + MyApplication.getInstance().getString(R.string.str_day));
        holder.modelView.setText(item.getModel());
        holder.macView.setText(item.getMac());

        holder.deleteButton.setOnClickListener(v -> notifyDeleteClick(item,v));
        // Copies this row's MAC as plain text with no label, using the row's context at tap time,
        // then shows a short confirmation toast.
        holder.copyMacButton.setOnClickListener((v)->{
            Context context = holder.itemView.getContext();
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(null, item.getMac());
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(context, MyApplication.getInstance().getString(R.string.str_copy_success),Toast.LENGTH_SHORT).show();
        });

        // Same as the MAC copy, but for the phone number.
        holder.copyPhoneButton.setOnClickListener((v)->{
            Context context = holder.itemView.getContext();
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(null, item.getPhone());
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(context, MyApplication.getInstance().getString(R.string.str_copy_success),Toast.LENGTH_SHORT).show();
        });

        // White card with a #F3F3F3 shadow, using 10 and 5 dp converted to pixels.
        ShadowDrawable.setBackground(holder.itemView, Color.parseColor("#FFFFFF"), DensityUtils.dpToPx(holder.itemView.getContext(),10.0F),Color.parseColor("#F3F3F3"),  DensityUtils.dpToPx(holder.itemView.getContext(),5.0F),0,0);



    }

    /**
     * Forwards a card tap; nothing happens while listener is null.
     */
    public final void notifyItemClick(ActivateCodeGrantsResp item, View v){
        if(listener != null){
            listener.onItemClick(item);
        }
    }

    /**
     * Forwards a delete tap, and any change to the list is left to the listener.
     */
    public final void notifyDeleteClick(ActivateCodeGrantsResp item, View v){
        if(listener != null){
            listener.onDeleteClick(item);
        }
    }

    /**
     * Caches all twelve child views of the card once, when it is inflated.
     */
    public class PreAuthViewHolder extends RecyclerView.ViewHolder{
        public TextView timeView;
        public TextView deleteButton;
        public TextView typeView;
        public TextView numberView;
        public TextView daysView;
        public TextView modelView;
        public TextView macView;
        public TextView copyMacButton;
        public LinearLayout extraLayout;
        public TextView phoneView;
        public TextView copyPhoneButton;
        public TextView activateTimeView;
        public PreAuthViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tvTime);
            deleteButton = itemView.findViewById(R.id.tvDelete);
            typeView = itemView.findViewById(R.id.tvType);
            numberView = itemView.findViewById(R.id.tvNum);
            daysView = itemView.findViewById(R.id.tvDays);
            modelView = itemView.findViewById(R.id.tvModel);
            macView = itemView.findViewById(R.id.tvMac);
            copyMacButton = itemView.findViewById(R.id.tvCopy);
            extraLayout = itemView.findViewById(R.id.llShowParent);
            phoneView = itemView.findViewById(R.id.tvPhone);
            copyPhoneButton = itemView.findViewById(R.id.tvCopy2);
            activateTimeView = itemView.findViewById(R.id.tvActTime);
        }
    }

    /**
     * Callbacks for a card tap and a delete tap, each given the grant record of that row.
     */
    public interface PreAuthListener{
        void onItemClick(ActivateCodeGrantsResp item);
        void onDeleteClick(ActivateCodeGrantsResp item);
    }
}
