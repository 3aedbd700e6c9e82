/*
 * Gives typed access to the views of the activity_self_track layout: a toolbar with a back control
 * and a title, a line chart section, a list and several text views. inflate builds the tree and
 * passes its root to bind. bind resolves each child by id in a fixed order and throws naming the
 * first id it cannot find. The root LinearLayout is stored as both rootView and contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.melromex.phonemanager.parent.R;

public final class SelfTrackBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final ImageView backIcon;
    /**
     * Same object as rootView, because bind casts the root instead of looking it up.
     */
    public final LinearLayout contentLayout;
    public final LinearLayout backLayout;
    public final LinearLayout lineChartLayout;
    public final LinearLayout timeLayout;
    /**
     * LineChart from the imported charting library, found under mLineChart; lineChartLayout is a
     * separate container found under llLineChart.
     */
    public final LineChart lineChart;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    /**
     * Declared as a RelativeLayout, unlike the LinearLayouts above. A view of another class under
     * the toolbar id fails the lookup's generic cast with ClassCastException.
     */
    public final RelativeLayout toolbar;
    public final TextView logsText;
    public final TextView noMsgText;
    public final TextView timeText;

    public SelfTrackBinding(LinearLayout rootView,
                            ImageView backIcon,
                            LinearLayout contentLayout,
                            LinearLayout backLayout,
                            LinearLayout lineChartLayout,
                            LinearLayout timeLayout,
                            LineChart lineChart,
                            RecyclerView recyclerView,
                            TextView titleText,
                            RelativeLayout toolbar,
                            TextView logsText,
                            TextView noMsgText,
                            TextView timeText) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.contentLayout = contentLayout;
        this.backLayout = backLayout;
        this.lineChartLayout = lineChartLayout;
        this.timeLayout = timeLayout;
        this.lineChart = lineChart;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.logsText = logsText;
        this.noMsgText = noMsgText;
        this.timeText = timeText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SelfTrackBinding inflate(LayoutInflater inflater) {
        // Without a parent, the XML root's layout params are discarded and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static SelfTrackBinding inflate(LayoutInflater inflater,
                                           ViewGroup parent,
                                           boolean attachToParent) {
        // Attaching is done by hand after inflating with false, so attachToParent true needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.activity_self_track, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SelfTrackBinding bind(View view) {
        int id;
        // This first lookup runs before the root is cast, so a missing action_left_iv is reported
        // even when the root is not a LinearLayout.
        id = R.id.action_left_iv;
        ImageView backIcon = ViewBindings.findChildViewById(view, id);
        if (backIcon != null) {
            // Cast only after action_left_iv is found; a non-LinearLayout root fails here with
            // ClassCastException.
            LinearLayout contentLayout = (LinearLayout) view;
            id = R.id.ll_back;
            LinearLayout backLayout = ViewBindings.findChildViewById(view, id);
            if (backLayout != null) {
                id = R.id.llLineChart;
                LinearLayout lineChartLayout = ViewBindings.findChildViewById(view, id);
                if (lineChartLayout != null) {
                    id = R.id.llTime;
                    LinearLayout timeLayout = ViewBindings.findChildViewById(view, id);
                    if (timeLayout != null) {
                        id = R.id.mLineChart;
                        LineChart lineChart = ViewBindings.findChildViewById(view, id);
                        if (lineChart != null) {
                            id = R.id.mRecyclerView;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                // Short ids such as title and toolbar are resolved only among this
                                // root's descendants, so views with the same id in other layouts
                                // are never picked up.
                                id = R.id.title;
                                TextView titleText = ViewBindings.findChildViewById(view, id);
                                if (titleText != null) {
                                    id = R.id.toolbar;
                                    RelativeLayout toolbar = ViewBindings.findChildViewById(view, id);
                                    if (toolbar != null) {
                                        id = R.id.tvLogs;
                                        TextView logsText = ViewBindings.findChildViewById(view, id);
                                        if (logsText != null) {
                                            id = R.id.tvNoMsg;
                                            TextView noMsgText = ViewBindings.findChildViewById(view, id);
                                            if (noMsgText != null) {
                                                // R.id.tvTime is also looked up by the app-details
                                                // binding. The search is scoped to this root, so
                                                // only this layout's view is matched.
                                                id = R.id.tvTime;
                                                TextView timeText = ViewBindings.findChildViewById(view, id);
                                                if (timeText != null) {
                                                    // Reached only after every lookup returned non-null,
                                                    // so every field of the result is set.
                                                    return new SelfTrackBinding((LinearLayout) view,
                                                            backIcon,
                                                            contentLayout,
                                                            backLayout,
                                                            lineChartLayout,
                                                            timeLayout,
                                                            lineChart,
                                                            recyclerView,
                                                            titleText,
                                                            toolbar,
                                                            logsText,
                                                            noMsgText,
                                                            timeText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if everything through mRecyclerView is found but title is not, id still
        // holds title and the message names it; toolbar, tvLogs, tvNoMsg and tvTime are never
        // looked up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
