/*
 * Gives typed, final references to the views of the activity_beian layout, so screen code can use
 * them without its own lookups. An instance comes from inflate, which inflates that layout and
 * passes the new root to bind, or from bind called on a view the caller already inflated. bind
 * resolves each child by id in a fixed order. It either returns a populated instance or throws as
 * soon as one id is not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class BeianBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView actionLeftIv;

  /**
   * Same object as rootView: bind fills it with the cast root instead of a lookup by id, so it has
   * no missing-id check of its own.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivDengbaoBeian;

  @NonNull
  public final ImageView ivJiaoyuBeian;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llPage;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvDengbao;

  @NonNull
  public final TextView tvJiaoyu;

  public BeianBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView actionLeftIv,
      @NonNull RelativeLayout container, @NonNull ImageView ivDengbaoBeian,
      @NonNull ImageView ivJiaoyuBeian, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llPage, @NonNull RelativeLayout toolbar, @NonNull TextView tvDengbao,
      @NonNull TextView tvJiaoyu) {
    this.rootView = rootView;
    this.actionLeftIv = actionLeftIv;
    this.container = container;
    this.ivDengbaoBeian = ivDengbaoBeian;
    this.ivJiaoyuBeian = ivJiaoyuBeian;
    this.llBack = llBack;
    this.llPage = llPage;
    this.toolbar = toolbar;
    this.tvDengbao = tvDengbao;
    this.tvJiaoyu = tvJiaoyu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeianBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params derived from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeianBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is forced to false here and done below only on request, while passing parent still
    // lets the inflater build the root's layout params from it. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_beian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeianBinding2 bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the single throw below. Because id is
    // reassigned before every lookup, it still holds the id that failed, so the message names the
    // first missing view in this order.
    missingId: {
      id = R.id.action_left_iv;
      // The generic lookup result is cast to the declared type at this assignment, so a view found
      // under this id but of another class fails with ClassCastException rather than the
      // missing-id error.
      ImageView actionLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIv == null) {
        break missingId;
      }

      // The root is cast directly instead of looked up; if the view passed to bind is not a
      // RelativeLayout, this throws ClassCastException, but only after action_left_iv was found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.ivDengbaoBeian;
      ImageView ivDengbaoBeian = ViewBindings.findChildViewById(rootView, id);
      if (ivDengbaoBeian == null) {
        break missingId;
      }

      id = R.id.ivJiaoyuBeian;
      ImageView ivJiaoyuBeian = ViewBindings.findChildViewById(rootView, id);
      if (ivJiaoyuBeian == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llPage;
      LinearLayout llPage = ViewBindings.findChildViewById(rootView, id);
      if (llPage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDengbao;
      TextView tvDengbao = ViewBindings.findChildViewById(rootView, id);
      if (tvDengbao == null) {
        break missingId;
      }

      id = R.id.tvJiaoyu;
      TextView tvJiaoyu = ViewBindings.findChildViewById(rootView, id);
      if (tvJiaoyu == null) {
        break missingId;
      }

      return new BeianBinding2((RelativeLayout) rootView, actionLeftIv, container, ivDengbaoBeian,
          ivJiaoyuBeian, llBack, llPage, toolbar, tvDengbao, tvJiaoyu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
