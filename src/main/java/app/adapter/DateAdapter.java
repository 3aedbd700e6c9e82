/*
 * Renders a row of date cells and tracks which one is selected. selectedPosition decides which
 * cell gets the oval background. todayPosition, once set, relabels that cell, greys the cells
 * after it and blocks taps on them. A tap runs through onItemClick, which updates selectedPosition
 * and informs the listener. Neither the setters nor onItemClick call any notify method, so
 * highlights change only after the caller triggers a rebind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.DateEntity;

import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder>{

    public Context context;
    public List<DateEntity> items ;
    public DateSelectListener listener;
    public int selectedPosition = 0;
    /**
     * -1 means no today cell: nothing is relabelled, no cell is greyed, and every non-blank cell
     * can be picked.
     */
    public int todayPosition = -1;

    public DateAdapter(Context context, List<DateEntity> items, DateSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void setTodayPosition(int adapterPosition) {
        todayPosition = adapterPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date, parent, false);
        return new DateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void onItemClick(DateEntity entity, int position) {

        boolean clickEnable = true;

        // Blank padding cells carry a single space as their day text and cannot be picked.
        if(" ".equals(entity.getDay())) {
            clickEnable = false;
        } else {
            // Worked example: with todayPosition 3, tapping position 5 is ignored, while tapping 2
            // or 3 selects it.
            if(todayPosition == -1) {
                clickEnable = true;
            } else if(position > todayPosition) {
                clickEnable = false;
            } else {
                clickEnable = true;
            }

        }

        // Only the stored index changes here; the oval moves after the caller refreshes the list.
        if(clickEnable) {
            selectedPosition = position;
            if (listener != null) {
              listener.onDateSelected(entity);
            }
        }
    }

    public void bindItem(DateViewHolder holder, int position) {
        final DateEntity entity = items.get(position);
        // Both branches set the same day text, so blank cells simply show their single space.
        if(entity.getDay().equals(" ")) {
            holder.label.setText(entity.getDay());
        } else {
            holder.label.setText(entity.getDay());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time.
                onItemClick(entity, position);
            }
        });

        // The today label overwrites the day text set just above, so it has to come after it.
        if(position == todayPosition) {
            holder.label.setText(R.string.str_today_short);
        }
        // Unselected cells get an explicit white background so a recycled cell loses an earlier
        // oval.
        if(selectedPosition == position) {
            holder.label.setBackground(holder.itemView.getResources().getDrawable(R.drawable.shape_oval_o, null));
        } else {
            holder.label.setBackgroundColor(holder.itemView.getResources().getColor(R.color.white));
        }

        // Cells up to and including today use the normal text colour and later ones the muted
        // colour. Without a today cell, all cells use the normal colour.
        if(todayPosition != -1) {
            if(position <= todayPosition) {
                holder.label.setTextColor(holder.itemView.getResources().getColor(R.color.text_color_1));
            }  else {
                holder.label.setTextColor(holder.itemView.getResources().getColor(R.color.text_color_3));
            }
        } else {
            holder.label.setTextColor(holder.itemView.getResources().getColor(R.color.text_color_1));
        }

    }

    /**
     * Holds the date text and its container for one cell.
     */
    public class DateViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public TextView label;

        public DateViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.tvDate);
            container = (RelativeLayout) itemView.findViewById(R.id.rlView);
        }
    }

    public interface DateSelectListener {
        void onDateSelected(final DateEntity date);
    }

}
