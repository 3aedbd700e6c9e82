/*
 * Shows parent applications as a single-choice list, each row with the parent's phone, the kid's
 * name, the request time and a check box. selectedPosition holds the chosen row, with -1 meaning
 * none. A tap on the row or on its check box stores the position and refreshes every row; bindItem
 * then ticks only the row whose position matches, which unticks the previous choice. setItems and
 * setData swap the list and clear the choice.
 */
package adapter;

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
import com.melromex.phonemanager.parent.network.response.ParentResp;

import java.util.List;

public class ParentListAdapter extends RecyclerView.Adapter {

    public List<ParentResp> items;
    public OnParentSelectListener listener;
    public int selectedPosition = -1; // 选中位置，默认不选中

    public ParentListAdapter(List<ParentResp> items, OnParentSelectListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ParentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_parent_list, parent, false);
        return new ParentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ParentViewHolder parentViewHolder = (ParentViewHolder) holder;
        bindItem(parentViewHolder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 更新数据
    public void setItems(List<ParentResp> items) {
        this.items = items;
        this.selectedPosition = -1; // 重置选中位置
        // Cleared before the refresh so that no old index points into the new list, such as a
        // choice of 5 when the new list has only 3 items.
        notifyDataSetChanged();
    }

    public void setData(List<ParentResp> items) {
        setItems(items);
    }

    // 获取选中位置
    public int getSelectedPosition() {
        // Returns -1 until a row has been tapped, and again after each setItems or setData.
        return selectedPosition;
    }

    /**
     * The immediate setChecked gives feedback at once. The full refresh then rebinds every row so
     * that only the new selection stays checked.
     */
    public final void onItemClick(int position, ParentViewHolder holder, View view) {
        selectedPosition = position;
        holder.checkBox.setChecked(true);
        // 通知更新
        notifyDataSetChanged();
    }

    /**
     * Same steps as onItemClick, for a tap directly on the check box.
     */
    public final void onCheckBoxClick(int position, ParentViewHolder holder, View view) {
        selectedPosition = position;
        holder.checkBox.setChecked(true);
        // 通知更新
        notifyDataSetChanged();
    }

    public void bindItem(final ParentViewHolder holder, final int position) {
        final ParentResp item = items.get(position);

        // 设置背景色
        if (position % 2 == 0) {
            // Rows alternate by position: even positions such as 0 and 2 are white, and odd ones
            // get the translucent tint below.
            holder.container.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.container.setBackgroundColor(Color.parseColor("#88E0FFFF"));
        }

        // 点击事件
        holder.itemView.setOnClickListener(view -> onItemClick(position, holder, view));

        // Both lambdas capture the position of this bind; setItems and the two click handlers
        // rebind all rows, which keeps those captured positions current.
        holder.checkBox.setOnClickListener(view -> onCheckBoxClick(position, holder, view));

        // 设置家长手机
        String text = item.getPhone();
        // When parentModel is non-empty and contains "|", the part before the first "|" goes on a
        // second line in brackets; for example, phone "123" with model "A|B" shows "123" and then
        // "(A)".
        if (!TextUtils.isEmpty(item.getParentModel()) && item.getParentModel().contains("|")) {
            text += "\n" + "(" + item.getParentModel().split("\\|")[0] + ")";
        }
        holder.phoneText.setText(text);

        // 设置学生名称
        holder.kidNameText.setText(item.getKidName());

        // 设置申请时间
        holder.timeText.setText(item.getCreateTime());

        // 设置选中状态
        if (selectedPosition == position) {
            // Both branches are needed because holders are reused; without the else, a recycled
            // row would keep the tick of the row it showed before.
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
    }

    public class ParentViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView phoneText;
        public TextView kidNameText;
        public TextView timeText;
        public CheckBox checkBox;

        public ParentViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.llBg);
            phoneText = itemView.findViewById(R.id.tvPhone);
            kidNameText = itemView.findViewById(R.id.tvKidName);
            timeText = itemView.findViewById(R.id.tvTime);
            checkBox = itemView.findViewById(R.id.cbChoose);
        }
    }

    public interface OnParentSelectListener {
    }
}
