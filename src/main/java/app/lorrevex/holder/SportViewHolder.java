/*
 * Binds an exercise template row: a chosen or not-chosen toggle tied to isCanUsed, a fixed
 * message, and a link that opens SelfSportActivity with the bound item serialized to JSON. Toggle
 * taps update the views and the flag on the list element at position, not on the bound data
 * object.
 */
package app.lorrevex.holder;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;

import com.google.gson.Gson;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;
import com.melromex.phonemanager.parent.ui.activity.self.SelfSportActivity;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import java.util.List;

import app.ui.binding.NotifyItemBinding;

import app.util.DensityUtils;

import base.BaseTemplateHolder;

public class SportViewHolder extends BaseTemplateHolder {

    public NotifyItemBinding binding;

    public SportViewHolder(View itemView) {
        super(itemView);
        binding = NotifyItemBinding.bind(itemView);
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
        // The string resource is parsed as HTML, so its markup is rendered instead of shown as
        // text.
        binding.tvMsg.setText(Html.fromHtml(MyApplication.getInstance().getString(R.string.msg_exercise_benefits_for_puberty_anxiety_memory)));
    }

    @Override
    public void bindListeners(LorreVexTemplatesResp data, List list, int position) {
        // Only the views and the list element change here, so a later rebind reads the flag from
        // whatever object the adapter passes in.
        binding.tvChoosed.setOnClickListener(v -> {
            binding.tvNotChoosed.setVisibility(View.VISIBLE);
            binding.tvChoosed.setVisibility(View.GONE);
            ((LorreVexTemplatesResp) list.get(position)).setIsCanUsed(0);
        });
        binding.tvNotChoosed.setOnClickListener(v -> {
            binding.tvNotChoosed.setVisibility(View.GONE);
            binding.tvChoosed.setVisibility(View.VISIBLE);
            ((LorreVexTemplatesResp) list.get(position)).setIsCanUsed(1);
        });

        // Gson serializes the data object passed to bindListeners under the extra key "dataJson".
        // A later toggle shows up in that JSON only if this object is the same as the list
        // element.
        binding.tvNotify.setOnClickListener(v -> {
            v.getContext().startActivity(new Intent(v.getContext(), SelfSportActivity.class)
                .putExtra("dataJson", new Gson().toJson(data)));
        });
    }
}
