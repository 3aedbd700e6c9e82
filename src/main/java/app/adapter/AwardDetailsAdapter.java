/*
 * Shows award entries as rows from item_award_details, each with a title and a points label.
 * bindAward fills a row from the list entry at its position. A tap on the row's chooseIcon is
 * passed to the AwardClickListener with that entry and its bind-time position. The list is held by
 * reference, so changes to it need the usual adapter notify calls.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.AwardDetailsEntity;

import java.util.List;

/**
 * Award 详情适配器
 */
public class AwardDetailsAdapter extends RecyclerView.Adapter<AwardDetailsAdapter.AwardViewHolder> {

    public List<AwardDetailsEntity> items;
    /**
     * May be null; onItemClick skips the callback in that case.
     */
    public AwardClickListener listener;

    public interface AwardClickListener {
        void onAwardClick(AwardDetailsEntity award, int position);
    }

    public AwardDetailsAdapter(List<AwardDetailsEntity> items, AwardClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public AwardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_award_details, parent, false);
        return new AwardViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AwardViewHolder holder, int position) {
        bindAward(holder, position);
    }

    public void bindAward(AwardViewHolder holder, int position) {
        AwardDetailsEntity award = items.get(position);

        // The background drawable is set on every bind, so a recycled row always starts from
        // promise_award_item_bg.
        holder.background.setBackground(holder.itemView.getContext().getDrawable(R.drawable.promise_award_item_bg));
        holder.titleText.setText(award.getName());
        // points are cast to int before the points label string is appended.
        holder.pointsText.setText((int)award.getPoints() + MyApplication.getInstance().getString(R.string.str_points));

        // Only chooseIcon is clickable. The award and position are captured when the row is bound,
        // not when it is tapped.
        holder.chooseIcon.setOnClickListener(v -> onItemClick(award, position, v));
    }

    public final void onItemClick(AwardDetailsEntity award, int position, View v) {
        if (listener != null) {
            listener.onAwardClick(award, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AwardViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout background;
        public ImageView chooseIcon;
        public TextView titleText;
        public TextView pointsText;

        /**
         * Finds the four child views once per inflated row.
         */
        public AwardViewHolder(View v) {
            super(v);
            background = v.findViewById(R.id.llBg);
            chooseIcon = v.findViewById(R.id.ivChoose);
            titleText = v.findViewById(R.id.tvTitle);
            pointsText = v.findViewById(R.id.tvIntegral);
        }
    }
}
