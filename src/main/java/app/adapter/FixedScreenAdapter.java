/*
 * Shows schedule entries as rows, each with a begin–end time title, an on/off switch and a
 * run-status label. In edit mode a delete checkbox replaces the switch. A long press on any row
 * turns edit mode on, rebinds every row and calls EditModeListener, while setEditMode and its
 * aliases only store the flag. Switch taps are passed on only when the current kid's
 * vipControlledModuleCode contains one of two module codes; otherwise the switch is forced off.
 * The alias setters near the end each forward to one primary setter, so both naming styles fill
 * the same fields.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.FixedScreenEntity;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;

import app.util.DateUtils;

import java.util.List;

public class FixedScreenAdapter extends RecyclerView.Adapter {

    public List<FixedScreenEntity> items;
    public int selectedIndex = 0;
    public CheckedChangeListener checkedChangeListener;
    public ItemClickListener itemClickListener;
    public CheckListener checkListener;
    public boolean editMode = false;
    public EditModeListener editModeListener;

    public FixedScreenAdapter(List<FixedScreenEntity> items) {
        this.items = items;
    }

    public class ScreenViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView titleText, statusText;
        public CheckBox deleteCheckBox;
        public ScreenViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            titleText = itemView.findViewById(R.id.tvTitle);
            statusText = itemView.findViewById(R.id.tvStatus);
            deleteCheckBox = itemView.findViewById(R.id.deleteCheckbox);
        }
    }

    private void onItemClick(int pos, View view) {
        if (itemClickListener != null) {
            itemClickListener.click(pos);
        }
    }
    /**
     * Reads the kid info from the application object at call time. Missing kid info or an empty
     * code string gives false. contains is a substring test over the whole code string, not a
     * match on separate entries.
     */
    public boolean isModuleEnabled(String module){
        KidInfoEntity kidInfoEntity = MyApplication.getMyApplication().getKidInfoEntity();
        if(kidInfoEntity==null)return false;
        return !TextUtils.isEmpty(kidInfoEntity.vipControlledModuleCode)&&kidInfoEntity.vipControlledModuleCode.contains(module);
    }
    /**
     * A click has already toggled the switch, so isChecked is its new state.
     */
    public final void onCheckClick(ScreenViewHolder itemViewHolder, int pos,View view) {
        if(isModuleEnabled("1001") || isModuleEnabled("1020")){
            if (checkListener != null) {
                checkListener.onCheck(pos,itemViewHolder.checkBox.isChecked());
            }
        }else{
            // Without either module, the switch is set back to off, yet the listener still gets
            // onCheck(pos, true) rather than the box's state.
            itemViewHolder.checkBox.setChecked(false);
            if (checkListener != null) {
                checkListener.onCheck(pos,true);
            }
        }
    }

    /**
     * Returning false leaves the long click unconsumed. notifyDataSetChanged is what makes every
     * row swap its switch for the delete box.
     */
    public final boolean onLongPress(View view) {
        editMode = true;
        notifyDataSetChanged();
        if (editModeListener != null) {
            editModeListener.onEditMode();
        }
        return false;
    }

    public final void onScheduleChecked(FixedScreenEntity item,CompoundButton buttonView, boolean isChecked) {
        if (checkedChangeListener != null) {
            checkedChangeListener.onChecked(item,isChecked);
        }
    }

    public void bindScreen(ScreenViewHolder holder, final int pos) {
        FixedScreenEntity item = items.get(pos);
        // Status 0 means off and any other value means on. Below, runStatus 0 hides the status
        // label.
        if (item.status == 0) {
            holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setChecked(true);
        }
        if (item.runStatus == 0) {
            holder.statusText.setVisibility(View.GONE);
        } else {
            holder.statusText.setVisibility(View.VISIBLE);
        }
        // Times go through DateUtils.formatClockDuration. When acrossDay is not 0, they are joined
        // with the label_minus_tomorrow_bracket string instead of a dash.
        if (item.acrossDay == 0) {
            holder.titleText.setText(DateUtils.formatClockDuration(item.beginTime) + "-" + DateUtils.formatClockDuration(item.endTime));
        } else {
            holder.titleText.setText( DateUtils.formatClockDuration(item.beginTime) +  MyApplication.getInstance().getString(R.string.label_minus_tomorrow_bracket) + DateUtils.formatClockDuration(item.endTime));
        }
        // This runs while the change listener from the holder's previous bind is still attached.
        // If that box was checked, the earlier entry receives onChecked with false. Every rebind,
        // including the one a long press triggers, clears delete selections.
        holder.deleteCheckBox.setChecked(false);
        // Set listeners
        holder.checkBox.setOnClickListener(view -> onCheckClick(holder,pos, view));
        holder.itemView.setOnLongClickListener(view -> onLongPress(view));
        if (editMode) {
            holder.checkBox.setVisibility(View.GONE);
            holder.deleteCheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.deleteCheckBox.setVisibility(View.GONE);
        }
        // Attached after the reset above, so the reset does not report this entry.
        holder.deleteCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onScheduleChecked(item,buttonView, isChecked));
        // Only a tap on the title text reaches ItemClickListener; the row itself only answers long
        // presses.
        holder.titleText.setOnClickListener(view -> onItemClick(pos, view));
    }

    @Override
    public ScreenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen_control, parent, false);
        return new ScreenViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindScreen((ScreenViewHolder) holder,position);
    }
    /**
     * Does not notify the adapter, so callers must rebind after switching mode.
     */
    public void setEditMode(boolean mode) {
        editMode = mode;
    }
    public void setCheckListener(CheckListener listener){
        this.checkListener = listener;
    }

    public void setItemClickListener(ItemClickListener listener){
        this.itemClickListener = listener;
    }
    public void setCheckedChangeListener(CheckedChangeListener listener){
        this.checkedChangeListener = listener;
    }
    public void setEditModeListener(EditModeListener listener){
        this.editModeListener = listener;
    }

    // The screen-lock pages name the same switches and listeners this way: the on/off switch
    // (position, checked), a tap on the time (position), the long press that enters delete mode,
    // the delete box (entity, checked), and delete (select) mode itself.
    public void setDeleteMode(boolean mode) {
        setEditMode(mode);
    }

    public void setOnSwitchListener(CheckListener listener) {
        setCheckListener(listener);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        setItemClickListener(listener);
    }

    public void setOnLongClickListener(EditModeListener listener) {
        setEditModeListener(listener);
    }

    public void setOnCheckListener(CheckedChangeListener listener) {
        setCheckedChangeListener(listener);
    }

    public void setSelectMode(boolean mode) {
        setEditMode(mode);
    }

    public void setOnEditListener(ItemClickListener listener) {
        setItemClickListener(listener);
    }

    public interface EditModeListener {
        void onEditMode();
    }

    public interface ItemClickListener {
        void click(int pos);
    }

    public interface CheckedChangeListener {
        void onChecked(FixedScreenEntity item, boolean isChecked);
    }
    public interface CheckListener{
        void onCheck(int pos,boolean isChecked);
    }
}
