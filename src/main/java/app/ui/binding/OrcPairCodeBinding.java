/*
 * Binds the pairing-code camera screen, whose root is a RelativeLayout, to typed references for a
 * CameraLensView, a CameraX PreviewView, an image and a text view. inflate creates the layout and
 * delegates to bind. bind finds each child by id and either returns a complete instance or throws
 * with the name of the first missing id.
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

/**
 * 文件名称：OrcPairCodeBinding
 */
public final class OrcPairCodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CameraLensView cameraLensView;

  @NonNull
  public final ImageView connectCodeImage;

  @NonNull
  public final TextView nextText;

  /**
   * PreviewView found under id viewFinder. This class only stores the reference and starts no
   * camera work itself.
   */
  @NonNull
  public final PreviewView viewFinder;

  public OrcPairCodeBinding(@NonNull RelativeLayout rootView, @NonNull CameraLensView cameraLensView,
      @NonNull ImageView connectCodeImage, @NonNull TextView nextText,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.cameraLensView = cameraLensView;
    this.connectCodeImage = connectCodeImage;
    this.nextText = nextText;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrcPairCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrcPairCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_orc_pair_code, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrcPairCodeBinding bind(@NonNull View rootView) {
    // Every lookup that fails leaves the block with the id of the missing view.
    int id;
    // No cast precedes the lookups here. A root that is not a RelativeLayout passes every lookup
    // and fails only at the cast in the return, with ClassCastException.
    missingId: {
      id = R.id.cameraLensView;
      CameraLensView cameraLensView = ViewBindings.findChildViewById(rootView, id);
      if (cameraLensView == null) {
        break missingId;
      }

      id = R.id.ivConnectCode;
      ImageView connectCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (connectCodeImage == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      return new OrcPairCodeBinding((RelativeLayout) rootView, cameraLensView, connectCodeImage,
          nextText, viewFinder);
    }
    // getResourceName turns the numeric id back into its full package:type/name form for the
    // message. For example, the tvNext id becomes a name ending in id/tvNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
