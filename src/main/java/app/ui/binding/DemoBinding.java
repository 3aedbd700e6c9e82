/*
 * Wraps a view as a LinearLayout-rooted binding with no child lookups; bind rejects null with
 * NullPointerException, and a root of any other type throws ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DemoBinding implements ViewBinding {
  public final LinearLayout root;
  
  public DemoBinding(LinearLayout root) {
      this.root = root;
  }
  
  public static DemoBinding bind(View rootView) {
      if (rootView == null) {
          throw new NullPointerException("rootView");
      }
      return new DemoBinding((LinearLayout) rootView);
  }
  
  @Override
  public LinearLayout getRoot() {
      return root;
  }
}
