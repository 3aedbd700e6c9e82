package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

/**
 * Binding for R.layout.activity_agent_version.
 */
public final class ActivityAgentVersionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llNotifyPwd;

  public ActivityAgentVersionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLogout,
      @NonNull LinearLayout llNotifyPwd) {
    this.rootView = rootView;
    this.llLogout = llLogout;
    this.llNotifyPwd = llNotifyPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_agent_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentVersionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llNotifyPwd;
      LinearLayout llNotifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (llNotifyPwd == null) {
        break missingId;
      }

      return new ActivityAgentVersionBinding((LinearLayout) rootView, llLogout, llNotifyPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
