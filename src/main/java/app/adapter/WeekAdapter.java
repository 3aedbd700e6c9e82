/*
 * Shows each string of the list, in order, in a single text label per row, with no click handling.
 * The list is read on every bind and by getItemCount. The caller must notify the adapter after
 * changing the list.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;

import java.util.List;

public class WeekAdapter extends RecyclerView.Adapter<WeekAdapter.WeekViewHolder> {

    public List<String> items;
    public int selectedIndex = -1;
    public Context context;

    public WeekAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
    }


    @Override
    public WeekViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row without attaching it to the parent, because RecyclerView adds the view
        // itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_week, parent, false);
        return new WeekViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WeekViewHolder holder, @SuppressLint("RecyclerView") int position) {
        WeekViewHolder item = holder;
        String weekDay = items.get(position); // 获取对应位置的字符串
        item.weekLabel.setText(weekDay); // 将字符串设置到TextView
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class WeekViewHolder extends RecyclerView.ViewHolder {
        public TextView weekLabel;

        public WeekViewHolder(View itemView) {
            super(itemView);
            weekLabel = itemView.findViewById(R.id.tvWeek);
        }
    }
}
