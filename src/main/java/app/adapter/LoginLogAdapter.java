/*
 * Shows login records. Each row gives the device, the login method and the time, each after a
 * localized label, and a tap passes the record to LoginLogListener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.LoginLogEntity;

import java.util.List;

public class LoginLogAdapter extends RecyclerView.Adapter<LoginLogAdapter.LoginLogViewHolder> {

    public List<LoginLogEntity.DataBean> items;
    public LoginLogListener listener;

    public LoginLogAdapter(List<LoginLogEntity.DataBean> items, LoginLogListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public LoginLogAdapter.LoginLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_log, parent, false);
        return new LoginLogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LoginLogAdapter.LoginLogViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(LoginLogAdapter.LoginLogViewHolder holder, int position) {
        final LoginLogEntity.DataBean bean = items.get(position);
        // Plain string concatenation is used, so a null field appears as the text "null" after its
        // label.
        holder.model.setText(MyApplication.getInstance().getString(R.string.label_phone_model_colon) + bean.loginDevice);
        holder.loginWay.setText(MyApplication.getInstance().getString(R.string.label_login_method_colon) + bean.loginWay);
        holder.loginTime.setText(MyApplication.getInstance().getString(R.string.label_login_time_colon) +bean.loginTime);

        // The lambda captures this row's bean, so a tap reports the record that was bound rather
        // than one looked up by position.
        holder.itemView.setOnClickListener((v) -> onItemClick(bean, v));
    }

    /**
     * The listener is called without a null check, so it must be given to the constructor before
     * any row can be tapped.
     */
    public final void onItemClick(LoginLogEntity.DataBean bean, View v) {
        listener.onItemClick(bean);
    }

    public interface LoginLogListener {
        void onItemClick(LoginLogEntity.DataBean bean);
    }

    /**
     * Holds the three text views of one login row.
     */
    public class LoginLogViewHolder extends RecyclerView.ViewHolder {
        public TextView model;
        public TextView loginWay;
        public TextView loginTime;

        public LoginLogViewHolder(View itemView) {
            super(itemView);
            model = (TextView) itemView.findViewById(R.id.tvModel);
            loginWay = (TextView)itemView.findViewById(R.id.tvLoginWay);
            loginTime = (TextView)itemView.findViewById(R.id.tvTime);
        }
    }
}
