/*
 * Binds the agent main layout: a root LinearLayout that holds a FrameLayout slot and a
 * CommonTabLayout. inflate builds the tree from the activity_agent_main layout and hands it to
 * bind. bind checks mFragment first, then mSlidingTabLayout, and throws for the first one absent,
 * so a complete binding always has both. The root is stored twice, as rootView and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.melromex.phonemanager.parent.R;

public final class AgentMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout mFragment;

  @NonNull
  public final CommonTabLayout mSlidingTabLayout;

  public AgentMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull FrameLayout mFragment, @NonNull CommonTabLayout mSlidingTabLayout) {
    this.rootView = rootView;
    this.container = container;
    this.mFragment = mFragment;
    this.mSlidingTabLayout = mSlidingTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and calling addView afterwards keeps the inflated root as the
    // value passed to bind, even when a parent is supplied. A true attachToParent with a null
    // parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_agent_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentMainBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block; its id is then reported by resource name.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root that is not a LinearLayout fails with a
      // ClassCastException. No resource name is reported in that case.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.mFragment;
      FrameLayout mFragment = ViewBindings.findChildViewById(rootView, id);
      if (mFragment == null) {
        break missingId;
      }

      id = R.id.mSlidingTabLayout;
      CommonTabLayout mSlidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSlidingTabLayout == null) {
        break missingId;
      }

      return new AgentMainBinding((LinearLayout) rootView, container, mFragment, mSlidingTabLayout);
    }
    // If mFragment is found but mSlidingTabLayout is not, id equals R.id.mSlidingTabLayout here.
    // The message names that entry, for example ending in id/mSlidingTabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
