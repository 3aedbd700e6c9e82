/*
 * Shows a log of recommended videos as shadowed cards with the title, author and creation time.
 * Cards of videos already played also show a formatted viewing time. Taps on a card and on its
 * delete icon are sent to onClick and onDeleted of the listener. The listener is called without a
 * null check, so the constructor must receive a non-null one.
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

import app.util.DateUtils;
import app.util.DensityUtils;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.network.response.RecommendVideoLogResp;
import com.melromex.phonemanager.parent.ui.view.ShadowDrawable;

import java.util.ArrayList;
import java.util.List;

public class RecommendLogAdapter extends RecyclerView.Adapter<RecommendLogAdapter.RecommendLogViewHolder> {

    /**
     * Every element must be a RecommendVideoLogResp.VideoItem, because each bind casts it.
     */
    public List mList = null;
    public OnRecommendClickListener mListener = null;
    public List extraList = new ArrayList();

    public RecommendLogAdapter(List list, OnRecommendClickListener onRecommendClickListener) {
        mList = list;
        mListener = onRecommendClickListener;
    }

    public void onBindViewHolder(RecommendLogAdapter.RecommendLogViewHolder recommendLogViewHolder, int position) {

        final RecommendVideoLogResp.VideoItem videoItem = (RecommendVideoLogResp.VideoItem) mList.get(position);
        // The shadow background is applied on every bind, so recycled cards always get the same
        // white card look. The sizes pass through DensityUtils.dp2px with the card's context.
        ShadowDrawable.setShadowDrawable(recommendLogViewHolder.container, Color.parseColor("#FFFFFF"),
                DensityUtils.dp2px(recommendLogViewHolder.container.getContext(), 5.0f), Color.parseColor("#F3F3F3"),
                DensityUtils.dp2px(recommendLogViewHolder.container.getContext(), 5.0f), 0, 0);
        recommendLogViewHolder.titleView.setText(videoItem.getTitle() );
        recommendLogViewHolder.authorView.setText(videoItem.getAuthor() );
        recommendLogViewHolder.timeView.setText(videoItem.getCreateTime() );
        // The position is captured at bind time, and both callbacks receive that value even if
        // rows have since moved.
        recommendLogViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onClick(videoItem,position);
            }
        });
        recommendLogViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onDeleted(videoItem,position);
            }
        });
        // A flag value of 1 marks a played video, and only then is the viewing time filled into
        // the format string. Any other value hides the line with GONE, which removes its space so
        // unplayed cards are shorter. Both branches are needed because holders are recycled.
        if(videoItem.getIsAlreadyPlayed()==1){
            //已播放
            recommendLogViewHolder.readTimeView.setVisibility(View.VISIBLE);
            recommendLogViewHolder.readTimeView.setText(String.format(MyApplication.getInstance().getString(
                    R.string.recommendlog_adp_cplx_fmt_001),
                    DateUtils.formatTime(videoItem.getViewTime())));
        }else{
            recommendLogViewHolder.readTimeView.setVisibility(View.GONE);
        }
    }

    public RecommendLogAdapter.RecommendLogViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new RecommendLogAdapter.RecommendLogViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recommend_log, viewGroup, false));
    }

    public int getItemCount() {
        return mList.size();
    }

    /**
     * Casts and caches the card's six views from item_recommend_log.
     */
    public class RecommendLogViewHolder extends RecyclerView.ViewHolder{

        public LinearLayout container;
        public TextView authorView;
        public TextView titleView;
        public ImageView deleteButton;
        public TextView readTimeView;
        public TextView timeView;

        public RecommendLogViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.llBg);
            authorView = (TextView) itemView.findViewById(R.id.tvAuthor);
            titleView = (TextView) itemView.findViewById(R.id.tvTitle);
            deleteButton = (ImageView) itemView.findViewById(R.id.ivDelete);
            readTimeView = (TextView) itemView.findViewById(R.id.tvReadTime);
            timeView = (TextView) itemView.findViewById(R.id.tvTime);
        }
    }

    public interface OnRecommendClickListener{
        void onClick(RecommendVideoLogResp.VideoItem item, int position);
        void onDeleted(RecommendVideoLogResp.VideoItem item, int position);
    }
}
