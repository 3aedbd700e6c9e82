/*
 * Shows the selected child's profile header and a six-row list of study modules, each row offering
 * a manage action and an update action. onCreateView inflates the binding and calls setupViews,
 * which wires the adapter to the items list, then calls bindKidInfo; refreshStudyItems rebuilds
 * the list on every resume and whenever the fragment is shown again. Kid data comes from the
 * application-wide KidInfoEntity, and a copy is also kept in the kidInfo field. Unbinding from
 * school sends a request, reloads the kid's details and saves them back to the application, then
 * rebuilds the list.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.KidInfoEntity;
import com.melromex.phonemanager.parent.entity.StudyHomeEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.HomeActivity;
import com.melromex.phonemanager.parent.ui.activity.dymaster.DyMasterHomeActivity;
import com.melromex.phonemanager.parent.ui.activity.dymaster.DyMasterHomeManageActivity;
import com.melromex.phonemanager.parent.ui.activity.share.ShareActivity;
import com.melromex.phonemanager.parent.ui.activity.study.StudyEnglishActivity;
import com.melromex.phonemanager.parent.ui.activity.studytest.AITestActivity;
import com.melromex.phonemanager.parent.ui.activity.study.SimulationWebViewActivity;
import com.melromex.phonemanager.parent.ui.activity.studytest.StudyTestActivity;
import com.melromex.phonemanager.parent.ui.activity.studytest.StudyVipTipActivity;
import com.melromex.phonemanager.parent.ui.view.ContractSuccessDialog;

import app.adapter.StudyHomeAdapter;
import base.BaseFragment;
import com.rxjava.rxlife.RxLife;
import app.ui.binding.StudyHomeFragmentBinding;
import app.util.DateUtils;
import app.util.Logger;
import app.util.SpUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class StudyHomeFragment extends BaseFragment {

    /**
     * Set from getActivity() in onCreateView, so the host must be a HomeActivity or the cast
     * throws.
     */
    private HomeActivity homeActivity;
    private StudyHomeFragmentBinding binding;
    private StudyHomeAdapter adapter;
    /**
     * Passed to the adapter once; refreshStudyItems clears and refills this same list and then
     * notifies the adapter.
     */
    private List<StudyHomeEntity> items = new ArrayList<>();

    // 图标资源，与 moduleKeys 顺序对应
    private final String[] iconUrls = new String[]{
            "https://static.example/parent/icon_shool_study.png",
            "https://assets.example/2025-04-25/8dba3a0e842846108c30f465a4b11855.jpg",
            "https://assets.example/2025-07-24/36345c7e4f514e01a55697a5e072d2f4.jpg",
            "https://assets.example/2025-04-25/88016ce7b986403696f0578b9b8ed2b3.jpg",
            "https://assets.example/2025-04-25/a17579f8f5cf4fdf80757bb313e49337.jpg",
            "https://assets.example/2025-04-25/22379095f49343cfbf83412a0ea7c19d.jpg",
    };

    /**
     * Indexed in step with iconUrls and with the titles and descs arrays built in
     * refreshStudyItems, so all four must keep the same length and order; these keys are also the
     * type strings that both click switches match on.
     */
    private final String[] moduleKeys = new String[]{"schoolStudy", "english", "dymaster", "shootquestion", "simulation", "psychology"};

    /**
     * Taken in onCreateView and re-read when the fragment is shown again; only the dymaster row
     * state reads this field, while the other rows read the application's current entity.
     */
    private KidInfoEntity kidInfo;
    /**
     * Time the fragment was last made visible through onHiddenChanged; together with lastKidId it
     * lets refreshes within five seconds be skipped.
     */
    private long lastHiddenTime = 0;

    /**
     * Kid id recorded by bindKidInfo; a different current id forces onHiddenChanged to refresh
     * even inside the five-second window.
     */
    private long lastKidId = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StudyHomeFragmentBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());

        homeActivity = (HomeActivity) getActivity();

        kidInfo = MyApplication.getMyApplication().getKidInfoEntity();

        // setupViews creates the adapter, so it must run before any refreshStudyItems call, which
        // dereferences adapter.
        setupViews();
        bindKidInfo();

        return binding.getRoot();
    }

    private void setupViews() {
        binding.tvName.setOnClickListener(v -> onContentClick(v));
        adapter = new StudyHomeAdapter(items, new StudyHomeAdapter.StudyHomeListener() {
            @Override
            public void onManageClick(StudyHomeEntity item) {
                if (!isLoggedIn()) {
                    return;
                }
                // When checkVip returns true, no module opens. onUpdateClick has no such check.
                if (checkVip()) {
                    return;
                }
                switch (item.getType()) {
                    case "schoolStudy":
                        KidInfoEntity kid = MyApplication.getMyApplication().getKidInfoEntity();
                        // The school page URL carries the kid's class id, member id and the stored
                        // token as query parameters.
                        startActivity(new Intent(getContext(), ShareActivity.class).putExtra("url", "https://school.example/pages/parent/index/index?classId=" + kid.getClassId() + "&memberId=" + kid.getMemberId() + "&token=" + SpUtils.get("Token")));
                        break;
                    case "english":
                        startActivity(new Intent(getContext(), StudyEnglishActivity.class));
                        break;
                    case "dymaster":
                        startActivity(new Intent(getContext(), DyMasterHomeManageActivity.class));
                        break;
                    case "simulation":
                    case "psychology":
                    case "shootquestion":
                        // The three gated modules open the same tip screen, told apart by the type
                        // extra; the title gets a suffix string appended.
                        startActivity(new Intent(getContext(), StudyVipTipActivity.class).putExtra("icon", item.getIcon()).putExtra("type", item.getType()).putExtra("title", item.getTitle() + getString(R.string.studyhome_frag_cplx_str_001)));
                        break;
                }
            }

            @Override
            public void onUpdateClick(StudyHomeEntity item) {
                if (!isLoggedIn()) {
                    return;
                }
                switch (item.getType()) {
                    case "schoolStudy":
                        // Unbinding only starts after the user confirms in the dialog.
                        new ContractSuccessDialog(getContext()).setData(getString(R.string.str_confirm_2), getString(R.string.str_cancel), getString(R.string.str_unbind_school_tip), "").setOnClickListener(() -> {
                            unbindStudent();
                        }).show();
                        break;
                    case "english":
                        startActivity(new Intent(getContext(), StudyTestActivity.class));
                        break;
                    case "dymaster":
                        startActivity(new Intent(getContext(), DyMasterHomeActivity.class));
                        break;
                    case "simulation":
                        startActivity(new Intent(getContext(), SimulationWebViewActivity.class).putExtra("url", "https://lab.example"));
                        break;
                    case "shootquestion":
                        startActivity(new Intent(getContext(), AITestActivity.class));
                        break;
                    case "psychology":
                        showToast(getString(R.string.tip_filing_service_temporarily_unavailable));
                        break;
                }
            }
        });
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mRecyclerView.setAdapter(adapter);
    }

    private void onContentClick(View v) {
        if (!isLoggedIn()) {
            return;
        }
        if (checkVip()) {
            return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending messages with code 100 from handler so none are delivered after the
        // fragment is destroyed.
        handler.removeMessages(100);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding once the view is gone; binding must not be used again until a
        // new view is created.
        binding = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Example: shown again 3,000 ms after the last show with the same kid id, the refresh
            // is skipped; at 6,000 ms, or with a different kid id, the header and list are
            // rebuilt. The timestamp is renewed either way, so quick repeated toggles keep
            // extending the skip.
            if (System.currentTimeMillis() - lastHiddenTime < 5000 && lastKidId == MyApplication.getMyApplication().getKidId()) {
                lastHiddenTime = System.currentTimeMillis();
                return;
            }
            lastHiddenTime = System.currentTimeMillis();
            kidInfo = MyApplication.getMyApplication().getKidInfoEntity();
            bindKidInfo();
            refreshStudyItems();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, without the five-second check that onHiddenChanged applies.
        refreshStudyItems();
    }

    public void bindKidInfo() {
        try {
            KidInfoEntity kid = MyApplication.getMyApplication().getKidInfoEntity();
            // Recorded before any view is updated, so a later exception still leaves the id that
            // onHiddenChanged compares.
            lastKidId = kid.kidId;
            Logger.logObject("XXXXXXXXXXX", kid);
            // A sex value of 0 picks the girl icon; any other value picks the boy icon.
            if (kid.sex == 0) {
                binding.ivIcon.setImageResource(R.mipmap.icon_girl);
            } else {
                binding.ivIcon.setImageResource(R.mipmap.icon_boy);
            }

            String name = kid.name;
            if (TextUtils.isEmpty(name)) {
                name = getString(R.string.tip_click_to_login);
            }

            // A kidId of 0 means no child is set up, and the add-child prompt then replaces both
            // the name and the login prompt.
            if (kid.kidId == 0) {
                name = getString(R.string.str_add_child);
            }

            binding.tvName.setText(name);
            if (!TextUtils.isEmpty(kid.studyVipEndTime)) {
                // DateUtils computes the remaining days from the VIP end-time string; an empty end
                // time shows the fixed zero-days text instead.
                binding.tvStudyTime.setText(getString(R.string.label_study_member_remaining_colon) + DateUtils.getRemainingDays(kid.studyVipEndTime) + getString(R.string.str_day));
            } else {
                binding.tvStudyTime.setText(R.string.label_study_member_remaining_0_days);
            }

            homeActivity.showVipExpireTime(getString(R.string.home_act_str_006));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void unbindStudent() {
        // The loading indicator is shown on subscribe and hidden in doFinally, so it closes on
        // success, on error or on disposal. Only a response code of 200 goes on to fetch the kid's
        // details; any other code becomes an error carrying the network-retry message.
        NetServer.getInstance().unbindStudentRelation(MyApplication.getMyApplication().getKidId()).doOnSubscribe(disposable -> showSubmitting(disposable)).doFinally(() -> hideSubmitting()).observeOn(AndroidSchedulers.mainThread()).flatMap(response -> {
            if (response.getCode() == 200) {
                return NetServer.getInstance().getKidDetails(MyApplication.getMyApplication().getKidId());
            }
            return Observable.error(new Throwable(getString(R.string.tip_network_abnormal_please_retry)));
        }).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(kidInfo -> {
            saveKidInfo(kidInfo);
        }, error -> {
            onUnbindError(error);
        });
    }

    private void showSubmitting(Disposable d) {
        showLoading(getString(R.string.tip_submitting));

    }

    private void hideSubmitting() {
        hideLoading();
    }

    private void saveKidInfo(KidInfoEntity response) {
        // Storing the new entity in the application lets the school row, which reads the
        // application's entity, reflect the new memberId.
        MyApplication.getMyApplication().setKidInfoEntity(response);
        refreshStudyItems();
    }

    private void onUnbindError(Throwable e) {
        showToast(e.getMessage());
    }

    private void refreshStudyItems() {
        // The list is rebuilt from scratch on each call, so rows never duplicate across refreshes.
        items.clear();
        String[] titles = new String[]{getString(R.string.label_school_study), getString(R.string.label_num_help_english), getString(R.string.label_famous_teacher_douyin), getString(R.string.label_famous_teacher_solve), getString(R.string.label_simulation_experiment), getString(R.string.str_tree_hole)};
        String[] descs = new String[]{getString(R.string.label_school_study_tip), getString(R.string.label_phonics_quick_memorize_words_ai_grammar), getString(R.string.label_collect_douyin_famous_teacher_courses_block_entertainment), getString(R.string.studyhome_frag_cplx_str_001), getString(R.string.studyhome_frag_str_002), getString(R.string.label_accompany_puberty_child_psychological_comfort)};
        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            // Rows with no check below keep the default -1, as does dymaster when a module code is
            // present; only the checks set 0 or 1.
            int state = -1;
            if (moduleKeys[i].equals("schoolStudy")) {
                KidInfoEntity kid = MyApplication.getMyApplication().getKidInfoEntity();
                // A memberId above 0 marks the kid as bound to a class. The title then gets
                // "(school-class)" appended. No kid selected (logged out) counts as unbound.
                if (kid != null && kid.getMemberId() > 0) {
                    title += "(" + kid.schoolName + "-" + kid.className + ")";
                    state = 1;
                } else {
                    state = 0;
                }
            } else if (moduleKeys[i].equals("english")) {
                KidInfoEntity kid = MyApplication.getMyApplication().getKidInfoEntity();
                // The english row gets state 1 only when the module code string contains the
                // substring 1018; a null kid or an empty code gives 0.
                if (kid != null && !TextUtils.isEmpty(kid.vipControlledModuleCode) && kid.vipControlledModuleCode.contains("1018")) {
                    state = 1;
                } else {
                    state = 0;
                }
            } else if (moduleKeys[i].equals("dymaster")) {
                // Reads the kidInfo field rather than the application's current entity, so this
                // row keeps using the older data after saveKidInfo until the fragment is shown
                // again.
                if (kidInfo == null || TextUtils.isEmpty(kidInfo.vipControlledModuleCode)) {
                    state = 0;
                }
            }

            StudyHomeEntity item = new StudyHomeEntity(iconUrls[i], title, descs[i], moduleKeys[i], state);
            items.add(item);
        }
        // A full refresh, because every row may have changed.
        adapter.notifyDataSetChanged();
    }
}
