/*
 * Draws one bar per weekly record, scaled against a maximum set through setScale, and shows a
 * bar's value in a bubble when it is tapped. bind sizes each bar and shows the marker line on
 * selectedPosition. onBarClicked records the tap and builds the tip text from unitType, and
 * closing the bubble clears the selection and redraws all bars. setScale has to be called before
 * the bars are bound, since each height is divided by maxMotionValue.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.MotionplanRecordsDetailsWeekResp;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.util.List;

public class ChartAdapter extends RecyclerView.Adapter<ChartAdapter.ChartViewHolder> {

    public List<MotionplanRecordsDetailsWeekResp> items;
    public Context context;
    public ChartListener listener;
    /**
     * -1 means no bar is marked.
     */
    public int selectedPosition = -1;
    public double maxMotionValue = 0;
    /**
     * 1 shows values as whole counts followed by the item unit string; any other value shows them
     * in km.
     */
    public int unitType = 0;

    public ChartAdapter(Context context, List<MotionplanRecordsDetailsWeekResp> items, ChartListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public interface ChartListener {
    }

    @NonNull
    @Override
    public ChartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chart_week, parent, false);
        return new ChartViewHolder(view);
    }

    public class ChartViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout topLayout;
        public View barView;
        public View lineView;

        public ChartViewHolder(View view) {
            super(view);
            topLayout = view.findViewById(R.id.llTop);
            barView = view.findViewById(R.id.ll);
            lineView = view.findViewById(R.id.vLine);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setScale(double maxMotionValue, int unitType) {
        this.maxMotionValue = maxMotionValue;
        this.unitType = unitType;
    }



    public void bind(ChartViewHolder holder, int position) {
        MotionplanRecordsDetailsWeekResp entity = items.get(position);

        // The tallest bar is 130dp. For example, a value of 50 with a maximum of 100 gives 65dp,
        // and any fraction is truncated to whole dp before conversion to pixels.
        double height = entity.getMotionValue() / maxMotionValue * 130.0;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.barView.getLayoutParams();
        params.height = DensityUtils.dipToPx(context, (int) (height));
        // requestLayout makes the new height take effect on a recycled view.
        holder.barView.requestLayout();

        holder.itemView.setOnClickListener(v -> onBarClicked(position, entity, holder, v));

        if (position == selectedPosition) {
            holder.lineView.setVisibility(View.VISIBLE);
        } else {
            holder.lineView.setVisibility(View.GONE);
        }
    }

    /**
     * The selection is recorded even for a zero value, but no bubble is shown then. The click
     * itself does not redraw the list, so the marker line only appears after the next bind.
     */
    public final void onBarClicked(int position, MotionplanRecordsDetailsWeekResp entity, ChartViewHolder holder, View v) {
        selectedPosition = position;

        if (entity.getMotionValue() == 0) {
            return;
        }
        String tips;
        if (unitType == 1) {
            // Casting to long drops the fraction, so 12.7 is shown as 12.
            tips = (long) entity.getMotionValue() + MyApplication.getInstance().getString(R.string.str_item);
        } else {
            // Other units print the double as it is, for example 3.5km.
            tips = entity.getMotionValue() + "km";
        }
        showTip(holder.itemView.getContext(), tips, holder.topLayout, BubbleDialog.Position.TOP);
    }

    @Override
    public void onBindViewHolder(@NonNull ChartViewHolder holder, int position) {
        bind(holder, position);
    }

    /**
     * Builds a black bubble with a pointer 40 wide and 20 long, placed at the given position
     * relative to the clicked view and offset by -20 on the y axis. The text comes from
     * view_chart_tip2, inflated without a parent.
     */
    public void showTip(Context context, String tip, View view, BubbleDialog.Position position) {
        BubbleLayout bubbleLayout = new BubbleLayout(context);
        bubbleLayout.setBubbleColor(Color.BLACK);
        bubbleLayout.setAlpha(1f);
        bubbleLayout.setLookWidth(40);
        bubbleLayout.setLookLength(20);

        View contentView = LayoutInflater.from(context).inflate(R.layout.view_chart_tip2, null);
        TextView tipsText = contentView.findViewById(R.id.tvText);
        tipsText.setText(tip);

        Dialog dialog = new BubbleDialog(context)
                .addContentView(contentView)
                .setClickedView(view)
                .setTransParentBackground()
                .calBar(false)
                .setOffsetY(-20)
                .setPosition(position)
                .setBubbleLayout(bubbleLayout);
        dialog.show();

        // Closing the bubble clears the marker and rebinds every bar.
        dialog.setOnDismissListener(di -> {
            selectedPosition = -1;
            notifyDataSetChanged();
        });
    }

}
