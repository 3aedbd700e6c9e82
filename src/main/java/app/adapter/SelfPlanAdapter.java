/*
 * Shows one card per LorreVexTemplatesResp, each drawn by a BaseTemplateHolder subclass chosen
 * from the item's template label. getItemViewType maps the label to a TYPE_ constant.
 * onCreateViewHolder inflates the matching layout and holder for that type. bindItem then hands
 * the holder its item, the whole list and the position. Labels that match no check get
 * TYPE_UNKNOWN and fall through to the custom layout, so unlisted labels still render.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.PromiseEntity;
import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;

import java.util.List;

import base.BaseTemplateHolder;
import com.melromex.phonemanager.parent.ui.adapter.viewHolder.selfplan.SelfPlanCustomViewHolder;
import com.melromex.phonemanager.parent.ui.adapter.viewHolder.selfplan.SelfPlanEyeViewHolder;
import com.melromex.phonemanager.parent.ui.adapter.viewHolder.selfplan.SelfPlanHomeWorkViewHolder;
import com.melromex.phonemanager.parent.ui.adapter.viewHolder.selfplan.SelfPlanHomeViewHolder;
import app.lorrevex.holder.SchoolViewHolder;
import app.lorrevex.holder.SleepViewHolder;
import app.lorrevex.holder.SportViewHolder;
import com.melromex.phonemanager.parent.ui.adapter.viewHolder.selfplan.SelfPlanStudyHolder;

/**
 * 自律计划设置
 */
public class SelfPlanAdapter extends RecyclerView.Adapter {

    public List<LorreVexTemplatesResp> mData; // 数据集
    public SelfPlanCallback listener;

    /**
     * View type codes shared by getItemViewType and onCreateViewHolder. Because they are final
     * ints set from constants, they can serve as switch case labels.
     */
    public final int TYPE_UNKNOWN = -1;
    public final int TYPE_EYE = 0;
    public final int TYPE_SLEEP = 1;
    public final int TYPE_HOMEWORK = 2;
    public final int TYPE_SCHOOL = 3;
    public final int TYPE_SPORT = 4;
    public final int TYPE_HOUSEWORK = 5;
    public final int TYPE_STUDY = 6;

    public SelfPlanAdapter(List<LorreVexTemplatesResp> items, SelfPlanCallback listener) {
        mData = items;
        this.listener = listener;
    }

    /**
     * bindTemplate runs before bindContent, and bindContent receives the whole list and the
     * position as well as the item itself.
     */
    public void bindItem(BaseTemplateHolder viewHolder, final int position) {
        LorreVexTemplatesResp item = mData.get(position);
        viewHolder.bindTemplate(item);
        viewHolder.bindContent(item, mData, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public BaseTemplateHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The default branch covers TYPE_UNKNOWN and any other code, and each branch creates a
        // holder, so a non-null holder is returned for every view type.
        BaseTemplateHolder viewHolder = null;
        switch (viewType) {
            case TYPE_EYE:
                viewHolder = new SelfPlanEyeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_self_plan_eye, viewGroup, false));
                break;
            case TYPE_SLEEP:
                viewHolder = new SleepViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_self_plan_sleep, viewGroup, false));
                break;
            case TYPE_HOMEWORK:
                viewHolder = new SelfPlanHomeWorkViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_self_plan_home_work, viewGroup, false));
                break;
            case TYPE_SCHOOL:
                viewHolder = new SchoolViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_self_plan_school, viewGroup, false));
                break;
            case TYPE_SPORT:
                viewHolder = new SportViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_self_plan_sport, viewGroup, false));
                break;
            case TYPE_HOUSEWORK:
                viewHolder = new SelfPlanHomeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_self_plan_home, viewGroup, false));
                break;
            case TYPE_STUDY:
                viewHolder = new SelfPlanStudyHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_self_plan_study, viewGroup, false));
                break;
            default:
                viewHolder = new SelfPlanCustomViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_self_plan_custom, viewGroup, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only creates BaseTemplateHolder subclasses.
        bindItem((BaseTemplateHolder) viewHolder, position);
    }

    @Override
    public int getItemViewType(int position) {
        LorreVexTemplatesResp item = mData.get(position);
        // equals is called on the label itself, so a null label throws NullPointerException here.
        if (item.getTemplateLabel().equals("screen")) {
            return TYPE_EYE;
        }
        if (item.getTemplateLabel().equals("sleep")) {
            return TYPE_SLEEP;
        }
        if (item.getTemplateLabel().equals("homework")) {
            return TYPE_HOMEWORK;
        }
        // Both school labels share one view type and layout, so RecyclerView may reuse a holder
        // from one for the other.
        if (item.getTemplateLabel().equals("no_into_school")
                || item.getTemplateLabel().equals("into_school_self")) {
            return TYPE_SCHOOL;
        }
        if (item.getTemplateLabel().equals("motion")) {
            return TYPE_SPORT;
        }
        if (item.getTemplateLabel().equals("housework")) {
            return TYPE_HOUSEWORK;
        }
        if (item.getTemplateLabel().equals("english")) {
            return TYPE_STUDY;
        }

        // Example: a label such as "reading" matches none of the checks and returns -1, which
        // onCreateViewHolder sends to the custom holder.
        return TYPE_UNKNOWN;
    }

    public interface SelfPlanCallback {
        void onClick(PromiseEntity entity, int type);
    }
}
