/*
 * Shows a list of items in a PopupWindow below an anchor view and reports the tapped position.
 * create must run first: it builds the list view, the adapter and the popup over one shared items
 * list. show then refills that list, refreshes the adapter and places the popup. A tap calls the
 * listener with the position and closes the popup, and any dismissal resets the host Activity
 * window's alpha to 1.0.
 */
package app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melromex.phonemanager.parent.R;

import adapter.PopupListAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util.Logger;

public class AgentPopupMenu {

    public Context context;
    public ListView listView;
    public PopupListAdapter adapter;
    /**
     * Same list instance the adapter was built with; show mutates it in place so the adapter sees
     * the new entries.
     */
    public List items;
    public PopupWindow popupWindow;

    public ItemClickListener itemClickListener;

    public AgentPopupMenu(Context context, ItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    /**
     * The context must be an Activity; the alpha applies to the whole host window.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity)context).getWindow().setAttributes(lp);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Any exception is logged and this is still returned, which can leave fields null. width is in
     * pixels or a LayoutParams constant, and the height wraps the list.
     */
    public AgentPopupMenu create(int width) {
        try {
            items = new ArrayList();
            View root = View.inflate(context, R.layout.view_agent_popup_list, null);
            listView = (ListView) root.findViewById(R.id.listview);
            adapter = new PopupListAdapter(context, items);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((adapterView, view, position, id) -> {
                onItemClick(adapterView, view, position, id);
            });
            popupWindow = new PopupWindow(
                    root,
                    width,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // Being focusable and outside-touchable lets a tap outside or the back key close the
            // popup, which also fires the dismiss listener.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOnDismissListener(new PopupDismissListener());
        }catch (Exception e) {
            Logger.logDebug("ll_sort", e.getMessage());
        }
        return this;

    }

    /**
     * Reports the position before closing, so the listener runs while the popup is still showing.
     */
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        itemClickListener.onClick(position);
        dismiss();
    }

    public class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setWindowAlpha(1.0f);
        }
    }

    public AgentPopupMenu showAt(View anchor) {
        int[] xOffSet = new int[2];
        anchor.getLocationOnScreen(xOffSet);
        // Places the popup's top-left corner at the anchor's screen position shifted down by the
        // anchor's height; for example, an anchor at (40, 200) that is 60 px tall gives (40, 260).
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xOffSet[0], xOffSet[1] + anchor.getHeight());
        setWindowAlpha(1.0f);
        return this;
    }

    public AgentPopupMenu show(View anchor, List items) {
        // Copies the caller's items into the shared list instead of keeping a reference to the
        // caller's list.
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
        showAt(anchor);
        return this;
    }

    public static interface ItemClickListener {
        void onClick(int position);
    }
}
