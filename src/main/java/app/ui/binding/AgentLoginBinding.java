/*
 * Binds the agent login layout: it turns an inflated view tree into one object whose final fields
 * point at the banner, the two text inputs and the two text views. Both inflate overloads create
 * the tree and pass it to bind. bind looks up each required child by id, in a fixed order, and
 * stops at the first one it cannot find. Otherwise it builds the binding, and the binding never
 * changes after construction. rootView and container hold the same root LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.youth.banner.Banner;

public final class AgentLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvResetPwd;

  public AgentLoginBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout container, @NonNull EditText etPwd, @NonNull EditText etUserName,
      @NonNull TextView tvLogin, @NonNull TextView tvResetPwd) {
    this.rootView = rootView;
    this.banner = banner;
    this.container = container;
    this.etPwd = etPwd;
    this.etUserName = etUserName;
    this.tvLogin = tvLogin;
    this.tvResetPwd = tvResetPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is neither attached nor measured against a parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be resolved. Attaching is done
    // separately because inflate with attachToRoot set would return the parent instead of the
    // inflated root, and bind needs the root. When attachToParent is true, parent must be non-null
    // or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_agent_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentLoginBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block; its id is then reported by resource name.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // container is not looked up by id; it is the root itself cast to LinearLayout. A root of
      // any other type fails here with a ClassCastException, not the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvResetPwd;
      TextView tvResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPwd == null) {
        break missingId;
      }

      return new AgentLoginBinding((LinearLayout) rootView, banner, container, etPwd, etUserName,
          tvLogin, tvResetPwd);
    }
    // id still holds the last id tried, which is the one that came back null. For example, if
    // banner is found but etPwd is absent, the break happens with id equal to R.id.etPwd. The
    // message then ends with that entry's name, id/etPwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
