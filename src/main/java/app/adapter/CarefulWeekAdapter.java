/*
 * Shows one row per weekday, with a weekday label and a nested three-column grid of time segments
 * rendered by CarefulTimeAdapter2. A tap on the row and a tap on any segment both call onWeekClick
 * with that day's entity and row position. A day with no segments gets a single default
 * SegmentEntity so its grid still shows one cell.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.CarefulControlListV5Entity;
import com.melromex.phonemanager.parent.entity.SegmentEntity;

import java.util.ArrayList;
import java.util.List;

public class CarefulWeekAdapter extends RecyclerView.Adapter<CarefulWeekAdapter.CarefulWeekViewHolder> {
    public List list = null;
    public OnWeekClickListener mListener = null;
    /**
     * Index 0 holds an empty label so that week values 1 to 7 map straight to Monday through
     * Sunday. A week value outside 0 to 7 throws ArrayIndexOutOfBoundsException. The labels are
     * read once when the adapter is built.
     */
    public String[] weekStr = {
            "",
            MyApplication.getInstance().getString(R.string.str_monday),
            MyApplication.getInstance().getString(R.string.str_tuesday),
            MyApplication.getInstance().getString(R.string.str_wednesday),
            MyApplication.getInstance().getString(R.string.str_thursday),
            MyApplication.getInstance().getString(R.string.str_friday),
            MyApplication.getInstance().getString(R.string.str_saturday),
            MyApplication.getInstance().getString(R.string.str_sunday)};

    public CarefulWeekAdapter(List list, OnWeekClickListener onWeekClickListener) {
        this.list = list;
        this.mListener = onWeekClickListener;
    }

    public void onBindViewHolder(CarefulWeekViewHolder holder, int position) {
        final CarefulControlListV5Entity weekEntity = (CarefulControlListV5Entity) list.get(position);
        holder.itemView.setOnClickListener(view -> dispatchClick(weekEntity, position, view));
        holder.weekView.setText(weekStr[weekEntity.getWeek()]);
        List<SegmentEntity> datas = weekEntity.getFamilyPolicySegmentWeekRespVoList();
        // A null or empty list is replaced with a new one-element list. The entity's own list is
        // left untouched.
        if (datas == null || datas.size() == 0) {
            datas = new ArrayList<>();
            datas.add(new SegmentEntity());
        }
        // A new child adapter is created on every bind, so a recycled row never shows another
        // day's segments.
        CarefulTimeAdapter2 adapter2 = new CarefulTimeAdapter2(datas,
                (timeRangeType,itemPosition) -> dispatchSegmentClick(weekEntity, position, timeRangeType,itemPosition));
        // Disabling vertical scrolling in the grid, together with turning off nested scrolling,
        // makes the inner grid lay out all of its cells. Vertical drags then go to the outer list.
        holder.segmentList.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        holder.segmentList.setNestedScrollingEnabled(false);
        holder.segmentList.setAdapter(adapter2);
    }

    /**
     * Segment taps are reported with the row's entity and position, the same as a tap on the whole
     * row.
     */
    public final void dispatchSegmentClick(CarefulControlListV5Entity weekEntity, int position, String timeRangeType, int itemPosition) {
        if (null!=mListener){
            mListener.onWeekClick(weekEntity,position);
        }
    }

    public CarefulWeekViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarefulWeekViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_careful_week_time, parent, false));
    }

    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views from item_careful_week_time once per holder.
     */
    public class CarefulWeekViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView weekView;
        public RecyclerView segmentList;

        public CarefulWeekViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.llMain);
            weekView = itemView.findViewById(R.id.tvWeek);
            segmentList = (RecyclerView) itemView.findViewById(R.id.mRecyclerView);
        }
    }

    /**
     * Does nothing when the listener is null.
     */
    public final void dispatchClick(CarefulControlListV5Entity weekEntity, int position, View view) {
        if (null!=mListener){
            mListener.onWeekClick(weekEntity,position);
        }
    }

    public interface OnWeekClickListener {
        void onWeekClick(CarefulControlListV5Entity item, int position);
    }
}
