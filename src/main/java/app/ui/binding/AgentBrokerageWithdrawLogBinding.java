/*
 * Binds the views of the withdraw-log layout. inflate loads the layout and hands its root to bind.
 * bind looks up each required child by id and either builds an instance holding those views or
 * throws an exception naming the first id it could not find. Callers inflate once, use getRoot as
 * the screen content, and then reach the recycler view, refresh layout and text views through the
 * public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AgentBrokerageWithdrawLogBinding implements ViewBinding {
    /**
     * Holds the root view itself, not a child: bind passes the cast root for both the rootView and
     * contentLayout arguments, so contentLayout, rootLayout and getRoot are one object.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView searchTimeText;
    @NonNull
    public final TextView timeTypeText;

    /**
     * Parameter order is fixed by bind's single call; rootView and contentLayout receive the same
     * LinearLayout.
     */
    public AgentBrokerageWithdrawLogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView emptyText, @NonNull TextView searchTimeText, @NonNull TextView timeTypeText) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.searchTimeText = searchTimeText;
        this.timeTypeText = timeTypeText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static AgentBrokerageWithdrawLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgentBrokerageWithdrawLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params suited to it, but attachToRoot stays
        // false. Attaching is done by hand below only when asked, so bind always receives the
        // inflated root rather than the parent.
        View root = inflater.inflate(R.layout.activity_agent_brokerage_withdraw_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgentBrokerageWithdrawLogBinding bind(@NonNull View rootView) {
        // id always holds the last id attempted. The && chain stops at the first null lookup, so
        // after the if fails id names that missing view. For example, if tvEmpty is absent, id is
        // R.id.tvEmpty, tvSearchTime and tvTimeType are never searched, and the message names
        // tvEmpty.
        String missingId;
        // The cast happens before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException at once.
        LinearLayout linearLayout = (LinearLayout) rootView;
        int id = R.id.mRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        SmartRefreshLayout refreshLayout;
        if (recyclerView != null && (refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, (id = R.id.mRefreshLayout))) != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tvEmpty));
            TextView searchTimeView;
            TextView timeTypeView;
            if (textView != null && (searchTimeView = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tvSearchTime))) != null && (timeTypeView = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.tvTimeType))) != null) {
                return new AgentBrokerageWithdrawLogBinding((LinearLayout) rootView, linearLayout, recyclerView, refreshLayout, textView, searchTimeView, timeTypeView);
            }
        }
        // getResourceName returns the package:type/entry form of the id, and that string is
        // appended to the exception message.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
