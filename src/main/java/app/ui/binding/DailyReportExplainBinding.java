/*
 * Binds the daily report explanation layout, which has one required child, the ImageView ivLabel,
 * inside a root LinearLayout. inflate builds the tree and passes it to bind. bind either returns a
 * binding with every field set or throws, naming the missing view by its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class DailyReportExplainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivLabel;

  public DailyReportExplainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivLabel) {
    this.rootView = rootView;
    this.container = container;
    this.ivLabel = ivLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyReportExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyReportExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by inflate, so bind always receives the inflated
    // root and not the parent. A null parent together with a true attachToParent fails at addView.
    View root = inflater.inflate(R.layout.activity_daily_report_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyReportExplainBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before ivLabel is looked up. If ivLabel is absent, the break skips the
    // return and the exception below names R.id.ivLabel's resource entry.
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      return new DailyReportExplainBinding((LinearLayout) rootView, container, ivLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
