/*
 * Display-only RecyclerView adapter that lists remaining activation codes by type. Each row shows
 * a localized type label with the type, and a quantity label with the count and an item suffix.
 * onCreateViewHolder inflates the row, the holder caches its two text views, and bindItem fills
 * them.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;

import model.ActivateCodeInfo;

import java.util.List;

public class SurplusCodeAdapter extends RecyclerView.Adapter<SurplusCodeAdapter.SurplusCodeViewHolder> {
    /**
     * Raw list; each element must be an ActivateCodeInfo, or the cast in bindItem throws.
     */
    public  List items;

    public SurplusCodeAdapter(List items){
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SurplusCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_surplus_activate_code,parent,false);
        return new SurplusCodeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SurplusCodeViewHolder holder, int position) {
        bindItem(holder,position);
    }

    public void bindItem(SurplusCodeViewHolder holder,int position){
        ActivateCodeInfo data = (ActivateCodeInfo) items.get(position);
        // Localized "type" prefix followed by the type value.
        holder.typeView.setText(MyApplication.getInstance().getString(R.string.str_type_colon) + data.type);
        // Prefix, count, then suffix; a count of 5 shows the quantity label, "5" and the item
        // string.
        holder.numberView.setText(MyApplication.getInstance().getString(R.string.label_quantity_colon) + data.count + MyApplication.getInstance().getString(R.string.str_item));
    }


    /**
     * Looks up the two text views once per inflated row.
     */
    public class SurplusCodeViewHolder extends RecyclerView.ViewHolder{

        public TextView typeView;
        public TextView numberView;
        public SurplusCodeViewHolder(View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.tvType);
            numberView = itemView.findViewById(R.id.tvNum);
        }
    }
}
