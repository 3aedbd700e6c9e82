/*
 * Shows family members as rows with an avatar, membership label, phone, role badge and a marker on
 * the signed-in user's own entry. The final list position is treated as an add cell. Every row,
 * including the add cell, forwards taps to MemberClickListener with the Parent at that position.
 * The list is held by reference, so callers change its contents and then notify the adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.ParentEntity;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

import java.util.List;

public class FamilyMemberAdapter extends RecyclerView.Adapter {

    public List<ParentEntity.Parent> parents;
    public int selectedIndex = 0;
    public MemberClickListener listener;

    public FamilyMemberAdapter(List<ParentEntity.Parent> parents, MemberClickListener listener) {
        this.parents = parents;
        this.listener = listener;
    }

    private void onItemClick(int pos, View view) {
        if (listener != null) {
            // The Parent is looked up when the tap happens, so it reflects the list at that moment
            // rather than at bind time.
            listener.onMemberClick(parents.get(pos), pos);
        }
    }

    public void bindMember(MemberViewHolder holder, final int pos) {
        ParentEntity.Parent parent = parents.get(pos);
        // The lambda captures the position of this bind.
        holder.itemView.setOnClickListener(view -> onItemClick(pos, view));

        // The last position shows the add layout instead of the member layout, so the list's final
        // element acts as the add entry. For example, with three entries, positions 0 and 1 show
        // members and position 2 shows add. The member fields below are still bound for that
        // entry.
        if (pos == parents.size() -1){
            holder.addLayout.setVisibility(View.VISIBLE);
            holder.kidLayout.setVisibility(View.GONE);
        }else {
            holder.addLayout.setVisibility(View.GONE);
            holder.kidLayout.setVisibility(View.VISIBLE);
        }
        // The signed-in user's parentId is read from the application object on every bind to
        // decide whether the mine marker appears.
        if(parent.parentId==MyApplication.getMyApplication().getUserInfo().getParentId())
            holder.mineText.setVisibility(View.VISIBLE);
        else holder.mineText.setVisibility(View.GONE);

        holder.nameText.setText(parent.membership);
        holder.phoneText.setText(parent.phone);

        // Glide ties the request to the item view and shows icon_mama when the avatar fails to
        // load.
        Glide.with(holder.itemView)
                .load(parent.avatar)
                .error(R.mipmap.icon_mama)
                .into(holder.avatarImage);
        // Roles 0, 1 and 2 select the creator, admin and guardian badges. Any other value leaves
        // roleText as the recycled holder last had it.
        switch (parent.parentRole){
            case 0:
                holder.roleText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.mine_family_creater, null));
                holder.roleText.setText(R.string.str_creator);
                break;
            case 1:
                holder.roleText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.mine_family_manager, null));
                holder.roleText.setText(R.string.str_admin);
                break;
            case  2:
                holder.roleText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.mine_family_member, null));
                holder.roleText.setText(R.string.str_guardian);
                break;
            default:
                //nothing
                break;
        }
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_family_member, parent, false);
        return new MemberViewHolder(itemView);
    }


    @Override
    public int getItemCount() {
        return parents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MemberViewHolder.
        bindMember((MemberViewHolder) holder,position);
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout kidLayout;
        public LinearLayout addLayout;
        public RoundImageView avatarImage;
        public TextView nameText, roleText, mineText, phoneText;
        public MemberViewHolder(View itemView) {
            super(itemView);
            kidLayout = itemView.findViewById(R.id.llKid);
            addLayout = itemView.findViewById(R.id.llAdd);
            avatarImage = itemView.findViewById(R.id.ivIcon);
            nameText = itemView.findViewById(R.id.tvName);
            roleText = itemView.findViewById(R.id.tvType);
            mineText = itemView.findViewById(R.id.tvMine);
            phoneText = itemView.findViewById(R.id.tvPhone);
        }
    }

    public interface MemberClickListener {
        void onMemberClick(ParentEntity.Parent parent, int pos);
    }
}
