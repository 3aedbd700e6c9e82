package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps the included demo-mode banner, whose root must be a LinearLayout; it holds no child
 * references, so binding only checks the root.
 */
public final class DemoLayoutBinding implements ViewBinding {
  public final LinearLayout root;
  
  public DemoLayoutBinding(LinearLayout root) {
      this.root = root;
  }
  
  public static DemoLayoutBinding bind(View rootView) {
      if (rootView == null) {
          throw new NullPointerException("rootView");
      }
      return new DemoLayoutBinding((LinearLayout) rootView);
  }
  
  @Override
  public LinearLayout getRoot() {
      return root;
  }
}
