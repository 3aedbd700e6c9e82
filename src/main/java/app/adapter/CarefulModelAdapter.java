/*
 * Lists modes as rows with an icon, a coloured name and a notify link, and routes taps to up to
 * three listeners. The first constructor wires OnModelClickListener and the second
 * OnModelEditListener; select mode and its listener are set afterwards through setters. In select
 * mode a row tap only records the picked index and reports it, and bind draws that row as
 * selected. Outside select mode, and on every tap of the notify text, the tap goes to the edit and
 * click listeners. Selection and mode are plain fields, so the caller must refresh the list after
 * changing them.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.CarefulModelEntity;

import java.util.List;

public class CarefulModelAdapter extends RecyclerView.Adapter<CarefulModelAdapter.ModelViewHolder> {

    public List<CarefulModelEntity> items;
    public CarefulModelAdapter.OnModelClickListener listener;

    /**
     * Index of the picked row, drawn as selected only while selectMode is on; starts at the first
     * row.
     */
    public int selectedIndex = 0;

    public CarefulModelAdapter(List<CarefulModelEntity> items, OnModelClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public interface OnModelClickListener {
        void onItemClick(CarefulModelEntity item);
    }

    /**
     * For the mode list that also lets a mode be picked: taps that open a mode report it with its
     * position, and in select mode a row tap only picks the row (see setOnSelectListener).
     */
    public CarefulModelAdapter(List<CarefulModelEntity> items, OnModelEditListener editListener) {
        this.items = items;
        this.editListener = editListener;
    }

    /**
     * Set only by the second constructor and null when the first one is used.
     */
    public OnModelEditListener editListener;
    public OnModelSelectListener selectListener;
    /**
     * Off by default, so row taps go to the edit and click listeners.
     */
    public boolean selectMode = false;

    public interface OnModelEditListener {
        void onEdit(CarefulModelEntity item, int position);
    }

    public interface OnModelSelectListener {
        void onSelect(int position);
    }

    /**
     * Stores the index only; nothing is redrawn until the caller notifies the adapter.
     */
    public void setSelectedPosition(int position) {
        this.selectedIndex = position;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void setOnSelectListener(OnModelSelectListener selectListener) {
        this.selectListener = selectListener;
    }


    @NonNull
    @Override
    public ModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_careful_control_list, parent, false);
        return new ModelViewHolder(view);
    }



    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bind(ModelViewHolder holder, int position) {

        CarefulModelEntity entity = items.get(position);
        holder.modelText.setText(entity.name);

        // An icon id above zero means the entity supplies its own icon and colour, so modeColour
        // must then be a string Color.parseColor accepts, or binding throws. Otherwise the name is
        // compared with the localized study-mode string to choose between two built-in icons and
        // colours.
        if (entity.iconId > 0) {
            Glide.with(holder.itemView.getContext()).load(entity.iconId).into(holder.labelIcon);
            holder.modelText.setTextColor(Color.parseColor(entity.modeColour));
        } else {
            if (MyApplication.getInstance().getString(R.string.str_study_mode).equals(entity.name)) {
                Glide.with(holder.itemView.getContext()).load(R.mipmap.icon_care_study_model).into(holder.labelIcon);
                holder.modelText.setTextColor(Color.parseColor("#5389E6"));
            } else {
                Glide.with(holder.itemView.getContext()).load(R.mipmap.icon_care_other_model).into(holder.labelIcon);
                holder.modelText.setTextColor(Color.parseColor("#323232"));
            }
        }

        // The picked row is drawn selected (the row background's selected state).
        holder.contentLayout.setSelected(selectMode && position == selectedIndex);

        // 点击通知
        holder.notifyText.setOnClickListener(v -> onEditClicked(entity, v));
        // Both handlers are replaced on each bind, so they capture the current entity.
        holder.itemView.setOnClickListener(v -> onItemClicked(entity, v));
    }

    @Override
    public void onBindViewHolder(@NonNull ModelViewHolder holder, int position) {
        bind(holder, position);
    }

    /**
     * Reports to both listeners, whichever are set. The position comes from indexOf, so it is the
     * index of the first equal entry, or -1 if the entity is no longer in the list.
     */
    public final void onEditClicked(CarefulModelEntity item, View view) {
        if (this.listener != null) {
            this.listener.onItemClick(item);
        }
        if (this.editListener != null) {
            this.editListener.onEdit(item, items.indexOf(item));
        }
    }

    /**
     * Select mode returns early, so a pick never opens the mode for editing. Otherwise the edit
     * listener is called before the click listener, the reverse of the order in onEditClicked.
     */
    public final void onItemClicked(CarefulModelEntity item, View view) {
        // The caller refreshes the list after a pick.
        if (selectMode) {
            selectedIndex = items.indexOf(item);
            if (selectListener != null) {
                selectListener.onSelect(selectedIndex);
            }
            return;
        }
        if (this.editListener != null) {
            this.editListener.onEdit(item, items.indexOf(item));
        }
        if (this.listener != null) {
            this.listener.onItemClick(item);
        }
    }

    /**
     * Looks up the row layout's views once, so bind can set them directly.
     */
    public class ModelViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public ImageView labelIcon;
        public View dividerView;

        public TextView modelText;
        public TextView notifyText;


        public ModelViewHolder(View view) {
            super(view);
            contentLayout = view.findViewById(R.id.llContent);
            labelIcon = view.findViewById(R.id.ivLabel);
            dividerView = view.findViewById(R.id.vLine);
            modelText = view.findViewById(R.id.tvModel);
            notifyText = view.findViewById(R.id.tvNotify);
        }
    }
}
