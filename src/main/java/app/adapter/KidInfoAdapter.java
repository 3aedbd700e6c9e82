package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

import java.util.List;

/**
 * 孩子列表: one card per kid with its bind-code and membership buttons. The last entry is the
 * placeholder the caller appends and is drawn as the add tile; its tap goes to the row listener
 * like any other row.
 */
public class KidInfoAdapter extends RecyclerView.Adapter<KidInfoAdapter.KidInfoViewHolder> {

    public List<KidInfoEntity> items;
    public KidClickListener listener;
    public KidClickListener vipListener;
    public OnItemClickListener bindCodeListener;

    public KidInfoAdapter(List<KidInfoEntity> items, KidClickListener listener, KidClickListener vipListener) {
        this.items = items;
        this.listener = listener;
        this.vipListener = vipListener;
    }

    /**
     * Listener for the bind-code button.
     */
    public void setOnItemClickListener(OnItemClickListener bindCodeListener) {
        this.bindCodeListener = bindCodeListener;
    }

    @NonNull
    @Override
    public KidInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kid_info, parent, false);
        return new KidInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KidInfoViewHolder holder, int position) {
        KidInfoEntity kid = items.get(position);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(kid, position);
            }
        });

        if (position == items.size() - 1) {
            holder.addLayout.setVisibility(View.VISIBLE);
            holder.kidLayout.setVisibility(View.GONE);
            return;
        }
        holder.addLayout.setVisibility(View.GONE);
        holder.kidLayout.setVisibility(View.VISIBLE);

        // Only sex 1 gets the boy icon.
        holder.avatar.setImageResource(kid.sex == 1 ? R.mipmap.icon_boy : R.mipmap.icon_girl);
        holder.nameText.setText(kid.name);
        holder.accountText.setText(kid.account);
        // Without a membership end time the button to open one shows instead of the date.
        if (TextUtils.isEmpty(kid.vipEndTime)) {
            holder.vipTimeText.setVisibility(View.GONE);
            holder.vipText.setVisibility(View.VISIBLE);
        } else {
            holder.vipTimeText.setVisibility(View.VISIBLE);
            holder.vipTimeText.setText(kid.vipEndTime);
            holder.vipText.setVisibility(View.GONE);
        }
        holder.vipText.setOnClickListener(v -> {
            if (vipListener != null) {
                vipListener.onClick(kid, position);
            }
        });
        holder.bindCodeText.setOnClickListener(v -> {
            if (bindCodeListener != null) {
                bindCodeListener.onClick(kid);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class KidInfoViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout kidLayout;
        public LinearLayout addLayout;
        public RoundImageView avatar;
        public TextView nameText;
        public TextView accountText;
        public TextView vipTimeText;
        public TextView vipText;
        public TextView bindCodeText;

        public KidInfoViewHolder(View itemView) {
            super(itemView);
            kidLayout = itemView.findViewById(R.id.llKid);
            addLayout = itemView.findViewById(R.id.llAdd);
            avatar = itemView.findViewById(R.id.ivIcon);
            nameText = itemView.findViewById(R.id.tvName);
            accountText = itemView.findViewById(R.id.tvAccount);
            vipTimeText = itemView.findViewById(R.id.tvVipTime);
            vipText = itemView.findViewById(R.id.tvVip);
            bindCodeText = itemView.findViewById(R.id.tvBindCode);
        }
    }

    public interface KidClickListener {
        void onClick(KidInfoEntity entity, int position);
    }

    public interface OnItemClickListener {
        void onClick(KidInfoEntity entity);
    }
}
