/*
 * Lists withdrawal requests as cards, one per BrokerageWithdrawLogResp.Databean, with the
 * requested amount, the request and check times, a remark and a review status. bindItem fills the
 * texts, maps the status code to a label and a color, and sets the card background. Everything
 * runs in one try block that prints any exception and leaves the rest of that row unbound.
 * OnWithdrawLogListener declares no methods, and no click handler is attached.
 */
package adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.BrokerageWithdrawLogResp;

import java.util.List;

public class WithdrawLogAdapter extends RecyclerView.Adapter {

    public List<BrokerageWithdrawLogResp.Databean> items;
    public OnWithdrawLogListener listener;

    public WithdrawLogAdapter(List<BrokerageWithdrawLogResp.Databean> items, OnWithdrawLogListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public WithdrawLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_brokerage_withdraw_log, parent, false);
        return new WithdrawLogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WithdrawLogViewHolder withdrawLogViewHolder = (WithdrawLogViewHolder) holder;
        bindItem(withdrawLogViewHolder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Called only from onBindViewHolder; a position outside items makes get throw, and the catch
     * below absorbs that.
     */
    public void bindItem(WithdrawLogViewHolder holder, int position) {
        try {
            final BrokerageWithdrawLogResp.Databean item = items.get(position);

            // Concatenated with the same suffix the other money lists use; the number itself gets
            // no formatting.
            holder.applyMoneyText.setText(item.applyMoney + MyApplication.getInstance().getString(R.string.vipcenter_adp_cplx_str_001));
            holder.createTimeText.setText(item.createTime);
            holder.checkTimeText.setText(item.checkTime);
            holder.remarkText.setText(item.remark);

            // Three codes are handled: 0 is pending review, 1 is audit passed and 2 is not passed,
            // each with its own color. Any other value sets neither text nor color, so the view
            // keeps what it showed for an earlier item or its layout default.
            switch (item.status) {
                case 0:
                    holder.statusText.setText(R.string.status_pending_review);
                    holder.statusText.setTextColor(Color.parseColor("#5a5a5a"));
                    break;
                case 1:
                    holder.statusText.setText(R.string.status_audit_passed);
                    holder.statusText.setTextColor(Color.parseColor("#00C183"));
                    break;
                case 2:
                    holder.statusText.setText(R.string.status_not_passed);
                    holder.statusText.setTextColor(Color.parseColor("#EF5362"));
                    break;
            }

            // Rebuilds the same white card with a shadow on every bind, with 10 and 5 passed
            // through DensityUtils.dp2px.
            ShadowDrawable.setShadowBackground(holder.itemView,
                    Color.parseColor("#FFFFFF"),
                    DensityUtils.dp2px(holder.itemView.getContext(), 10.0F),
                    Color.parseColor("#F3F3F3"),
                    DensityUtils.dp2px(holder.itemView.getContext(), 5.0F),
                    0,
                    0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class WithdrawLogViewHolder extends RecyclerView.ViewHolder {

        public TextView applyMoneyText;
        public TextView statusText;
        public TextView createTimeText;
        public TextView checkTimeText;
        public TextView remarkText;

        public WithdrawLogViewHolder(View itemView) {
            super(itemView);
            applyMoneyText = itemView.findViewById(R.id.tvApplyMoney);
            statusText = itemView.findViewById(R.id.tvStatus);
            createTimeText = itemView.findViewById(R.id.tvCreateTime);
            checkTimeText = itemView.findViewById(R.id.tvCheckTime);
            remarkText = itemView.findViewById(R.id.tvRemark);
        }
    }

    public interface OnWithdrawLogListener {
    }
}
