/*
 * A clickable text span that opens the self-control screen when tapped, using the tapped view's
 * own context. It draws its text in a fixed link colour on top of the default clickable-span
 * styling.
 */
package com.melromex.phonemanager.parent.ui.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melromex.phonemanager.parent.ui.activity.self.SelfControlActivity;

public class PlanLinkSpan extends ClickableSpan {

    private final UpdatePlanTask task;

    public PlanLinkSpan(UpdatePlanTask updatePlanTask) {
        this.task = updatePlanTask;
    }

    @Override
    public void onClick(View view) {

        Context context=view.getContext();

        Intent intent = new Intent(context, SelfControlActivity.class);
        view.getContext().startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies the parent's link styling, such as the underline. The colour set
        // after it replaces the one the parent chose.
        super.updateDrawState(ds);
        //  textview连接字体的颜色
        ds.setColor(Color.parseColor("#448AFF"));

    }
}
