package com.melromex.phonemanager.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;

import java.util.List;

/**
 * The row of kid heads on the care page. Blank entries (no name) are padding and show nothing;
 * the others show a head by sex and the name. Every slot, blank or not, reports its entry and
 * position, since the caller gives fixed positions their own meaning.
 */
public class BindKidAdapter extends RecyclerView.Adapter<BindKidAdapter.KidViewHolder> {
    public Context context;
    public List<KidInfoEntity> items;
    public OnKidClickListener listener;

    public BindKidAdapter(Context context, List<KidInfoEntity> items, OnKidClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public KidViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bind_kid, parent, false);
        return new KidViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KidViewHolder holder, int position) {
        KidInfoEntity kid = items.get(position);
        if (kid.name == null || kid.name.isEmpty()) {
            holder.headView.setVisibility(View.INVISIBLE);
            holder.nameText.setText("");
        } else {
            holder.headView.setVisibility(View.VISIBLE);
            holder.headView.setImageResource(kid.sex == 0 ? R.mipmap.icon_girl : R.mipmap.icon_boy);
            holder.nameText.setText(kid.name);
        }
        holder.itemView.setOnClickListener(v -> listener.onClick(kid, holder.getAbsoluteAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class KidViewHolder extends RecyclerView.ViewHolder {
        public ImageView headView;
        public TextView nameText;

        public KidViewHolder(@NonNull View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.ivHead);
            nameText = itemView.findViewById(R.id.tvName);
        }
    }

    public interface OnKidClickListener {
        void onClick(KidInfoEntity kid, int position);
    }
}
