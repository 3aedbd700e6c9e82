/*
 * Shows a child's location history for one chosen day window, as a map trace and as a paged list.
 * Changing the radio selection resets paging and reruns two requests over the same time window: an
 * unpaged one whose points drawTrace turns into markers and a polyline, and a paged one whose
 * entries fill flexibleList for the adapter. Pull-to-refresh and load-more change only the paged
 * list, using page. pageViewTime is set in onResume and read in onDestroy to report how long the
 * page was viewed, in seconds.
 */
package com.melromex.phonemanager.parent.ui.activity.KidPosition;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.LocaitonEntity;
import com.melromex.phonemanager.parent.entity.PositionEntity;
import com.melromex.phonemanager.parent.network.NetServer;
import com.melromex.phonemanager.parent.ui.activity.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.manager.parent.core.ui.adapter.PositionAdapter;
import app.util.DateUtils;
import app.util.EventTracker;
import app.util.Logger;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

@Deprecated
public class KidPositionDetailsActivity extends BaseActivity {
    private TextView tvTitle;
    private RadioGroup rgB;
    private RadioButton rbTd;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private PositionAdapter adapter;
    /**
     * Rows shown by the adapter; it is cleared only when page 1 arrives and is appended to
     * otherwise.
     */
    private List<PositionEntity> flexibleList = new ArrayList<>();
    private MapView mapView;
    private com.amap.api.maps.AMap aMap;
    private UiSettings mUiSettings;
    private LatLng latLng;
    /**
     * Selects the request window: 1, 2 or 3 days back from now, set by the radio buttons.
     */
    private int day = 1;
    /**
     * 1-based page of the paged list; it is raised before a load-more request and lowered again if
     * that request fails.
     */
    private int page = 1;
    /**
     * Endpoints of every segment drawn by drawTrace, in pairs, fed to the single polyline.
     */
    public List<LatLng> points = new ArrayList<>();
    public Polyline polyline;
    private long pageViewTime = 0;
    /**
     * Markers added by the last drawTrace, kept so the next draw can remove them.
     */
    public List<Marker> lineMarker = new ArrayList<Marker>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            initMainBar(0, true);
            setContentView(R.layout.activity_kid_position_details);
            mapView = findViewById(R.id.aMap);
            //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
            mapView.onCreate(savedInstanceState);
            //初始化地图控制器对象
            aMap = mapView.getMap();
            setRootViewFitsSystemWindows(this);
            setToolbarTitle("孩子历史轨迹");
            setBackButton();
            // initView and initListener both use aMap, so getMap must have run first.
            initView();
            initListener();
            // Both requests run once at startup; later runs come from the radio listener, refresh
            // and load-more.
            getTrase();
            getTraseLocation();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        // Seconds since the most recent onResume, so only the last visible stretch is counted.
        EventTracker.recordPageView(this, "孩子位置", "首页", (System.currentTimeMillis() - pageViewTime) / 1000, "首页");
    }

    @Override
    public void onResume() {
        super.onResume();
        pageViewTime = System.currentTimeMillis();
    }

    private void initListener() {
        aMap.setOnCameraChangeListener(new com.amap.api.maps.AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
            }
        });
    }

    private void initView() {
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(MyApplication.getMyApplication().getKidInfoEntity().name + "轨迹");
        rgB = findViewById(R.id.rgB);
        rbTd = findViewById(R.id.rbTd);
        // The check is set before the listener is attached, so it triggers no extra reload.
        rbTd.setChecked(true);
        rgB.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A new window always restarts the paged list from page 1, so the old rows are
                // cleared when the answer arrives.
                page = 1;
                switch (checkedId) {
                    case R.id.rbTd:
                        day = 1;
                        break;
                    case R.id.rbYd:
                        day = 2;
                        break;
                    case R.id.rb7D:
                        day = 3;
                        break;
                }
                getTrase();
                getTraseLocation();
            }
        });
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshListener(refreshlayout -> onRefresh(refreshlayout));
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> onLoadMore(refreshlayout));
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PositionAdapter(flexibleList);
        mRecyclerView.setAdapter(adapter);

        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        //显示路况信息
        aMap.setTrafficEnabled(true);

    }

    private void getTrase() {
        try {
            // For day 1 the window is the last 24 hours; for day 2 it runs from 48 to 24 hours
            // ago; for day 3 from 72 to 48 hours ago.
            String beforeTime = DateUtils.formatDate(System.currentTimeMillis() - day * 24 * 60 * 60 * 1000);
            String now = DateUtils.formatDate(System.currentTimeMillis() - (day - 1) * 24 * 60 * 60 * 1000);
            // Each of the two requests calls dismissLoading when it finishes, whether it succeeds
            // or fails.
            NetServer.getInstance()
                    .getTrase(MyApplication.getMyApplication().getKidId(), beforeTime, now)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> dismissLoading())
                    .to(RxLife.to(this))
                    .subscribe(response -> onTraseLoaded(response), throwable -> onTraseError(throwable));
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    private void onTraseLoaded(List response) throws Throwable {
        // Map markers and polylines are changed inside runOnUiThread.
        runOnUiThread(() -> drawTrace(response));
    }

    private void onTraseError(Throwable throwable) throws Throwable {
        try {
            // A ParseException shows its own message; any other error shows a generic network
            // message.
            if (throwable instanceof ParseException) {
                ParseException respEx = (ParseException) throwable;
                showDialogBg(respEx.getMessage());
            } else {
                showDialogBg("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void getTraseLocation() {
        try {
            String beforeTime = DateUtils.formatDate(System.currentTimeMillis() - day * 24 * 60 * 60 * 1000);
            String now = DateUtils.formatDate(System.currentTimeMillis() - (day - 1) * 24 * 60 * 60 * 1000);
            // Same window as getTrase but with the page number, and it returns a page object with
            // totalPage and list.
            NetServer.getInstance()
                    .getTrase(MyApplication.getMyApplication().getKidId(), beforeTime, now, page)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> dismissLoading())
                    .to(RxLife.to(this))
                    .subscribe(response -> onLocationLoaded(response), throwable -> onLocationError(throwable));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onLocationLoaded(LocaitonEntity locaitonEntity) throws Throwable {
        runOnUiThread(() -> showLocationPage(locaitonEntity));
    }

    private void showLocationPage(LocaitonEntity locaitonEntity) {
        // Page 1 replaces the rows; any later page is appended.
        if (page == 1) {
            flexibleList.clear();
        }
        // Load-more is switched off once the last page arrives. For example, with totalPage 3,
        // pages 1 and 2 leave it on and page 3 turns it off.
        if (locaitonEntity.totalPage == page) {
            mRefreshLayout.setEnableLoadMore(false);//禁止上拉加载功能
        } else {
            mRefreshLayout.setEnableLoadMore(true);//启用上拉加载功能
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        flexibleList.addAll(locaitonEntity.list);
        adapter.notifyDataSetChanged();
    }

    private void onLocationError(Throwable throwable) throws Throwable {
        runOnUiThread(() -> {
            // Undoes the increment from onLoadMore so the next attempt asks for the same page
            // again; page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            mRefreshLayout.finishRefresh(false);
            mRefreshLayout.finishLoadMore(false);
        });
        try {
            if (throwable instanceof ParseException) {
                ParseException respEx = (ParseException) throwable;
                showDialogBg(respEx.getMessage());
            } else {
                showDialogBg("网络异常，请稍后再试");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void onLoadMore(RefreshLayout refreshlayout) {
        // Raised before the request; onLocationError lowers it again on failure.
        page++;
        getTraseLocation();
    }

    private void onRefresh(RefreshLayout refreshlayout) {
        // Resets to the first page and turns load-more back on, since the last page may have
        // turned it off.
        page = 1;
        mRefreshLayout.setEnableLoadMore(true);//则启用上拉加载功能
        getTraseLocation();
    }

    private void drawTrace(List response) {
        // Removes the previous trace before drawing, so each response replaces the map contents
        // instead of adding to them.
        if (lineMarker != null && lineMarker.size() > 0) {
            for (Marker marker : lineMarker) {
                marker.remove();
            }
        }
        lineMarker.clear();
        points.clear();
        if (polyline != null) {
            polyline.remove();
        }
        DPoint startDPoint = null;
        DPoint endDPoint = null;
        // draw is only recomputed while a next point exists, so on the final index it keeps the
        // previous iteration's value. count counts close pairs over the whole response and is
        // never reset.
        boolean draw = false;
        int count = 0;
        for (int i = 0; i < response.size(); i++) {
            PositionEntity point = (PositionEntity) response.get(i);
            Logger.logObject("VVVVVV", point);
            // startDPoint stays on the first point of a run of close points until a far point ends
            // that run.
            if (startDPoint == null) {
                startDPoint = new DPoint(point.latitude, point.longitude);
            }
            if (i < response.size() - 1) {
                PositionEntity nextPoint = (PositionEntity) response.get(i + 1);
                endDPoint = new DPoint(nextPoint.latitude, nextPoint.longitude);
                // Compares the anchor of the run with the next point, not with the current point.
                // For A, B, C where A–B is 50 and A–C is 220, i=0 sets draw false and count 1;
                // then i=1 compares A with C, sets draw true, and draws the segment A→C.
                double distance = CoordinateConverter.calculateLineDistance(startDPoint, endDPoint);
                Logger.logObject("VVVVVV", startDPoint);
                Logger.logObject("VVVVVV", endDPoint);
                Logger.logDebug("VVVVVV", "distance:" + distance);
                // Points within 100 of the anchor are merged into it and not drawn on their own.
                if (distance > 100) {
                    draw = true;
                } else {
                    draw = false;
                    count++;
                }
            }

            if (draw) {
                LatLng lat1 = new LatLng(startDPoint.getLatitude(), startDPoint.getLongitude());
                // The icon depends on count. Once more than one close pair has been seen, every
                // later marker uses the icon_location_more image.
                Marker marker1 = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(count > 1 ? R.mipmap.icon_location_more : R.mipmap.icon_location_one)).position(lat1).anchor(0.5f, 0.5f));
                lineMarker.add(marker1);
                LatLng lat2 = new LatLng(endDPoint.getLatitude(), endDPoint.getLongitude());
                Marker marker2 = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(count > 1 ? R.mipmap.icon_location_more : R.mipmap.icon_location_one)).position(lat2).anchor(0.5f, 0.5f));
                lineMarker.add(marker2);
                points.add(lat1);
                points.add(lat2);
                // Clearing the anchor makes the next point start a new run.
                startDPoint = null;
            }

        }
        // endDPoint is only set when the response has at least two points. With zero or one point,
        // the old trace is cleared but the camera does not move and no polyline is added.
        if (endDPoint != null) {
            latLng = new LatLng(endDPoint.getLatitude(), endDPoint.getLongitude());
            // Centres the map at zoom 11 on the last point compared, then draws every collected
            // segment as one textured line.
            aMap.animateCamera(com.amap.api.maps.CameraUpdateFactory.newLatLngZoom(latLng, 11));
            polyline = aMap.addPolyline((new PolylineOptions()).addAll(points).width(15).setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.icon_trace_line)));
        }
    }
}
