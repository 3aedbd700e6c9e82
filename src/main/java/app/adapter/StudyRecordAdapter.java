/*
 * Lists study challenge records, each with a status label, a star rating for successful ones and a
 * cleaned-up plan name. The status colour comes from color resources for two cases and from a
 * fixed value for the rest. Each row's click goes through onItemClick to the listener with the
 * record and its bound position.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.StudyRecordDetails;

import java.util.List;

public class StudyRecordAdapter extends RecyclerView.Adapter<StudyRecordAdapter.StudyRecordViewHolder> {
    public Context context;
    public int highlightIndex = 0;
    public List records;
    public StudyRecordClickListener clickListener;

    public StudyRecordAdapter(Context context, List data, StudyRecordClickListener listener) {
        this.context = context;
        this.records = data;
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public StudyRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_task, parent, false);
        return new StudyRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StudyRecordViewHolder holder, int position) {
        StudyRecordDetails item = (StudyRecordDetails) records.get(position);
        holder.itemView.setOnClickListener((view) -> {
            onItemClick(item, position, view);
        });
        // The rating bar is hidden first and shown again only for status 1, so a recycled row
        // never carries a rating over.
        holder.ratingBar.setVisibility(View.GONE);
        // Status 0 is pending, and 1 is a success that shows the score as the rating. Any other
        // value is shown as failed in a fixed red.
        if (item.getRecordStatus() == 0) {
            holder.statusText.setText(R.string.status_pending_challenge);
            holder.statusText.setTextColor(holder.itemView.getContext().getColor(R.color.text_color_2));
        } else if (item.getRecordStatus() == 1) {
            holder.statusText.setText(R.string.status_challenge_success);
            holder.ratingBar.setVisibility(View.VISIBLE);
            holder.ratingBar.setRating((float) item.getScore());
            holder.statusText.setTextColor(holder.itemView.getContext().getColor(R.color.text_color_green));
        } else {
            holder.statusText.setText(R.string.status_challenge_failed);
            holder.statusText.setTextColor(Color.parseColor("#FF2C2C"));
        }
        // Removes every occurrence of a localized plan label and then every literal "(1)". For
        // example, a name made of that label followed by "Math(1)" shows as "Math". A null plan
        // name throws here.
        String s = item.getPlanName().replace(MyApplication.getInstance().getString(R.string.label_study_plan_2), "");
        s = s.replace("(1)", "");
        holder.dateText.setText(s);
    }

    public final void onItemClick(StudyRecordDetails record, int position, View view) {
        // Calls the listener directly, so a listener must be supplied at construction.
        clickListener.onRecordClick(record, position);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class StudyRecordViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView statusText;
        public RatingBar ratingBar;
        public ImageView leftIcon;

        public StudyRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tvDate);
            statusText = itemView.findViewById(R.id.tvStatus);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            leftIcon = itemView.findViewById(R.id.tvLeft);
        }
    }

    public interface StudyRecordClickListener {
        void onRecordClick(StudyRecordDetails entity, int index);
    }
}
