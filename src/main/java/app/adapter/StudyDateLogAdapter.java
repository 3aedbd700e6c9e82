/*
 * Shows study records for a date. Each row has the plan name, a status text and colour chosen from
 * the plan status, and the word increment and study time as bare numbers.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.StudyDateLogEntity;

import java.util.List;

public class StudyDateLogAdapter extends RecyclerView.Adapter<StudyDateLogAdapter.StudyDateLogViewHolder>{

    public List<StudyDateLogEntity> items;
    public int lastStatus = 0;


    public StudyDateLogAdapter(List<StudyDateLogEntity> items){
        this.items = items;
    }

    @Override
    public StudyDateLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_date_log, parent, false);
        return new StudyDateLogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StudyDateLogViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(StudyDateLogViewHolder holder, int position) {
        StudyDateLogEntity bean = items.get(position);

        holder.planName.setText(bean.getPlanName());
        int status = bean.getPlanStatus();

        // 0 shows not trained and 1 shows success. Any other value, negative ones included, falls
        // to the failed text and colour.
        switch (status) {
            case 0:
                holder.statusText.setText(R.string.status_not_trained);
                // The colour is resolved from the row's own context, so themed resources follow
                // that view's context.
                holder.statusText.setTextColor(holder.planName.getContext().getColor(R.color.study_text_color_not));
                break;
            case 1:
                holder.statusText.setText(R.string.status_challenge_success);
                holder.statusText.setTextColor(holder.planName.getContext().getColor(R.color.study_text_color_pass));
                break;
            default:
                holder.statusText.setText(R.string.status_challenge_failed);
                holder.statusText.setTextColor(holder.planName.getContext().getColor(R.color.text_color_og));
                break;
        }

        // Both numbers are shown without units or formatting.
        holder.wordCount.setText(String.valueOf(bean.getWordIncr()));
        holder.studyTime.setText(String.valueOf(bean.getStudyTime()));
    }

    /**
     * Holds the plan name, status, word count and study time views of one row.
     */
    public class StudyDateLogViewHolder extends RecyclerView.ViewHolder {
        public TextView planName;
        public TextView statusText;
        public TextView wordCount;
        public TextView studyTime;

        public StudyDateLogViewHolder(View itemView) {
            super(itemView);
            planName = (TextView) itemView.findViewById(R.id.tvStudyTitle);
            statusText = (TextView)itemView.findViewById(R.id.tvStudyStatus);
            wordCount = (TextView)itemView.findViewById(R.id.tvStudyWordCount);
            studyTime = (TextView) itemView.findViewById(R.id.tvStudyTime);
        }
    }

}
