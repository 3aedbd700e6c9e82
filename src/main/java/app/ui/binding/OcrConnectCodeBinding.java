/*
 * Binds the activity_ocr_connect_code layout, whose RelativeLayout root holds a camera
 * PreviewView, a CameraLensView, an image view and a next text view. Both inflate overloads end in
 * bind. bind looks up those four children in order and builds the instance once all are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

import jsc.kit.cameramask.CameraLensView;

public final class OcrConnectCodeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; unlike the other screens, no extra field refers to it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CameraLensView cameraLensView;

  @NonNull
  public final ImageView ivConnectCode;

  @NonNull
  public final TextView tvNext;

  /**
   * CameraX preview surface found under id viewFinder.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * bind passes views already checked non-null; direct callers must do the same.
   */
  public OcrConnectCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraLensView cameraLensView, @NonNull ImageView ivConnectCode,
      @NonNull TextView tvNext, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.cameraLensView = cameraLensView;
    this.ivConnectCode = ivConnectCode;
    this.tvNext = tvNext;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OcrConnectCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OcrConnectCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params here; attaching happens in addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ocr_connect_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the final cast throws ClassCastException after all four
   * lookups succeed.
   */
  @NonNull
  public static OcrConnectCodeBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the view that was not found. If
      // tvNext is absent, the message names tvNext.
      id = R.id.cameraLensView;
      CameraLensView cameraLensView = ViewBindings.findChildViewById(rootView, id);
      if (cameraLensView == null) {
        break missingId;
      }

      id = R.id.ivConnectCode;
      ImageView ivConnectCode = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectCode == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      return new OcrConnectCodeBinding((RelativeLayout) rootView, cameraLensView, ivConnectCode,
          tvNext, viewFinder);
    }
    // Reached only by break; the resource name of the missing id makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
