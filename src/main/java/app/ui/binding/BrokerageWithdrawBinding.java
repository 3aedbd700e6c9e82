/*
 * Wraps the withdraw screen's inflated layout in an object whose final fields point at its
 * required child views, so callers reach them without repeated lookups. inflate builds the view
 * tree and passes it to bind. bind finds each child by id and either returns a fully filled
 * binding or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;

public final class BrokerageWithdrawBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  // Same view as rootView.
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvWithdrawLog;

  /**
   * Stores the views as given, without checks. Only bind guarantees that each one exists, and bind
   * passes the same root layout as both rootView and rootLayout.
   */
  public BrokerageWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBalance, @NonNull TextView tvSubmit,
      @NonNull TextView tvWithdrawLog) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.tvBalance = tvBalance;
    this.tvSubmit = tvSubmit;
    this.tvWithdrawLog = tvWithdrawLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerageWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerageWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the result is the
    // layout's own root and not the parent. A given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_agent_brokerage_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerageWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id still set to the id that failed. For example, a
    // missing tvBalance leaves R.id.tvBalance in id.
    missingId: {
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // tvSubmit is looked up under R.id.tvSumbit, so renaming the field does not change which
      // view is found.
      id = R.id.tvSumbit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvWithdrawLog;
      TextView tvWithdrawLog = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawLog == null) {
        break missingId;
      }

      return new BrokerageWithdrawBinding(rootLayout, rootLayout, recyclerView, tvBalance,
          tvSubmit, tvWithdrawLog);
    }
    // Turns the failed id into its full resource name, ending in id/tvWithdrawLog for instance, so
    // the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
