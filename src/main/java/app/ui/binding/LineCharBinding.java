/*
 * Wraps an existing layout holding a LineCharView and two TextViews. bind finds these three
 * children under the given root and stores them, each under two field names: lineCharView and
 * chartView, text1 and tvHalfValue, text2 and tvMaxValue hold the same objects. There is no
 * inflate method, so the layout has to exist already and be passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.LineCharView;

public final class LineCharBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LineCharView lineCharView;

  @NonNull
  public final LineCharView chartView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvHalfValue;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvMaxValue;

  /**
   * Takes four views but fills seven fields, assigning each incoming view to both of its names; as
   * the fields are final, each pair keeps pointing at one object.
   */
  public LineCharBinding(@NonNull LinearLayout rootView, @NonNull LineCharView lineCharView,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.lineCharView = lineCharView;
    this.chartView = lineCharView;
    this.text1 = text1;
    this.tvHalfValue = text1;
    this.text2 = text2;
    this.tvMaxValue = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineCharBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed check breaks out with the missing view's id.
    int id;
    missingId: {
      // Lookups run in this order, so the message names the first missing id, lineCharView before
      // text1 and text2.
      id = R.id.lineCharView;
      LineCharView lineCharView = ViewBindings.findChildViewById(rootView, id);
      if (lineCharView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws a
      // ClassCastException only after all three lookups succeed.
      return new LineCharBinding((LinearLayout) rootView, lineCharView, text1, text2);
    }
    // Converts the id left by the failed check into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
