/*
 * Lists exercise types as cards where the user ticks the exercises to include and types two
 * integer target levels for each. bindItem copies an entity into its row and then attaches a text
 * watcher to each input and check listeners, all of which write edits back into the same entity in
 * items. The caller's list therefore holds the form's current values. Listeners are detached
 * before values are set and attached again afterwards, so binding does not itself write anything
 * back. Row icons are picked from iconUrls by position, so the order of items has to match the
 * order of that array.
 */
package app.adapter;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.SelfSportEntity;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class SelfSportAdapter extends RecyclerView.Adapter {

    /**
     * The empty list is replaced by the constructor with the caller's list, held by reference.
     */
    public List<SelfSportEntity> items = new ArrayList<>();
    /**
     * One icon per row, indexed by adapter position; there are six entries, so bindItem handles
     * positions 0 to 5.
     */
    public String[] iconUrls = {
            "https://cdn.example/parent/self/icon_sport_walk.png",
            "https://cdn.example/parent/self/self_sport_run.png",
            "https://cdn.example/parent/self/self_sport_rope.png",
            "https://cdn.example/parent/self/self_sport_cycling.png",
            "https://cdn.example/parent/self/self_sport_huaban.png",
            "https://cdn.example/parent/self/self_sport_ball.png",
            };


    public SelfSportAdapter(List<SelfSportEntity> items) {
        this.items = items;
    }

    public class SelfSportViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public ImageView iconView;
        public TextView titleView;
        public TextView unitView1;
        public TextView unitView2;
        public CheckBox checkBox;
        public EditText value1Edit;
        public EditText value2Edit;
        /**
         * The watcher last attached to each field is kept so that a later bind can remove it.
         * Otherwise a reused holder would pile up watchers from earlier positions, each writing
         * into a different entry.
         */
        public TextWatcher watcher1;
        public TextWatcher watcher2;

        public SelfSportViewHolder(@NonNull View itemView) {
            super(itemView);
            this.container = (LinearLayout) itemView.findViewById(R.id.llBg);
            this.iconView = (ImageView) itemView.findViewById(R.id.ivIcon);
            this.titleView = itemView.findViewById(R.id.tvTitle);
            this.unitView1 = itemView.findViewById(R.id.tvUnit1);
            this.unitView2 = itemView.findViewById(R.id.tvUnit2);
            this.checkBox = itemView.findViewById(R.id.checkbox);
            this.value1Edit = itemView.findViewById(R.id.etValue1);
            this.value2Edit = itemView.findViewById(R.id.etValue2);
        }
    }

    @NonNull
    @Override
    public SelfSportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_self_sport, parent, false);
        return new SelfSportViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((SelfSportViewHolder) holder, position);
    }

    public void bindItem(SelfSportViewHolder holder, int position){
        SelfSportEntity data = items.get(position);

        // Gives the card a white background and a light grey shadow. The 10dp and 5dp sizes are
        // converted to pixels for the screen density, and both offsets are 0, so the shadow is
        // even on all sides.
        ShadowDrawable.setShadowDrawable(holder.container, Color.parseColor("#FFFFFF"),
                DensityUtils.dp2px(holder.container.getContext(), 10.0F),Color.parseColor("#F3F3F3"),
                DensityUtils.dp2px(holder.container.getContext(),5.0F),
                0,0);

        Glide.with(holder.itemView.getContext()).load(iconUrls[position]).into(holder.iconView);

        // Only the first row gets sample values as hints; all other rows get generic prompts.
        if (position == 0){
            holder.value1Edit.setHint(R.string.label_example_4000);
            holder.value2Edit.setHint(R.string.label_example_6000);
        }else {
            holder.value1Edit.setHint(R.string.tip_enter_level_1_requirement);
            holder.value2Edit.setHint(R.string.tip_enter_level_2_requirement);
        }
        // The unit is chosen by comparing the exercise name with localized string resources, so it
        // works only when the name matches the current locale's text. A name that matches none
        // leaves whatever unit text the reused row already had.
        String title = data.getExerciseName();
        if (MyApplication.getInstance().getString(R.string.str_hiking).equals(title) ||
        MyApplication.getInstance().getString(R.string.str_running).equals(title)){
            holder.unitView1.setText(R.string.str_meter);
            holder.unitView2.setText(R.string.str_meter);
        }else if (MyApplication.getInstance().getString(R.string.selfsport_act_str_002).equals(title) ||
        MyApplication.getInstance().getString(R.string.selfsport_act_str_003).equals(title)){
            holder.unitView1.setText(R.string.str_minutes);
            holder.unitView2.setText(R.string.str_minutes);
        }else if (MyApplication.getInstance().getString(R.string.str_rope_skip).equals(title)){
            holder.unitView1.setText(R.string.str_item);
            holder.unitView2.setText(R.string.str_item);
        }else if (MyApplication.getInstance().getString(R.string.selfsport_act_str_001).equals(title)){
            holder.unitView1.setText("KM");
            holder.unitView2.setText("KM");
        }
        holder.titleView.setText(data.getExerciseName());

        // The old listener is cleared first so that restoring the state does not fire
        // onCheckedChanged and write into this or a previous row's entry.
        holder.checkBox.setOnCheckedChangeListener(null);
        // isCheck is stored as an int: 1 means checked, and any other value means unchecked.
        if (data.getIsCheck() == 1){
            holder.checkBox.setChecked(true);
        }else {
            holder.checkBox.setChecked(false);
        }

        // The old watcher is removed before setText so that loading the stored value does not
        // write back. A grade of 0 is shown as empty text so the hint appears.
        if (holder.watcher1 != null) holder.value1Edit.removeTextChangedListener(holder.watcher1);
        holder.value1Edit.setText(data.getGradeOne() == 0 ? "" : String.valueOf(data.getGradeOne()));
        holder.watcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is stored as 0, matching the display rule above. Any other text goes
                // to Integer.parseInt, which throws NumberFormatException for text that is not an
                // int, e.g. 3000000000.
                if (TextUtils.isEmpty(s)){
                    // Writes go through the position captured at bind time.
                    items.get(position).setGradeOne(0);
                    return;
                }
                items.get(position).setGradeOne(Integer.parseInt(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.value1Edit.addTextChangedListener(holder.watcher1);

        if (holder.watcher2 != null) holder.value2Edit.removeTextChangedListener(holder.watcher2);
        holder.value2Edit.setText(data.getGradeTwo() == 0 ? "" : String.valueOf(data.getGradeTwo()));
        holder.watcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)){
                    items.get(position).setGradeTwo(0);
                    return;
                }
                items.get(position).setGradeTwo(Integer.parseInt(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.value2Edit.addTextChangedListener(holder.watcher2);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the row toggles the box. setChecked then fires the check
                // listener attached below, which stores the same value that the next line writes
                // again.
                holder.checkBox.setChecked(!holder.checkBox.isChecked());

                items.get(position).setIsCheck(holder.checkBox.isChecked() ? 1 : 0);
            }
        });

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs for any change of the box, whether it was tapped directly or toggled
                // through the row.
                items.get(position).setIsCheck(isChecked ? 1 : 0);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
