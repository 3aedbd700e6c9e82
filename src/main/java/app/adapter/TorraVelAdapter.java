/*
 * Lists timestamped event messages. Each row shows the time of day taken from createTime and the
 * message, in a muted or a strong color depending on whether it contains one of two localized
 * phrases. Every row but the last gets a divider. When showMore is set, a marker appears on the
 * last row only. The flag setters do not notify, so the owner must refresh the list after changing
 * them.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.TorraVelEntity;

import java.util.List;

public class TorraVelAdapter extends RecyclerView.Adapter<TorraVelAdapter.TorraVelViewHolder> {

    public List<TorraVelEntity.DataBean> items;
    public boolean showMore = false;
    public int position = 0;
    /**
     * Stored from the constructor; bindItem takes its colors from the holder's own context
     * instead.
     */
    public Context context;

    public TorraVelAdapter(Context context, List<TorraVelEntity.DataBean> items) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public TorraVelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kid_event, parent, false);
        return new TorraVelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TorraVelViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * 绘制项内容
     *
     * @param holder   视图持有者
     * @param position 位置
     */
    public void bindItem(@NonNull TorraVelViewHolder holder, int position) {
        TorraVelEntity.DataBean item = items.get(position);
        // Takes the part after the first space and keeps its first five characters, e.g. "D
        // 08:30:15" gives "08:30". A value without a space, or with a shorter time part, throws.
        holder.timeView.setText(item.createTime.split(" ")[1].substring(0, 5).replace(" ", ""));
        holder.messageView.setText(item.nameMsg);
        // Matching is by substring of the localized text, so it follows the current language's
        // strings.
        if (item.nameMsg.contains(MyApplication.getInstance().getString(R.string.promisecontract_act_str_001)) || item.nameMsg.contains(MyApplication.getInstance().getString(R.string.torravel_adp_str_001))) {
            holder.messageView.setTextColor(holder.itemView.getContext().getColor(R.color.text_color_light_1));
        } else {
            holder.messageView.setTextColor(holder.itemView.getContext().getColor(R.color.app_color_strong));
        }
        if (position == items.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        // The marker depends on both showMore and the list size, so changing either needs at least
        // the last row rebound.
        if (showMore) {
            if (position == items.size() - 1) {
                holder.moreView.setVisibility(View.VISIBLE);
            } else {
                holder.moreView.setVisibility(View.GONE);
            }
        } else {
            holder.moreView.setVisibility(View.GONE);
        }
    }


    /**
     * Only stores the flag; rows already bound keep their marker until they are rebound.
     */
    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    /**
     * Set once the last page is loaded: the "more" marker then shows on the last row.
     */
    public void setNoMoreData(boolean noMoreData) {
        setShowMore(noMoreData);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TorraVelViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public TextView messageView;
        public TextView moreView;
        public View lineView;

        public LinearLayout messageLayout;

        public TorraVelViewHolder(@NonNull View itemView) {
            super(itemView);
            lineView = itemView.findViewById(R.id.vLine);
            timeView = itemView.findViewById(R.id.tvTime);
            messageView = itemView.findViewById(R.id.tvMsg);
            messageLayout = itemView.findViewById(R.id.llMsg);
            moreView = itemView.findViewById(R.id.tvMore);
        }
    }

}
