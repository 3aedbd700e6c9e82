package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps the included upload-type panel of the chat screen, whose root must be a LinearLayout; it
 * holds no child references, so binding only checks the root.
 */
public final class UploadTypeBinding implements ViewBinding {
  public final LinearLayout root;
  
  public UploadTypeBinding(LinearLayout root) {
      this.root = root;
  }
  
  public static UploadTypeBinding bind(View rootView) {
      if (rootView == null) {
          throw new NullPointerException("rootView");
      }
      return new UploadTypeBinding((LinearLayout) rootView);
  }
  
  @Override
  public LinearLayout getRoot() {
      return root;
  }
}
