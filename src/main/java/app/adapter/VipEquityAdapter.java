/*
 * Shows VIP modules grouped by category, each row a shadowed card with the category name and a
 * five-column grid of that category's modules. The outer module list and a selection list are
 * replaced together through setData, which redraws all rows. Each bind builds a fresh
 * VipEquityAdapter2 for the row's grid and passes it the row's module sub-list and the same
 * selectedItems list, so every grid is handed one shared selection list.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.response.VipControlledModuleResp;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class VipEquityAdapter extends RecyclerView.Adapter {

    public List<VipControlledModuleResp> modules; //模块列表
    /**
     * Raw, untyped list that is not read in this class; it is only handed on to each row's inner
     * adapter.
     */
    public List selectedItems; //选中哪些模块


    /**
     * Both lists start empty, so getItemCount returns 0 until setData supplies data.
     */
    public VipEquityAdapter() {
        this.modules = new ArrayList<>();
        this.selectedItems = new ArrayList<>();
    }

    /**
     * Stores the caller's lists as given and calls notifyDataSetChanged so every visible row
     * rebinds; a null modules list would make getItemCount throw.
     */
    public void setData(List<VipControlledModuleResp> modules, List selectedItems) {
        this.modules = modules;
        this.selectedItems = selectedItems;
        notifyDataSetChanged();
    }


    public class VipEquityViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout bgLayout;
        public TextView titleText;
        public RecyclerView moduleRecycler;


        public VipEquityViewHolder(@NonNull View itemView) {
            super(itemView);
            bgLayout = itemView.findViewById(R.id.llBg);
            titleText = itemView.findViewById(R.id.tvTitle);
            moduleRecycler = itemView.findViewById(R.id.mRecyclerView);
        }
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    @NonNull
    @Override
    public VipEquityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_equity, parent, false);
        return new VipEquityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VipEquityViewHolder viewHolder= (VipEquityViewHolder) holder;
        bindModule(viewHolder,position);
    }

    public void bindModule(VipEquityViewHolder viewHolder, int position) {
        VipControlledModuleResp vipModuleResp = modules.get(position);

        // The card shadow is redrawn on every bind with a 10 dp corner radius and a 5 dp shadow
        // width, both converted to pixels through the row's context.
        ShadowDrawable.setShadowDrawable(viewHolder.bgLayout, //设置阴影的控件
                Color.parseColor("#FFFFFF"), //阴影背景色
                DensityUtils.dpToPx(viewHolder.bgLayout.getContext(), 10.0F), //设置圆角大小，单位为dp
                Color.parseColor("#F3F3F3"), //渐变色
                DensityUtils.dpToPx(viewHolder.bgLayout.getContext(), 5.0F), //设置阴影的宽度，单位为dp
                0, //水平偏移距离，单位为dp
                0);//垂直偏移距离，单位为dp

        // A new inner adapter and a GridLayoutManager with 5 spans are set on each bind, replacing
        // whatever the grid of a recycled holder showed before.
        VipEquityAdapter2 adapter2 = new VipEquityAdapter2(vipModuleResp.vipControlledModuleRespVoList,selectedItems);
        viewHolder.moduleRecycler.setLayoutManager(new GridLayoutManager(viewHolder.itemView.getContext(),5));
        viewHolder.moduleRecycler.setAdapter(adapter2);

        viewHolder.titleText.setText(vipModuleResp.moduleCategoryName);
    }
}
