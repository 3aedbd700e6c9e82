/*
 * Gives typed references to the views of the activity_dymaster_subject_knowledge layout: a
 * RecyclerView, an ImageView, a LinearLayout and two TextViews. inflate builds the tree and passes
 * its root to bind. bind finds each child by id and throws naming the first absent one; otherwise
 * it builds an instance whose fields never change. rootLayout is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class SubjectKnowledgeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivNotData;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvKnowledgeCount;

  @NonNull
  public final TextView tvStudiedCount;

  public SubjectKnowledgeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull ImageView ivNotData,
      @NonNull LinearLayout llNotData, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvKnowledgeCount, @NonNull TextView tvStudiedCount) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivNotData = ivNotData;
    this.llNotData = llNotData;
    this.recyclerView = recyclerView;
    this.tvKnowledgeCount = tvKnowledgeCount;
    this.tvStudiedCount = tvStudiedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from the class name, so search for it when tracing this
    // screen. attachToRoot stays false so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_dymaster_subject_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectKnowledgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, skipping the later
    // lookups and the constructor.
    missingId: {
      // Cast, not looked up, so rootLayout and rootView are the same object, and a
      // non-LinearLayout root throws ClassCastException before any lookup.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ivNotData;
      ImageView ivNotData = ViewBindings.findChildViewById(rootView, id);
      if (ivNotData == null) {
        break missingId;
      }

      id = R.id.llNotData;
      LinearLayout llNotData = ViewBindings.findChildViewById(rootView, id);
      if (llNotData == null) {
        break missingId;
      }

      // The id is mRecyclerView while the field is recyclerView.
      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvKnowledgeCount;
      TextView tvKnowledgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeCount == null) {
        break missingId;
      }

      id = R.id.tvStudiedCount;
      TextView tvStudiedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudiedCount == null) {
        break missingId;
      }

      return new SubjectKnowledgeBinding((LinearLayout) rootView, rootLayout, ivNotData,
          llNotData, recyclerView, tvKnowledgeCount, tvStudiedCount);
    }
    // Names the first missing view in lookup order; if ivNotData and tvStudiedCount are both
    // absent, the message ends in id/ivNotData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
