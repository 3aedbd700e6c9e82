/*
 * Gives typed, non-null references to the views of the activity_ai_test layout. Both inflate
 * methods build the tree from that layout and pass its root to bind. bind looks up each required
 * child by id in a fixed order and throws at the first one absent; otherwise it hands all of them
 * to the constructor. Every field is final, so an instance never changes after bind returns. The
 * root must be a LinearLayout, and rootLayout is that same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

public final class AiTestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so this field and rootView
   * are one object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The cast to RoundImageView happens on assignment in bind, so a view of another class under
   * this id throws ClassCastException there rather than producing null.
   */
  @NonNull
  public final RoundImageView ivTopic;

  @NonNull
  public final LinearLayout llAnswerIdeas;

  @NonNull
  public final LinearLayout llAnswerOther;

  @NonNull
  public final LinearLayout llDouyin;

  @NonNull
  public final LinearLayout llKnowledgePoints;

  @NonNull
  public final LinearLayout llTake;

  @NonNull
  public final LinearLayout llTakePhoto;

  @NonNull
  public final LinearLayout llTest;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tbShowAnswerIdeas;

  @NonNull
  public final TextView tbShowAnswerOther;

  @NonNull
  public final TextView tbShowDouyin;

  @NonNull
  public final TextView tbShowKnowledgePoints;

  @NonNull
  public final TextView tvAnswerIdeas;

  @NonNull
  public final TextView tvAnswerOther;

  @NonNull
  public final TextView tvKnowledgePoints;

  @NonNull
  public final TextView tvRe;

  /**
   * Stores each argument in the field of the same name. Many parameters share a type, so bind must
   * pass them in exactly this order, or views get wired to the wrong fields without any compile
   * error.
   */
  public AiTestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull RoundImageView ivTopic, @NonNull LinearLayout llAnswerIdeas,
      @NonNull LinearLayout llAnswerOther, @NonNull LinearLayout llDouyin,
      @NonNull LinearLayout llKnowledgePoints, @NonNull LinearLayout llTake,
      @NonNull LinearLayout llTakePhoto, @NonNull LinearLayout llTest,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tbShowAnswerIdeas, @NonNull TextView tbShowAnswerOther,
      @NonNull TextView tbShowDouyin, @NonNull TextView tbShowKnowledgePoints,
      @NonNull TextView tvAnswerIdeas, @NonNull TextView tvAnswerOther,
      @NonNull TextView tvKnowledgePoints, @NonNull TextView tvRe) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivTopic = ivTopic;
    this.llAnswerIdeas = llAnswerIdeas;
    this.llAnswerOther = llAnswerOther;
    this.llDouyin = llDouyin;
    this.llKnowledgePoints = llKnowledgePoints;
    this.llTake = llTake;
    this.llTakePhoto = llTakePhoto;
    this.llTest = llTest;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.tbShowAnswerIdeas = tbShowAnswerIdeas;
    this.tbShowAnswerOther = tbShowAnswerOther;
    this.tbShowDouyin = tbShowDouyin;
    this.tbShowKnowledgePoints = tbShowKnowledgePoints;
    this.tvAnswerIdeas = tvAnswerIdeas;
    this.tvAnswerOther = tvAnswerOther;
    this.tvKnowledgePoints = tvKnowledgePoints;
    this.tvRe = tvRe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater drops the layout_* attributes of the layout's root element; use
   * the three-argument form when they matter.
   */
  @NonNull
  public static AiTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root, not the parent. The
    // parent, when given, only supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_ai_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block straight to the throw below, skipping the
    // later lookups and the constructor; only the return leaves it normally.
    missingId: {
      // Cast before any lookup, so a root of another class throws ClassCastException even when
      // every child exists.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ivTopic;
      // findChildViewById searches the root's children and their descendants, returning null when
      // none has this id.
      RoundImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.llAnswerIdeas;
      LinearLayout llAnswerIdeas = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerIdeas == null) {
        break missingId;
      }

      id = R.id.llAnswerOther;
      LinearLayout llAnswerOther = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerOther == null) {
        break missingId;
      }

      id = R.id.llDouyin;
      LinearLayout llDouyin = ViewBindings.findChildViewById(rootView, id);
      if (llDouyin == null) {
        break missingId;
      }

      id = R.id.llKnowledgePoints;
      LinearLayout llKnowledgePoints = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledgePoints == null) {
        break missingId;
      }

      id = R.id.llTake;
      LinearLayout llTake = ViewBindings.findChildViewById(rootView, id);
      if (llTake == null) {
        break missingId;
      }

      id = R.id.llTakePhoto;
      LinearLayout llTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llTakePhoto == null) {
        break missingId;
      }

      id = R.id.llTest;
      LinearLayout llTest = ViewBindings.findChildViewById(rootView, id);
      if (llTest == null) {
        break missingId;
      }

      // The field is nestedScrollView but the id is mNestedScrollView; likewise the id
      // mRecyclerView below fills recyclerView.
      id = R.id.mNestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tbShowAnswerIdeas;
      TextView tbShowAnswerIdeas = ViewBindings.findChildViewById(rootView, id);
      if (tbShowAnswerIdeas == null) {
        break missingId;
      }

      id = R.id.tbShowAnswerOther;
      TextView tbShowAnswerOther = ViewBindings.findChildViewById(rootView, id);
      if (tbShowAnswerOther == null) {
        break missingId;
      }

      id = R.id.tbShowDouyin;
      TextView tbShowDouyin = ViewBindings.findChildViewById(rootView, id);
      if (tbShowDouyin == null) {
        break missingId;
      }

      id = R.id.tbShowKnowledgePoints;
      TextView tbShowKnowledgePoints = ViewBindings.findChildViewById(rootView, id);
      if (tbShowKnowledgePoints == null) {
        break missingId;
      }

      id = R.id.tvAnswerIdeas;
      TextView tvAnswerIdeas = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerIdeas == null) {
        break missingId;
      }

      id = R.id.tvAnswerOther;
      TextView tvAnswerOther = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerOther == null) {
        break missingId;
      }

      id = R.id.tvKnowledgePoints;
      TextView tvKnowledgePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgePoints == null) {
        break missingId;
      }

      id = R.id.tvRe;
      TextView tvRe = ViewBindings.findChildViewById(rootView, id);
      if (tvRe == null) {
        break missingId;
      }

      return new AiTestBinding((LinearLayout) rootView, rootLayout, ivTopic, llAnswerIdeas,
          llAnswerOther, llDouyin, llKnowledgePoints, llTake, llTakePhoto, llTest, nestedScrollView,
          recyclerView, tbShowAnswerIdeas, tbShowAnswerOther, tbShowDouyin, tbShowKnowledgePoints,
          tvAnswerIdeas, tvAnswerOther, tvKnowledgePoints, tvRe);
    }
    // id still holds the value whose lookup returned null, and getResourceName renders it in
    // package:type/entry form, so the message ends in id/tvRe when only tvRe is absent. If several
    // are absent, the first in lookup order is named, for example ivTopic before tvRe.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it needs no throws clause and also propagates out of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
