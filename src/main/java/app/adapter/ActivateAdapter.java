/*
 * Binds a list of activation-code entries into RecyclerView rows built from item_activate.
 * onBindViewHolder hands each row to bindItem. bindItem first resets a few views, then applies a
 * layout chosen by codeStatus, then runs later overrides: transfer, activateModel, the upgrade
 * offer and codeType 3. Those overrides win over the switch because they run after it. Every tap
 * on a row or one of its controls goes through the one ActivateClickListener callback, with an int
 * type code telling which control fired.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.ActivateEntity;

import app.util.DateUtils;

import java.util.List;

/**
 * Activate Code 列表适配器
 */
public class ActivateAdapter extends RecyclerView.Adapter<ActivateAdapter.ActivateViewHolder> {

    /**
     * The caller's list, kept by reference rather than copied. getItemCount and bindItem read it
     * directly, so it must not be null, and changes to it need the usual adapter notify calls.
     */
    public List<ActivateEntity.DataBean> items;
    /**
     * May be null; each click handler checks it before calling.
     */
    public ActivateClickListener listener;
    public int selectedIndex = 0;

    /**
     * type is one of six fixed codes set by the handlers below: 777 whole row, 999 vipText, 0
     * useText, 1 saveText, 2 shareText, 888 toShareLayout.
     */
    public interface ActivateClickListener {
        void onClick(int position, int type);
    }

