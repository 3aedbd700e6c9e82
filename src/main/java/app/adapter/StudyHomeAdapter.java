/*
 * Renders StudyHomeEntity records as cards with an icon, title, tip, a colored authorization badge
 * and two action buttons. bindItem first puts the recyclable view properties back to defaults. It
 * then applies the rules for school-study items or for all other types, and finally routes both
 * buttons to StudyHomeListener. OnItemActionListener lets callers handle the test button under the
 * name onEnterClick.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.StudyHomeEntity;

import java.util.List;

public class StudyHomeAdapter extends RecyclerView.Adapter {
    public List items;
    public StudyHomeListener listener;

    /**
     * Keeps the caller's list as is. listener may be null, in which case both buttons do nothing.
     */
    public StudyHomeAdapter(List list, StudyHomeListener listener) {
        this.items = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public StudyHomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_home, parent, false);
        return new StudyHomeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((StudyHomeViewHolder) holder, position);
    }

    /**
     * The test button fires onUpdateClick and the manage button fires onManageClick, each with the
     * row's entity.
     */
    public interface StudyHomeListener {
        void onUpdateClick(StudyHomeEntity item);

        void onManageClick(StudyHomeEntity item);
    }

    /**
     * Listener form whose enter action is the test button (onUpdateClick).
     */
    public interface OnItemActionListener extends StudyHomeListener {
        void onEnterClick(StudyHomeEntity item);

        /**
         * With this default, an implementer supplies only onEnterClick and onManageClick. A
         * test-button tap calls onUpdateClick, which forwards to onEnterClick.
         */
        @Override
        default void onUpdateClick(StudyHomeEntity item) {
            onEnterClick(item);
        }
    }

    public class StudyHomeViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView tip;
        public TextView statusText;
        public TextView testButton;
        public TextView manageButton;
        public ImageView icon;
        /**
         * Button texts as inflated from the layout, captured once so bindItem can restore them
         * after a school-study row has relabeled the buttons.
         */
        private final CharSequence defaultTestText;
        private final CharSequence defaultManageText;

        public StudyHomeViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivIcon);
            title = itemView.findViewById(R.id.tvTitle);
            tip = itemView.findViewById(R.id.tvTip);
            testButton = itemView.findViewById(R.id.tvTest);
            manageButton = itemView.findViewById(R.id.tvManager);
            statusText = itemView.findViewById(R.id.tvStatus);
            defaultTestText = testButton.getText();
            defaultManageText = manageButton.getText();
        }
    }

    public void bindItem(@NonNull StudyHomeViewHolder holder, int position) {
        // Neither the cast nor the field reads are guarded, so a wrong element type or a null
        // entity throws out of onBindViewHolder.
        StudyHomeEntity item = (StudyHomeEntity) items.get(position);
        // 使用Glide加载图片
        Glide.with(holder.itemView)
                .load(item.getIcon())
                .error(R.mipmap.ic_launcher)  // 加载失败显示的图片
                .into(holder.icon);
        holder.title.setText(item.getTitle());
        holder.tip.setText(item.getTip());
        // These lines reset text color, button visibility and button labels, so a recycled holder
        // does not carry over a previous school-study row's changes. The status text and
        // background are set only in the branches below.
        holder.statusText.setTextColor(Color.parseColor("#323232"));
        holder.testButton.setVisibility(View.VISIBLE);
        holder.manageButton.setVisibility(View.VISIBLE);
        holder.testButton.setText(holder.defaultTestText);
        holder.manageButton.setText(holder.defaultManageText);
        // The literal type "schoolStudy" is handled on its own. Its status 0 hides both buttons
        // with INVISIBLE, which keeps their space in the layout. Any other status is treated as
        // authorized and relabels the buttons.
        if ("schoolStudy".equals(item.getType())) {
            if (item.getStatus() == 0){
                holder.testButton.setVisibility(View.INVISIBLE);
                holder.manageButton.setVisibility(View.INVISIBLE);
                // 未授权
                holder.statusText.setText(R.string.label_school_not_official_authorization);
                holder.statusText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.mine_activate_timeout,null));
            }else {
                holder.testButton.setText(R.string.label_unbind_school);
                holder.manageButton.setText(R.string.str_details);
                holder.statusText.setTextColor(Color.parseColor("#FFFFFF"));
                holder.statusText.setText(R.string.label_school_official_authorization);
                holder.statusText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.mine_activate_now,null));
            }
        } else {
            // Only -1, 1 and 0 set the badge. For any other status, the text and background stay
            // as the holder last had them, and the color is the dark default set above.
            switch (item.getStatus()) {
                case -1:
                    // 试用中
                    holder.statusText.setText(R.string.label_trial_authorization);
                    holder.statusText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.mine_activate_test,null));
                    break;
                case 1:
                    // 已授权
                    holder.statusText.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.statusText.setText(R.string.label_official_authorization);
                    holder.statusText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.mine_activate_now,null));
                    break;
                case 0:
                    // 未授权
                    holder.statusText.setText(R.string.status_unauthorized);
                    holder.statusText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.mine_activate_timeout,null));
                    break;
            }
        }
        // Listeners are replaced on every bind and capture this row's item, so each callback
        // receives the entity currently shown in the row.
        holder.testButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUpdateClick(item);
                }
            }
        });

        holder.manageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onManageClick(item);
                }
            }
        });
    }
}
