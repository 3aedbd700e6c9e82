/*
 * Lists SegmentEntity time segments as rows showing the begin-end time, the mode name with its
 * icon and color, and delete and settings icons. bindItem styles each row from its entity, with
 * isCheck selecting a highlighted background. Taps on the row, the settings icon and the delete
 * icon go to the SegmentListener. Row and settings taps both call onItemClick with the holder's
 * current position and the entity at the bind-time position. A delete tap passes only the current
 * position, leaving removal to the listener.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.SegmentEntity;

import java.util.List;

public class SegmentAdapter extends RecyclerView.Adapter<SegmentAdapter.SegmentViewHolder> {
    public int selectedIndex = 0;
    /**
     * Read directly by bindItem, getItemCount and the click handlers, so it must be non-null.
     */
    public List<SegmentEntity> segments;
    public SegmentListener listener;

    public SegmentAdapter(List<SegmentEntity> segments, SegmentListener listener) {
        this.segments = segments;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SegmentViewHolder viewHolder, int position) {
        bindItem(viewHolder, position);
    }

    public void bindItem(SegmentViewHolder holder, int position) {
        SegmentEntity item = segments.get(position);

        holder.deleteIcon.setVisibility(View.VISIBLE);
        holder.settingsIcon.setVisibility(View.VISIBLE);

        holder.timeText.setText(item.beginTime + "-" + item.endTime);
        // The default background is set first and replaced when isCheck is true, so a recycled
        // holder loses the highlight when bound to an unchecked segment.
        holder.itemLayout.setBackgroundResource(R.drawable.gradient_day_bg);

        if (item.isCheck) {
            holder.itemLayout.setBackgroundResource(R.drawable.gradient_day_bg_o_2);
        }

        holder.modelText.setText(item.name);

        // The ids -999, -1 and 0 are tested before the name, so a segment with one of those ids
        // never reaches the study-mode name check.
        if (item.parentControlledModeId == -999) { //管控模式
            Glide.with(holder.itemView.getContext()).load(R.mipmap.icon_care_control_model).into(holder.labelIcon);
            holder.modelText.setTextColor(Color.parseColor("#FF951C"));
        } else if (item.parentControlledModeId == -1) { //开放模式
            Glide.with(holder.itemView.getContext()).load(R.mipmap.icon_care_open_model).into(holder.labelIcon);
            holder.modelText.setTextColor(Color.parseColor("#1BAD53"));
        } else if (item.parentControlledModeId == 0) { //睡眠模式
            // Sleep mode replaces the entity's name, set just above, with a fixed label.
            holder.modelText.setText(R.string.label_sleep_mode);
            Glide.with(holder.itemView.getContext()).load(R.mipmap.icon_care_sleep_model).into(holder.labelIcon);
            holder.modelText.setTextColor(Color.parseColor("#AB53E6"));
        } else if (MyApplication.getInstance().getString(R.string.str_study_mode).equals(item.name)) {
            Glide.with(holder.itemView.getContext()).load(R.mipmap.icon_care_study_model).into(holder.labelIcon);
            holder.modelText.setTextColor(Color.parseColor("#5389E6"));
        } else {
            // Any other mode gets the generic icon and dark text.
            Glide.with(holder.itemView.getContext()).load(R.mipmap.icon_care_other_model).into(holder.labelIcon);
            holder.modelText.setTextColor(Color.parseColor("#323232"));
        }

        holder.deleteIcon.setOnClickListener(v -> onDeleteClick(holder, v));

        holder.itemView.setOnClickListener(v -> onSegmentClick(holder, position, v));

        holder.settingsIcon.setOnClickListener(v -> onSettingsClick(holder, position, v));
    }

    public final void onDeleteClick(SegmentViewHolder holder, View v) {
        if (listener != null) {
            // Reads the holder's current position at tap time, so the listener gets the row's
            // present place in the list.
            int position = holder.getAdapterPosition();
            listener.delete(position);
        }
    }

    public final void onSegmentClick(SegmentViewHolder holder, int position, View v) {
        if (listener != null) {
            int adapterPosition = holder.getAdapterPosition();
            // The reported position is read at tap time, while the entity comes from the bind-time
            // position. The two agree unless the list moved without a rebind.
            listener.onItemClick(adapterPosition, segments.get(position));
        }
    }

    public final void onSettingsClick(SegmentViewHolder holder, int position, View v) {
        if (listener != null) {
            int adapterPosition = holder.getAdapterPosition();
            // Same as a row tap: the settings icon reports through onItemClick, not through a
            // separate callback.
            listener.onItemClick(adapterPosition, segments.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return segments.size();
    }

    @Override
    public SegmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_careful_play_time, parent, false);
        return new SegmentViewHolder(itemView);
    }

    public class SegmentViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public TextView timeText;
        public ImageView labelIcon;
        public TextView modelText;
        public ImageView deleteIcon;
        public ImageView settingsIcon;

        public SegmentViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.llItem);
            timeText = itemView.findViewById(R.id.tvTime);
            labelIcon = itemView.findViewById(R.id.ivLabel);
            modelText = itemView.findViewById(R.id.tvModel);
            deleteIcon = itemView.findViewById(R.id.ivDelete);
            settingsIcon = itemView.findViewById(R.id.ivSettings);
        }
    }

    public interface SegmentListener {
        void onItemClick(int position, SegmentEntity model);
        /**
         * Receives only a position; the adapter does not remove the segment itself.
         */
        void delete(int position);
    }
}
