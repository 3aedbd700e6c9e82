/*
 * Collects a feedback report (category, description, contact and up to three pictures) and sends
 * it through NetServer. The radio group sets type. The picker launcher copies the chosen images to
 * temporary files and gives their paths to the adapter, which was built around the pictures list
 * seeded with an "add" marker. On submit both text fields are checked first. When pictures holds
 * more than one entry, the non-marker files are uploaded and the string the upload returns is
 * passed to feedback; otherwise the report is sent with null images. A successful send closes the
 * activity.
 */
package com.melromex.phonemanager.parent.ui.activity.PersonalCenter;

import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.PhotoPickAdapter;
import app.util.EventTracker;
import app.util.Logger;
import app.util.FileUtils2;

import rxhttp.wrapper.exception.ParseException;

import com.rxjava.rxlife.RxLife;

public class MineFeedbackActivity extends BaseActivity {

    private EditText etFeedback;
    private TextView tvFeedback;
    private RadioGroup rgGroup;
    private RecyclerView mRecyclerView;
    private EditText edPhone;

    private PhotoPickAdapter adapter;
    /**
     * Starts with the "add" marker (see updateView) and is passed to the adapter; submit skips
     * every entry equal to "add".
     */
    private List<String> pictures = new ArrayList<>();
    /**
     * 0 is feature suggestion, 1 software bug and 2 other; it stays 0 until the user checks
     * another radio button.
     */
    private int type = 0;

