/*
 * Shows a child's fixed screen-lock time periods as a list and lets the parent add, edit, switch
 * on or off, and batch-delete them. Every server call (list, open/close, delete) is skipped when
 * no token is stored, has its result delivered on the main thread, and is bound through RxLife to
 * the view lifecycle so it is dropped once the view is destroyed. The list is reloaded on each
 * onResume and after every successful open/close or delete, so rows are always redrawn from server
 * state. The fixedScreens list is shared with the adapter by reference. Long-press select mode
 * collects item ids in selectedScreens until delete or cancel ends it.
 */
package parent.fixedscreen;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.FixedScreenEntity;
import com.melromex.phonemanager.parent.entity.OpenControlEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.ScreenControl.ScreenControlActivity;
import com.melromex.phonemanager.parent.ui.activity.ScreenControl.ScreenControlAddTimeActivity;
import com.melromex.phonemanager.parent.ui.view.CommonDialog;
import com.melromex.phonemanager.parent.ui.view.PushDialog;

import base.BaseFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.LockLoopBinding;

import app.util.Logger;
import app.util.SpUtils;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.FixedScreenAdapter;

import com.rxjava.rxlife.RxLife;

public class FixedScreenFragment extends BaseFragment {

    /**
     * Set in onCreateView and nulled in onDestroyView, so it is only valid while the fragment has
     * a view.
     */
    public LockLoopBinding binding;
    public FixedScreenAdapter adapter;
    /**
     * Given to the adapter in initView; it is cleared and refilled in place, never reassigned, so
     * the adapter keeps reading the same instance.
     */
    public List<FixedScreenEntity> fixedScreens = new ArrayList<>();
    /**
     * Ids checked in select mode; since the element type is Long, remove(entity.id) removes by
     * value rather than by index.
     */
    public List<Long> selectedScreens = new ArrayList<>();
    /**
     * Created on first need and reused for both the open and close confirmations; each use resets
     * its content, text and buttons before showing.
     */
    public CommonDialog confirmDialog;
    public ScreenControlActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = LockLoopBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Safe only because every request subscribes through the view lifecycle owner, so no
        // callback reaches this binding after it is nulled.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, which also picks up periods created or edited in
        // ScreenControlAddTimeActivity.
        reFixedScreenList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // If the host is not a ScreenControlActivity the cast throws, the exception is logged,
            // and initView is skipped, leaving the list unwired.
            activity = (ScreenControlActivity) getActivity();
            initView();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initView() {
        adapter = new FixedScreenAdapter(fixedScreens);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);
        // Row events from the adapter: switch toggle, edit tap, long-press into select mode, and
        // checkbox changes.
        adapter.setOnSwitchListener(this::onSwitchChanged);
        adapter.setOnEditListener(this::onEditItem);
        adapter.setOnLongClickListener(this::enterSelectMode);
        adapter.setOnCheckListener(this::onItemSelectionChanged);
        binding.addTimeText.setOnClickListener(this::onAddClick);
        binding.calButton.setOnClickListener(this::exitSelectMode);
        binding.deleteButton.setOnClickListener(this::onConfirmDeleteClick);
    }

    private void enableFixedScreen(int position) {
        // State 1 opens the period; closeFixedScreen sends 0 for the same item.
        changeFixedScreenState(fixedScreens.get(position).id, 1, fixedScreens.get(position));
    }

    private void reloadAfterOpenCancel() {
        reFixedScreenList();
    }

    private void reloadAfterCloseCancel() {
        reFixedScreenList();
    }

    public final void reFixedScreenList() {
        try {
            // getViewLifecycleOwner throws if no view exists yet; that case also lands in the
            // catch below and is only logged.
            if (!isLoggedIn()) return;
            NetServer.getInstance().fixedScreensList(MyApplication.getMyApplication().getKidId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(getViewLifecycleOwner()))
                    .subscribe(this::onListLoaded, this::onListError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public boolean isLoggedIn() {
        String token = SpUtils.get("Token");
        // TextUtils.isEmpty treats both a missing (null) and an empty token as logged out.
        return !TextUtils.isEmpty(token);
    }

    public final void onListLoaded(List<FixedScreenEntity> result) {
        // An empty result only swaps to the empty layout and hides the delete bar; fixedScreens
        // and the adapter are left untouched in this branch.
        if (result.size() == 0) {
            binding.noTimeLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.addTimeText.setVisibility(View.VISIBLE);
            binding.deleteLayout.setVisibility(View.GONE);
            return;
        }
        binding.noTimeLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        fixedScreens.clear();
        fixedScreens.addAll(result);
        adapter.notifyDataSetChanged();
    }

    public final void onListError(Throwable throwable) {
        try {
            // A ParseException's own message is shown to the user; any other failure gets the
            // generic retry text.
            if (throwable instanceof ParseException) {
                showToast(throwable.getMessage());
            } else {
                showToast(getString(R.string.tip_network_abnormal_please_retry));
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    // Opens the add screen only if feature "1001" or "1020" is granted; otherwise offers the purchase dialog
    private void onAddClick(View view) {
        if (hasPermission("1001") || hasPermission("1020")) {
            // Extra type 0 opens the add screen in create mode; onEditItem sends type 1 with an
            // item id.
            startActivity(new Intent(getContext(), ScreenControlAddTimeActivity.class)
                    .putExtra("type", 0)
                    .putExtra("kidId", MyApplication.getMyApplication().getKidId()));
        } else if (needsPurchase("1001") || needsPurchase("1020")) {
            // showPurchaseDialog returns true when it handled feature "1001", which ends the flow;
            // otherwise the "1020" dialog is tried.
            if (showPurchaseDialog("1001")) {
                return;
            } else {
                showPurchaseDialog("1020");
            }
        }
    }

    public final void enterSelectMode() {
        binding.addTimeText.setVisibility(View.GONE);
        binding.deleteLayout.setVisibility(View.VISIBLE);
        // The delete button starts with button_cal_bg, the same background used below when nothing
        // is selected.
        binding.deleteButton.setBackground(getResources().getDrawable(R.drawable.button_cal_bg, null));
    }

    public final void onItemSelectionChanged(FixedScreenEntity entity, boolean isSelected) {
        if (isSelected) {
            selectedScreens.add(entity.id);
        } else {
            selectedScreens.remove(entity.id);
        }
        // For example, checking two rows gives size 2 and button_sub_bg; unchecking one leaves 1
        // and keeps it; unchecking the last gives 0 and restores button_cal_bg.
        if (selectedScreens.size() != 0) {
            binding.deleteButton.setBackground(getResources().getDrawable(R.drawable.button_sub_bg, null));
        } else {
            binding.deleteButton.setBackground(getResources().getDrawable(R.drawable.button_cal_bg, null));
        }
    }

    public final void exitSelectMode(View view) {
        binding.addTimeText.setVisibility(View.VISIBLE);
        binding.deleteLayout.setVisibility(View.GONE);
        // Select mode is turned off on the adapter and every row is redrawn so checkboxes
        // disappear and all selections are dropped.
        adapter.setSelectMode(false);
        selectedScreens.clear();
        adapter.notifyDataSetChanged();
    }

    public final void onConfirmDeleteClick(View view) {
        // Select mode ends before the empty check, so tapping delete with nothing checked still
        // leaves the mode and only shows a toast.
        binding.addTimeText.setVisibility(View.VISIBLE);
        binding.deleteLayout.setVisibility(View.GONE);
        adapter.setSelectMode(false);
        if (selectedScreens.size() == 0) {
            showToastRes(R.string.tip_unselected_time_period);
        } else {
            // A copy is sent because the next line clears selectedScreens before the request runs.
            deleteFixedScreens(new ArrayList<>(selectedScreens));
            selectedScreens.clear();
        }
    }

    public final void closeFixedScreen(int position) {
        changeFixedScreenState(fixedScreens.get(position).id, 0, fixedScreens.get(position));
    }

    public final void onSwitchChanged(int position, boolean isChecked) {
        // Checks run in a fixed order: school-time policy shows PushDialog type 9 and stops, then
        // guardian role 2 is refused, and only then is the toggle handled.
        if (MyApplication.getMyApplication().getKidInfoEntity().isSchoolTimePolicy == 1) {
            new PushDialog(getContext()).showM(getActivity(), 9, -1, null);
            return;
        }
        if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
            showToastRes(R.string.tip_guardian_role_no_permission);
            return;
        }
        // Under this plan flag a confirmation is shown whatever the new switch state; confirming
        // opens the period, and cancelling reloads the list so rows are redrawn from server state.
        if (MyApplication.getMyApplication().getKidInfoEntity().isLorreVexPlan == 1) {
            if (confirmDialog == null) {
                confirmDialog = new CommonDialog(getContext());
            }
            confirmDialog.showContent();
            confirmDialog.setMessage(getString(R.string.msg_executing_discipline_mode_open_timer_lock_will_close));
            confirmDialog.setDoubleButton(getString(R.string.str_confirm_open),
                    () -> enableFixedScreen(position),
                    getString(R.string.str_cancel),
                    this::reloadAfterOpenCancel);
            confirmDialog.show();
        } else {
            // Turning on requires feature "1001" or "1020", otherwise the same purchase flow as
            // onAddClick runs; turning off asks for a title-only confirmation (hideContent) before
            // sending state 0.
            if (isChecked) {
                if (hasPermission("1001") || hasPermission("1020")) {
                    changeFixedScreenState(fixedScreens.get(position).id, 1, fixedScreens.get(position));
                } else if (needsPurchase("1001") || needsPurchase("1020")) {
                    if (showPurchaseDialog("1001")) {
                        return;
                    } else {
                        showPurchaseDialog("1020");
                    }
                }
            } else {
                if (confirmDialog == null) {
                    confirmDialog = new CommonDialog(getContext());
                }
                confirmDialog.hideContent();
                confirmDialog.setTitle(getString(R.string.msg_whether_confirm_close));
                confirmDialog.setDoubleButton(getString(R.string.str_close),
                        () -> closeFixedScreen(position),
                        getString(R.string.str_cancel),
                        this::reloadAfterCloseCancel);
                confirmDialog.show();
            }
        }
    }

    public final void onEditItem(int position) {
        // Guardians (role 2) cannot edit; others open the edit screen with type 1 and the row's
        // id.
        if (MyApplication.getMyApplication().getKidInfoEntity().parentRole == 2) {
            showToastRes(R.string.tip_guardian_role_no_permission);
            return;
        }
        startActivity(new Intent(getContext(), ScreenControlAddTimeActivity.class)
                .putExtra("type", 1)
                .putExtra("kidId", MyApplication.getMyApplication().getKidId())
                .putExtra("id", fixedScreens.get(position).id));
    }

    public final void changeFixedScreenState(long id, int oc, FixedScreenEntity data) {
        try {
            if (!isLoggedIn()) return;
            // oc is sent as given: 1 from the open paths and 0 from closeFixedScreen.
            NetServer.getInstance().ocFixedScreens(id, MyApplication.getMyApplication().getKidId(), oc)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(getViewLifecycleOwner()))
                    .subscribe(entity -> onOpenControlResult(oc, entity), this::onOpenControlError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void onOpenControlResult(int oc, OpenControlEntity entity) {
        // The host activity is fetched again here rather than using the field; in both branches
        // the list is reloaded and the activity shows its policy dialog.
        ScreenControlActivity activity = (ScreenControlActivity) getActivity();
        if (oc == 1) {
            reFixedScreenList();
            activity.showPolicyDialog();
        } else {
            reFixedScreenList();
            activity.showPolicyDialog();
        }
    }

    public final void onOpenControlError(Throwable throwable) {
        try {
            if (throwable instanceof ParseException) {
                showToast(throwable.getMessage());
            } else {
                showToast(getString(R.string.tip_network_abnormal_please_retry));
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void deleteFixedScreens(List<Long> ids) {
        try {
            if (!isLoggedIn()) return;
            // The kid id comes from the application object and the ids are the copy taken in
            // onConfirmDeleteClick.
            NetServer.getInstance().deleteFixedScreens(MyApplication.getMyApplication().getKidId(), ids)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(getViewLifecycleOwner()))
                    .subscribe(this::onDeleteSuccess, this::onDeleteError);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void onDeleteSuccess(String result) {
        // The toast is shown first, then the list is reloaded so deleted rows disappear.
        showToastRes(R.string.status_deleted);
        reFixedScreenList();
    }

    public final void onDeleteError(Throwable throwable) {
        try {
            // Same split as the other error handlers: a ParseException message is shown directly,
            // anything else gets the generic network tip.
            if (throwable instanceof ParseException) {
                showToast(throwable.getMessage());
            } else {
                showToast(getString(R.string.tip_network_abnormal_please_retry));
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
