/*
 * Shows time segments as cells of one layout. bindItem picks each cell's title and colour,
 * optionally turns the last cell into an "add" entry or shows delete marks, and sets padding as if
 * cells sit two per row. Taps on a cell go to SegmentClickListener with the shown range; taps on a
 * delete mark go to OnDeleteListener with the position. showAdd and showDelete are read only while
 * binding, so changing them takes effect only on cells bound afterwards.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.SegmentEntity;

import java.util.List;

import app.util.DensityUtils;
import app.util.Logger;

public class CarefulTimeAdapter extends RecyclerView.Adapter<CarefulTimeAdapter.CarefulTimeViewHolder>{

    public List<SegmentEntity> items;
    public SegmentClickListener listener;

    public int selectedIndex = 0;
    public boolean hasSelection = false;
    public boolean isEditing = false;
    public int lastIndex = -1;

    public CarefulTimeAdapter(List<SegmentEntity> items, SegmentClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * showAdd: the last entry is the blank "add" placeholder and is titled as such. showDelete:
     * every other entry shows its delete mark, which reports the entry's position.
     */
    public boolean showAdd = false;
    public boolean showDelete = false;
    public OnDeleteListener deleteListener;

    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public CarefulTimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_careful_time_2, parent, false);


        return new CarefulTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarefulTimeViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(CarefulTimeViewHolder holder, final int position) {
       try {
           final SegmentEntity entity = items.get(position);

           // Recycled holders may still show the mark from an earlier binding, so it is hidden
           // first and made visible again only in delete mode.
           holder.label.setVisibility(View.GONE);

           // The position is captured at bind time, so after inserting or removing segments the
           // adapter must be notified or taps report stale positions.
           holder.itemView.setOnClickListener((v) -> onItemClick(position, entity, v));

           // TextUtils.isEmpty treats null and "" alike, so a segment without a start time shows
           // the not-configured text in the muted colour. Otherwise the title is start and end
           // joined by a dash, e.g. "08:00-09:00".
           if (TextUtils.isEmpty(entity.beginTime)) {
               holder.title.setText(R.string.status_not_configured);
               holder.title.setTextColor(holder.itemView.getContext().getColor(R.color.text_color_2));
           } else {
               holder.title.setText(entity.beginTime + "-" + entity.endTime);
               holder.title.setTextColor(holder.itemView.getContext().getColor(R.color.text_color_t));
           }

           // The add title replaces the text set above but keeps its colour. The last cell in add
           // mode never gets a delete mark, because the else branch is skipped.
           if (showAdd && position == items.size() - 1) {
               holder.title.setText(R.string.action_add_period_plus);
           } else if (showDelete) {
               holder.label.setVisibility(View.VISIBLE);
               holder.label.setOnClickListener(v -> onDeleteClick(position));
           }

           // Worked example: positions 0 and 1 get 2 px on top and later positions 10 dp. Position
           // 0 gets a 5 dp right margin, while position 1 gets 0 because (1 + 1) % 2 == 0.
           int top = 2;
           if(position > 1) {
               top = DensityUtils.dpToPx(holder.itemView.getContext(), 10.0F);
           }
           int marginRight = DensityUtils.dpToPx(holder.itemView.getContext(), 5.0F);
           if((position + 1) % 2 == 0) {
               marginRight = 0;
           }
           Logger.logDebug("XXXXXXXXXX", "position:" + position +",top:" + top + ",right:" + marginRight);
           holder.container.setPadding(0, top ,marginRight, 0);

       } catch (Exception e) {
           e.printStackTrace();
       }
    }

    /**
     * The last position always reports an empty string, whether or not showAdd is on. Every other
     * position reports its start-end text, built the same way as the title.
     */
    private void onItemClick(final int position, final SegmentEntity entity, View v) {
        // The last item reports an empty time range
        if(position == items.size() -1) {
            if (listener != null ) {
                listener.onClick("", position);
            }
        } else {
            if (listener != null) {
                listener.onClick(entity.beginTime + "-" + entity.endTime, position);
            }
        }
    }


    private void onDeleteClick(int position) {
        if (deleteListener != null) {
            deleteListener.onDelete(position);
        }
    }

    /**
     * Looks up the row container, the title and the delete mark once per inflated cell.
     */
    public class CarefulTimeViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView title;
        public ImageView label;

        public CarefulTimeViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.llContent);
            title = (TextView)itemView.findViewById(R.id.tvTitle);
            label = (ImageView)itemView.findViewById(R.id.ivLabel);
        }
    }

    /**
     * Receives the displayed time text, or "" for the last cell, and the tapped position.
     */
    public interface SegmentClickListener {
       void onClick(String time, int index);
    }

    /**
     * Receives the position of the cell whose delete mark was tapped.
     */
    public interface OnDeleteListener {
        void onDelete(int position);
    }

}