    /**
     * At most the first three picked items are kept (activity 1.2.4 has no photo picker, so the
     * content picker stands in for it). Each URI is copied to a temporary file, and
     * a URI whose copy returns null is dropped silently.
     */
    private final ActivityResultLauncher<String> pickMultipleMedia = registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), new ActivityResultCallback<List<Uri>>() {
        // The launcher is registered as a field initializer, so it exists before the activity
        // starts, as registerForActivityResult requires.
        @Override
        public void onActivityResult(List<Uri> uris) {
            // Callback is invoked after the user selects media items or closes the photo picker.
            if (!uris.isEmpty()) {
                List<String> paths = new ArrayList<>();
                // If five items are picked, only the first three URIs are copied; zero picks never
                // get here because of the isEmpty check.
                for (Uri uri : uris.subList(0, Math.min(3, uris.size()))) {
                    final File file = FileUtils2.copyUriToTempFile(MineFeedbackActivity.this, uri);
                    if (file != null) {
                        paths.add(file.getAbsolutePath());
                    }
                }
                // The adapter receives only the paths whose copy succeeded, so it may get fewer
                // than three.
                adapter.addImages(paths);
            }
        }
    });

    private long pageViewTime = 0;

    /**
     * Sends the report with imgs, the string returned by the picture upload. A type outside 0–2
     * sends an empty category string.
     */
    private void feedback(String imgs) {
        try {
            String type = "";
            switch (this.type) {
                case 0:
                    type = getString(R.string.str_feature_suggestion);
                    break;
                case 1:
                    type = getString(R.string.label_software_bug);
                    break;
                case 2:
                    type = getString(R.string.str_other);
                    break;
            }
            // The loading dialog appears on subscribe and doFinally hides it on both success and
            // error.
            NetServer.getInstance().feedback(type, etFeedback.getText().toString(), edPhone.getText().toString(), imgs)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_submitting)))
                    .doFinally(() -> dismissLoading())
                    .to(RxLife.to(this))
                    .subscribe(s -> {
                        try {
                            showToast(R.string.str_submit_success);
                            // The activity closes only after a successful submission; on error it
                            // stays open with the text intact.
                            finish();
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }, throwable -> {
                        try {
                            // A ParseException's message is shown as given; any other error gets
                            // the generic network tip.
                            if (throwable instanceof ParseException) {
                                showDialogBg(throwable.getMessage());
                            } else {
                                showDialogBg(R.string.tip_network_abnormal_please_retry);
                            }

                        } catch (Exception e) {
                            Logger.logException(e);
                        }

                    });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initListener() {

        tvFeedback.setOnClickListener(v -> {
            EventTracker.trackEvent(this, "提交反馈", "问题描述页面");
            // The description is checked before the contact field, so with both empty only the
            // description tip appears.
            if (etFeedback.getText().toString().equals("")) {
                showToast(R.string.tip_please_enter_description);
            } else if (edPhone.getText().toString().equals("")) {
                showToast(R.string.tip_please_enter_contact_info);
            } else {
                // More than one entry means the list holds something besides the initial "add"
                // marker.
                if (pictures.size() > 1) {
                    Map<String, File> params = new HashMap<>();
                    List<File> imgs = new ArrayList<>();
                    for (int i = 0; i < pictures.size(); i++) {
                        if (!"add".equals(pictures.get(i))) {
                            // Keys follow list positions: ["a.jpg", "b.jpg", "add"] yields file1
                            // and file2, and a marker at index 0 would shift the keys to file2 and
                            // onward.
                            params.put("file" + (i + 1), new File(pictures.get(i)));
                            imgs.add(new File(pictures.get(i)));
                        }
                    }

                    Logger.logObject("AAAAAAAAAAAA", params);

                    NetServer.getInstance()
                            .uploadPicMore(params)
                            .observeOn(AndroidSchedulers.mainThread())
                            .to(RxLife.to(this))
                            .subscribe(s -> {
                                // A successful upload chains straight into feedback, which shows
                                // its own loading dialog.
                                feedback(s);

                            }, throwable -> {
                                showDialogBg(throwable.getMessage());
                                dismissLoading();
                            });
                } else {
                    // Sends the same request as feedback, with null images, for a report without
                    // pictures.
                    String type = "";
                    try {
                        switch (this.type) {
                            case 0:
                                type = getString(R.string.str_feature_suggestion);
                                break;
                            case 1:
                                type = getString(R.string.label_software_bug);
                                break;
                            case 2:
                                type = getString(R.string.str_other);
                                break;
                        }
                        NetServer.getInstance().feedback(type, etFeedback.getText().toString(), edPhone.getText().toString(), null)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(disposable -> showLoading(getString(R.string.tip_submitting)))
                                .doFinally(() -> dismissLoading())
                                .to(RxLife.to(this))
                                .subscribe(s -> {
                                    try {
                                        showToast(R.string.str_submit_success);
                                        finish();
                                    } catch (Exception e) {
                                        Logger.logException(e);
                                    }
                                }, throwable -> {
                                    try {
                                        if (throwable instanceof ParseException) {
                                            showDialogBg(throwable.getMessage());
                                        } else {
                                            showDialogBg(R.string.tip_network_abnormal_please_retry);
                                        }

                                    } catch (Exception e) {
                                        Logger.logException(e);
                                    }

                                });
                    } catch (Exception e) {
                        Logger.logException(e);
                    }


                }
            }
        });

    }


    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        rgGroup = findViewById(R.id.rgGroup);
        etFeedback = findViewById(R.id.etFeedback);
        edPhone = findViewById(R.id.edPhone);
        tvFeedback = findViewById(R.id.tvFeedback);
        updateView();
    }

    private void updateView() {
        // Keeps type in step with the checked radio button; an unmatched id leaves the previous
        // value.
        rgGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbOpinion) {
                type = 0;
            } else if (checkedId == R.id.rbFault) {
                type = 1;
            } else if (checkedId == R.id.rbOther) {
                type = 2;
            }
        });

        // Seeded before the adapter is built, so the grid opens with the add-picture cell.
        pictures.add("add");
        adapter = new PhotoPickAdapter(this, pictures, new PhotoPickAdapter.OnPickListener() {
            @Override
            public void onClick(int position, int type) {
                // Every cell click opens the content picker filtered to images, whatever the
                // position or type.
                pickMultipleMedia.launch("image/*");
            }

            // PhotoPickAdapter removes a picture itself; its listener has no delete callback.
            public void onDeleteClick(int position) {
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        // Three columns match the three-picture limit.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            // ADJUST_PAN shifts the window so the focused field stays visible above the soft
            // keyboard instead of resizing the layout.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            setContentView(R.layout.activity_mine_feedback);
            setRootViewFitsSystemWindows(this);
            setToolbarTitle(R.string.label_problem_description);
            setBackButton();
            initView();
            initListener();

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports whole seconds since the latest onResume, truncated by integer division.
        EventTracker.trackPageDuration(this, "问题描述", "首页-个人",
                (System.currentTimeMillis() - pageViewTime) / 1000, getString(R.string.label_home_personal));
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = System.currentTimeMillis();
    }


}
