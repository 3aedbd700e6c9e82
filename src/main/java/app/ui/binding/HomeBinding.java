/*
 * Binds the activity_home layout, whose root LinearLayout holds a FrameLayout and a
 * CommonTabLayout. inflate hands the view tree to bind, which requires both children by id and
 * throws a NullPointerException naming the first one that is absent. slidingTabLayout and
 * mSlidingTabLayout name one object, as do rootView and llContent.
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

public final class HomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FrameLayout mFragment;

  @NonNull
  public final CommonTabLayout mSlidingTabLayout;

  @NonNull
  public final CommonTabLayout slidingTabLayout;

  public HomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull FrameLayout mFragment, @NonNull CommonTabLayout mSlidingTabLayout) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.mFragment = mFragment;
    this.mSlidingTabLayout = mSlidingTabLayout;
    this.slidingTabLayout = mSlidingTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // parent must be non-null here. Inflation used attachToParent false, so the root got
      // parent's layout params without being attached, and this call adds it exactly once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a root that is not a LinearLayout fails with ClassCastException before
      // either id is checked.
      LinearLayout llContent = (LinearLayout) rootView;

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

      return new HomeBinding((LinearLayout) rootView, llContent, mFragment, mSlidingTabLayout);
    }
    // Example: if mFragment is found but mSlidingTabLayout is not, id holds R.id.mSlidingTabLayout
    // and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
