/*
 * Shows a row of text tabs in which the selected tab shows a divider and, in edit mode, the tab
 * whose title matches the pending-sign string shows a message dot. A tap stores the new index,
 * rebinds every row, then tells the listener the position.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;

import java.util.List;

public class SelfTabAdapter extends RecyclerView.Adapter<SelfTabAdapter.SelfTabViewHolder> {
    public List<String> items;
    public SelfTabClickListener listener;
    /**
     * Index of the tab whose divider is shown; it starts on the first tab.
     */
    public int selectedIndex = 0;
    /**
     * Set by the caller; nothing here notifies on it, so rows must be rebound for a change to
     * show.
     */
    public boolean editMode = false;


    public interface SelfTabClickListener {
        void click(int position);
    }

    public SelfTabAdapter(List<String> items, SelfTabClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public class SelfTabViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public View divider;
        public TextView msgPoint;

        public SelfTabViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvTitle);
            divider = itemView.findViewById(R.id.vLine);
            msgPoint = itemView.findViewById(R.id.tvMsgPoint);
        }
    }

    @NonNull
    @Override
    public SelfTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_self_tab, parent, false);
        return new SelfTabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelfTabViewHolder holder, @SuppressLint("RecyclerView") int position) {
        SelfTabViewHolder item = holder;
        item.title.setText(items.get(position));
        // notifyDataSetChanged runs before the listener, so every visible row is rebound against
        // the new selectedIndex, hiding the old divider and showing the new one.
        item.itemView.setOnClickListener(v -> {
            selectedIndex = position;
            notifyDataSetChanged();
            if (listener != null) {
                listener.click(position);
            }
        });

        if (selectedIndex == position){
            item.divider.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the divider's space, so the tab height stays the
            // same when the selection moves.
            item.divider.setVisibility(View.INVISIBLE);
        }

        if (editMode){
            // Matched by full text against a localised resource, so the dot follows the tab title
            // in the device language; outside edit mode the dot is always GONE.
            if (items.get(position).equals(MyApplication.getInstance().getString(R.string.str_pending_sign))){
                item.msgPoint.setVisibility(View.VISIBLE);
            }else {
                item.msgPoint.setVisibility(View.GONE);
            }
        }else {
            item.msgPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
