/*
 * Lists children as rows from item_mine_family_kid, each with an avatar and a name, and no click
 * handling. The avatar image is chosen from the child's sex value and given a border on every
 * bind.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

import java.util.List;

/**
 * 孩子列表适配器
 */
public class KidAdapter extends RecyclerView.Adapter<KidAdapter.KidViewHolder> {

    public List<KidInfoEntity> items;
    public int selectedIndex = 0;

    public KidAdapter(List<KidInfoEntity> items) {
        this.items = items;
    }

    @Override
    public KidViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_family_kid, parent, false);
        return new KidViewHolder(v);
    }

    @Override
    public void onBindViewHolder(KidViewHolder holder, int position) {
        bindKid(holder, position);
    }

    public void bindKid(KidViewHolder holder, int position) {
        KidInfoEntity kid = items.get(position);

        // 根据性别设置头像
        if (kid.sex == 0) {
            // sex 0 gives the girl icon; any other value gives the boy icon.
            holder.avatar.setImageResource(R.mipmap.icon_girl);
        } else {
            holder.avatar.setImageResource(R.mipmap.icon_boy);
        }

        // Border width 1 and the app line color are applied on every bind, so every row's avatar
        // gets the same border.
        holder.avatar.setBorderWidth(1);
        holder.avatar.setBorderColor(holder.itemView.getResources().getColor(R.color.app_color_line));

        holder.nameText.setText(kid.name);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class KidViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView avatar;
        public TextView nameText;

        /**
         * avatar is a RoundImageView, which provides the border setters bindKid calls.
         */
        public KidViewHolder(View v) {
            super(v);
            avatar = v.findViewById(R.id.ivIcon);
            nameText = v.findViewById(R.id.tvName);
        }
    }
}
