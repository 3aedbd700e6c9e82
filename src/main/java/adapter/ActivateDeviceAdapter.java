/*
 * Lists activated device records as cards, one per ActivateDeviceResp.Databean, each with two
 * actions: a manage link and a cancel-account link, both routed through OnDeviceActionListener.
 * bindItem fills the texts, decides whether the model row and the cancel link are shown, and
 * attaches click handlers that carry the bound item. The cancel link's visibility is set several
 * times in one bind and only the last assignment counts, so the order of those steps decides what
 * the user sees.
 */
package adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;
import app.util.DensityUtils;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.response.ActivateDeviceResp;

import java.util.List;

public class ActivateDeviceAdapter extends RecyclerView.Adapter {

    public List<ActivateDeviceResp.Databean> items;
    public OnDeviceActionListener listener;

    public ActivateDeviceAdapter(List<ActivateDeviceResp.Databean> items, OnDeviceActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_activity_device, parent, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
        bindItem(deviceViewHolder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Everything runs inside one try block. An exception at any step ends the binding at that
     * point and is only printed, so views after that step keep the values from the holder's
     * previous use.
     */
    public void bindItem(DeviceViewHolder holder, int position) {
        try {
            final ActivateDeviceResp.Databean item = items.get(position);
            holder.titleText.setText(item.vipGoodsName);
            holder.timeText.setText(item.activateTime);
            holder.phoneText.setText(item.phone);
            // TextUtils.isEmpty treats both null and "" as empty, so the whole model row is hidden
            // in either case; modelText is still set further down.
            if (TextUtils.isEmpty(item.model)) {
                holder.kidModelLayout.setVisibility(View.GONE);
            } else {
                holder.kidModelLayout.setVisibility(View.VISIBLE);
            }

            if (DateUtils.isPast(item.activateTime)) {
                holder.logoutText.setVisibility(View.VISIBLE);
            } else {
                holder.logoutText.setVisibility(View.VISIBLE);
            }

            holder.modelText.setText(item.model);
            holder.relationText.setText(item.userRelations);
            holder.agentUserNameText.setText(item.realname);

            // Both handlers capture the item bound now, so a recycled holder passes the record at
            // its current position, not an earlier one.
            holder.managerText.setOnClickListener(view -> handleDetailClick(item, view));

            holder.logoutText.setOnClickListener(view -> handleCancelClick(item, view));

            // 判断注销状态
            long diff = DateUtils.daysSince(item.activateTime);
            // Overrides the visibility chosen just above. The cancel link stays visible only while
            // DateUtils.daysSince returns less than 7, so a record at 3 shows it and one at 10
            // hides it, unless the cancelled check below shows it again.
            if (diff < 7) {
                holder.logoutText.setVisibility(View.VISIBLE);
            } else {
                holder.logoutText.setVisibility(View.GONE);
            }

            // 判断是否注销
            if (item.isCancel == 1) {
                // A cancelled record (isCancel 1) always shows the link, now with the cancelled
                // label, even after the 7-day window; a click still reaches onCancelClick with the
                // same item.
                holder.logoutText.setText(R.string.status_account_cancelled);
                holder.logoutText.setVisibility(View.VISIBLE);
            } else {
                // Any other isCancel value resets the label for a recycled row but keeps the
                // visibility set by the day check.
                holder.logoutText.setText(R.string.action_cancel_account);
            }
            ShadowDrawable.setShadowBackground(holder.itemView, Color.parseColor("#FFFFFF"), DensityUtils.dp2px(holder.itemView.getContext(), 10.0F), Color.parseColor("#F3F3F3"), DensityUtils.dp2px(holder.itemView.getContext(), 5.0F), 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no listener is set; handleCancelClick below follows the same rule. The
     * view argument is not passed on.
     */
    public final void handleDetailClick(ActivateDeviceResp.Databean item, View view) {
        if (listener != null) {
            listener.onDetailClick(item);
        }
    }

    public final void handleCancelClick(ActivateDeviceResp.Databean item, View view) {
        if (listener != null) {
            listener.onCancelClick(item);
        }
    }

    public interface OnDeviceActionListener {
        // 详情
        void onDetailClick(ActivateDeviceResp.Databean item);

        // 注销
        void onCancelClick(ActivateDeviceResp.Databean item);
    }

    /**
     * Field names follow the layout ids only loosely; for example, titleText comes from tvYear and
     * shows the goods name.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText; // 商品名称
        public TextView timeText;  // 激活时间
        public TextView logoutText; // 注销
        public TextView phoneText; // 手机号码
        public LinearLayout kidModelLayout; // 机型LayoutView
        public TextView modelText;   // 机型
        public TextView relationText; // 亲属关系
        public TextView managerText;   // 管理
        public TextView agentUserNameText; // 用户名称

        public DeviceViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tvYear);
            timeText = itemView.findViewById(R.id.tvTime);
            logoutText = itemView.findViewById(R.id.tvLogout);
            phoneText = itemView.findViewById(R.id.tvPhone);
            kidModelLayout = itemView.findViewById(R.id.llKidModel);
            modelText = itemView.findViewById(R.id.tvModel);
            relationText = itemView.findViewById(R.id.tvRelation);
            managerText = itemView.findViewById(R.id.tvManager);
            agentUserNameText = itemView.findViewById(R.id.tvAgentUserName);
        }
    }
}
