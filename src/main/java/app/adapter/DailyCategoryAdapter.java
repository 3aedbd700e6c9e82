/*
 * Lists per-category usage for one day. Each row shows the name, an icon loaded through Glide and
 * a formatted duration. A badge image is chosen from usage thresholds, and three named categories
 * never show it. The constructor taking OnCategoryClickListener wires row taps. The one taking
 * CategoryListener only stores it, and that interface declares no methods, so those rows react to
 * nothing.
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
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.DailyEntity;

import java.util.List;

import app.util.DateUtils;

public class DailyCategoryAdapter extends RecyclerView.Adapter<DailyCategoryAdapter.CategoryViewHolder>{

    public List<DailyEntity.CategoryDetail> items;
    public CategoryListener listener;
    public boolean showUsage = true;

    public DailyCategoryAdapter(List<DailyEntity.CategoryDetail> items, CategoryListener listener){
        this.items = items;
        this.listener = listener;
    }

    public OnCategoryClickListener clickListener;

    /**
     * For lists that hear about taps on a category: the listener gets the position and the
     * category name.
     */
    public DailyCategoryAdapter(List<DailyEntity.CategoryDetail> items, OnCategoryClickListener clickListener){
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(@NonNull CategoryViewHolder holder, int position){
        DailyEntity.CategoryDetail detail = items.get(position);

        holder.name.setText(detail.categoryName);
        if (clickListener != null) {
            // The position is read when the tap happens, not captured at bind time, so it follows
            // later moves. It is RecyclerView.NO_POSITION (-1) if the item has already been
            // removed.
            holder.itemView.setOnClickListener(v -> clickListener.onClick(holder.getAbsoluteAdapterPosition(), detail.categoryName));
        }
        // If the icon fails to load, the launcher drawable is shown instead. Loading into the
        // ImageView replaces any request left on a recycled holder.
        Glide.with(holder.itemView).load(detail.categoryIcon).error(R.drawable.ic_launcher).into(holder.icon);
        holder.useTime.setText(DateUtils.formatDuration(detail.appTotalUsingAt));

        // Badge choice by appTotalUsingAt: 3600 or less hides it; 5000 gives type_1; 7200 gives
        // type_3; 14400 or more gives type_2. Every branch sets visibility, so recycled rows never
        // keep an old badge.
        if(detail.appTotalUsingAt <= 3600) {
            holder.type.setVisibility(View.GONE);
        } else if(detail.appTotalUsingAt > 3600 && detail.appTotalUsingAt < 7200 ) {
            holder.type.setVisibility(View.VISIBLE);
            holder.type.setImageResource(R.mipmap.icon_daily_report_type_1);
        } else if(detail.appTotalUsingAt >= 7200 && detail.appTotalUsingAt < 14400) {
            holder.type.setVisibility(View.VISIBLE);
            holder.type.setImageResource(R.mipmap.icon_daily_report_type_3);
        } else {
            holder.type.setVisibility(View.VISIBLE);
            holder.type.setImageResource(R.mipmap.icon_daily_report_type_2);
        }

        // This check must stay after the threshold block because it overrides the visibility set
        // there. The names are compared with localized strings, and categoryName must be non-null.
        if(detail.categoryName.equals(MyApplication.getInstance().getString(R.string.appmanager_adp_str_001))
                || detail.categoryName.equals(MyApplication.getInstance().getString(R.string.appmanager_adp_str_002))
                || detail.categoryName.equals(MyApplication.getInstance().getString(R.string.str_other))) {
            holder.type.setVisibility(View.GONE);
        }

    }

    /**
     * Holds the icon, name, usage text and badge views of one row.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView useTime;
        public ImageView type;
        public CategoryViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.ivIcon);
            name = (TextView)itemView.findViewById(R.id.tvName);
            useTime = (TextView)itemView.findViewById(R.id.tvUse);
            type = (ImageView) itemView.findViewById(R.id.ivType);
        }
    }

    public interface CategoryListener {}

    public interface OnCategoryClickListener {
        void onClick(int position, String name);
    }

}
