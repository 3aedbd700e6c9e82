/*
 * Binds the fragment_study_home layout into final fields: a RoundImageView, two LinearLayouts, a
 * RecyclerView and two TextViews, plus the root as rootLayout. The single inflate method takes a
 * parent and an attach flag, inflates without attaching, and passes the tree to bind. bind checks
 * six children by id and returns the binding, or throws naming the first absent one.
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
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

public final class StudyHomeFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView; bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final LinearLayout llKidName;

  @NonNull
  public final LinearLayout llUserHeader;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStudyTime;

  /**
   * Assigns fields only; bind is where each view is verified to exist.
   */
  public StudyHomeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull RoundImageView ivIcon,
      @NonNull LinearLayout llKidName, @NonNull LinearLayout llUserHeader,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView tvName,
      @NonNull TextView tvStudyTime) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivIcon = ivIcon;
    this.llKidName = llKidName;
    this.llUserHeader = llUserHeader;
    this.mRecyclerView = mRecyclerView;
    this.tvName = tvName;
    this.tvStudyTime = tvStudyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated root, which is also rootLayout.
    return rootView;
  }

  @NonNull
  public static StudyHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent while
    // returning the root itself, so bind never receives parent.
    View root = inflater.inflate(R.layout.fragment_study_home, parent, false);
    if (attachToParent) {
      // The only attach path; a null parent combined with attachToParent true reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyHomeFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // The block exits early on the first null lookup, with id set to that view's id. For example,
    // if llKidName is absent, ivIcon was already found and id is R.id.llKidName.
    missingId: {
      // Cast before any id is set. If it fails, ClassCastException is thrown rather than the
      // missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ivIcon;
      // The field type is the project's RoundImageView, so the view under ivIcon must be that
      // class for the assignment to succeed.
      RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llKidName;
      LinearLayout llKidName = ViewBindings.findChildViewById(rootView, id);
      if (llKidName == null) {
        break missingId;
      }

      id = R.id.llUserHeader;
      LinearLayout llUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (llUserHeader == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStudyTime;
      TextView tvStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTime == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new StudyHomeFragmentBinding((LinearLayout) rootView, rootLayout, ivIcon, llKidName,
          llUserHeader, mRecyclerView, tvName, tvStudyTime);
    }
    // Only reached via break. The failing id becomes its full resource name in the exception
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
