/*
 * Renders a question chat as rows that are either a right-side message with an optional picture or
 * a left-side reply drawn by the supplied TextRenderer. A message of type 0 takes the right side
 * and also shows its timestamp when createTime is positive; any other type takes the left side
 * with an avatar. The treeHoleMode flag, set through setTreeHoleMode before binding, picks which
 * left text view is used and which placeholder appears while a reply is still empty. Row taps go
 * straight to the listener with the message.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import render.TextRenderer;
import app.util.DateUtils;
import app.util.Logger;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.QuestionChatMsgEntity;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

import java.util.List;

public class QuestionChatAdapter extends RecyclerView.Adapter<QuestionChatAdapter.QuestionChatViewHolder> {
    public Context context;
    public List messages = null;
    public QuestionClickListener clickListener = null;
    public TextRenderer renderer = null;
    public boolean treeHoleMode = false;

    public QuestionChatAdapter(Context context, TextRenderer textRenderer, List data, QuestionClickListener listener) {
        this.context = context;
        this.messages = data;
        this.clickListener = listener;
        this.renderer = textRenderer;
    }

    @NonNull
    @Override
    public QuestionChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_questions_chat, parent, false);
        return new QuestionChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionChatViewHolder holder, int position) {
        QuestionChatMsgEntity message = (QuestionChatMsgEntity) messages.get(position);
        Logger.logDebug("XXXXXXXX", message.toString());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onMessageClick(message);
            }
        });
        // Both left text views consume long presses by returning true, so no further long-click
        // handling runs for them.
        holder.leftTextAlt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        holder.leftText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Only type 0 messages with a positive createTime show a time. Otherwise the text is
        // cleared and the view hidden, so a recycled row does not keep an old time.
        if (message.getCreateTime() > 0 && message.getType() == 0) {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(DateUtils.formatTimestamp(message.getCreateTime()));
        } else {
            holder.timeText.setText("");
            holder.timeText.setVisibility(View.GONE);
        }
        if (message.getType() == 0) {
            holder.leftLayout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.rightText.setText(message.getMsg());
            // A non-empty filePath replaces the text bubble with the picture loaded from that
            // path; an empty or null path shows the text instead.
            if (TextUtils.isEmpty(message.getFilePath())) {
                holder.rightPicture.setVisibility(View.GONE);
                holder.rightText.setVisibility(View.VISIBLE);
            } else {
                holder.rightPicture.setVisibility(View.VISIBLE);
                holder.rightText.setVisibility(View.GONE);
                Glide.with(holder.itemView.getContext()).load(message.getFilePath()).into(holder.rightPicture);
            }
        } else {
            // Tree-hole mode hides the main left text, because the reply is rendered into the
            // alternate view; otherwise the header layout is hidden.
            if (treeHoleMode) {
                holder.leftText.setVisibility(View.GONE);
            } else {
                holder.leftHeaderLayout.setVisibility(View.GONE);
            }
            // Every left-side row loads the same fixed remote image into the avatar.
            Glide.with(holder.itemView.getContext()).load("https://media.example/2025-04-25/22379095f49343cfbf83412a0ea7c19d.jpg").into(holder.leftHeader);
            holder.leftHeader.setVisibility(View.VISIBLE);
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.GONE);
            String text = message.getLeftMsg();
            // An empty or null reply is replaced by a "thinking" placeholder, with a separate
            // placeholder used in tree-hole mode.
            if (TextUtils.isEmpty(text)) {
                text = MyApplication.getInstance().getString(R.string.tip_ai_doctor_thinking);
                if (treeHoleMode) {
                    text = MyApplication.getInstance().getString(R.string.tip_tree_hole_elf_thinking);
                }
            }
            Logger.logVerbose("XXXXXXXXX", text);
            // The text goes to the alternate view in tree-hole mode and to the main left view
            // otherwise, matching the view left visible above.
            if (treeHoleMode) {
                renderer.render(holder.leftTextAlt, text);
            } else {
                renderer.render(holder.leftText, text);
            }
        }
    }

    /**
     * Only stores the flag; rows already bound keep their layout until they are rebound.
     */
    public void setTreeHoleMode(boolean treeHoleMode) {
        this.treeHoleMode = treeHoleMode;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public class QuestionChatViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public LinearLayout leftLayout;
        public TextView leftText;
        public TextView leftTextAlt;
        public LinearLayout rightLayout;
        public TextView rightText;
        public RoundImageView rightPicture;
        public RoundImageView leftHeader;
        public LinearLayout leftHeaderLayout;

        public QuestionChatViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tvTime);
            leftLayout = itemView.findViewById(R.id.llLeft);
            leftText = itemView.findViewById(R.id.chatLeftText);
            leftTextAlt = itemView.findViewById(R.id.chatLeftText2);
            rightLayout = itemView.findViewById(R.id.llRight);
            rightText = itemView.findViewById(R.id.chatRightText);
            rightPicture = itemView.findViewById(R.id.bivPic);
            leftHeader = itemView.findViewById(R.id.bivAiHeader);
            leftHeaderLayout = itemView.findViewById(R.id.llHeaderLeft);
        }
    }

    public interface QuestionClickListener {
        void onMessageClick(QuestionChatMsgEntity entity);
    }
}
