/*
 * Lists saved areas with a danger or safe label, a delete icon and a checkbox. Taps on the row,
 * the delete icon, the checkbox and the label each go to one method of
 * OnSelfLocationActionListener. Checkbox state is kept in checkedIds, keyed by region id rather
 * than stored in the views, so it survives holder recycling and follows the entry when its
 * position changes. The adapter never edits the entity list; that is left to its owner.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.SelfLocationEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelfLocationAdapter extends RecyclerView.Adapter<SelfLocationAdapter.SelfLocationViewHolder> {

    /**
     * Used by reference; getItemCount and bindItem read it on each call.
     */
    public List<SelfLocationEntity> entities;
    public OnSelfLocationActionListener listener;
    /**
     * Region ids of checked rows. The set keeps each id once however often it is added, and an id
     * leaves only when its box is unchecked.
     */
    private final Set<Integer> checkedIds = new HashSet<>();

    public SelfLocationAdapter(List<SelfLocationEntity> entities, OnSelfLocationActionListener listener) {
        this.entities = entities;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SelfLocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fence_map, parent, false);
        return new SelfLocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelfLocationViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * 点击事件处理
     */
    private void onItemClick(SelfLocationEntity item, int position, View v) {
        if (listener != null) {
            listener.onClick(item, position);
        }
    }

    /**
     * 删除按钮点击处理
     */
    private void onDeleteClick(SelfLocationEntity item, int position, View v) {
        if (listener != null) {
            listener.onDelete(item, position);
        }
    }

    /**
     * 复选框状态变化处理
     */
    public final void onCheckChanged(SelfLocationEntity item, SelfLocationViewHolder holder, View v) {
        // The box is read after the click has toggled it, so the set and the callback both get the
        // new state.
        if (holder.checkBox.isChecked()) {
            checkedIds.add(item.regionId);
        } else {
            checkedIds.remove(item.regionId);
        }
        if (listener != null) {
            listener.onCheck(item, holder.checkBox.isChecked());
        }
    }

    /**
     * 更新类型按钮点击处理
     */
    public final void onUpdateTypeClick(SelfLocationEntity item, View v) {
        if (listener != null) {
            listener.onUpdateType(item);
        }
    }

    public void bindItem(@NonNull SelfLocationViewHolder holder, int position) {
        SelfLocationEntity item = entities.get(position);

        holder.nameView.setText(item.name);
        // Type 1 is shown as a danger area in one color; every other type value gets the safe-area
        // label and another color.
        if (item.type == 1) {
            holder.statusView.setText(R.string.label_danger_area);
            holder.statusView.setTextColor(holder.statusView.getContext().getColor(R.color.text_color_og));
        } else {
            holder.statusView.setTextColor(holder.statusView.getContext().getColor(R.color.study_text_color_pass));
            holder.statusView.setText(R.string.str_safe_area);
        }

        // When isclick is set, the name is disabled and greyed. The else branch restores both,
        // which a recycled holder needs.
        if (item.isclick) {
            holder.nameView.setEnabled(false);
            holder.nameView.setTextColor(holder.statusView.getContext().getColor(R.color.study_text_color_not));
        } else {
            holder.nameView.setEnabled(true);
            holder.nameView.setTextColor(holder.statusView.getContext().getColor(R.color.text_color_1));
        }
        // The position is captured at bind time and passed unchanged to onClick and onDelete.
        holder.itemView.setOnClickListener(v -> onItemClick(item, position, v));
        holder.deleteView.setOnClickListener(v -> onDeleteClick(item, position, v));
        // Restored from checkedIds before the listener is attached. The box uses a click listener,
        // not a checked-change listener, so this setChecked call does not trigger onCheckChanged.
        holder.checkBox.setChecked(checkedIds.contains(item.regionId));
        holder.checkBox.setOnClickListener(v -> onCheckChanged(item, holder, v));
        holder.statusView.setOnClickListener(v -> onUpdateTypeClick(item, v)); // 状态点击更新类型

    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public class SelfLocationViewHolder extends RecyclerView.ViewHolder {

        public TextView statusView;
        public TextView nameView;
        public ImageView deleteView;
        public CheckBox checkBox;

        public SelfLocationViewHolder(@NonNull View itemView) {
            super(itemView);
            statusView = itemView.findViewById(R.id.tvStatus);
            nameView = itemView.findViewById(R.id.tvName);
            deleteView = itemView.findViewById(R.id.ivDelete);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * 自定义地点列表项操作监听器接口
     * 定义地点列表中各种操作的回调方法
     */
    public interface OnSelfLocationActionListener {
        /**
         * 处理地点项点击事件
         */
        void onClick(SelfLocationEntity entity, int position);
        /**
         * 处理删除操作
         * @param entity 被删除的地点实体
         * @param position 被删除项的位置
         */
        void onDelete(SelfLocationEntity entity, int position);

        /**
         * 处理复选框状态变化
         * @param entity 地点实体
         * @param check 是否选中
         */
        void onCheck(SelfLocationEntity entity, boolean check);
        /**
         * 处理地点类型更新
         * @param entity 需要更新类型的地点实体
         */
        void onUpdateType(SelfLocationEntity entity);
    }
}
