/*
 * Shows search results as cards with a cover image, a title, a nickname and a like count. Card
 * size comes either from a value set through setColumns or from the screen width. The raw list
 * passed in holds DouyinSearchResp items, and a tap reports the item with its bound position to
 * the listener given at construction. The columns field picks the sizing path at bind time, so it
 * must be set before rows are bound for it to take effect.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.DouyinSearchResp;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class DouyinImageAdapter extends RecyclerView.Adapter<DouyinImageAdapter.DouyinViewHolder> {
    public List items = null;
    public DouyinClickListener clickListener = null;
    public List selectedItems = new ArrayList();
    public int columns = 0;

    public DouyinImageAdapter(List data, DouyinClickListener listener) {
        this.items = data;
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public DouyinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_douyin_image, parent, false);
        return new DouyinViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DouyinViewHolder holder, int position) {
        DouyinSearchResp item = (DouyinSearchResp) items.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the item and the position captured when this row was bound.
                clickListener.onClick(item, position);
            }
        });
        Glide.with(holder.itemView.getContext()).load(item.getCover()).into(holder.coverImage);
        holder.titleText.setText(item.getTitle());
        holder.nicknameText.setText(item.getNickname());
        // A missing statistics object shows a fixed zero label. Counts above 10000 are divided by
        // 10000 and passed to a format string, so 25000 becomes 2.5. A count of exactly 10000 or
        // less is shown as the plain integer.
        if (item.getStatistics() == null) {
            holder.diggCountText.setText(R.string.str_0_sec_quote);
        } else if (item.getStatistics().getDigg_count() > 10000) {
            holder.diggCountText.setText(String.format(MyApplication.getInstance().getString(R.string.videologlist_act_cplx_fmt_001), item.getStatistics().getDigg_count() / 10000d));
        } else {
            holder.diggCountText.setText("" + item.getStatistics().getDigg_count());
        }
        if (columns > 0) {
            // With a positive columns value, the content height is set to half of it, so 600 gives
            // 300. Even positions get no left margin and odd ones get an 8 dp gap, which spaces
            // the cards two per row. The cover then takes weight 1 to fill the remaining space.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.contentLayout.getLayoutParams();
            params.height = columns / 2;
            params.leftMargin = position % 2 == 0 ? 0 : DensityUtils.dp2px(holder.coverImage.getContext(), 8.0F);
            holder.contentLayout.setLayoutParams(params);

            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) holder.coverImage.getLayoutParams();
            params1.weight = 1;
            holder.coverImage.setLayoutParams(params1);
        } else {
            // Otherwise the cover is a square whose side is the screen width less 56 dp, halved.
            // For example, a 1080 px screen with 168 px subtracted gives 912, so each cover is 456
            // by 456.
            int width = DensityUtils.getScreenWidth(holder.coverImage.getContext());
            width = width - DensityUtils.dp2px(MyApplication.getInstance(), 56.0F);
            int w = width / 2;
            int h = w;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
            holder.coverImage.setLayoutParams(params);
        }
    }

    /**
     * Only stores the value; rows already bound keep their old sizing until they are rebound.
     */
    public void setColumns(int columns) {
        this.columns = columns;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DouyinViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public RoundImageView coverImage;
        public TextView titleText;
        public TextView nicknameText;
        public TextView diggCountText;

        public DouyinViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.llContent);
            coverImage = itemView.findViewById(R.id.ivImage);
            titleText = itemView.findViewById(R.id.tvTitle);
            nicknameText = itemView.findViewById(R.id.tvName);
            diggCountText = itemView.findViewById(R.id.tvDiggCount);
        }
    }

    public interface DouyinClickListener {
        void onClick(DouyinSearchResp item, int index);
    }
}
