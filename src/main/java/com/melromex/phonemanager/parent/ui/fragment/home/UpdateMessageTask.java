/*
 * Replaces the fragment's message list with the response's parent notifications and restarts the
 * ticker with their contents. When no notification arrives, a single placeholder line is shown
 * instead. The notify count drives the message badge.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import android.view.View;

import com.melromex.phonemanager.parent.entity.MessageEntity;

import java.util.ArrayList;
import java.util.List;

public class UpdateMessageTask implements Runnable{
    private final SelfNewFragment owner;
    private final MessageEntity entity;

    public UpdateMessageTask(SelfNewFragment owner, MessageEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void run() {

        // Cleared first so repeated loads replace the list rather than append duplicates.
        owner.messageList.clear();
        owner.messageList.addAll(entity.getParentNotifyList());

        List<String> list = new ArrayList<>();
        for (MessageEntity.DataBean dataBean : owner.messageList) {
            list.add(dataBean.content);
        }
        if (list.size() == 0) {
            list.add("暂无消息");
        }
        owner.marqueeView.startWithList(list);

        // Only a positive count shows the badge; zero or below hides it.
        if (entity.getNotifyCount() > 0) {
            owner.tvRedPointMsg.setVisibility(View.VISIBLE);
            owner.tvRedPointMsg.setText(String.valueOf(entity.getNotifyCount()));
        } else {
            owner.tvRedPointMsg.setVisibility(View.GONE);

        }



    }
}
