/*
 * RecyclerView adapter that lists ExtensionDatailsResp records as rows of phone number, creation
 * time and payment amount. onCreateViewHolder inflates the row, the holder caches its three text
 * views, and bindItem fills them. The listener interface declares no methods, so the adapter
 * raises no events.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.response.ExtensionDatailsResp;

import java.util.List;

public class ExtensionDetailsAdapter extends RecyclerView.Adapter<ExtensionDetailsAdapter.ExtensionDetailsViewHolder> {
    /**
     * Raw list; each element must be an ExtensionDatailsResp.
     */
    public List items;
    public ExtensionDetailsListener listener;

    public ExtensionDetailsAdapter(List items,ExtensionDetailsListener listener){
        this.items = items;
        this.listener = listener;
    }

    public interface ExtensionDetailsListener{
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public ExtensionDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spread,parent,false);
        return new ExtensionDetailsViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(ExtensionDetailsViewHolder holder, int position) {
        bindItem(holder,position);

    }

    public void bindItem(ExtensionDetailsViewHolder holder,int position){
        // Any exception while binding, including a wrong element type, is printed and swallowed,
        // so that row keeps whatever text its recycled holder already had.
        try{
            ExtensionDatailsResp data = (ExtensionDatailsResp) items.get(position);
             holder.phoneView.setText(data.getPhone());
             holder.timeView.setText(data.getCreateTime());
             // Concatenating with "" turns the amount into a String, so setText receives text
             // whatever numeric type the getter returns.
             holder.moneyView.setText("" + data.getPaymentAmount());

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Caches the row's text views once per inflated row.
     */
    public class ExtensionDetailsViewHolder extends RecyclerView.ViewHolder{

        public TextView phoneView;
        public TextView timeView;
        public TextView moneyView;
        public ExtensionDetailsViewHolder(View itemView) {
            super(itemView);
            phoneView = itemView.findViewById(R.id.tvPhone);
            timeView = itemView.findViewById(R.id.tvTime);
            moneyView = itemView.findViewById(R.id.tvMoney);

        }
    }
}
