/*
 * RecyclerView adapter that lists export-log entries as white shadowed cards showing time, count
 * and type, and passes a tap on a card to a listener. onCreateViewHolder inflates the row and the
 * holder looks up its three text views once. onBindViewHolder hands off to bindItem, which casts
 * the list element, fills the text, paints the background and wires the tap through
 * notifyItemClick. The adapter keeps the caller's list object itself, so later edits to that list
 * appear only after the caller notifies the adapter.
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
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.ExportActivateCodeLogResp;
import app.util.DensityUtils;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import java.util.List;

public class ExportLogAdapter extends RecyclerView.Adapter<ExportLogAdapter.ExportLogViewHolder> {
    /**
     * Raw list: every element must be an ExportActivateCodeLogResp.Databean, or the cast in
     * bindItem throws ClassCastException.
     */
    public List items;
    /**
     * May be null; taps are then dropped by notifyItemClick.
     */
    public ExportLogListener listener;

    public ExportLogAdapter(List items,ExportLogListener listener){
        this.items = items;
        this.listener = listener;
    }

    public interface ExportLogListener{
          void onItemClick(ExportActivateCodeLogResp.Databean data);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ExportLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_export_activate_code_log,parent,false);
       return new ExportLogViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ExportLogViewHolder holder, int position) {
        bindItem(holder,position);
    }

    public void bindItem(ExportLogViewHolder holder,int position){
        ExportActivateCodeLogResp.Databean data = (ExportActivateCodeLogResp.Databean)items.get(position);
        // A new listener replaces the old one on every bind, so a recycled row reports the item it
        // now shows.
        holder.itemView.setOnClickListener(v -> notifyItemClick(data,v));
        // A null or empty export time becomes empty text.
        holder.timeView.setText(TextUtils.isEmpty(data.getExportTime()) ? "" : data.getExportTime());
        // Count followed by a localized suffix; a count of 3 shows "3" plus that string.
        holder.countView.setText(data.getExportCount() + MyApplication.getInstance().getString(R.string.preauthorization_act_cplx_str_001));
        holder.typeView.setText(data.getExportType());
        // The card background comes from ShadowDrawable with white and #F3F3F3 colours and sizes
        // of 10 and 5 dp, converted to pixels for the screen density.
        ShadowDrawable.setBackground(holder.itemView, Color.parseColor("#FFFFFF"), DensityUtils.dpToPx(holder.itemView.getContext(),10.0F),Color.parseColor("#F3F3F3"),  DensityUtils.dpToPx(holder.itemView.getContext(),5.0F),0,0);

    }

    /**
     * Only the data reaches the listener; the clicked View is not passed on.
     */
    public final void notifyItemClick(ExportActivateCodeLogResp.Databean data,View v){
        if(listener != null){
            listener.onItemClick(data);
        }
    }

    /**
     * Caches the row's text views so binding does not look them up again.
     */
    public class ExportLogViewHolder extends RecyclerView.ViewHolder{
        public TextView timeView;
        public TextView countView;
        public TextView typeView;
        public ExportLogViewHolder(View itemView) {
            super(itemView);

            timeView = itemView.findViewById(R.id.tvTime);
            countView = itemView.findViewById(R.id.tvCoun);
            typeView = itemView.findViewById(R.id.tvType);
        }
    }
}
