/*
 * Draws a week of usage as vertical bars, one row per DailyEntity.Interval, with each bar scaled
 * against maxValue to at most 130 dp. Tapping a bar with a non-zero value records its index and
 * opens a black bubble dialog at the bar showing the interval key and its formatted duration. When
 * the bubble is dismissed, the selection is cleared to -1 and all rows are rebound. That hides the
 * marker line, which bindItem shows only on the selected row. maxValue is read each time a row
 * binds, so it needs to be set before binding.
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
import com.melromex.phonemanager.parent.entity.DailyEntity;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import app.util.DateUtils;
import app.util.DensityUtils;

import java.util.List;

/**
 * 趋势图的周
 */
public class ChartWeekAdapter extends RecyclerView.Adapter {

    public List<DailyEntity.Interval> mData;

    public ChartCallback mListener;

    public Context context;
    /**
     * -1 means no bar is selected; only the row whose index equals this value shows lineView.
     */
    public int selectedPosition = -1;
    public int maxValue = 0;
    

    public ChartWeekAdapter(Context context, List<DailyEntity.Interval> items, ChartCallback listener) {
        mData = items;
        this.context = context;
        mListener = listener;
    }


    /**
     * The index is stored before the zero check, so a tap on an empty bar still changes
     * selectedPosition but opens no bubble.
     */
    public void onBarClick(int position, DailyEntity.Interval item, ChartWeekViewHolder holder, View view) {
        selectedPosition = position;
        if (item.intervalValue == 0) return;
        showTip(holder.itemView.getContext(), item.intervalKey, DateUtils.formatDuration(item.intervalValue), holder.topLayout, BubbleDialog.Position.TOP);
    }

    /**
     * Clearing the selection and rebinding every row is what hides the marker line after the tip
     * closes.
     */
    public void onTipDismiss(DialogInterface dialog) {
        setSelectedPosition(-1);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void bindItem(ChartWeekViewHolder holder, final int position) {
        final DailyEntity.Interval item = mData.get(position);

        // Example: intervalValue 30 with maxValue 60 gives 0.5 × 130 = 65 dp, which is then
        // converted to pixels. A value equal to maxValue gives the full 130 dp, and the int cast
        // drops any fraction.
        double d = (((double) item.intervalValue / (double) maxValue) * 130.0f);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.barLayout.getLayoutParams();
        params.height = DensityUtils.dpToPx(context, (int) d);
        // Changing params.height alone does not resize the view; requestLayout makes the new
        // height take effect.
        holder.barLayout.requestLayout();
        holder.itemView.setOnClickListener(view -> onBarClick(position, item, holder, view));
        // Visibility is set in both branches because a recycled holder may still show the line
        // from an earlier selection.
        if (position == selectedPosition) {
            holder.lineView.setVisibility(View.VISIBLE);
        } else {
            holder.lineView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ChartWeekViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chart_week, viewGroup, false);
        return new ChartWeekViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        bindItem((ChartWeekViewHolder) viewHolder, position);
    }

    public class ChartWeekViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout topLayout;
        public View barLayout;
        public View lineView;


        public ChartWeekViewHolder(@NonNull View itemView) {
            super(itemView);
            topLayout = itemView.findViewById(R.id.llTop);
            barLayout = itemView.findViewById(R.id.ll);
            lineView = itemView.findViewById(R.id.vLine);
        }
    }

    public interface ChartCallback {
    }


    /**
     * 气泡提示
     */
    public void showTip(Context context, String topTile, String bottomTile, View anchorView, BubbleDialog.Position position) {

        // The bubble has a black body and a pointer of width 40 and length 20.
        BubbleLayout bubbleLayout = new BubbleLayout(context);
        bubbleLayout.setBubbleColor(Color.BLACK);
        bubbleLayout.setAlpha(1.0f);
        bubbleLayout.setLookWidth(40);
        bubbleLayout.setLookLength(20);

        // Inflated without a parent because the dialog supplies the container through
        // addContentView.
        View bubbleView = LayoutInflater.from(context).inflate(R.layout.view_chart_tip1, null);
        TextView topTextView = bubbleView.findViewById(R.id.tvText);
        TextView bottomTextView = bubbleView.findViewById(R.id.tvTime);
        topTextView.setText(topTile);
        bottomTextView.setText(bottomTile);

        // The dialog is anchored to anchorView at the requested position, with a vertical offset
        // of -20 and a transparent background.
        Dialog bubbleDialog = new BubbleDialog(context).addContentView(bubbleView).setClickedView(anchorView).setTransParentBackground().calBar(false).setOffsetY(-20).setPosition(position).setBubbleLayout(bubbleLayout);
        bubbleDialog.show();
        // Every way of closing the bubble goes through this listener, so each dismissal resets the
        // chart's selection.
        bubbleDialog.setOnDismissListener(dialog -> onTipDismiss(dialog));
    }
}
