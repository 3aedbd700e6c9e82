/*
 * RecyclerView adapter that lists the codes of one export, each row showing an image loaded with
 * Glide, the code, its name and a used or unused label. onCreateViewHolder inflates the row, the
 * holder caches its views, and onBindViewHolder hands off to bindItem. A tap on a row goes through
 * notifyItemClick to the listener together with the row's position.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.response.ExportActivateCodeLogDetailsResp;

import java.util.List;

public class ExportLogDetailsAdapter extends RecyclerView.Adapter<ExportLogDetailsAdapter.ExportLogDetailsViewHolder> {

    /**
     * Raw list of ExportActivateCodeLogDetailsResp; any other element type makes the cast in
     * bindItem fail.
     */
    public List items;
    public ExportLogDetailsListener listener;


    public ExportLogDetailsAdapter(List items,ExportLogDetailsListener listener){
        this.items = items;
        this.listener = listener;
    }

    public interface ExportLogDetailsListener{
        /**
         * index is the adapter position captured when the row was bound.
         */
        void onItemClick(ExportActivateCodeLogDetailsResp data,int index);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ExportLogDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_export_activate_code_log_details,parent,false);
        return new ExportLogDetailsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ExportLogDetailsViewHolder holder, int position) {
        bindItem(holder,position);
    }

    /**
     * Shows the code's image, number and type, and whether it has been used.
     */
    public void bindItem(ExportLogDetailsViewHolder holder,int position){
        ExportActivateCodeLogDetailsResp data = (ExportActivateCodeLogDetailsResp) items.get(position);
        // position is captured at bind time; if the list changes without a rebind, the reported
        // index can point at a different element.
        holder.itemView.setOnClickListener((v)-> notifyItemClick(data,position,v));
        // Glide loads the image into the view asynchronously, and a new into() call on the same
        // ImageView replaces any earlier request for that recycled view.
        Glide.with(holder.itemView.getContext()).load(data.getActivateCodeInfo().getUrl()).into(holder.codeImage);
        holder.codeNumberView.setText(data.getCode());
        holder.codeTypeView.setText(data.getName());
        // One of the two labels shows: used (isUse 1) or not used yet.
        holder.usedCountView.setVisibility(data.getIsUse() == 1 ? View.VISIBLE : View.GONE);
        // Both labels are set on every bind, so a recycled row never keeps the previous item's
        // state; any isUse other than 1 counts as unused.
        holder.unusedCountView.setVisibility(data.getIsUse() == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Passes data and position on, without the View; does nothing while listener is null.
     */
    public final void notifyItemClick(ExportActivateCodeLogDetailsResp data,int position,View v){
         if(listener != null){
             listener.onItemClick(data,position);
         }
    }

    public class ExportLogDetailsViewHolder extends RecyclerView.ViewHolder{
        public ImageView codeImage;
        public TextView usedCountView;
        public TextView codeNumberView;
        public TextView codeTypeView;
        public TextView unusedCountView;
        public ExportLogDetailsViewHolder(View itemView) {
            super(itemView);
             codeImage = itemView.findViewById(R.id.ivCode);
             usedCountView = itemView.findViewById(R.id.tvBused);
             codeNumberView = itemView.findViewById(R.id.tvCodeNum);
             codeTypeView = itemView.findViewById(R.id.tvCodeType);
             unusedCountView = itemView.findViewById(R.id.tvUnBused);
        }
    }
}
