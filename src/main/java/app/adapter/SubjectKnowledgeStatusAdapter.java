/*
 * Lists a subject's knowledge points as numbered lines, each colored by whether it has been
 * studied. bindStatus builds each line from the row position and the knowledge text; no click
 * handling is attached.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.response.SubjectKnowledgeStatus;

import java.util.List;

/**
 * 科目知识掌握状态适配器
 */
public class SubjectKnowledgeStatusAdapter extends RecyclerView.Adapter<SubjectKnowledgeStatusAdapter.StatusViewHolder> {

    public List<SubjectKnowledgeStatus> items;

    public SubjectKnowledgeStatusAdapter(List<SubjectKnowledgeStatus> items) {
        this.items = items;
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject_knowledge_status, parent, false);
        return new StatusViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StatusViewHolder holder, int position) {
        bindStatus(holder, position);
    }

    public void bindStatus(StatusViewHolder holder, int position) {
        SubjectKnowledgeStatus status = items.get(position);

        // The number prefix is the raw adapter position, so the first row reads 0、 followed by its
        // knowledge text.
        holder.knowledgeText.setText(position + "、" + status.getKnowledge());

        // 根据学习次数设置颜色
        if (status.getStudyCount() >= 1) {
            // A studyCount of 1 or more takes this color, and anything lower takes 0xFF323232.
            // Both branches set a color, so a recycled row never keeps the other one.
            holder.knowledgeText.setTextColor(0xFF1BAD53);
        } else {
            holder.knowledgeText.setTextColor(0xFF323232);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder {
        public TextView knowledgeText;

        public StatusViewHolder(View v) {
            super(v);
            knowledgeText = v.findViewById(R.id.tvKnowledge);
        }
    }
}
