/*
 * Shows StudyingPlanEntity records as plan cards. Each card has the plan name, study mode, grade,
 * per-study word count, control and AI flags, an optional source label and a submit button.
 * bindItem wires row and button clicks to StudyingPlanListener, then maps the numeric flags to
 * yes/no texts in fixed colors. hideButton is shared by every row and decides whether the submit
 * button is shown.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.StudyingPlanEntity;

import java.util.List;

public class StudyPlanAdapter extends RecyclerView.Adapter {
    public List items;
    public StudyingPlanListener listener;
    public boolean hideButton;
    public int selectedIndex = 0;

    /**
     * Stores the list by reference. listener may be null, which makes both clicks no-ops.
     */
    public StudyPlanAdapter(List items, StudyingPlanListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public StudyPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_plan_log, parent, false);
        return new StudyPlanViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((StudyPlanViewHolder) holder, position);
    }

    /**
     * Both callbacks take an itemType argument, which this adapter always passes as 0.
     */
    public interface StudyingPlanListener {
        void onClick(int position, int itemType);

        void onUpdateClick(StudyingPlanEntity item, int itemType);
    }

    public class StudyPlanViewHolder extends RecyclerView.ViewHolder {
        public TextView planTitle;
        public TextView studyingTitle;
        public TextView wordCount;
        public TextView gradeTitle;
        public TextView isControl;
        public TextView isAi;
        public TextView source;
        public TextView submitButton;

        public StudyPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            planTitle = itemView.findViewById(R.id.tvPlanTitle);
            studyingTitle = itemView.findViewById(R.id.tvStudyingTitle);
            wordCount = itemView.findViewById(R.id.tvWordCount);
            gradeTitle = itemView.findViewById(R.id.tvGradeTitle);
            isControl = itemView.findViewById(R.id.tvIsControl);
            isAi = itemView.findViewById(R.id.tvIsAi);
            source = itemView.findViewById(R.id.tvSource);
            submitButton = itemView.findViewById(R.id.btSubmit);
        }
    }

    /**
     * Only stores the flag. Rows already on screen change once they are bound again, so a rebind
     * such as notifyDataSetChanged is needed for the change to show at once.
     */
    public void setHideButton(boolean hideButton) {
        this.hideButton = hideButton;
    }

    public void bindItem(@NonNull StudyPlanViewHolder holder, int position) {
        StudyingPlanEntity item = (StudyingPlanEntity) items.get(position);

        // The row click reports the bind-time position, and the submit click reports the bind-time
        // entity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position, 0);
                }
            }
        });
        holder.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUpdateClick(item, 0);
                }
            }
        });
        holder.planTitle.setText(item.getPlanName());
        // studyType 0 selects the personalized-order text, and any other value the score-guarantee
        // text. The same test drives the control flag below.
        holder.studyingTitle.setText(item.getStudyType() == 0 ? MyApplication.getInstance().getString(R.string.status_personalized_order_ended) : MyApplication.getInstance().getString(R.string.status_score_guarantee_mode_ended));
        // The grade name and the localized suffix are concatenated with no separator.
        holder.gradeTitle.setText(item.getGradeName() + MyApplication.getInstance().getString(R.string.home_act_str_003));
        holder.wordCount.setText(String.valueOf(item.getEachStudyWordNumber()));

        // 0 means not controlled, shown as no in orange #FF662C. Any other value shows yes in
        // green #1BAD53, the same pair used for the AI flag.
        if (item.getStudyType() == 0) {
            holder.isControl.setText(R.string.str_no);
            holder.isControl.setTextColor(Color.parseColor("#FF662C"));
        } else {
            holder.isControl.setText(R.string.str_yes);
            holder.isControl.setTextColor(Color.parseColor("#1BAD53"));
        }

        // Same mapping for the AI flag: 0 is no, and any other value is yes.
        if (item.getIsAi() == 0) {
            holder.isAi.setText(R.string.str_no);
            holder.isAi.setTextColor(Color.parseColor("#FF662C"));
        } else {
            holder.isAi.setText(R.string.str_yes);
            holder.isAi.setTextColor(Color.parseColor("#1BAD53"));
        }
        // Parent-created plans hide the source label. Other branches show the label and set its
        // text.
        if ("parent".equals(item.getSource())) {
            holder.source.setVisibility(View.GONE);
        } else {
            holder.source.setVisibility(View.VISIBLE);
            // Any source other than "parent" or "school", including null, is labeled as created by
            // the child.
            if ("school".equals(item.getSource())) {
                holder.source.setText(R.string.label_created_by_school);
            } else {
                holder.source.setText(R.string.label_created_by_child);
            }
        }
        // Visibility is set both ways on every bind, so recycled holders follow the current flag.
        if (hideButton) {
            holder.submitButton.setVisibility(View.GONE);
        } else {
            holder.submitButton.setVisibility(View.VISIBLE);
        }
    }
}
