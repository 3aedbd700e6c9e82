/*
 * Shows PromiseEntity records as rows with an icon, a title, a weekday label, a time window or
 * daily limit, and an optional status badge and checkbox. bindItem reads showCheckBox,
 * showAvailability and showStatus to decide what each row shows. An end time in the past forces
 * the ended badge whatever those flags say. Checkbox selection is tracked by promise id in
 * selectedIds, which survives rebinds and is what getSelectedIds returns. Row taps go to the
 * PromiseClickListener with the position captured at bind time.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.PromiseEntity;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class PromiseAdapter extends RecyclerView.Adapter<PromiseAdapter.PromiseViewHolder> {
    /**
     * Read directly by bindItem and getItemCount, so it must be non-null before the first layout.
     */
    public List<PromiseEntity> promises = null;
    public PromiseClickListener clickListener = null;
    /**
     * Ids of checked promises, added and removed only by onCheckChanged. bindItem restores each
     * box from this list, so the list, not the views, holds the selection.
     */
    public List<Long> selectedIds = new ArrayList<>();
    public boolean showCheckBox = false;
    /**
     * When true, promises whose isCanUsed is not 1 get the unselected background and lose their
     * checkbox.
     */
    public boolean showAvailability = false;
    public boolean showStatus = false;
    public boolean animationEnable = false;

    public PromiseAdapter(List<PromiseEntity> promises, PromiseClickListener clickListener) {
        this.promises = promises;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(PromiseViewHolder viewHolder, int position) {
        bindItem(viewHolder, position);
    }

    public void clearSelection() {
        // Empties the list without notifying the adapter, so boxes on screen keep their checked
        // look until they are rebound.
        selectedIds.clear();
    }

    public List<Long> getSelectedIds() {
        // Returns the live list, not a copy, so a caller's changes also change which boxes
        // bindItem checks.
        return selectedIds;
    }

    public void setShowAvailability(boolean showAvailability) {
        this.showAvailability = showAvailability;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }

    /**
     * The list of promises running now shows each one's status for today.
     */
    public void setNowMode(boolean nowMode) {
        setShowStatus(nowMode);
    }

    /**
     * Rows fade in as they are bound.
     */
    public void setAnimationEnable(boolean animationEnable) {
        this.animationEnable = animationEnable;
    }

    public void bindItem(PromiseViewHolder holder, int position) {
        // position is also captured by the row-click lambda below, so clicks report the position
        // as it was at bind time.
        PromiseEntity item = promises.get(position);

        if (animationEnable) {
            // Alpha is reset to 0 on every bind, so a rebound row fades in again over 300 ms.
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setDuration(300).start();
        }

        holder.itemView.setOnClickListener(v -> onRowClick(item, position, v));

        // Set first, then possibly overridden by the availability check below, which hides the box
        // for unavailable promises.
        if (showCheckBox) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        if (showAvailability) {
            // isCanUsed 1 keeps the normal background. Any other value swaps in the unselected
            // background and hides the checkbox even when showCheckBox is true.
            if (item.isCanUsed == 1) {
                holder.container.setBackground(holder.itemView.getResources().getDrawable(R.drawable.commom_view_bg, null));
            } else {
                holder.checkBox.setVisibility(View.GONE);
                holder.container.setBackground(holder.itemView.getResources().getDrawable(R.drawable.promise_add_unselect, null));
            }
        } else {
            holder.container.setBackground(holder.itemView.getResources().getDrawable(R.drawable.commom_view_bg, null));

        }

        if (showStatus) {
            holder.statusText.setVisibility(View.VISIBLE);
            // dayOfStatus picks the text, text color and background: -1, 0, 1 and 100 each get a
            // badge, and -2 hides it. Any other value leaves the badge visible with whatever it
            // showed before.
            switch (item.dayOfStatus) {
                case -1: //未达成
                    holder.statusText.setText(R.string.status_breached);
                    holder.statusText.setTextColor(holder.itemView.getResources().getColor(R.color.white));
                    holder.statusText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.home_self_promise_status_2, null));
                    break;
                case 0: //未打卡
                    holder.statusText.setText(R.string.status_not_punched);
                    holder.statusText.setTextColor(holder.itemView.getResources().getColor(R.color.text_color_1));
                    holder.statusText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.home_self_promise_status_3, null));
                    break;
                case 1: //已达成
                    holder.statusText.setText(R.string.status_promise_kept);
                    holder.statusText.setTextColor(holder.itemView.getResources().getColor(R.color.text_color_1));
                    // This second call wins, so a kept promise shows white text.
                    holder.statusText.setTextColor(holder.itemView.getResources().getColor(R.color.white));
                    holder.statusText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.home_self_promise_status_1, null));
                    break;
                case 100: { //已结束
                    holder.statusText.setText(R.string.str_ended);
                    holder.statusText.setTextColor(holder.itemView.getResources().getColor(R.color.text_color_1));
                    holder.statusText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.home_self_promise_status_3, null));
                    break;
                }
                case -2:
                    holder.statusText.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.statusText.setVisibility(View.GONE);
        }

        // Checked after the status switch, so an end time before now shows the ended badge even
        // when showStatus is false or dayOfStatus is -2. A parsed end time of 0 or less is
        // ignored.
        if (!TextUtils.isEmpty(item.promiseEndTime)) {
            long endTime = DateUtils.parseDateTime(item.promiseEndTime);
            if (endTime > 0 && endTime < System.currentTimeMillis()) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(R.string.str_ended);
                holder.statusText.setTextColor(holder.itemView.getResources().getColor(R.color.text_color_1));
                holder.statusText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.home_self_promise_status_3, null));
            }
        }

        // Glide is given the holder's view so the request follows that view's lifecycle; a failed
        // load shows the launcher icon.
        Glide.with(holder.itemView)
                .load(item.icon)
                .error(R.drawable.ic_launcher)
                .into(holder.icon);

        holder.titleText.setText(item.promiseName);

        // execType 0 shows a start-end window, and any other value shows a daily time limit.
        if (item.execType == 0) {
            // The weekday label depends only on the number of comma-separated entries: 7 gives
            // Monday to Sunday, 2 gives Saturday to Sunday, and 5 gives Monday to Friday. For
            // example, "1,2,3,4,5" has 5 entries. Any other count leaves weekText as it was.
            if (item.execWeek.split(",").length == 7) {
                holder.weekText.setText(R.string.label_monday_to_sunday);
            } else if (item.execWeek.split(",").length == 2) {
                holder.weekText.setText(R.string.label_saturday_to_sunday);
            } else if (item.execWeek.split(",").length == 5) {
                holder.weekText.setText(R.string.label_monday_to_friday);
            }
            // An end beyond one day in seconds means the period ends on the next day
            if (item.timeBetweenEnd > 24 * 60 * 60) {
                // Example: start 79200 and end 93600. Since 93600 is above 86400, the end is shown
                // as formatTimeOfDay(7200) after the tomorrow label.
                holder.timeText.setText(DateUtils.formatTimeOfDay(item.timeBetweenStart) +
                        MyApplication.getInstance().getString(R.string.label_minus_tomorrow) +
                        DateUtils.formatTimeOfDay(item.timeBetweenEnd - 24 * 60 * 60));
            } else {
                holder.timeText.setText(DateUtils.formatTimeOfDay(item.timeBetweenStart) + "-" + DateUtils.formatTimeOfDay(item.timeBetweenEnd));
            }
        } else {
            // Same count-based weekday rule as the branch above.
            if (item.execWeek.split(",").length == 7) {
                holder.weekText.setText(R.string.label_monday_to_sunday);
            } else if (item.execWeek.split(",").length == 2) {
                holder.weekText.setText(R.string.label_saturday_to_sunday);
            } else if (item.execWeek.split(",").length == 5) {
                holder.weekText.setText(R.string.label_monday_to_friday);
            }
            // The daily-limit label is followed by timeLimit as formatted by DateUtils.
            holder.timeText.setText(MyApplication.getInstance().getString(R.string.label_daily_not_exceed) + DateUtils.formatTimeLimit(item.timeLimit));
        }

        // The listener is detached while the box's visual state is set from selectedIds, then
        // reattached.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(selectedIds.contains(item.id));
        // The new listener captures this row's item, so a later toggle adds or removes this
        // promise's id.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(item, buttonView, isChecked));
    }

    /**
     * position is the value captured when the row was bound, not a freshly read adapter position.
     */
    public final void onRowClick(PromiseEntity item, int position, View v) {
        if (clickListener != null) {
            clickListener.onPromiseClick(item, position);
        }
    }

    public final void onCheckChanged(PromiseEntity item, CompoundButton buttonView, boolean isChecked) {
        // Fires only on user toggles, because bindItem detaches the listener while restoring
        // state. remove drops one matching id by value.
        if (isChecked) {
            selectedIds.add(item.id);
        } else {
            selectedIds.remove(item.id);
        }
    }

    @Override
    public int getItemCount() {
        return promises.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position. onCreateViewHolder ignores the type and inflates the same layout every time.
        return position;
    }

    @Override
    public PromiseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promise, parent, false);
        return new PromiseViewHolder(itemView);
    }

    public class PromiseViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public CheckBox checkBox;
        public ImageView icon;
        public TextView titleText;
        public TextView weekText;
        public TextView timeText;
        public TextView statusText;

        public PromiseViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.llBg);
            checkBox = itemView.findViewById(R.id.checkbox);
            icon = itemView.findViewById(R.id.ivIcon);
            titleText = itemView.findViewById(R.id.tvTitle);
            weekText = itemView.findViewById(R.id.tvWeek);
            timeText = itemView.findViewById(R.id.tvTime);
            statusText = itemView.findViewById(R.id.tvStatus);
        }
    }

    public interface PromiseClickListener {
        void onPromiseClick(PromiseEntity promise, int position);
    }
}
