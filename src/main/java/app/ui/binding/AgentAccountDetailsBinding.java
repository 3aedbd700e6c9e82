/*
 * Binds the activity_agent_account_details layout and exposes its text inputs, two LSwitch
 * controls and a submit TextView as typed fields. inflate creates the view tree and hands it to
 * bind. bind checks nine required children by id in order and builds the binding only when every
 * one is present; the first absent id is reported in a thrown NullPointerException. Each of the
 * nine children has a second field name that refers to the same view, and llContent refers to the
 * root, so both names in a pair always share state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.liys.lswitch.LSwitch;
import com.melromex.phonemanager.parent.R;

public final class AgentAccountDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final EditText etPhone;

  /**
   * Shares one EditText with etPhone, so reading or setting text through either field acts on the
   * same widget.
   */
  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText etPwdAgain;

  /**
   * Alias of etPwdAgain, set from the same constructor argument as that field.
   */
  @NonNull
  public final EditText confirmPasswordEdit;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final EditText realNameEdit;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText userNameEdit;

  @NonNull
  public final LinearLayout llAdmin;

  @NonNull
  public final LinearLayout adminLayout;

  @NonNull
  public final LSwitch lswitchAdmin;

  /**
   * adminSwitch and lswitchAdmin are one LSwitch, and statusSwitch is likewise the same object as
   * lswitchStatus.
   */
  @NonNull
  public final LSwitch adminSwitch;

  @NonNull
  public final LSwitch lswitchStatus;

  @NonNull
  public final LSwitch statusSwitch;

  @NonNull
  public final TextView tvSumbit;

  /**
   * The same TextView as tvSumbit, the view found under R.id.tvSumbit.
   */
  @NonNull
  public final TextView submitText;

  /**
   * Takes each view once and assigns it to both of its field names. A caller that builds an
   * instance directly must pass the root again as llContent to match what bind does.
   */
  public AgentAccountDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull EditText etPhone, @NonNull EditText etPwd,
      @NonNull EditText etPwdAgain, @NonNull EditText etRealName, @NonNull EditText etUserName,
      @NonNull LinearLayout llAdmin, @NonNull LSwitch lswitchAdmin, @NonNull LSwitch lswitchStatus,
      @NonNull TextView tvSumbit) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.etPhone = etPhone;
    this.phoneEdit = etPhone;
    this.etPwd = etPwd;
    this.passwordEdit = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.confirmPasswordEdit = etPwdAgain;
    this.etRealName = etRealName;
    this.realNameEdit = etRealName;
    this.etUserName = etUserName;
    this.userNameEdit = etUserName;
    this.llAdmin = llAdmin;
    this.adminLayout = llAdmin;
    this.lswitchAdmin = lswitchAdmin;
    this.adminSwitch = lswitchAdmin;
    this.lswitchStatus = lswitchStatus;
    this.statusSwitch = lswitchStatus;
    this.tvSumbit = tvSumbit;
    this.submitText = tvSumbit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. When attachToParent is true, parent must be
    // non-null because it receives addView.
    View root = inflater.inflate(R.layout.activity_agent_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentAccountDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so whichever check breaks out of this block leaves the
    // matching id behind for the error message.
    missingId: {
      // This cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwdAgain;
      EditText etPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPwdAgain == null) {
        break missingId;
      }

      id = R.id.etRealName;
      EditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.llAdmin;
      LinearLayout llAdmin = ViewBindings.findChildViewById(rootView, id);
      if (llAdmin == null) {
        break missingId;
      }

      id = R.id.lswitchAdmin;
      LSwitch lswitchAdmin = ViewBindings.findChildViewById(rootView, id);
      if (lswitchAdmin == null) {
        break missingId;
      }

      id = R.id.lswitchStatus;
      LSwitch lswitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (lswitchStatus == null) {
        break missingId;
      }

      id = R.id.tvSumbit;
      TextView tvSumbit = ViewBindings.findChildViewById(rootView, id);
      if (tvSumbit == null) {
        break missingId;
      }

      return new AgentAccountDetailsBinding((LinearLayout) rootView, llContent, etPhone, etPwd,
          etPwdAgain, etRealName, etUserName, llAdmin, lswitchAdmin, lswitchStatus, tvSumbit);
    }
    // Example: if etPhone and etPwd exist but R.id.etPwdAgain does not, the third check breaks out
    // and id still equals R.id.etPwdAgain, so the message names that id. The later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
