/*
 * Lists device permission and service states as rows, each pairing a localized title with an
 * on/off status. bindStatus turns each DeviceStatusEntity's type string into a label from the app
 * resources. It turns the numeric status into status text and color, with finer wording for the
 * device-owner type. The adapter only displays rows and sets no click handlers.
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
import com.melromex.phonemanager.parent.entity.DeviceStatusEntity;

import java.util.List;

public class DeviceStatusAdapter extends RecyclerView.Adapter {
    public List items;

    /**
     * Holds the caller's list directly; it must be non-null for getItemCount.
     */
    public DeviceStatusAdapter(List vector) {
        this.items = vector;
    }

    @NonNull
    @Override
    public DeviceStatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_status, parent, false);
        return new DeviceStatusViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindStatus((DeviceStatusViewHolder) holder, position);
    }

    public class DeviceStatusViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView statusText;

        public DeviceStatusViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvTitle);
            statusText = itemView.findViewById(R.id.tvStatus);
        }
    }

    /**
     * getType() must not be null, because both the string switch and the equals call below
     * dereference it.
     */
    public void bindStatus(@NonNull DeviceStatusViewHolder holder, int position) {
        DeviceStatusEntity item = (DeviceStatusEntity) items.get(position);
        String title = "";
        // A type that matches no case leaves the title as the empty string instead of failing.
        // TYPE_OWNER_STATUS and TYPE_ADMIN_STATUS share the same device-manager label.
        switch (item.getType()) {
            case "TYPE_ACCESSIBILITY_STATUS":
                title = MyApplication.getInstance().getString(R.string.label_accessibility_permission);
                break;
            case "TYPE_APP_USAGE_STATUS":
                title = MyApplication.getInstance().getString(R.string.label_usage_access_permission);
                break;
            case "TYPE_NOTIFICATION_STATUS":
                title = MyApplication.getInstance().getString(R.string.label_notification_permission);
                break;
            case "TYPE_LOCATION_STATUS":
                title = MyApplication.getInstance().getString(R.string.label_location_service);
                break;
            case "TYPE_FINE_LOCATION_STATUS":
                title = MyApplication.getInstance().getString(R.string.label_location_permission);
                break;
            case "TYPE_OVERLAYS_STATUS":
                title = MyApplication.getInstance().getString(R.string.label_floating_window_permission);
                break;
            case "TYPE_WRITE_STATUS":
                title = MyApplication.getInstance().getString(R.string.label_phone_storage_permission);
                break;
            case "TYPE_PERMISSION_STATUS":
                title = MyApplication.getInstance().getString(R.string.str_device_permission);
                break;
            case "TYPE_OWNER_STATUS":
                title = MyApplication.getInstance().getString(R.string.label_device_manager_permission);
                break;
            case "TYPE_AGREEN_STATUS":
                title = MyApplication.getInstance().getString(R.string.label_privacy_permission);
                break;
            case "TYPE_REQUEST_IGNORE_BATTERY_STATUS":
                title = MyApplication.getInstance().getString(R.string.label_system_power_saving_permission);
                break;
            case "TYPE_CLOSE_POWER_GUARD_STATUS":
                title = MyApplication.getInstance().getString(R.string.label_app_power_saving_permission);
                break;
            case "TYPE_ADMIN_STATUS":
                title = MyApplication.getInstance().getString(R.string.label_device_manager_permission);
                break;
        }
        holder.title.setText(title);
        // A status of 1 or more counts as on, and 0 or below as off. Both branches set text and
        // color, so a recycled holder does not keep the previous row's status.
        if (item.getStatus() >= 1){
            holder.statusText.setText(R.string.status_opened);
            holder.statusText.setTextColor(holder.itemView.getResources().getColor(R.color.text_color_light_1));
            // For the owner type, the generic on text is replaced: status 3 shows the device-owner
            // label and 2 the file-owner label. A status of 1, or anything above 3, keeps the
            // generic on text.
            if (item.getType().equals("TYPE_OWNER_STATUS")){
                if (item.getStatus() == 3){
                    holder.statusText.setText(R.string.label_enabled_device_owner);
                }
                if (item.getStatus() == 2){
                    holder.statusText.setText(R.string.label_enabled_file_owner);
                }
            }
        }else {
            holder.statusText.setText(R.string.str_not_started);
            holder.statusText.setTextColor(holder.itemView.getResources().getColor(R.color.text_color_t));
        }
    }
}
