/*
 * Lists promise records, each row showing who started the promise, its promise count, a shortened
 * creation time and a status. The status is shown either as text or as an icon. The checkMode flag
 * chooses which of the two status views is visible; it starts false and is changed through
 * setCheckMode, which does not refresh rows itself. Taps go through onItemClick to the listener,
 * if one is set, with the row's bound position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.PromiseRecordEntity;

import java.util.List;

public class PromiseRecordAdapter extends RecyclerView.Adapter<PromiseRecordAdapter.PromiseViewHolder> {
    public List records;
    public boolean checkMode;
    public PromiseClickListener clickListener;
    public int sortMode = 0;

    public PromiseRecordAdapter(List data, PromiseClickListener listener) {
        this.records = data;
        this.clickListener = listener;
        this.checkMode = false;
    }

    @NonNull
    @Override
    public PromiseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promise_record, parent, false);
        return new PromiseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PromiseViewHolder holder, int position) {
        PromiseRecordEntity promiseRecordEntity = (PromiseRecordEntity) records.get(position);
        holder.itemView.setOnClickListener((view) -> {
            onItemClick(promiseRecordEntity, position, view);
        });
        // Exactly one of the status text and the status icon is visible per row, chosen by
        // checkMode. Both branches set both views, so a recycled row never keeps the other mode's
        // visibility.
        if (checkMode) {
            holder.statusText.setVisibility(View.GONE);
            holder.statusIcon.setVisibility(View.VISIBLE);
        } else {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusIcon.setVisibility(View.GONE);
        }
        // Drops the last three characters of createTime, so "10:15:30" would show as "10:15". A
        // null value, or one shorter than three characters, throws here.
        holder.timeText.setText(promiseRecordEntity.createTime.substring(0, promiseRecordEntity.createTime.length() - 3));
        // initiatorType 0 selects the parent-started title and icon; every other value selects the
        // child-started ones.
        if (promiseRecordEntity.initiatorType == 0) {
            holder.titleText.setText(R.string.label_parent_initiated_self_discipline_promise);
            holder.typeIcon.setImageResource(R.mipmap.icon_promise_record);
        } else {
            holder.titleText.setText(R.string.label_child_initiated_self_discipline_promise);
            holder.typeIcon.setImageResource(R.mipmap.icon_kid_promise);
        }
        // The count is the number followed directly by the unit string, with no separator added
        // here.
        holder.countText.setText(promiseRecordEntity.promiseNum + MyApplication.getInstance().getString(R.string.label_unit_promises));
        // Status 0 only sets text and statuses 1 to 3 only set the icon, so each status is visible
        // in just one of the two modes. The text is cleared first; other values leave the recycled
        // view's previous icon.
        holder.statusText.setText("");
        switch (promiseRecordEntity.status) {
            case 0:
                // While a promise waits for a signature, the text names the side that has not
                // signed: the child when the parent started it, otherwise the parent.
                if (promiseRecordEntity.initiatorType == 0) {
                    holder.statusText.setText(R.string.status_await_child_sign);
                } else {
                    holder.statusText.setText(R.string.status_await_parent_sign);
                }
                break;
            case 1:
                holder.statusIcon.setImageResource(R.mipmap.icon_promise_wait);
                break;
            case 2:
                holder.statusIcon.setImageResource(R.mipmap.icon_promise_now);
                break;
            case 3:
                holder.statusIcon.setImageResource(R.mipmap.icon_promise_finish);
                break;
        }
    }

    public final void onItemClick(PromiseRecordEntity promiseRecordEntity, int position, View view) {
        if (clickListener != null) {
            clickListener.onPromiseClick(promiseRecordEntity, position);
        }
    }

    /**
     * Only stores the flag; visible rows switch between text and icon only after a rebind.
     */
    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class PromiseViewHolder extends RecyclerView.ViewHolder {
        public TextView statusText;
        public TextView titleText;
        public TextView countText;
        public TextView timeText;
        public ImageView statusIcon;
        public ImageView typeIcon;

        public PromiseViewHolder(@NonNull View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.tvStatus);
            titleText = itemView.findViewById(R.id.tvTitle);
            countText = itemView.findViewById(R.id.tvCount);
            timeText = itemView.findViewById(R.id.tvTime);
            statusIcon = itemView.findViewById(R.id.ivStatus);
            typeIcon = itemView.findViewById(R.id.ivIcon);
        }
    }

    public interface PromiseClickListener {
        void onPromiseClick(PromiseRecordEntity entity, int index);
    }
}
