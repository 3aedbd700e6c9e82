/*
 * Shows VIP modules with an icon and a name, dimming each module whose moduleCode is not in
 * unlockedCodes. bindModule loads the icon with Glide and sets both the text color and the icon
 * alpha on every bind. Because both are set each time, a recycled holder never keeps another
 * module's state.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.VipControlledModuleEntity;

import java.util.List;

public class VipEquityAdapter2 extends RecyclerView.Adapter {

    public List modules;
    /**
     * Membership is tested with List.contains, so codes are compared with equals. A null list
     * throws when a row binds.
     */
    public List unlockedCodes;

    public VipEquityAdapter2(List list, List unlockedCodes) {
        this.modules = list;
        this.unlockedCodes = unlockedCodes;
    }

    public class VipEquityViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameText;

        public VipEquityViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.ivIcon);
            nameText = itemView.findViewById(R.id.tvName);
        }
    }

    @NonNull
    @Override
    public VipEquityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_equity_child, parent, false);
        return new VipEquityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindModule((VipEquityViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return this.modules.size();
    }

    public void bindModule(VipEquityViewHolder holder, int position) {
        VipControlledModuleEntity vipControlledModuleEntity = (VipControlledModuleEntity) this.modules.get(position);
        Glide.with(holder.itemView.getContext()).load(vipControlledModuleEntity.moduleIcon).into(holder.iconView);
        holder.nameText.setText(vipControlledModuleEntity.moduleName);
        // Locked modules get text_color_3 and an icon alpha of 75 on ImageView's 0–255 scale,
        // about 29% opacity. Unlocked modules get text_color_1 and full opacity at 255.
        if (!unlockedCodes.contains(vipControlledModuleEntity.moduleCode)) {
            holder.nameText.setTextColor(holder.itemView.getResources().getColor(R.color.text_color_3));
            holder.iconView.setAlpha(75);
        } else {
            holder.nameText.setTextColor(holder.itemView.getResources().getColor(R.color.text_color_1));
            holder.iconView.setAlpha(255);
        }

    }

}
