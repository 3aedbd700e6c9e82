package com.melromex.phonemanager.parent;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What a screen or the latest dialog shows: the texts of its visible TextViews, one per line. */
public class ScreenText {

    public static String of(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /** The texts of the latest dialog if it is showing, else "". */
    public static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : of(dialog.getWindow().getDecorView());
    }

    /**
     * Row position of a list as its adapter binds it (the placeholder layouts often leave a list no
     * room, so rows are not laid out on screen); its views' clicks are the adapter's own.
     */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The text of the latest toast: its own text, or that of its custom view (BaseActivity.showToast). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : of(toast.getView()).trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
