/*
 * Fetches a seven-day usage report for the child stored in the application object and shows it in
 * a scrolling page, with an advert banner above it. onViewCreated sets up the adapters and the pie
 * chart, then starts the report and banner requests. When the report arrives on the main thread,
 * bindReport fills the text views, the level bar, the app lists, the week chart, the pie of broken
 * promises and the six-hour chart. bindReport does this by clearing and refilling the lists that
 * the adapters hold. The report is fetched again each time the fragment is shown after being
 * hidden, and the time from the last resume to destroy is sent as a tracking event.
 */
package app.report;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.AdEntity;
import com.melromex.phonemanager.parent.entity.DailyEntity;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;
import com.melromex.phonemanager.parent.entity.WeeklyDetailsEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.WebviewActivity;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import base.BaseFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.FragmentWeeklyBinding;

import app.util.VideoParser;
import app.util.DateUtils;
import app.util.EventTracker;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import app.util.Logger;
import app.util.AppInstallUtil;
import app.util.DensityUtils;

import rxhttp.wrapper.exception.ParseException;

import app.adapter.AppProgressAdapter;
import app.adapter.ChartWeekAdapter;
import app.adapter.WeekAdapter;

import com.rxjava.rxlife.RxLife;

public class WeeklyReportFragment extends BaseFragment {
    /**
     * Set in onCreateView and set to null in onDestroyView. Every view is reached through it, so
     * code that runs later, such as the posted runnables in updateAddictionLevel, must check it
     * for null first.
     */
    public FragmentWeeklyBinding binding;
    public WeekAdapter dateAdapter;
    public AppProgressAdapter appAdapter;
    public ChartWeekAdapter dailyAdapter;
    public PieChartRenderer pieRenderer;
    /**
     * These are the same list instances passed to appAdapter, dailyAdapter and dateAdapter in
     * initViews. bindReport clears and refills them in place and then notifies the adapters, so
     * assigning a new list to one of these fields would leave its adapter showing the old one.
     */
    public List appList = new ArrayList<>();
    public List intervalList = new ArrayList<>();
    public List dateLabels = new ArrayList<>();
    /**
     * Wall-clock milliseconds of the most recent onResume. onDestroy uses it to work out how long
     * the page was shown.
     */
    public long resumeTime = 0;

    /**
     * Assigned only by onWeeklyDetailsLoaded. bindReport, setupIntervalChart and the pie label
     * formatter all read it, so they are only valid after a successful load.
     */
    public WeeklyDetailsEntity report;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentWeeklyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone. Callbacks that outlive the view then
        // see null and return instead of touching destroyed views.
        binding = null;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The duration is whole seconds since the last resume, using integer division. For
        // example, 90,500 ms later gives 90. It is sent with two fixed event labels and the
        // localized report title.
        EventTracker.trackDuration(getContext(),"周报详情","周报",(System.currentTimeMillis() - resumeTime)/1000,getString(R.string.str_weekly_report));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume, so a pause and resume restarts the measured span rather than
        // adding to it.
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible reloads, so switching back to this page in a show/hide
        // container refreshes the report. Hiding it starts nothing.
        if(!hidden){
            loadWeeklyDetails();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The order matters. initViews creates the adapters that bindReport later notifies, and
        // setupPieChart configures the chart before any data reaches it. The requests start last.
        // An exception in any step skips the steps after it and is only logged.
        try{
            initViews(view);
            setupPieChart();
            bindClickListeners();
            loadWeeklyDetails();
            loadBanner();
        }catch (Exception e){
            Logger.logException(e);
        }

    }

