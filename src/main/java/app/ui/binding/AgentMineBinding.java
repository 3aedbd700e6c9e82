/*
 * Gives typed, non-null access to the views of the fragment_agent_mine layout, so callers avoid
 * repeated lookups. inflate builds the view tree and passes its root to bind. A caller may also
 * pass an already inflated root straight to bind. bind finds each required child by id and builds
 * an instance only when all of them are found. The instance holds nothing beyond these view
 * references, and getRoot hands back the same LinearLayout that bind received.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class AgentMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  /**
   * Refers to the same object as rootView, because bind fills both from the one root. A change
   * made through either reference shows in the other.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView tvAgentCompany;

  @NonNull
  public final TextView tvUserName;

  /**
   * Stores the references as given and checks none of them, since the NonNull annotations are not
   * enforced at run time. Going through bind is what ensures every reference was actually found.
   */
  public AgentMineBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civHead,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull TextView tvAgentCompany,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.llRoot = llRoot;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.tvAgentCompany = tvAgentCompany;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, even when attaching is requested. The parent still
    // supplies layout params for the root, and the view is added afterwards with addView. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_agent_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.civHead;
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout therefore fails
      // here with ClassCastException instead of reaching the missing-id message.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAgentCompany;
      TextView tvAgentCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentCompany == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new AgentMineBinding((LinearLayout) rootView, civHead, llRoot, mRecyclerView,
          mRefreshLayout, tvAgentCompany, tvUserName);
    }
    // id still holds the last id set before the break. For example, if civHead and mRecyclerView
    // exist but mRefreshLayout does not, id is R.id.mRefreshLayout, and getResourceName gives a
    // name of the form package:id/mRefreshLayout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
