/*
 * Binds activity_self_control to typed fields. inflate builds the tree and passes its root to
 * bind, which finds nine required children by id, casts the root to LinearLayout and constructs
 * the binding. Three views are exposed under two names each: tvIntro, btnSave and btnTip are set
 * from the same arguments as messageText, submitText and suggestText. Each pair therefore refers
 * to one view, and the constructor takes eleven views for fourteen fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class SelfControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIcon;

  /**
   * Same object as rootView, taken by casting in bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView selfBgIcon;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView messageText;

  /**
   * Alias of messageText, the tvMsg view. A change made through either name affects the same
   * TextView.
   */
  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView submitText;

  /**
   * Alias of submitText, the tvSubmit view.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView suggestText;

  /**
   * Alias of suggestText, the tvSuggest view.
   */
  @NonNull
  public final TextView btnTip;

  public SelfControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeftIcon,
      @NonNull LinearLayout rootLayout, @NonNull ImageView selfBgIcon,
      @NonNull LinearLayout backLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView title, @NonNull RelativeLayout toolbar, @NonNull TextView messageText,
      @NonNull TextView submitText, @NonNull TextView suggestText) {
    this.rootView = rootView;
    this.actionLeftIcon = actionLeftIcon;
    this.rootLayout = rootLayout;
    this.selfBgIcon = selfBgIcon;
    this.backLayout = backLayout;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
    this.messageText = messageText;
    // Each alias is assigned from the same parameter as its partner, so the two names cannot end
    // up holding different views.
    this.tvIntro = messageText;
    this.submitText = submitText;
    this.btnSave = submitText;
    this.suggestText = suggestText;
    this.btnTip = suggestText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the inflated root. Attaching is done manually, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_self_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfControlBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.action_left_iv;
      ImageView actionLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIcon == null) {
        break missingId;
      }

      // This cast follows the action_left_iv check, so that missing view is reported before any
      // ClassCastException from a root of the wrong type.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ivSelfBg;
      ImageView selfBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfBgIcon == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      // bind only locates the RecyclerView; it sets no adapter or layout manager on it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tvSuggest;
      TextView suggestText = ViewBindings.findChildViewById(rootView, id);
      if (suggestText == null) {
        break missingId;
      }

      return new SelfControlBinding((LinearLayout) rootView, actionLeftIcon, rootLayout,
          selfBgIcon, backLayout, recyclerView, title, toolbar, messageText, submitText,
          suggestText);
    }
    // Example: if every view up to toolbar is found but tvMsg is not, id is R.id.tvMsg. The
    // message names that id, and tvSubmit and tvSuggest are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
