/*
 * Shows a child's study video history as rows with an optional date line, a cover image, a title
 * and a creation time. A row tap is reported to one listener with the item and its position. Every
 * list element must be a KidstudyvideohistorysResp.VideoItem, because each bind casts it.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.response.KidstudyvideohistorysResp;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class VideoLogAdapter extends RecyclerView.Adapter<VideoLogAdapter.VideoLogViewHolder> {

    public List mList = null;
    public OnVideoClickListener mListener = null;
    public List extraList = new ArrayList();

    /**
     * The listener is used without a null check when a row is tapped, so it must not be null.
     */
    public VideoLogAdapter(List list, OnVideoClickListener onVideoClickListener) {
        mList = list;
        mListener = onVideoClickListener;
    }

    public void onBindViewHolder(VideoLogAdapter.VideoLogViewHolder holder, int position) {

        final KidstudyvideohistorysResp.VideoItem videoItem = (KidstudyvideohistorysResp.VideoItem) mList.get(position);
        // TextUtils.isEmpty treats both null and "" as empty, and either hides the date line with
        // GONE. Both branches set visibility because recycled rows would otherwise keep the
        // previous row's state.
        if (TextUtils.isEmpty(videoItem.getDate())) {
            holder.dateView.setVisibility(View.GONE);
        }else{
            holder.dateView.setVisibility(View.VISIBLE);
            holder.dateView.setText(videoItem.getDate());
        }

        // No error or placeholder image is set. Loading into this recycled view replaces any
        // request still pending from its previous row.
        Glide.with(holder.itemView.getContext()).load(
                videoItem.getVideoCover()
        ).into(holder.coverImage);
        holder.titleView.setText(videoItem.getTitle() );
        holder.timeView.setText(videoItem.getCreateTime() );
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time, which becomes stale if rows move
                // without a rebind.
                mListener.onClick(videoItem,position);
            }
        });
    }

    public VideoLogAdapter.VideoLogViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new VideoLogAdapter.VideoLogViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dymaster_log, viewGroup, false));
    }

    public int getItemCount() {
        return mList.size();
    }

    /**
     * Casts and caches the row's four views from item_dymaster_log. The cover must be a
     * RoundImageView, or the cast fails.
     */
    public class VideoLogViewHolder extends RecyclerView.ViewHolder{

        public TextView dateView;
        public RoundImageView coverImage;
        public TextView titleView;
        public TextView timeView;

        public VideoLogViewHolder(View itemView) {
            super(itemView);
            dateView = (TextView) itemView.findViewById(R.id.tvDate);
            coverImage = (RoundImageView) itemView.findViewById(R.id.ivImage);
            titleView = (TextView) itemView.findViewById(R.id.tvTitle);
            timeView = (TextView) itemView.findViewById(R.id.tvTime);
        }
    }

    public interface OnVideoClickListener{
        void onClick(KidstudyvideohistorysResp.VideoItem videoItem, int position);
    }
}
