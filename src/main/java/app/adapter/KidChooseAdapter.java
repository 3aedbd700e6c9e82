/*
 * Lists children with a name, a gender avatar and a check box, in one of two check modes. With
 * useKidState on, which is the default, each box mirrors its entity's state, so several can be
 * checked at once; with it off, only the row at selectedPosition is checked. A tap records the
 * position and forwards it to the listener, but the boxes are not redrawn until the caller
 * refreshes the list.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

import java.util.List;

public class KidChooseAdapter extends RecyclerView.Adapter<KidChooseAdapter.KidViewHolder> {

    public List<KidInfoEntity> items;
    public OnKidClickListener listener;

    /**
     * Decides which box is checked only when useKidState is false.
     */
    public int selectedPosition = 0;
    public boolean useKidState = true;

    public KidChooseAdapter(List<KidInfoEntity> items, OnKidClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public KidViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_kid, parent, false);
        return new KidViewHolder(view);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setUseKidState(boolean useKidState) {
        this.useKidState = useKidState;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bind(KidViewHolder holder, int position) {
        KidInfoEntity entity = items.get(position);
        holder.itemView.setOnClickListener(v -> onKidClicked(position, v));

        holder.nameText.setText(entity.name);
        // sex 1 gets the boy avatar; every other value, including 0, gets the girl avatar.
        if (entity.sex==1){
            holder.avatarView.setImageResource(R.mipmap.icon_boy);
        }else {
            holder.avatarView.setImageResource(R.mipmap.icon_girl);
        }

        // The border is set again on every bind, so recycled holders all look the same.
        holder.avatarView.setBorderWidth(1);
        holder.avatarView.setBorderColor(holder.itemView.getResources().getColor(R.color.app_color_line));

        if (useKidState) {
            // Only state 1 counts as checked; any other value leaves the box clear.
            if (entity.state == 1) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        } else {
            if (position == selectedPosition) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull KidViewHolder holder, int position) {
        bind(holder, position);
    }

    /**
     * Updates selectedPosition even when no listener is set; the position is the one captured at
     * bind time.
     */
    private void onKidClicked(int position, View v) {
        selectedPosition = position;
        if (this.listener != null) {
            this.listener.onClick(position);
        }
    }


    public interface OnKidClickListener {
        void onClick(int position);
    }

    public class KidViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView avatarView;
        public TextView nameText;
        public CheckBox checkBox;

        public KidViewHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.ivIcon);
            nameText = view.findViewById(R.id.tvName);
            checkBox = view.findViewById(R.id.checkbox);
        }
    }
}
