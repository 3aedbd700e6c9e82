/*
 * Binds SelfLocationEntity records to shadowed cards showing name, address, creation time and a
 * type label, each with a delete button and a checkbox. Checked state is kept in checkedIds, keyed
 * by regionId, not in the views, and every bind sets a recycled card's checkbox from it. Item
 * taps, delete taps and checkbox changes each reach FenceActionListener with the entity. Taps and
 * deletes also pass the bound position.
 */
package app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.SelfLocationEntity;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import app.util.DensityUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FenceAdapter extends RecyclerView.Adapter {

    public List<SelfLocationEntity> items;
    public FenceActionListener listener;
    /**
     * Holds the regionId of each checked entry. Keying by id rather than position lets a check
     * follow its entry if the list is reordered. Ids are removed only when their box is unchecked.
     */
    private final Set<Integer> checkedIds = new HashSet<>();

    public interface FenceActionListener {
        void onCheck(SelfLocationEntity item, boolean isChecked);
        void onClick(SelfLocationEntity item,int pos);
        void onDelete(SelfLocationEntity item,int pos);
    }

    public FenceAdapter(List<SelfLocationEntity> items, FenceActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public class FenceViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout background;
        public TextView statusText, nameText, addressText, createTimeText, deleteText;
        public CheckBox checkBox;
        public FenceViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.llBg);
            statusText = itemView.findViewById(R.id.tvStatus);
            nameText = itemView.findViewById(R.id.tvName);
            addressText = itemView.findViewById(R.id.tvAddress);
            createTimeText = itemView.findViewById(R.id.tvCreateTime);
            deleteText = itemView.findViewById(R.id.tvDelete);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * The View argument is not forwarded; with no listener set the tap is ignored.
     */
    public final void onItemClick(SelfLocationEntity item,int pos, View view) {
        if (listener != null) {
            listener.onClick(item,pos);
        }
    }

    public final void onDeleteClick(SelfLocationEntity item,int pos, View view) {
        if (listener != null) {
            listener.onDelete(item,pos);
        }
    }

    /**
     * A click has already toggled the CheckBox, so isChecked here is its new state. That value
     * both updates checkedIds and is passed to onCheck.
     */
    public final void onCheckClick(SelfLocationEntity item,FenceViewHolder itemViewHolder,View view) {
        if (itemViewHolder.checkBox.isChecked()) {
            checkedIds.add(item.regionId);
        } else {
            checkedIds.remove(item.regionId);
        }
        if (listener != null) {
            listener.onCheck(item,itemViewHolder.checkBox.isChecked());
        }
    }

    public void bindFence(FenceViewHolder holder, final int pos) {
        SelfLocationEntity item = items.get(pos);
        // Reapplied on every bind, using white and #F3F3F3 colors and 15dp and 5dp sizes converted
        // to pixels for the view's density.
        ShadowDrawable.setShadowDrawable(holder.background, Color.parseColor("#FFFFFF"), DensityUtils.dpToPx(holder.background.getContext(), 15.0F), Color.parseColor("#F3F3F3"), DensityUtils.dpToPx(holder.background.getContext(), 5.0F), 0, 0);
        holder.nameText.setText(MyApplication.getInstance().getString(R.string.str_name_colon) + item.name);
        // An empty or null address hides the line. The text is still set below, so a null address
        // would read as the label followed by null, but the line stays hidden.
        if (TextUtils.isEmpty(item.address)){
            holder.addressText.setVisibility(View.GONE);
        }else {
            holder.addressText.setVisibility(View.VISIBLE);
        }
        holder.addressText.setText(MyApplication.getInstance().getString(R.string.str_address_colon) + item.address);
        holder.createTimeText.setText(item.createTime);
        // Type 0 shows the school label in blue and type 2 the safe label. Every other value,
        // including 1, shows the danger label. Each branch sets background, color and text, so a
        // recycled view carries nothing over.
        if(item.type == 0){
            holder.statusText.setBackground(holder.statusText.getContext().getDrawable(R.drawable.self_item_top_left_bg_b));
            holder.statusText.setTextColor(holder.statusText.getContext().getColor(R.color.app_color_blue_new));

            holder.statusText.setText(R.string.str_school);
        } else if (item.type == 2) {
            holder.statusText.setBackground(holder.statusText.getContext().getDrawable(R.drawable.self_item_top_left_bg_s));
            holder.statusText.setTextColor(holder.statusText.getContext().getColor(R.color.study_text_color_pass));

            holder.statusText.setText(R.string.str_safe);

        } else {
            holder.statusText.setText(R.string.str_danger);
            holder.statusText.setBackground(holder.statusText.getContext().getDrawable(R.drawable.self_item_top_left_bg_d));
            holder.statusText.setTextColor(holder.statusText.getContext().getColor(R.color.text_color_og));

        }

        // Set check, click, delete listeners
        holder.itemView.setOnClickListener(view -> onItemClick(item,pos, view));
        holder.deleteText.setOnClickListener(view -> onDeleteClick(item,pos, view));
        // Restored from checkedIds on every bind. setChecked does not fire the OnClickListener, so
        // rebinding reports no check change.
        holder.checkBox.setChecked(checkedIds.contains(item.regionId));
        // The holder is passed in so the handler reads the box of the card that was tapped.
        holder.checkBox.setOnClickListener(view -> onCheckClick(item,holder, view));
    }


    @Override
    public FenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fence, parent, false);
        return new FenceViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFence((FenceViewHolder) holder,position);
    }
}
