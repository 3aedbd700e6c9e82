/*
 * Lists messages, each row showing a title, content, a display time and an unread dot.
 * RecyclerView inflates rows in onCreateViewHolder and binds them through onBindViewHolder into
 * bindMessage. bindMessage reads the entry at the given position from messages and sets every view
 * in the row from that entry.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.MessageEntity;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter {

    public int position = 0;

    /**
     * Read directly by index; getItemCount calls size() on it, so it must be a non-null list
     * before the adapter is attached.
     */
    public List<MessageEntity.DataBean> messages;

    public MessageAdapter(List<MessageEntity.DataBean> messages) {
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }


    public class MessageViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView titleText;
        public TextView contentText;
        public View pointView; //消息红点

        public TextView timeText; //时间


        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.ivIcon);
            titleText = itemView.findViewById(R.id.tvTitle);
            contentText = itemView.findViewById(R.id.tvMassage);
            pointView = itemView.findViewById(R.id.vPoint);

            timeText = itemView.findViewById(R.id.tvTime);
        }
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_message, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder viewHolder = (MessageViewHolder) holder;
        bindMessage(viewHolder, position);
    }

    public void bindMessage(MessageViewHolder viewHolder, int position) {


        MessageEntity.DataBean messageEntity = messages.get(position);

        // Only an isRead value of exactly 0 shows the dot; any other value, such as 1, hides it.
        // Both branches set visibility so a recycled row does not keep the dot from an earlier
        // message.
        if (messageEntity.isRead == 0) {
            viewHolder.pointView.setVisibility(View.VISIBLE); //有更新小红点
        } else {
            viewHolder.pointView.setVisibility(View.GONE);
        }

        viewHolder.titleText.setText(messageEntity.title);
        viewHolder.contentText.setText(messageEntity.content);
        // showDateTime is shown as given, with no formatting applied here.
        viewHolder.timeText.setText(messageEntity.showDateTime);

    }
}
