/*
 * Shows sport devices as rows, each with the same fixed icon and the device's name followed by a
 * localized model label. Binding reads only the device list. Besides that list, the adapter keeps
 * a context, a listener and two counters.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.SportDeviceEntity;

import java.util.List;

/**
 * 运动设备
 */
public class SportDeviceAdapter extends RecyclerView.Adapter<SportDeviceAdapter.SportDeviceViewHolder> {

    /**
     * The listener is only stored; the adapter never calls it.
     */
    public interface OnDeviceClickListener {
        void onClick(SportDeviceEntity motion, int p);

        void onDelete(SportDeviceEntity motion, int p);
    }

    public Context context;
    /**
     * Stored by reference; onBindViewHolder and getItemCount index it directly, so it must be
     * non-null.
     */
    public List<SportDeviceEntity> devices;
    public SportDeviceAdapter.OnDeviceClickListener listener;
    public int defaultIndex = 0;
    public int spareCount = 0;

    public SportDeviceAdapter(Context context, List<SportDeviceEntity> devices, SportDeviceAdapter.OnDeviceClickListener listener) {
        this.devices = devices;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public SportDeviceAdapter.SportDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sport_device, parent, false);
        return new SportDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SportDeviceAdapter.SportDeviceViewHolder holder, int position) {
        SportDeviceEntity device = devices.get(position);
        // The label is fetched from the application instance, not the row's context, so it follows
        // the application's resources.
        String deviceModel = MyApplication.getInstance().getString(R.string.label_device_model);
        // Name and label are joined with no separator; a null name shows as the text "null" before
        // the label.
        holder.nameView.setText(device.getName() + deviceModel);

        // Every row loads the same mipmap icon whatever the device is, so the icon never depends
        // on the entry.
        Glide.with(holder.iconView.getContext())
                .load(R.mipmap.icon_sport_device_skip)
                .into(holder.iconView);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Holds the icon and title views of item_sport_device, looked up once per inflated row.
     */
    public class SportDeviceViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;

        public SportDeviceViewHolder(View v) {
            super(v);
            iconView = v.findViewById(R.id.ivImage);
            nameView = v.findViewById(R.id.tvTitle);
        }
    }

}
