/*
 * Shows learning statistics per subject on a card: a title, learned and total knowledge counts put
 * into format strings, and a progress bar. A tap on moreText passes the subject and its bind-time
 * position to the SubjectClickListener. Each bind recomputes progress from the two counts and
 * reapplies the shadow drawable to the content layout.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.LearningStatsResp;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import app.util.DensityUtils;

import java.util.List;

/**
 * 科目知识适配器
 */
public class SubjectKnowledgeAdapter extends RecyclerView.Adapter<SubjectKnowledgeAdapter.SubjectViewHolder> {

    public List<LearningStatsResp.SubjectStats> items;
    /**
     * handleSubjectClick calls this with no null check, so it must be set before moreText can be
     * tapped.
     */
    public SubjectClickListener listener;
    public int selectedIndex = 0;

    public interface SubjectClickListener {
        void onClick(LearningStatsResp.SubjectStats subject, int position);
    }

    public SubjectKnowledgeAdapter(List<LearningStatsResp.SubjectStats> items, SubjectClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject_knowledge, parent, false);
        return new SubjectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SubjectViewHolder holder, int position) {
        bindSubject(holder, position);
    }

    public void bindSubject(SubjectViewHolder holder, int position) {
        LearningStatsResp.SubjectStats subject = items.get(position);

        // Only moreText is clickable; the subject and position are captured at bind time.
        holder.moreText.setOnClickListener(v -> handleSubjectClick(subject, position));

        holder.titleText.setText(subject.getSubject());

        String learnedFmt = MyApplication.getInstance().getString(R.string.subjectknowledge_adp_cplx_fmt_001);
        holder.learnedCountText.setText(String.format(learnedFmt, subject.getLearnedCount()));

        String knowledgeFmt = MyApplication.getInstance().getString(R.string.subjectknowledge_adp_cplx_fmt_002);
        holder.knowledgeCountText.setText(String.format(knowledgeFmt, subject.getKnowledgeCount()));

        // Integer percentage, truncated. For example, 7 learned of 30 gives 23. A knowledgeCount
        // of 0 gives 0.
        int progress = subject.getKnowledgeCount() == 0 ? 0
                : subject.getLearnedCount() * 100 / subject.getKnowledgeCount();
        // The bar has a floor of 1. 0 learned of 30 computes 0 but shows 1, and a knowledgeCount
        // of 0 also shows 1.
        holder.progressBar.setProgress(Math.max(progress, 1));

        // Reapplied on each bind with the colors #FFFFFF and #F3F3F3. It also passes sizes of 15
        // and 5 dp, turned into pixels by DensityUtils for the layout's context, and 0 for the
        // last two arguments.
        ShadowDrawable.setShadowDrawable(holder.contentLayout, Color.parseColor("#FFFFFF"),
                DensityUtils.dp2px(holder.contentLayout.getContext(), 15.0F), Color.parseColor("#F3F3F3"),
                DensityUtils.dp2px(holder.contentLayout.getContext(), 5.0F), 0, 0);
    }

    private void handleSubjectClick(LearningStatsResp.SubjectStats subject, int position) {
        listener.onClick(subject, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public TextView moreText, titleText, learnedCountText, knowledgeCountText;
        public ProgressBar progressBar;

        public SubjectViewHolder(View v) {
            super(v);
            contentLayout = v.findViewById(R.id.llContent);
            moreText = v.findViewById(R.id.tvMore);
            titleText = v.findViewById(R.id.tvTitle);
            learnedCountText = v.findViewById(R.id.tvLearnedCount);
            knowledgeCountText = v.findViewById(R.id.tvKnowledgeCount);
            progressBar = v.findViewById(R.id.mProgressBar);
        }
    }
}
