/*
 * Draws a weekly bar chart with one bar per WeeklyListEntity.WeekIntervalList, each bar sized
 * against maxInterval. Tapping a bar records selectedPosition. If the bar's value is nonzero, the
 * tap also redraws every row to show the underline and pops a BubbleDialog above the bar.
 * Dismissing the bubble resets the selection to -1 and redraws again. setMaxInterval must be
 * called before the bars bind, because bar heights are divided by it.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.WeeklyListEntity;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.util.List;

import app.util.DateUtils;
import app.util.DensityUtils;

public class WeekChartAdapter extends RecyclerView.Adapter {

    public List items;
    public Context context;
    public WeekChartListener listener;
    /**
     * A value of -1 means no row is selected. It never matches an adapter position.
     */
    public int selectedPosition = -1;

    /**
     * The largest interval value, which maps to the full 130dp bar height.
     */
    public int maxInterval = 0;

    public WeekChartAdapter(Context context, List list, WeekChartListener weekChartListener) {
        this.items = list;
        this.context = context;
        this.listener = weekChartListener;
    }

    public interface WeekChartListener {
    }


    @NonNull
    @Override
    public WeekChartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chart_week, parent, false);
        return new WeekChartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindWeekItem((WeekChartViewHolder) holder, position);
    }

    public class WeekChartViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout topLayout;
        public View barLayout;
        public View lineView;

        public WeekChartViewHolder(View itemView) {
            super(itemView);
            topLayout = itemView.findViewById(R.id.llTop);
            barLayout = itemView.findViewById(R.id.ll);
            lineView = itemView.findViewById(R.id.vLine);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void bindWeekItem(WeekChartViewHolder holder, int position) {
        WeeklyListEntity.WeekIntervalList weekIntervalList = (WeeklyListEntity.WeekIntervalList) items.get(position);

        //设置高度
        double v = (double) weekIntervalList.getIntervalValue() / maxInterval * 130;
        // This cast requires the bar's parent layout to supply MarginLayoutParams.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.barLayout.getLayoutParams();
        // For example, a value of 30 with a maximum of 120 gives 30 / 120 * 130 = 32.5, which
        // truncates to 32dp. If maxInterval is 0, the double division gives Infinity or NaN, which
        // casts to Integer.MAX_VALUE or 0.
        params.height = DensityUtils.dp2px(this.context, (int) v);
        holder.barLayout.requestLayout();

        // The lambda captures the position from this bind. notifyDataSetChanged rebinds every row,
        // which replaces any stale listener.
        holder.itemView.setOnClickListener(v1 -> onItemClick(position, weekIntervalList, holder, v1));
        // Only the selected row shows the underline. Other rows hide it explicitly, because a
        // recycled holder may still be showing it.
        if (position == selectedPosition) {
            holder.lineView.setVisibility(View.VISIBLE);
        } else {
            holder.lineView.setVisibility(View.GONE);
        }

    }

    /**
     * Selection is recorded even when no tip is shown; rows are redrawn here only when a tip is
     * shown, so otherwise the underline only changes on the next rebind.
     */
    public final void onItemClick(int position, WeeklyListEntity.WeekIntervalList weekIntervalList, WeekChartViewHolder holder, View view) {
        setSelectedPosition(position);
        // 时长为 0 时不弹提示
        if (weekIntervalList.getIntervalValue() == 0) {
            return;
        }
        // Rebinds the rows first so the underline is visible before the bubble opens.
        notifyDataSetChanged();

        // The bubble is anchored to the row's top layout and shows the week's name and the
        // formatted duration.
        showTip(holder.itemView.getContext(), holder.itemView.getContext().getString(DateUtils.getWeekNameRes(weekIntervalList.getWeek())),
                DateUtils.formatDuration(weekIntervalList.getIntervalValue()), holder.topLayout, BubbleDialog.Position.TOP);
    }

    public void setMaxInterval(int maxInterval) {
        this.maxInterval = maxInterval;
    }


    public void showTip(Context context, String week, String time, View anchorView, BubbleDialog.Position position) {
        BubbleLayout bl= new BubbleLayout(context);
        bl.setBubbleColor(Color.BLACK);//设置气泡的颜色
        // View alpha takes a float, so 1 is promoted to 1.0f, which means fully opaque.
        bl.setAlpha(1);
        bl.setLookWidth(40);
        bl.setLookLength(20);

        // Inflated with a null parent because the dialog hosts the view. The root view's XML
        // layout parameters are therefore not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.view_chart_tip1,null);
        ((TextView)view.findViewById(R.id.tvText)).setText(week);
        ((TextView)view.findViewById(R.id.tvTime)).setText(time);

        // 以 anchorView 为锚点弹出提示气泡
        Dialog dialog = new BubbleDialog(context).addContentView(view)
                .setClickedView(anchorView)
                .setTransParentBackground()
                .calBar(false)
                .setOffsetY(-20)
                        .setPosition(position)
                        .setBubbleLayout(bl);

        dialog.show();//显示气泡

        // Clearing selection on dismiss redraws all rows and hides the underline.
        dialog.setOnDismissListener(dialog1 -> {
            onTipDismissed(dialog1);
        });
    }

    /**
     * Clears the selection and rebinds every row, so each underline is hidden.
     */
    private void onTipDismissed(DialogInterface dialog) {
        setSelectedPosition(-1);
        notifyDataSetChanged();
    }
}
