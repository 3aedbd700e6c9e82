/*
 * Shows a list of color strings as swatches, tinting each row's background drawable with the
 * parsed color. A tap records the row in selectedIndex and passes the color string and its
 * position to the listener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;

import java.util.List;

/**
 * 颜色适配器
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    public interface OnColorClickListener {
        void onClick(String color, int position);
    }

    public Context context;
    public List<String> colors;
    public OnColorClickListener listener;
    /**
     * -1 until the first tap; set in onItemClick but not read during binding, so it does not
     * change how rows look.
     */
    public int selectedIndex = -1;

    public ColorAdapter(Context context, List<String> colors, OnColorClickListener listener) {
        this.colors = colors;
        this.context = context;
        this.listener = listener;
    }


    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_color, parent, false);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        // An unparseable color string makes Color.parseColor throw, as does a background that is
        // not a GradientDrawable. The exception is printed, and that row gets no new color or
        // click listener on this bind.
        try {
            String item = colors.get(position);
            // The cast requires item_color's background to be a GradientDrawable; its color is
            // changed in place.
            GradientDrawable drawable = (GradientDrawable) holder.colorView.getBackground();
            drawable.setColor(Color.parseColor(item));
            holder.colorView.setBackground(drawable);
            // The position is captured at bind time and reported on click as is.
            holder.itemView.setOnClickListener(v -> onItemClick(position, item, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public TextView colorView;

        public ColorViewHolder(View v) {
            super(v);
            colorView = v.findViewById(R.id.ll);
        }
    }

    private void onItemClick(int position, String item, View v) {
        this.selectedIndex = position;
        if (listener != null) {
            listener.onClick(item, position);
        }
    }
}
