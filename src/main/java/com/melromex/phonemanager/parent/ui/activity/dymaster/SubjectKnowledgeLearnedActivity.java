/*
 * Lists the knowledge points of one subject for the grade saved in SpUtils, with a total count and
 * a studied count. The subject comes from the "subject" intent extra and, together with the grade,
 * forms both the toolbar title and the request parameters. The request starts once from initView,
 * and each result replaces the adapter's list.
 */
package com.melromex.phonemanager.parent.ui.activity.dymaster;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.network.response.SubjectKnowledgeStatus;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.SubjectKnowledgeBinding;

import app.util.SpUtils;

import app.adapter.SubjectKnowledgeStatusAdapter;

import com.rxjava.rxlife.RxLife;

//学习状况

public class SubjectKnowledgeLearnedActivity extends BaseActivity {

    private SubjectKnowledgeBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainBar(Color.WHITE, true);
        // The binding must be inflated and set as the content view before initView uses its views.
        binding = SubjectKnowledgeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRootViewFitsSystemWindows(this);
        initView();
        setBackButton();
    }

    /**
     * Shared with the adapter, so clearing and refilling it and then notifying the adapter is how
     * the rows change.
     */
    private List<SubjectKnowledgeStatus> mList = new ArrayList<SubjectKnowledgeStatus>();
    private SubjectKnowledgeStatusAdapter mSubjectKnowledgeStatusAdapter;
    String subject;
    private int page = 1;

    private void initView() {
        subject = getIntent().getStringExtra("subject");
        //设置title
        setToolbarTitle(SpUtils.get("grade") + subject + getString(R.string.label_knowledge_point));
        mSubjectKnowledgeStatusAdapter = new SubjectKnowledgeStatusAdapter(mList);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mSubjectKnowledgeStatusAdapter);
        getData();
    }


    /**
     * dismissLoading runs when the request ends, whether it completed, failed or was disposed.
     */
    private void getData() {
        String grade = SpUtils.get("grade");
        final NetServer httpServer = NetServer.getInstance();
        Observable<List<SubjectKnowledgeStatus>> observable = httpServer.getSubjectLearned(grade, subject)
                .doFinally(() -> dismissLoading());
        observable.observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(subjectKnowledgeData -> {
                    mList.clear();
                    mList.addAll(subjectKnowledgeData);
                    binding. tvKnowledgeCount.setText(String.format(getString(R.string.subjectknowledgelearned_act_cplx_fmt_001), mList.size()));
                    // Example: five points with study counts 0, 2, 1, 0 and 3 show a total of 5
                    // and a studied count of 3.
                    int studiedCount = 0;
                    for (SubjectKnowledgeStatus status : mList) {
                        // A point counts as studied when its study count is at least 1.
                        if (status.getStudyCount() >= 1) studiedCount++;
                    }
                    binding. tvStudiedCount.setText(String.format(getString( R.string.subjectknowledgelearned_act_cplx_fmt_002),  studiedCount));
                    mSubjectKnowledgeStatusAdapter.notifyDataSetChanged();

                    // An empty result shows the no-data view, and any other result hides it.
                    if (mList.isEmpty()) {
                        binding.llNotData.setVisibility(View.VISIBLE);
                    } else {
                        binding.llNotData.setVisibility(View.GONE);
                    }

                }, throwable -> {

                });
    }

}
