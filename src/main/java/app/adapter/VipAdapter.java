/*
 * Shows MyVipEntity entries, each with a name and an icon loaded by Glide, and a divider on odd
 * rows. There is no listener, so the rows are display-only. Any exception while binding a row is
 * caught and printed, leaving that row partly filled instead of ending the app.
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
import com.melromex.phonemanager.parent.entity.MyVipEntity;

import java.util.List;

public class VipAdapter  extends RecyclerView.Adapter<VipAdapter.VipViewHolder>{

    public List<MyVipEntity> items;
    public int position = 0;

    public VipAdapter(List<MyVipEntity> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public VipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_vip_center, parent, false);
        return new VipViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bind(VipViewHolder holder, int position) {
        // An exception at any step here, such as an index outside the list, is printed and the
        // rest of this row's binding is skipped.
        try {
            MyVipEntity entity = items.get(position);
            holder.nameText.setText(entity.name);


            // A failed load shows the launcher icon in place of entity.icon.
            Glide.with(holder.itemView.getContext())
                    .load(entity.icon)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.statusIcon);

            // divider is shown only on odd rows
            if (position % 2 == 0) {
                // Both branches set visibility, so a recycled holder never keeps the previous
                // row's divider state.
                holder.dividerView.setVisibility(View.GONE);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VipViewHolder holder, int position) {
        bind(holder, position);
    }




    /**
     * The three views are looked up once in the constructor; the fields are declared after it,
     * which Java allows.
     */
    public class VipViewHolder extends RecyclerView.ViewHolder {
        public VipViewHolder(View view) {
            super(view);
            dividerView = view.findViewById(R.id.mView);
            statusIcon = view.findViewById(R.id.ivVipStatus);
            nameText = view.findViewById(R.id.tvVipName);

        }

        public View dividerView;
        public ImageView statusIcon;
        public TextView nameText;
    }
}
