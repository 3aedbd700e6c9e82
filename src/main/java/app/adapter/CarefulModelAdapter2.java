/*
 * Shows a list of care-mode entries, each row an icon beside a coloured name, and reports a tap on
 * the row or on its save button to one listener. onCreateViewHolder inflates the row, the view
 * holder looks up its child views once, and onBindViewHolder fills them from the entity at that
 * position. The list is read on every bind and by getItemCount, so the caller owns it and must
 * notify the adapter after changing it.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.CarefulModelEntity;

import java.util.List;

public class CarefulModelAdapter2 extends RecyclerView.Adapter<CarefulModelAdapter2.CarefulModelViewHolder> {
    /**
     * Held by reference, so changes the caller makes to this list show on the next bind.
     */
    public List<CarefulModelEntity> items;
    /**
     * May be null; both click handlers check it before calling.
     */
    public CarefulModelClickListener listener;
    public int selectedIndex = 0;

    public interface CarefulModelClickListener {
        void onItemClick(CarefulModelEntity modelEntity);
    }

    public CarefulModelAdapter2(List<CarefulModelEntity> items, CarefulModelClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public class CarefulModelViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout content;
        public View divider;
        public ImageView label;
        public TextView modelName;
        public TextView saveButton;

        public CarefulModelViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.llContent);
            divider = itemView.findViewById(R.id.vLine);
            label = itemView.findViewById(R.id.ivLabel);
            modelName = itemView.findViewById(R.id.tvModel);
            saveButton = itemView.findViewById(R.id.tvSave);
        }
    }

    @NonNull
    @Override
    public CarefulModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popwindow_choose, parent, false);
        return new CarefulModelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarefulModelViewHolder holder,@SuppressLint("RecyclerView") int position) {
        CarefulModelViewHolder item = holder;
        CarefulModelEntity carefulModelEntity = items.get(position);

        item.modelName.setText(carefulModelEntity.name);
        // A positive icon id means the entity carries its own image and text colour; zero or
        // negative falls back to one of two built-in looks chosen by the name.
        if (carefulModelEntity.iconId>0){
            Glide.with(item.itemView.getContext()).load(carefulModelEntity.iconId).into(item.label);
            // Color.parseColor throws IllegalArgumentException when modeColour is not a colour
            // string in a form such as "#RRGGBB".
            item.modelName.setTextColor(Color.parseColor(carefulModelEntity.modeColour));
        }else {
            // The name is compared with a localised string resource, so the match follows the
            // device language; any other name gets the generic icon and dark grey text.
            if (MyApplication.getInstance().getString(R.string.str_study_mode).equals(carefulModelEntity.name)){
                Glide.with(item.itemView.getContext()).load(R.mipmap.icon_care_study_model).into(item.label);
                item.modelName.setTextColor(Color.parseColor("#5389E6"));
            }else {
                Glide.with(item.itemView.getContext()).load(R.mipmap.icon_care_other_model).into(item.label);
                item.modelName.setTextColor(Color.parseColor("#323232"));
            }

        }


        // The save button and the whole row send the same entity, so the listener cannot tell
        // which one was tapped.
        item.saveButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(carefulModelEntity);
            }
        });

        item.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(carefulModelEntity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