    public ActivateAdapter(List<ActivateEntity.DataBean> items, ActivateClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ActivateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so the layout's own layout params are applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activate, parent, false);
        return new ActivateViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ActivateViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Sets every view a row may show from the bean at position. Holders are recycled, so any view
     * whose visibility a branch changes must be set again on the next bind. The steps after the
     * switch run in order, each overriding earlier ones, with codeType 3 last.
     */
    public void bindItem(ActivateViewHolder holder, int position) {
        ActivateEntity.DataBean bean = items.get(position);

        // Each listener captures the position given at bind time. The callback reports that index
        // even if the list has shifted since, until the row is rebound.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
        holder.vipText.setOnClickListener(v -> onSecondaryClick(position, v));
        holder.useText.setOnClickListener(v -> onUseClick(position, v));
        holder.saveText.setOnClickListener(v -> onSaveClick(position, v));
        holder.shareText.setOnClickListener(v -> onShareClick(position, v));
        holder.toShareLayout.setOnClickListener(v -> onUpgradeClick(position, v));

        // Reset before the switch: case 1 relies on nameText being visible, and hasKidLayout stays
        // hidden unless case 1 shows it.
        holder.nameText.setVisibility(View.VISIBLE);
        holder.hasKidLayout.setVisibility(View.GONE);

        // Statuses other than -2, 0, 1 and -6 match no case, so only the steps after the switch
        // change such a row.
        switch (bean.codeStatus) {
            case -2:
                holder.noKidLayout.setVisibility(View.VISIBLE);
                // A transferred code (isTransfer 1) hides the save and share actions; otherwise
                // both are shown.
                if (bean.isTransfer == 1) {
                    holder.saveText.setVisibility(View.GONE);
                    holder.shareText.setVisibility(View.GONE);
                } else {
                    holder.saveText.setVisibility(View.VISIBLE);
                    holder.shareText.setVisibility(View.VISIBLE);
                }
                holder.hasKidLayout.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.GONE);
                String title = bean.dayFormat + MyApplication.getInstance().getString(R.string.label_vip_member);
                holder.titleText.setText(title);

                if (TextUtils.isEmpty(bean.effectiveTime)) {
                    holder.timeText.setVisibility(View.GONE);
                } else {
                    holder.timeText.setVisibility(View.VISIBLE);
                    String time = MyApplication.getInstance().getString(R.string.label_validity_period_colon);
                    // split keeps only the text before the first space of effectiveTime.
                    holder.timeText.setText(time + bean.effectiveTime.split(" ")[0]);
                }
                holder.lifelongLayout.setVisibility(View.VISIBLE);
                // nameText and lifelongLayout are hidden when activateModel is non-empty or
                // daysSince returns less than 7 for createTime. For example, a result of 3 hides
                // them. A result of 7 or more with no activateModel leaves them shown.
                if (!TextUtils.isEmpty(bean.activateModel) ||
                        DateUtils.daysSince(bean.createTime) < 7) {
                    holder.nameText.setVisibility(View.GONE);
                    holder.lifelongLayout.setVisibility(View.GONE);
                }
                break;
            // Same layout as -2, with two differences. Save and share are always shown, and the
            // time line uses activateExpireTime placed between two strings instead of
            // effectiveTime.
            case 0:
                holder.noKidLayout.setVisibility(View.VISIBLE);
                holder.saveText.setVisibility(View.VISIBLE);
                holder.shareText.setVisibility(View.VISIBLE);
                holder.hasKidLayout.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.GONE);
                String unusedTitle = bean.dayFormat + MyApplication.getInstance().getString(R.string.label_vip_member);
                holder.titleText.setText(unusedTitle);

                if (TextUtils.isEmpty(bean.activateExpireTime)) {
                    holder.timeText.setVisibility(View.GONE);
                } else {
                    holder.timeText.setVisibility(View.VISIBLE);
                    String expireTime = MyApplication.getInstance().getString(R.string.mineactivate_adp_cplx_str_001);
                    holder.timeText.setText(expireTime + bean.activateExpireTime.split(" ")[0] + MyApplication.getInstance().getString(R.string.mineactivate_adp_cplx_str_002));
                }

                holder.lifelongLayout.setVisibility(View.VISIBLE);
                // Same hiding rule as case -2; hasKidLayout is hidden again here as well.
                if (!TextUtils.isEmpty(bean.activateModel)||
                        DateUtils.daysSince(bean.createTime) < 7) {
                    holder.hasKidLayout.setVisibility(View.GONE);
                    holder.nameText.setVisibility(View.GONE);
                    holder.lifelongLayout.setVisibility(View.GONE);
                }
                break;
            // Only case that shows hasKidLayout, filled with the child's name and the device
            // model.
            case 1: // 使用中
                holder.noKidLayout.setVisibility(View.GONE);
                holder.hasKidLayout.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(R.string.status_in_use);
                // The badge color and background are set per status because a recycled row keeps
                // whatever the last status set.
                holder.statusText.setTextColor(holder.itemView.getResources().getColor(R.color.white));
                holder.statusText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.mine_activate_now, null));

                String inUseTitle = bean.dayFormat + MyApplication.getInstance().getString(R.string.label_vip_member);
                holder.titleText.setText(inUseTitle);

                if (TextUtils.isEmpty(bean.effectiveTime)) {
                    holder.timeText.setVisibility(View.GONE);
                } else {
                    holder.timeText.setVisibility(View.VISIBLE);
                    String validTime = MyApplication.getInstance().getString(R.string.label_validity_period_colon);
                    holder.timeText.setText(validTime + bean.effectiveTime.split(" ")[0]);
                }

                String useChild = MyApplication.getInstance().getString(R.string.label_use_child_colon);
                holder.nameText.setText(useChild + bean.kidName);

                String useDevice = MyApplication.getInstance().getString(R.string.label_use_device_colon);
                holder.modelText.setText(useDevice + bean.activateDeviceModel);

                // For isSuperVip 1 the device line is blanked; the activateModel step below can
                // still refill modelText.
                if (bean.isSuperVip == 1) {
                    holder.modelText.setText("");
                }
                break;
            // Hides both the action and kid areas, leaving the title, the time and the status
            // badge.
            case -6: // 已过期
                holder.noKidLayout.setVisibility(View.GONE);
                holder.hasKidLayout.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(R.string.str_expired);
                holder.statusText.setTextColor(holder.itemView.getResources().getColor(R.color.text_color_1));
                holder.statusText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.mine_activate_timeout, null));

                String expiredTitle = bean.dayFormat + MyApplication.getInstance().getString(R.string.label_vip_member);
                holder.titleText.setText(expiredTitle);

                if (TextUtils.isEmpty(bean.effectiveTime)) {
                    holder.timeText.setVisibility(View.GONE);
                } else {
                    holder.timeText.setVisibility(View.VISIBLE);
                    String vpTime = MyApplication.getInstance().getString(R.string.label_validity_period_colon);
                    holder.timeText.setText(vpTime + bean.effectiveTime.split(" ")[0]);
                }
                break;
        }

        // Runs after the switch, so a transferred code never shows lifelongLayout, whatever its
        // status.
        if (bean.isTransfer == 1) {
            holder.lifelongLayout.setVisibility(View.GONE);
        }

        // A non-empty activateModel overrides the switch. The title becomes the long-term member
        // label, the time line is hidden, and modelText shows activateModel in place of
        // activateDeviceModel.
        if (!TextUtils.isEmpty(bean.activateModel)) {
            holder.titleText.setText(R.string.label_long_term_member);
            holder.timeText.setVisibility(View.GONE);
            String useDeviceText = MyApplication.getInstance().getString(R.string.label_use_device_colon);
            holder.modelText.setText(useDeviceText + bean.activateModel);
        }

        // Hidden on every bind; only the upgrade check below can show it again.
        holder.upgradeVipLayout.setVisibility(View.GONE);

        // Loads the qrCode value into codeImage; the request is tied to itemView through
        // Glide.with.
        Glide.with(holder.itemView)
                .load(bean.qrCode)
                .into(holder.codeImage);

        //判断是否可升级为长期会员
        if (bean.isCanUpgrade == 1 && bean.codeStatus==1 && TextUtils.isEmpty(bean.activateModel)) {
            holder.upgradeVipLayout.setVisibility(View.VISIBLE);
            // days is the whole days until effectiveTime minus 730, using integer division by
            // 86,400,000 ms per day. If effectiveTime is 800 days ahead, days is 70 and vipText
            // shows 70. At 730 days ahead or fewer, days is 0 or less and the layout is hidden
            // again.
            long diff = DateUtils.toMillis(bean.effectiveTime) - System.currentTimeMillis();
            long days = (diff / (1000 * 60 * 60 * 24)) - 730;
            if (days > 0) {
                String upgradeLabel = MyApplication.getInstance().getString(R.string.label_upgrade_long_term_member_bracket);
                String daysLabel = MyApplication.getInstance().getString(R.string.label_days_later_expire_bracket);
                holder.vipText.setText(upgradeLabel + days + daysLabel);
            } else {
                holder.upgradeVipLayout.setVisibility(View.GONE);
            }
        }

        // Checked last, so it overrides everything above. A codeType 3 row shows the new-member
        // title and toShareLayout, and hides the upgrade, kid, no-kid and status views. Every
        // other codeType hides toShareLayout, which resets it on recycled holders.
        if (bean.codeType == 3) {
            String newMemberLabel = MyApplication.getInstance().getString(R.string.label_vip_member_new_member_exclusive);
            holder.titleText.setText(bean.dayFormat + newMemberLabel);
            holder.toShareLayout.setVisibility(View.VISIBLE);
            holder.upgradeVipLayout.setVisibility(View.GONE);
            holder.noKidLayout.setVisibility(View.GONE);
            holder.hasKidLayout.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);
        } else {
            holder.toShareLayout.setVisibility(View.GONE);
        }
    }

    private void onItemClick(int position, View v) {
        if (listener != null) listener.onClick(position, 777);
    }

    /**
     * Wired to vipText in bindItem.
     */
    private void onSecondaryClick(int position, View v) {
        if (listener != null) listener.onClick(position, 999);
    }

    public final void onUseClick(int position, View v) {
        if (listener != null) listener.onClick(position, 0);
    }

    public final void onSaveClick(int position, View v) {
        if (listener != null) listener.onClick(position, 1);
    }

    public final void onShareClick(int position, View v) {
        if (listener != null) listener.onClick(position, 2);
    }

    /**
     * Wired to toShareLayout in bindItem, so type 888 means a tap on that layout.
     */
    public final void onUpgradeClick(int position, View v) {
        if (listener != null) listener.onClick(position, 888);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up each child view of item_activate once per inflated row, so bindItem can reuse the
     * references without searching again.
     */
    public class ActivateViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, timeText;
        public LinearLayout hasKidLayout;
        public TextView nameText, modelText;
        public LinearLayout noKidLayout, toShareLayout, lifelongLayout, upgradeVipLayout;
        public TextView useText, saveText, shareText;
        public ImageView codeImage;
        public TextView statusText, vipText;

        public ActivateViewHolder(View v) {
            super(v);
            titleText = v.findViewById(R.id.tvTitle);
            timeText = v.findViewById(R.id.tvTime);
            hasKidLayout = v.findViewById(R.id.hasKid);
            nameText = v.findViewById(R.id.tvName);
            modelText = v.findViewById(R.id.tvModel);
            noKidLayout = v.findViewById(R.id.noKid);
            toShareLayout = v.findViewById(R.id.llToShare);
            lifelongLayout = v.findViewById(R.id.llLifelong);
            upgradeVipLayout = v.findViewById(R.id.llUpgradesVip);
            useText = v.findViewById(R.id.tvUse);
            saveText = v.findViewById(R.id.tvSave);
            shareText = v.findViewById(R.id.tvShare);
            codeImage = v.findViewById(R.id.ivCode);
            statusText = v.findViewById(R.id.tvStatus);
            vipText = v.findViewById(R.id.tvVIP);
        }
    }
}
