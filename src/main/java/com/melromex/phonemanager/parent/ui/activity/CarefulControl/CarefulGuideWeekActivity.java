/*
 * Lets the user pick weekdays for a control schedule by splitting the seven days into ones already
 * configured, which arrive as JSON under "weekDataLists" and are shown read-only, and ones still
 * free, which can be tapped. Tapping a free day flips its check flag. Submitting forwards the
 * checked days and the existing configurations to CarefulGuideControlTimeActivity, while the
 * preview button sends only the existing configurations to CarefulGuidePreviewActivity. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy, and any CloseEvent2
 * finishes it.
 */
package com.melromex.phonemanager.parent.ui.activity.CarefulControl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.DayEntity;
import com.melromex.phonemanager.parent.network.response.FamilyPolicySegmentWeekReq;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.CarefulGuideWeekBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.CloseEvent2;

import app.adapter.DayAdapter;

public class CarefulGuideWeekActivity extends BaseActivity {

	private CarefulGuideWeekBinding binding;
	private DayAdapter dayAdapter;
	private DayAdapter dayAdapter2;
	/**
	 * 控制日期列表
	 */
	private List<DayEntity> weekNotChooses = new ArrayList<>();
	private List<DayEntity> weekChooses = new ArrayList<>();
	

	/**
	 * Existing configurations parsed from the intent; passed on unchanged to the preview and time
	 * screens.
	 */
	List<FamilyPolicySegmentWeekReq> weekDataLists = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = CarefulGuideWeekBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initMainBar(0, true);
		setRootViewFitsSystemWindows(this);
		EventBus.getDefault().register(this);
		setToolbarTitle(R.string.label_novice_config_select_date);
		setBackButton();
		initView();
		showDemoView();
	}


	private void initView() {

		// Labels are indexed by week minus one, so week numbers run 1 to 7 with Monday as 1: week
		// 3 maps to strings[2], the Wednesday label.
		String[] strings = new String[] {getString(R.string.str_monday),
		        getString(R.string.str_tuesday),
		        getString(R.string.str_wednesday),
		        getString(R.string.str_thursday),
		        getString(R.string.str_friday),
		        getString(R.string.str_saturday),
		        getString(R.string.str_sunday)};

		dayAdapter = new DayAdapter(weekNotChooses, new DayAdapter.OnDayClickListener() {
            @Override
            public void onClick(String text, int position) {
            	// Toggles the tapped day's flag in place; submit later reads these flags, so no
            	// separate selection list is kept.
            	weekNotChooses.get(position).check = !weekNotChooses.get(position).check;
            	dayAdapter.notifyDataSetChanged();
            }
		});
		// Four columns with vertical scrolling turned off, so the grid takes its full height
		// inside the page; seven days fill two rows of four and three.
		binding.recyclerDay.setLayoutManager(new GridLayoutManager(this, 4) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
		binding.recyclerDay.setNestedScrollingEnabled(false);
		binding.recyclerDay.setAdapter(dayAdapter);

		dayAdapter2 = new DayAdapter(weekChooses, new DayAdapter.OnDayClickListener() {
			@Override
			public void onClick(String text, int position) {

			}
		});

		// The second grid only displays days that already have a configuration and cannot be
		// selected.
		dayAdapter2.setClickable(false);
		binding.recyclerDay2.setLayoutManager(new GridLayoutManager(this, 4) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
		binding.recyclerDay2.setNestedScrollingEnabled(false);
		binding.recyclerDay2.setAdapter(dayAdapter2);




		//传入的已有的数据
		String weekDataListsJson = getIntent().getStringExtra("weekDataLists");
		//跟weekNotChooses对比，把恢复成一样的数据
		List<Integer> hadWeek =new ArrayList<>();
		// Each incoming entry becomes an uncheckable day in weekChooses, and its week goes into
		// hadWeek so the loop below leaves it out; a week outside 1 to 7 would index past the
		// label array.
		if (!TextUtils.isEmpty(weekDataListsJson)) {
			List<FamilyPolicySegmentWeekReq> familyPolicySegmentWeekReqList = new Gson().fromJson(weekDataListsJson, new TypeToken<List<FamilyPolicySegmentWeekReq>>() {
				}.getType());
			for(FamilyPolicySegmentWeekReq req : familyPolicySegmentWeekReqList) {
				hadWeek.add(req.getWeek());
				DayEntity dayEntity = new DayEntity();
				dayEntity.week = req.getWeek();
				dayEntity.day = strings[req.getWeek() - 1];
				dayEntity.check= false;
				dayEntity.canCheck= false;
				this.weekChooses.add(dayEntity);
			}
			weekDataLists.addAll(familyPolicySegmentWeekReqList);
			binding.tvTip2.setVisibility(View.GONE);
			binding.tvShowLog.setVisibility(View.VISIBLE);
		}

		// Adds every day not yet configured. For example, incoming weeks 1 and 6 leave days 2, 3,
		// 4, 5 and 7 selectable.
		for (int i = 1; i <= 7; i++) {
			if(!hadWeek.contains(i)){
				DayEntity dayEntity = new DayEntity();
				dayEntity.week = i;
				dayEntity.day = strings[i - 1];
				dayEntity.check= false;
				dayEntity.canCheck= true;
				this.weekNotChooses.add(dayEntity);
			}
		}
		
		setupClickListeners();
	}
	
	private void setupClickListeners() {
		binding.tvCancel.setOnClickListener(v -> finish());
		
		binding.tvShowLog.setOnClickListener(v -> {
			Intent intent = new Intent(this,CarefulGuidePreviewActivity.class);
			intent.putExtra("weekDataLists",new Gson().toJson(weekDataLists));
			startActivity(intent);
		});
		
		binding.btnSubmit.setOnClickListener(v -> {
			List<DayEntity> targetList = new ArrayList<>();
			for (int i = 0; i < weekNotChooses.size(); i++) {
				DayEntity dayEntity = weekNotChooses.get(i);
				if (dayEntity.check) {
					targetList.add(dayEntity);
				}
			}
			// With nothing checked, the user gets a prompt and stays on this screen.
			if(targetList.size() == 0){
				showDialogMain(R.string.tip_please_select_config_date_first);
				return;
			}
			Intent intent = new Intent(this,CarefulGuideControlTimeActivity.class);
			// Checked days travel as DayEntity JSON under "dateweek", next to the existing
			// configurations.
			intent.putExtra("dateweek",new Gson().toJson(targetList));
			intent.putExtra("weekDataLists",new Gson().toJson(weekDataLists));
			startActivity(intent);
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the registration in onCreate so the bus holds no reference after destruction.
		EventBus.getDefault().unregister(this);
		if(null!=binding){
			binding = null;
		}
	}
	/**
	 * Runs on the main thread; a CloseEvent2 posted anywhere closes this screen.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateModel(CloseEvent2 message) {
		finish();
	}

}