    private void loadBanner() {
        try{
            // Asks the server for the banner slot with this key. Results are delivered on the main
            // thread, and RxLife ties the subscription to this fragment's lifecycle. The error
            // callback is empty, so a failed request leaves the banner as it was laid out.
            NetServer.getInstance().banner("DataBannerNewSize")
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(entity -> {
                        showBanner(entity);
                    }, throwable -> {

                    });
        }catch(Exception e)
        {
            Logger.logException(e);
        }

    }
    private void bindClickListeners() {
        binding.btnAddictionTest.setOnClickListener(this::openAddictionTest);
        binding.btnShop.setOnClickListener(this::openShop);
    }
    private void initViews(View view) {
        // The row adapter reads appList directly, and bindReport passes it the total it needs for
        // the rows.
        appAdapter = new AppProgressAdapter(appList, new AppProgressAdapter.AppClickListener() {
            @Override
            public void onClick(PersonalAppEntity entity) {

            }
        });
        // Turning off vertical scrolling and nested scrolling makes the list lay out all its rows
        // and leave scrolling to its parent.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvApps.setLayoutManager(layoutManager);
        binding.rvApps.setNestedScrollingEnabled(false);
        binding.rvApps.setAdapter(appAdapter);

        dailyAdapter = new ChartWeekAdapter(getContext(), intervalList, new ChartWeekAdapter.ChartCallback() {
        });
        // Both grids use seven columns, one per day, so each daily bar sits directly above its
        // date label in rvDate.
        binding.weekChart.rvChart.setLayoutManager(new GridLayoutManager(getContext(), 7));
        binding.weekChart.rvChart.setAdapter(dailyAdapter);

        dateAdapter = new WeekAdapter(getContext(), dateLabels);
        binding.weekChart.rvDate.setLayoutManager(new GridLayoutManager(getContext(), 7));
        binding.weekChart.rvDate.setAdapter(dateAdapter);
    }
    private void openAddictionTest(View v){
        // Opens the in-app web view screen, passing the page title and the test page address as
        // extras.
        Intent intent = new Intent(getContext(), WebviewActivity.class);
        intent.putExtra("title", getString(R.string.label_phone_addiction_level));
        intent.putExtra("url","https://www.parentapp.example/h5/level_test/index.html");
        startActivity(intent);
    }
    private void openShop(View v){
        try{
            // When the install check reports false, the shop deep link is fired with no target
            // class and the method returns. Otherwise the deep link is first tried with the shop
            // app's explicit activity, and if starting that throws, the plain deep link is fired
            // instead.
            if(!AppInstallUtil.isInstalled(getContext(),"com.taobao.taobao")){
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=100000001");
                intent.setData(content_url);
                startActivity(intent);
                return;
            }
            try{
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=100000001");
                intent.setData(content_url);
                intent.setClassName("com.taobao.taobao", "com.taobao.android.shop.activity.ShopHomePageActivity");
                startActivity(intent);
                return;
            }catch (Exception e){
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=100000001");
                intent.setData(content_url);
                startActivity(intent);
                return;
            }
        }catch (Exception e){
            // the shop app could not be opened, fall back to the web page
        }
        // This web fallback is reached only when the outer try catches an exception, because every
        // branch above returns.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("https://shop.m.taobao.com/shop/shop_index.htm?sellerId=1000000000001&shopId=100000001&inShopPageId=100000002&pathInfo=shop/index2");
        intent.setData(content_url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    /**
     * The tier from 1 to 8 picked by the last updateAddictionLevel call. It stays 8 until the
     * first report is bound.
     */
    public int level = 8;
    /**
     * Takes the week's total seconds and buckets the daily average (total / 7, remainder dropped).
     * The buckets are: up to 360 → 1, up to 1,440 → 2, up to 3,600 → 3, up to 7,200 → 4, up to
     * 14,400 → 5, up to 21,600 → 6, up to 28,800 → 7, above → 8. For example, 50,400 seconds in
     * the week is 7,200 a day, which gives level 4.
     */
    private void updateAddictionLevel(long seconds){
        seconds /= 7; //计算每天平均
        // The bounds are inclusive, so an average of exactly 360 seconds is still level 1 and 361
        // seconds is level 2.
        if(seconds <= 6 * 6 * 10){
            level = 1;
        }else if(seconds <= 24 * 60){
            level = 2;
        }else if(seconds <= 1 * 60 * 60){
            level = 3;
        }else if(seconds <= 2 * 60 * 60){
            level = 4;
        }else if(seconds <= 4 * 60 * 60){
            level = 5;
        }else if(seconds <= 6 * 60 * 60){
            level = 6;
        }else if(seconds <= 8 * 60 * 60){
            level = 7;
        }else{
            level = 8;
        }
        // Each case colours bars 2 through the current level with their own colours and the rest
        // with the common colour, so bar 1 is never recoloured here. Every bar is set on each
        // call, so binding a lower level after a higher one resets the extra bars. Each case then
        // moves tvLevel under the bar for its level.
        switch (level){
            case 1:
                binding.tvLevel.setText(R.string.label_phone_insulator);
                binding.viewLevel2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                // The label can only be placed after the bar has its final left position, so this
                // waits for a layout pass. The listener removes itself on its first call, since
                // moving the label lays the tree out again and would call it on every frame.
                binding.viewLevel1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.viewLevel1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The margin change is posted to run after the current layout pass. By
                        // then the view may have been destroyed, which is why the runnable checks
                        // binding first. The cast needs tvLevel's parent to be a LinearLayout.
                        binding.viewLevel1.post(new Runnable() {
                            @Override
                            public void run() {
                                try{
                                    if(binding == null){
                                        return;
                                    }
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvLevel.getLayoutParams();
                                    // The label starts 24 dp right of the bar's left edge. For
                                    // example, a bar at 300 px on a density-3 screen gives 300 +
                                    // 72 = 372 px. The top margin of 6 is in raw pixels, not dp.
                                    params.leftMargin = binding.viewLevel1.getLeft() + DensityUtils.dpToPx(getContext(), 24f);
                                    params.topMargin = 6;
                                    binding.tvLevel.setLayoutParams(params);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                });
                break;
            case 2:
                binding.tvLevel.setText(R.string.label_2g_boy_space);
                binding.viewLevel2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
                binding.viewLevel3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.viewLevel2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        binding.viewLevel2.post(new Runnable() {
                            @Override
                            public void run() {
                                if(binding == null){
                                    return;
                                }
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvLevel.getLayoutParams();
                                params.leftMargin = binding.viewLevel2.getLeft() +  DensityUtils.dpToPx(getContext(), 24f);
                                params.topMargin = 6;
                                binding.tvLevel.setLayoutParams(params);
                            }
                        });

                    }
                });
                break;
            case 3:
                binding.tvLevel.setText(R.string.str_self_discipline_expert);
                binding.viewLevel2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
                binding.viewLevel3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_3));
                binding.viewLevel4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel3.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.viewLevel3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        binding.viewLevel3.post(new Runnable() {
                            @Override
                            public void run() {
                                if(binding == null){
                                    return;
                                }
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvLevel.getLayoutParams();
                                params.leftMargin = binding.viewLevel3.getLeft() +  DensityUtils.dpToPx(getContext(), 24f);
                                params.topMargin = 6;
                                binding.tvLevel.setLayoutParams(params);
                            }
                        });

                    }
                });
                break;
            case 4:
                binding.tvLevel.setText(R.string.label_intermittent_player);
                binding.viewLevel2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
                binding.viewLevel3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_3));
                binding.viewLevel4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_4));
                binding.viewLevel5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel4.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.viewLevel4.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        binding.viewLevel4.post(new Runnable() {
                            @Override
                            public void run() {
                                if(binding == null){
                                    return;
                                }
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvLevel.getLayoutParams();
                                params.leftMargin = binding.viewLevel4.getLeft() +  DensityUtils.dpToPx(getContext(), 24f);
                                params.topMargin = 6;
                                binding.tvLevel.setLayoutParams(params);
                            }
                        });

                    }
                });
                break;
            case 5:
                binding.tvLevel.setText(R.string.label_walking_internet_cafe);
                binding.viewLevel2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
                binding.viewLevel3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_3));
                binding.viewLevel4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_4));
                binding.viewLevel5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_5));
                binding.viewLevel6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel5.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.viewLevel5.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        binding.viewLevel5.post(new Runnable() {
                            @Override
                            public void run() {
                                if(binding == null){
                                    return;
                                }
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvLevel.getLayoutParams();
                                params.leftMargin = binding.viewLevel5.getLeft() +  DensityUtils.dpToPx(getContext(), 24f);
                                params.topMargin = 6;
                                binding.tvLevel.setLayoutParams(params);
                            }
                        });

                    }
                });
                break;
            case 6:
                binding.tvLevel.setText(R.string.label_severe_ocd_patient);
                binding.viewLevel2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
                binding.viewLevel3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_3));
                binding.viewLevel4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_4));
                binding.viewLevel5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_5));
                binding.viewLevel6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_6));
                binding.viewLevel7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel6.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.viewLevel6.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        binding.viewLevel6.post(new Runnable() {
                            @Override
                            public void run() {
                                if(binding == null){
                                    return;
                                }
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvLevel.getLayoutParams();
                                params.leftMargin = binding.viewLevel6.getLeft() +  DensityUtils.dpToPx(getContext(), 24f);
                                params.topMargin = 6;
                                binding.tvLevel.setLayoutParams(params);
                            }
                        });

                    }
                });
                break;
            case 7:
                binding.tvLevel.setText(R.string.label_call_me_night_beauty);
                binding.viewLevel2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
                binding.viewLevel3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_3));
                binding.viewLevel4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_4));
                binding.viewLevel5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_5));
                binding.viewLevel6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_6));
                binding.viewLevel7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_7));
                binding.viewLevel8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_common));
                binding.viewLevel7.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.viewLevel7.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        binding.viewLevel7.post(new Runnable() {
                            @Override
                            public void run() {
                                if(binding == null){
                                    return;
                                }
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvLevel.getLayoutParams();
                                params.leftMargin = binding.viewLevel7.getLeft() +  DensityUtils.dpToPx(getContext(), 24f);
                                params.topMargin = 6;
                                binding.tvLevel.setLayoutParams(params);
                            }
                        });

                    }
                });
                break;
            case 8:
                binding.tvLevel.setText(R.string.label_obsessed_style);
                binding.viewLevel2.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_2));
                binding.viewLevel3.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_3));
                binding.viewLevel4.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_4));
                binding.viewLevel5.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_5));
                binding.viewLevel6.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_6));
                binding.viewLevel7.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_7));
                binding.viewLevel8.setBackgroundColor(getContext().getResources().getColor(R.color.view_color_8));
                binding.viewLevel8.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.viewLevel8.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        binding.viewLevel8.post(new Runnable() {
                            @Override
                            public void run() {
                                if(binding == null){
                                    return;
                                }
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvLevel.getLayoutParams();
                                // At the last level the label is aligned with the bar's left edge
                                // without the 24 dp offset used by the other levels.
                                params.leftMargin = binding.viewLevel8.getLeft();
                                params.topMargin = 6;
                                binding.tvLevel.setLayoutParams(params);
                            }
                        });

                    }
                });
                break;
        }

    }

    private void bindReport() {
        try{
            // An empty or null category shows the str_none text in tvCategory, while tvTopCategory
            // is given the raw value as it is.
            binding.tvCategory.setText(TextUtils.isEmpty(report.topCategory)?getString(R.string.str_none):report.topCategory);
            binding.tvTopCategory.setText(report.topCategory);
            binding.tvTotalUsage.setText(getString(R.string.label_total_usage_duration)+ DateUtils.formatDuration(report.appsTotalUsingAt));
            // The text is set twice: first as plain text, then read back and passed through
            // VideoParser.highlightText in the strong app colour, from a fixed start position up
            // to the text's full length.
            binding.tvTotalUsage.setText(VideoParser.highlightText(binding.tvTotalUsage.getText().toString(),getResources().getColor(R.color.app_color_strong),5,binding.tvTotalUsage.getText().toString().length()));
            // Passes the week's total usage in seconds. updateAddictionLevel divides it by 7
            // itself.
            updateAddictionLevel(report.appsTotalUsingAt);
            // Finds the busiest six-hour slot. Because the comparison is strict, ties keep the
            // earliest slot, and if every value is 0 index stays 0. An empty list makes get(0)
            // throw below, and the outer catch logs it and skips the rest of the bind.
            int max = 0,index = 0;
            for(int i = 0 ; i < report.intervalPerSixHour.size() ; i++){
                if(report.intervalPerSixHour.get(i).intervalValue > max){
                    max = report.intervalPerSixHour.get(i).intervalValue;
                    index = i;
                }
            }
            // Slot index 0 to 3 picks the early-morning, morning, afternoon or evening label. An
            // index above 3 matches no branch, so tvMainPeriod keeps its earlier text before it is
            // highlighted again.
            if(index == 0){
                binding.tvMainPeriod.setText(getString(R.string.label_mainly_in_early_morning)+ report.intervalPerSixHour.get(index).intervalKey + getString(R.string.str_use));
            }else if(index == 1){
                binding.tvMainPeriod.setText(getString(R.string.label_mainly_in_morning)+ report.intervalPerSixHour.get(index).intervalKey + getString(R.string.str_use));
            }else if(index == 2){
                binding.tvMainPeriod.setText(getString(R.string.label_mainly_in_afternoon)+ report.intervalPerSixHour.get(index).intervalKey + getString(R.string.str_use));
            }else if(index == 3){
                binding.tvMainPeriod.setText(getString(R.string.label_mainly_in_evening)+ report.intervalPerSixHour.get(index).intervalKey + getString(R.string.str_use));
            }

            binding.tvMainPeriod.setText(VideoParser.highlightText(binding.tvMainPeriod.getText().toString(),getResources().getColor(R.color.app_color_strong),7,binding.tvMainPeriod.getText().toString().length()));
            max = 0;
            index = 0;
            // The same strict-greater search over the week's days finds the busiest day, with ties
            // going to the earlier day. An empty week list throws at get(index) and ends the bind
            // through the catch.
            for(int i = 0 ; i < report.weekIntervalList.size() ; i++){
                if(report.weekIntervalList.get(i).intervalValue > max){
                    max = report.weekIntervalList.get(i).intervalValue;
                    index = i;
                }
            }
            binding.tvMaxDay.setText(getString(R.string.label_this_week_at)+ report.weekIntervalList.get(index).intervalKey);
            binding.tvMaxDay.setText(VideoParser.highlightText(binding.tvMaxDay.getText().toString(),getResources().getColor(R.color.app_color_strong),3,binding.tvMaxDay.getText().toString().length()));
            // The busiest day's own value is formatted by DateUtils.formatDuration, so the two
            // lines above and this one always describe the same day.
            binding.tvDailyMax.setText(getString(R.string.label_daily_max_usage_is)+ DateUtils.formatDuration(report.weekIntervalList.get(index).intervalValue));
            binding.tvDailyMax.setText(VideoParser.highlightText(binding.tvDailyMax.getText().toString(),getResources().getColor(R.color.app_color_strong),7,binding.tvDailyMax.getText().toString().length()));

            // appList is refilled in place from oftenUseApps. Each entry is copied into a
            // PersonalAppEntity holding its name, icon and usage time.
            appList.clear();
            // The sum of all app usage times is handed to the adapter so every row is drawn
            // against the same total.
            int totalUseTime = 0;
            for(int i = 0 ; i < report.oftenUseApps.size(); i++){
                totalUseTime += report.oftenUseApps.get(i).appTotalUsingAt;
                PersonalAppEntity app = new PersonalAppEntity();
                app.setAppName(report.oftenUseApps.get(i).appName);
                app.setIcon(report.oftenUseApps.get(i).appIcon);
                app.setUseTime(report.oftenUseApps.get(i).appTotalUsingAt);
                appList.add(app);
            }
            appAdapter.setTotalUseTime(totalUseTime);
            appAdapter.notifyDataSetChanged();
            // Only list sizes 1, 2 and 3 match a case. A list of 0 or more than 3 apps leaves all
            // six text views and three icons as the previous bind set them. Smaller lists blank
            // the unused name and count texts.
            switch (report.oftenOpenApps.size()){
                case 3:
                    binding.tvOftenOpenName1.setText(report.oftenOpenApps.get(0).appName);
                    binding.tvOftenOpenName2.setText(report.oftenOpenApps.get(1).appName);
                    binding.tvOftenOpenName3.setText(report.oftenOpenApps.get(2).appName);
                    binding.tvOftenOpenCount1.setText(report.oftenOpenApps.get(0).useCount+getString(R.string.str_times));
                    binding.tvOftenOpenCount2.setText(report.oftenOpenApps.get(1).useCount+getString(R.string.str_times));
                    binding.tvOftenOpenCount3.setText(report.oftenOpenApps.get(2).useCount+getString(R.string.str_times));
                    // Glide loads each icon into its image view tied to this fragment and shows
                    // the common app icon if the load fails.
                    Glide.with(this).load(report.oftenOpenApps.get(0).appIcon).error(R.mipmap.icon_commom_app).into(binding.ivOftenOpen1);
                    Glide.with(this).load(report.oftenOpenApps.get(1).appIcon).error(R.mipmap.icon_commom_app).into(binding.ivOftenOpen2);
                    Glide.with(this).load(report.oftenOpenApps.get(2).appIcon).error(R.mipmap.icon_commom_app).into(binding.ivOftenOpen3);
                    break;
                case 2:
                    binding.tvOftenOpenName1.setText(report.oftenOpenApps.get(0).appName);
                    binding.tvOftenOpenName2.setText(report.oftenOpenApps.get(1).appName);
                    binding.tvOftenOpenName3.setText("");
                    binding.tvOftenOpenCount1.setText(report.oftenOpenApps.get(0).useCount+getString(R.string.str_times));
                    binding.tvOftenOpenCount2.setText(report.oftenOpenApps.get(1).useCount+getString(R.string.str_times));
                    binding.tvOftenOpenCount3.setText("");
                    Glide.with(this).load(report.oftenOpenApps.get(0).appIcon).error(R.mipmap.icon_commom_app).into(binding.ivOftenOpen1);
                    Glide.with(this).load(report.oftenOpenApps.get(1).appIcon).error(R.mipmap.icon_commom_app).into(binding.ivOftenOpen2);
                    break;
                case 1:
                    binding.tvOftenOpenName1.setText(report.oftenOpenApps.get(0).appName);
                    binding.tvOftenOpenName2.setText("");
                    binding.tvOftenOpenName3.setText("");
                    binding.tvOftenOpenCount1.setText(report.oftenOpenApps.get(0).useCount+getString(R.string.str_times));
                    binding.tvOftenOpenCount2.setText("");
                    binding.tvOftenOpenCount3.setText("");
                    Glide.with(this).load(report.oftenOpenApps.get(0).appIcon).error(R.mipmap.icon_commom_app).into(binding.ivOftenOpen1);
                    break;
            }
            // Rebuilds the week chart data and the date row together, in the same order, so column
            // i of both grids refers to the same day.
            intervalList.clear();
            dateLabels.clear();
            int maxValue = 0;
            for (int i = 0; i < report.weekIntervalList.size(); i++) {
                if (maxValue < report.weekIntervalList.get(i).intervalValue) {
                    maxValue = report.weekIntervalList.get(i).intervalValue;
                }
                DailyEntity.Interval item = new DailyEntity.Interval();
                item.intervalKey = report.weekIntervalList.get(i).intervalKey;
                item.intervalValue = report.weekIntervalList.get(i).intervalValue;
                intervalList.add(item);
                // The day label is the third dash-separated part of intervalDate plus the day
                // suffix, so x-y-07 becomes 07 followed by the suffix. A date with fewer than
                // three parts throws and ends the bind.
                dateLabels.add(report.weekIntervalList.get(i).intervalDate.split("-")[2]+getString(R.string.str_day_cn));
            }
            // Passes the week's largest daily value so all bars are scaled against one maximum.
            dailyAdapter.setMaxValue(maxValue);
            dailyAdapter.notifyDataSetChanged();
            dateAdapter.notifyDataSetChanged();

            // A null or empty list shows the no-breach layout and hides the pie, so no chart data
            // is set in that case.
            if(report.failPromiseList == null || report.failPromiseList.size() == 0){
                binding.layoutNoBreach.setVisibility(View.VISIBLE);
                binding.pieChart.setVisibility(View.GONE);
            }else{
                binding.layoutNoBreach.setVisibility(View.GONE);
                binding.pieChart.setVisibility(View.VISIBLE);
                binding.pieChart.setCenterText("");
                // total is the sum of all fail counts. It is the denominator for every slice's
                // share.
                int total = 0;
                for(int i = 0 ; i < report.failPromiseList.size() ; i++){
                    total += report.failPromiseList.get(i).failCount;
                }
                List<PieEntry> pieList = new ArrayList<>() ;
                for (int i = 0; i < report.failPromiseList.size(); i++) {
                    // Each slice's value is its share of all breaches. For example, counts 3 and 1
                    // give a total of 4 and slices of 0.75 and 0.25. If every count is 0 the
                    // division is 0f / 0, which is NaN.
                    float ratio = (float)report.failPromiseList.get(i).failCount / total;
                    pieList.add(new PieEntry(ratio, ""));
                }
                List<Integer> colorList = new ArrayList<>();
                // Colours are taken from pieColors in slice order, one per slice, and repeat from
                // the first after the last entry of pieColors.
                for (int i = 0; i < pieList.size(); i++) {
                    // With ten slices, for example, slices 8 and 9 get colours 0 and 1 again.
                    colorList.add(Color.parseColor(pieColors[i % pieColors.length]));
                }
                PieDataSet set1 = new PieDataSet(pieList, "");
                set1.setSliceSpace(1f);
                set1.setColors(colorList);
                set1.setValueLineColor(getResources().getColor(R.color.text_color_3));
                set1.setValueTextSize(10f);
                set1.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                // labels are requested slice by slice, so walk the list and wrap around
                int[] labelIndex = new int[1];
                labelIndex[0] = 0;
                set1.setValueFormatter(new ValueFormatter(){
                    @Override
                    public String getFormattedValue(float value) {
                        // The value argument is ignored. The label is built from the entry at the
                        // current position: its promise name, a line break, the breach label, its
                        // count and the times suffix. If the chart asks for labels out of slice
                        // order or skips a slice, the labels land on the wrong slices.
                        String text = report.failPromiseList.get(labelIndex[0]).promiseName+ System.getProperty("line.separator") + getString(R.string.label_breach) + report.failPromiseList.get(labelIndex[0]).failCount +getString(R.string.str_times);
                        if(labelIndex[0] == report.failPromiseList.size()-1){
                            labelIndex[0] = 0;
                        }else{
                            labelIndex[0]++;
                        }
                        return text;
                    }
                });
                // The new data replaces any earlier data, and invalidate triggers the redraw.
                PieData data = new PieData(set1);
                binding.pieChart.setData(data);
                binding.pieChart.invalidate();
            }
            // Runs last, so an exception anywhere above skips the six-hour chart as well.
            setupIntervalChart();
        }catch (Exception e){
            Logger.logException(e);
        }

    }

    /**
     * Eight hex colour strings, parsed by Color.parseColor on each bind and assigned to pie slices
     * by index modulo 8.
     */
    public String[] pieColors = new String[]{"#B8E5FF","#ffe2a7","#ffcccc","#c8deff","#a1f2b9","#d7cfff","#ffcfb2","#b8e5ff"};
    /**
     * Draws the six-hour chart from report.intervalPerSixHour and labels its axis in minutes.
     * bindReport calls it only after report is set. Each value is divided by 60 before plotting,
     * which matches the minutes suffix on the axis labels.
     */
    public final void setupIntervalChart() {
        ArrayList<Double> chartList = new ArrayList<>();
        ArrayList<String> labelList = new ArrayList<>();
        // A zero point with an empty label is placed before the slots, so the chart gets one more
        // point than there are slots. For example, four slots give five points.
        labelList.add("");
        chartList.add(0.0);
        for (int i = 0; i < report.intervalPerSixHour.size(); i++) {
            labelList.add("");
            chartList.add(report.intervalPerSixHour.get(i).intervalValue / 60.0);
        }
        // maxHour is the largest plotted value. It is cut to an int when passed to setData, so
        // 75.9 becomes 75.
        double maxHour = 0;
        for (int i = 0; i < chartList.size(); i++) {
            if (chartList.get(i) > maxHour) {
                maxHour = chartList.get(i);
            }
        }
        // Only slots of at least 60 count toward the highlighted slot, so values under 60 are
        // never marked. If no slot reaches 60, maxIndex stays -1 and max stays 0.
        int max = 0, maxIndex = -1;
        for (int i = 0; i < report.intervalPerSixHour.size(); i++) {
            if (report.intervalPerSixHour.get(i).intervalValue > max && report.intervalPerSixHour.get(i).intervalValue != 0&&report.intervalPerSixHour.get(i).intervalValue >= 60) {
                max = report.intervalPerSixHour.get(i).intervalValue;
                maxIndex = i;
            }
        }
        // Integer division, so 4,530 becomes 75 and 59 would become 0.
        max /= 60;
        double value = 0.8 * max;
        value /= 100;
        // Rounds 80% of the peak up to the next hundred. For example, max 250 gives 200.0, then
        // 2.0, then ceil 2, so the axis shows 200 with a half mark of 100. This value is shown
        // only when max is 100 or more.
        int mMax = (int) (Math.ceil(value) * 100);
        // Under 100 minutes, the axis top is 80% of the peak rounded up to the next ten minutes,
        // or 0 min when there is no peak at all.
        if (max < 100) {
            // For example, max 50 gives 0.8 × 50 = 40.0 and value 0.4. Then 0.4 × 10 = 4.0, ceil
            // 4, so 40, with a half mark of 20 computed by integer division.
            int mMax2 = (int) (Math.ceil(value * 10) * 10);
            binding.intervalChart.tvMaxValue.setText(mMax2 + getString(R.string.str_min));
            binding.intervalChart.tvHalfValue.setText(mMax2 / 2 + getString(R.string.str_min));
        } else {
            binding.intervalChart.tvMaxValue.setText(mMax + getString(R.string.str_min));
            binding.intervalChart.tvHalfValue.setText(mMax / 2 + getString(R.string.str_min));
        }
        binding.intervalChart.chartView.setMaxPosi(maxIndex);

        // The data is set before invalidate so the redraw uses the new points and scale.
        binding.intervalChart.chartView.setData(chartList, labelList, (int)maxHour);
        binding.intervalChart.chartView.invalidate();
    }

    /**
     * Configures the pie once, from onViewCreated, before any data exists. It hides the
     * description, legend and slice entry labels and turns off rotation, so only the values drawn
     * outside the slices show. bindReport then supplies only data.
     */
    public final void setupPieChart() {
        clearPieDescription();
        binding.pieChart.setCenterTextSize(10f);
        binding.pieChart.setRotationEnabled(false);
        binding.pieChart.setDrawEntryLabels(false);
        binding.pieChart.setHoleRadius(70f);
        binding.pieChart.setDrawHoleEnabled(false);
        binding.pieChart.getLegend().setEnabled(false);
        // Installs a fresh PieChartRenderer built from the chart's own animator and viewport, and
        // keeps it in pieRenderer.
        pieRenderer = new PieChartRenderer(binding.pieChart, binding.pieChart.getAnimator(),
                binding.pieChart.getViewPortHandler());
        binding.pieChart.setRenderer(pieRenderer);
    }

    public final void clearPieDescription() {
        // An empty description text leaves the pie without the default description label.
        binding.pieChart.getDescription().setText("");

    }
    public final void showBanner(List list){
        try{
            // An empty list hides the banner and stops here. A null list throws, and the catch
            // logs it.
            if(list.size() == 0){
                binding.banner.setVisibility(View.GONE);
                return;
            }
            binding.banner.setVisibility(View.VISIBLE);

            // The banner is the screen width minus 32 dp. On a 1,080 px screen at density 3, that
            // is 1,080 − 96 = 984 px.
            int width = DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dpToPx(getActivity(),32f);
            AdEntity entity = (AdEntity) list.get(0);
            // The height keeps the first ad's aspect ratio using integer maths. For example, 984 ×
            // 300 / 750 = 393 px. A width of 0 on that ad throws ArithmeticException, which is
            // caught and logged.
            int height = width * entity.height / entity.width;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height);
            params.leftMargin = DensityUtils.dpToPx(getActivity(),10f);
            params.rightMargin = DensityUtils.dpToPx(getActivity(),10f);
            params.bottomMargin = DensityUtils.dpToPx(getActivity(),16f);
            params.topMargin = DensityUtils.dpToPx(getActivity(),16f);
            binding.banner.setLayoutParams(params);
            List<String> urls = new ArrayList<>();
            // One picture URL per ad, in list order, so banner page i shows ad i.
            for(int i = 0 ; i < list.size(); i++){
                AdEntity dataEntity = (AdEntity) list.get(i);
                urls.add(dataEntity.pictureUrl);
            }

            // Pages advance every 3,000 ms with a circle indicator. The click listener receives
            // the full ad list.
            binding.banner.setAdapter(new AdImageAdapter(urls))
                    .setIndicator(new CircleIndicator(getContext()),false)
                    .setLoopTime(3000)
                    .setOnBannerListener(new AdClickListener(list));
        }catch (Exception e){
            Logger.logException(e);
        }


    }
    /**
     * Loads each banner page's picture URL with Glide, bound to the page's item view. An empty or
     * null URL returns early and leaves that holder's image as it was.
     */
    private class AdImageAdapter extends BannerImageAdapter<String> {

        public AdImageAdapter(List<String> data) {
            super(data);
        }

        @Override
        public void onBindView(BannerImageHolder holder, String data, int position, int size) {
            if(TextUtils.isEmpty(data)){
                return;
            }
            Glide.with(holder.itemView)
                    .load(data)
                    .into(holder.imageView);
        }
    }

    private class AdClickListener implements OnBannerListener {
        private List     mListBean;
        AdClickListener(List bean) {
            mListBean = bean;
        }

        @Override
        public void OnBannerClick(Object data, int position) {
        }
    }
    /**
     * Requests the report for the stored child's id over a range built from two
     * DateUtils.formatDate offsets, −6 and 0, joined by a tilde. Results and errors are handled on
     * the main thread.
     */
    public void loadWeeklyDetails() {
        try{
            // With no child info or no device info, nothing is requested, so the page keeps
            // whatever it showed before.
            if(MyApplication.getMyApplication().getKidInfoEntity() == null || MyApplication.getMyApplication().getKidInfoEntity().deviceInfo == null){
                return;
            }
            String end = DateUtils.formatDate(0);
            String start = DateUtils.formatDate(-6);
            NetServer.getInstance().getWeeklyDetails(MyApplication.getMyApplication().getKidInfoEntity().kidId,
                            start + "~" + end )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(()->onLoadFinished())
                    .to(RxLife.to(this))
                    .subscribe(entity ->  onWeeklyDetailsLoaded(entity),throwable->onLoadError(throwable));
        }catch (Exception e){
            Logger.logException(e);
        }

    }
    public final void onLoadFinished() {
        dismissLoading();
    }

    /**
     * The report is stored before binding because bindReport and the pie formatter read the field
     * rather than take a parameter.
     */
    public final void onWeeklyDetailsLoaded(WeeklyDetailsEntity entity) {
        report = entity;
        bindReport();
    }

    public final void onLoadError(Throwable throwable) {
        try{
            // An RxHttp ParseException carries a message that is shown as it is. Any other failure
            // shows the generic network-error text.
            if (throwable instanceof ParseException) {
                showToast(throwable.getMessage());
            } else {
                showToast(getString(R.string.tip_network_abnormal_please_retry));
            }

        }catch (Exception e){
            Logger.logException(e);
        }
    }
}
