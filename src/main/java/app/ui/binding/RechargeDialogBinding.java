/*
 * Binds an already inflated view tree through bind, the only factory method here. bind resolves
 * seven required views by id and throws on the first one missing. Each found view is stored in two
 * fields under different names, so the fourteen view fields hold only seven distinct objects, plus
 * the LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class RechargeDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView balancePriceText;

  @NonNull
  public final TextView balanceAmountText;

  @NonNull
  public final TextView coSubtractText;

  @NonNull
  public final TextView derateAmountText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView favorablePriceText;

  @NonNull
  public final TextView payableText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView shuyubiPriceText;

  @NonNull
  public final TextView shuyuCoinText;

  @NonNull
  public final TextView totalSubtractText;

  @NonNull
  public final TextView totalDeductText;

  /**
   * Takes seven views but fills fourteen fields. Each argument is written to a pair of fields, for
   * example closeIcon to both closeIcon and closeButton, so text or listener changes made through
   * one name are seen through the other.
   */
  public RechargeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull TextView balancePriceText, @NonNull TextView coSubtractText,
      @NonNull TextView favorablePriceText, @NonNull TextView oldPriceText,
      @NonNull TextView shuyubiPriceText, @NonNull TextView totalSubtractText) {
    this.rootView = rootView;
    this.balancePriceText = balancePriceText;
    // balanceAmountText is the same TextView as balancePriceText, so calling setText on either
    // replaces the text shown by both.
    this.balanceAmountText = balancePriceText;
    this.coSubtractText = coSubtractText;
    this.derateAmountText = coSubtractText;
    this.closeIcon = closeIcon;
    // closeButton is the same ImageView as closeIcon, so setting a click listener through one
    // replaces any listener set through the other.
    this.closeButton = closeIcon;
    this.favorablePriceText = favorablePriceText;
    this.payableText = favorablePriceText;
    this.oldPriceText = oldPriceText;
    this.originalPriceText = oldPriceText;
    this.shuyubiPriceText = shuyubiPriceText;
    this.shuyuCoinText = shuyubiPriceText;
    this.totalSubtractText = totalSubtractText;
    this.totalDeductText = totalSubtractText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // id is updated before every lookup. For example, if tvOldPrice is absent, the first four
    // lookups succeed and the exception names tvOldPrice.
    missingId: {
      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tvBalancePrice;
      TextView balancePriceText = ViewBindings.findChildViewById(rootView, id);
      if (balancePriceText == null) {
        break missingId;
      }

      id = R.id.tvCoSubtract;
      TextView coSubtractText = ViewBindings.findChildViewById(rootView, id);
      if (coSubtractText == null) {
        break missingId;
      }

      id = R.id.tvFavorablePrice;
      TextView favorablePriceText = ViewBindings.findChildViewById(rootView, id);
      if (favorablePriceText == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.tvShuyubiPrice;
      TextView shuyubiPriceText = ViewBindings.findChildViewById(rootView, id);
      if (shuyubiPriceText == null) {
        break missingId;
      }

      id = R.id.tvTotalSubtract;
      TextView totalSubtractText = ViewBindings.findChildViewById(rootView, id);
      if (totalSubtractText == null) {
        break missingId;
      }

      // Arguments follow lookup order, which matches the constructor's parameter order rather than
      // field order.
      return new RechargeDialogBinding((LinearLayout) rootView, closeIcon, balancePriceText,
          coSubtractText, favorablePriceText, oldPriceText, shuyubiPriceText, totalSubtractText);
    }
    // getResourceName gives the package:type/entry form for the message, and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
