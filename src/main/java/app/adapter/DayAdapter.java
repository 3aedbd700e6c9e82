/*
 * Binds day entries to rows of a label and a checkbox, styling each row from three inputs. One is
 * the adapter-wide clickable flag. Another is each entry's check and canCheck flags. The third is
 * an optional selectedPosition that forces one row into the highlighted state. Taps are passed to
 * the listener only while clickable is true. The setters do not refresh rows themselves.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Logger;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.DayEntity;

import java.util.List;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {

    public List<DayEntity> days; // 数据源
    public OnDayClickListener listener; // 点击事件监听器
    /**
     * -1 means no forced highlight; any other value makes that row look checked, whatever its
     * entry's check flag says.
     */
    public int selectedPosition = -1; // 当前选中的位置
    public boolean clickable = true; // 是否能点击
    /**
     * Applied only while clickable is true; the non-clickable path always hides the checkbox.
     */
    public boolean hideCheckBox = false; // 是否隐藏复选框

    // 构造函数
    public DayAdapter(List<DayEntity> days, OnDayClickListener listener) {
        this.days = days;
        this.listener = listener;
    }

    // ViewHolder 内部类，持有 item 布局的控件引用
    public class DayViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText; // 显示日子的 TextView
        public CheckBox checkBox;

        public DayViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.tvTitle);
            checkBox = itemView.findViewById(R.id.cb);
        }
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载 item 布局
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_day, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        // 绑定数据并设置点击事件
        DayEntity day = days.get(position);
        Logger.logObject("AAAAAAAAA", day);
        holder.dayText.setText(day.day);
        // clickable is read when the tap happens, not at bind time, so setClickable(false) blocks
        // taps at once even on rows not yet rebound.
        holder.itemView.setOnClickListener(v -> {
            if (clickable) {
                // 触发点击回调
                if (listener != null) {
                    // Reports the entry's day string and the position captured at bind time.
                    listener.onClick(day.day, position);
                }
            }
        });
        // The non-clickable style returns early, so selectedPosition and hideCheckBox are not
        // applied to these rows.
        if (!clickable) {
            holder.checkBox.setVisibility(View.GONE);
            holder.dayText.setBackground
                    (holder.itemView.getContext().getResources().getDrawable(R.drawable.gradient_day_bg, null));
            holder.dayText.setTextColor
                    (holder.itemView.getContext().getResources().getColor(R.color.text_color_4));
            return;
        } else {
            // A checked entry gets the highlighted background, the highlight text color and a
            // ticked checkbox.
            if (day.check) {
                holder.dayText.setBackground
                        (holder.itemView.getContext().getResources().getDrawable(R.drawable.gradient_day_bg_o, null));
                holder.dayText.setTextColor
                        (holder.itemView.getContext().getResources().getColor(R.color.text_color_t));
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
                // canCheck chooses between the normal and the unchecked background for unticked
                // rows; both use the same text color.
                if (day.canCheck) {
                    holder.dayText.setBackground
                            (holder.itemView.getContext().getResources().getDrawable(R.drawable.gradient_day_bg, null));
                } else {
                    holder.dayText.setBackground
                            (holder.itemView.getContext().getResources().getDrawable(R.drawable.gradient_day_uncheck_bg, null));
                }
                holder.dayText.setTextColor
                        (holder.itemView.getContext().getResources().getColor(R.color.text_color_4));
            }
        }
        // Runs after the check-based styling so it overrides it. Example: with selectedPosition 2
        // and entry 2 having check false, row 2 is still highlighted and ticked.
        if (position == selectedPosition) {
            holder.dayText.setBackground
                    (holder.itemView.getContext().getResources().getDrawable(R.drawable.gradient_day_bg_o, null));
            holder.dayText.setTextColor
                    (holder.itemView.getContext().getResources().getColor(R.color.text_color_t));
            holder.checkBox.setChecked(true);
        }
        holder.checkBox.setVisibility(hideCheckBox ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {

        return days.size();
    }

    // 设置列表项点击监听器的接口
    public interface OnDayClickListener {
        void onClick(String day, int position);
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }


    /**
     * Takes effect on the next bind; the caller must refresh the affected rows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
