/*
 * Builds one line of text per membership gift and shows the reward part in red. The gift type and
 * the row position choose the wording. The reward substring is then located in the full line, and
 * a red color span is applied to it.
 */
package app.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.VipGoodEntity;

import java.util.ArrayList;
import java.util.List;

public class VipGiftAdapter extends RecyclerView.Adapter<VipGiftAdapter.VipGiftViewHolder> {

    public List<VipGoodEntity.VipGoodsGiftRespVo> gifts;

    public VipGiftAdapter(List<VipGoodEntity.VipGoodsGiftRespVo> gifts) {
        this.gifts = new ArrayList<>();
        this.gifts = gifts;
    }

    @NonNull
    @Override
    public VipGiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_gift, parent, false);
        return new VipGiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VipGiftViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(@NonNull VipGiftViewHolder holder, int position) {
        VipGoodEntity.VipGoodsGiftRespVo vo = gifts.get(position);
        // Hidden on every bind, so the left image never shows.
        holder.leftImage.setVisibility(View.GONE);
        String content;
        String showStr;
        if (vo.type == 1) {
            // A type-1 gift in the first row gets the new-user wording, with the amount computed
            // as 9.9 times giftDays and formatted by the localized pattern, e.g. 3 days gives
            // about 29.7. Type-1 gifts in later rows use two fixed strings.
            if (position == 0) {//新用户
                content = String.format(MyApplication.getInstance().getString(R.string.vipgift_adp_cplx_fmt_001), 9.9 * vo.giftDays);
                showStr = vo.giftDays + MyApplication.getInstance().getString(R.string.label_new_user_exclusive_month_member_code) + content;
            } else {
                content = MyApplication.getInstance().getString(R.string.label_each_reward_9_point_9_yuan);
                showStr = MyApplication.getInstance().getString(R.string.msg_sell_or_gift_member_code_reward);
            }
        } else {
            // Other types join the combination name, the gift days and the value-based reward
            // text, so content always occurs inside showStr here.
            content = MyApplication.getInstance().getString(R.string.vipgift_adp_cplx_str_002) + vo.giftValue + MyApplication.getInstance().getString(R.string.vipcenter_adp_cplx_str_001);
            showStr = vo.combinationName + vo.giftDays + MyApplication.getInstance().getString(R.string.vipgift_adp_cplx_str_003) + content;
        }
        Spannable span = new SpannableString(showStr);
        // indexOf finds the first occurrence. If content is not part of the line, as can happen
        // with the two fixed strings, it returns -1 and no span is set. The end check keeps the
        // span within the text.
        int start = showStr.indexOf(content);
        if (start >= 0 && content.length() > 0) {
            int end = start + content.length();
            if (end <= showStr.length()) {
                span.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        holder.titleView.setText(span);
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    public class VipGiftViewHolder extends RecyclerView.ViewHolder {

        public ImageView leftImage;
        public TextView titleView;

        public VipGiftViewHolder(@NonNull View itemView) {
            super(itemView);
            leftImage = itemView.findViewById(R.id.ivLeft);
            titleView = itemView.findViewById(R.id.tvTitle);
        }
    }
}
