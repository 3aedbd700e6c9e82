/*
 * Binds one school template row: a card whose chosen and not-chosen labels mirror the item's
 * isCanUsed flag, a title, and a message in which the campus-fence phrase links to the fence list.
 * bindListeners writes each toggle and each execute-mode choice back into the list element at
 * position. Turning the item on needs an existing parent region; without one, a dialog offers to
 * open the fence list and the item stays off.
 */
package app.lorrevex.holder;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;
import com.melromex.phonemanager.parent.ui.activity.self.FenceListActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.SelfExecuteTimeDialog;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import java.util.List;

import app.ui.binding.CheckTimeItemBinding;

import app.util.DensityUtils;

import base.BaseTemplateHolder;

public class SchoolViewHolder extends BaseTemplateHolder {

    /**
     * Views of the inflated item, bound once in the constructor and reused on every bind.
     */
    public CheckTimeItemBinding binding;

    /**
     * Titles for the two execute modes, indexed by the dialog's pos. The strings are read when
     * each holder is created.
     */
    public String[] labels = new String[]{
        MyApplication.getInstance().getString(R.string.label_no_phone_in_school),
        MyApplication.getInstance().getString(R.string.msg_bring_phone_to_school_auto_execute_self_discipline)
    };

    public SchoolViewHolder(View itemView) {
        super(itemView);
        binding = CheckTimeItemBinding.bind(itemView);
    }

    @Override
    public void bindData(LorreVexTemplatesResp data) {
        // Reapplied on every bind, with fixed colors and dp sizes converted to pixels for this
        // screen.
        ShadowDrawable.setShadowDrawable(binding.llBg, Color.parseColor("#FFFFFF"), DensityUtils.dpToPx(binding.llBg.getContext(), 15.0F), Color.parseColor("#F3F3F3"),
            DensityUtils.dpToPx(binding.llBg.getContext(), 5.0F), 0, 0);
        // Only 1 shows as chosen; any other value shows the not-chosen label.
        if (data.getIsCanUsed() == 1) {
            binding.tvChoosed.setVisibility(View.VISIBLE);
            binding.tvNotChoosed.setVisibility(View.GONE);
        } else {
            binding.tvChoosed.setVisibility(View.GONE);
            binding.tvNotChoosed.setVisibility(View.VISIBLE);
        }
        binding.tvTime.setText(data.getPromiseName());
        String msg = MyApplication.getInstance().getString(R.string.msg_config_campus_fence_alarm_if_brought_auto_execute_discipline_guard);
        SpannableString spannableString = new SpannableString(msg);
        // If the fence phrase is missing from the message, indexOf returns -1 and setSpan throws.
        // The catch keeps the plain message on screen without a link.
        try {
            String fence = MyApplication.getInstance().getString(R.string.label_campus_fence);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    widget.getContext().startActivity(new Intent(widget.getContext(), FenceListActivity.class));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Only the color is overridden; the underline set by the superclass stays.
                    ds.setColor(Color.parseColor("#448AFF"));
                }
            }, msg.indexOf(fence), msg.indexOf(fence) + fence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without LinkMovementMethod, the ClickableSpan would never receive taps.
        binding.tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvMsg.setText(spannableString);

    }

    @Override
    public void bindListeners(LorreVexTemplatesResp data, List list, int position) {
        // Each toggle updates the views directly and sets the flag on list.get(position), not on
        // the bound data object.
        binding.tvChoosed.setOnClickListener(v -> {
            binding.tvNotChoosed.setVisibility(View.VISIBLE);
            binding.tvChoosed.setVisibility(View.GONE);
            ((LorreVexTemplatesResp) list.get(position)).setIsCanUsed(0);
        });
        binding.tvNotChoosed.setOnClickListener(v -> {
            // A value of 0 means no school fence exists yet. The dialog's button opens
            // FenceListActivity, and the flag is left unchanged.
            if (data.getIsCreateParentRegion() == 0) {
                new CommonDialog(v.getContext())
                    .setTitle("")
                    .setMessage(MyApplication.getInstance().getString(R.string.tip_you_have_not_set_school_fence))
                    .showClose()
                    .setSingleButton(MyApplication.getInstance().getString(R.string.action_go_settings), new OpenFenceListListener(this, v))
                    .show();
                return;
            }
            binding.tvNotChoosed.setVisibility(View.GONE);
            binding.tvChoosed.setVisibility(View.VISIBLE);
            ((LorreVexTemplatesResp) list.get(position)).setIsCanUsed(1);
        });
        // The mode picked in the dialog reaches ExecuteModeListener, which updates the title and
        // the item's dataType.
        binding.llCheckTime.setOnClickListener(v -> {
            new SelfExecuteTimeDialog(v.getContext())
                .setOnClickListener(new ExecuteModeListener(this, list, position))
                .initView(v.getContext(), 5)
                .show();
        });
    }

    static class OpenFenceListListener implements CommonDialog.SingleBtnOnClickListener {
        private final SchoolViewHolder holder;
        private final View v;

        public OpenFenceListListener(SchoolViewHolder holder, View v) {
            this.holder = holder;
            this.v = v;
        }

        @Override
        public void onClick() {
            v.getContext().startActivity(new Intent(v.getContext(), FenceListActivity.class));
        }
    }

    static class ExecuteModeListener implements SelfExecuteTimeDialog.OnClickListener {
        private final SchoolViewHolder holder;
        private final List list;
        private final int position;

        public ExecuteModeListener(SchoolViewHolder holder, List list, int position) {
            this.holder = holder;
            this.list = list;
            this.position = position;
        }

        /**
         * pos also indexes labels, so it must be 0 or 1. pos 0 stores dataType 4, and any other
         * pos stores 5.
         */
        @Override
        public void onClick(int pos, String content) {
            holder.binding.tvTime.setText(holder.labels[pos]);
            ((LorreVexTemplatesResp) list.get(position)).setDataType(pos == 0 ? 4 : 5);
        }
    }
}
