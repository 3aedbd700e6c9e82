/*
 * RecyclerView adapter that shows each gift record as a single title line with one part coloured
 * red. bindItem picks the title and its highlighted part from the record's type and, for type 1,
 * from the row's position, then applies the colour with a span. onCreateViewHolder inflates the
 * row and the holder caches its one text view.
 */
package adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;

import model.ActivateCodeInfo;

import java.util.ArrayList;
import java.util.List;

public class VipGiftAdapter extends RecyclerView.Adapter<VipGiftAdapter.VipGiftViewHolder> {
    public  List items;
    public VipGiftAdapter(List items){
        // The adapter ends up holding the caller's list itself, not the new ArrayList.
        this.items = new ArrayList<>();
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VipGiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_gift,parent,false);
        return new VipGiftViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VipGiftViewHolder holder, int position) {
        bindItem(holder,position);
    }

    public void bindItem(VipGiftViewHolder holder,int position){
           // Each element must be an ActivateCodeInfo.GiftRecord.
           ActivateCodeInfo.GiftRecord data = (ActivateCodeInfo.GiftRecord) items.get(position);
           String highlight;
           String title;
        // Type 1 gives a count-based title only on the first row; later type-1 rows get two fixed
        // strings.
        if(data.type == 1){
            if(position == 0){
                // The count times 9.9 is passed to the format string; a count of 3 gives 3 × 9.9.
                highlight = String.format(MyApplication.getInstance().getString(R.string.vipgift_adp_cplx_fmt_001),(data.count * 9.9));
                title= data.count + MyApplication.getInstance().getString(R.string.label_new_user_exclusive_month_activation_code) + highlight;
            } else{
                highlight = MyApplication.getInstance().getString(R.string.label_each_reward_9_point_9_yuan);
                title= MyApplication.getInstance().getString(R.string.msg_sell_or_gift_activation_code_reward);
            }
        } else {
            // All other types build the highlight from the count, and the title ends with that
            // highlight after the record's title, subtitle and a fixed string.
            highlight = MyApplication.getInstance().getString(R.string.vipgift_adp_cplx_str_002) + data.count + MyApplication.getInstance().getString(R.string.vipcenter_adp_cplx_str_001);
            title= data.title + data.subtitle + MyApplication.getInstance().getString(R.string.vipgift_adp_cplx_str_003) + highlight;
        }
            // the highlighted part of the title is shown in red
            int colorRed = Color.RED;
            SpannableString spannableString = new SpannableString(title);
            ForegroundColorSpan span = new ForegroundColorSpan(colorRed);
            // The red span covers the first place where the highlight text occurs in the title,
            // from its start up to its length.
            spannableString.setSpan(span,title.indexOf(highlight),(title.indexOf(highlight) + highlight.length()),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.titleView.setText(spannableString);
    }


    /**
     * Holds the single title view used for each row.
     */
    public class VipGiftViewHolder extends RecyclerView.ViewHolder{

        public TextView titleView;
        public VipGiftViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tvTitle);
        }
    }
}
