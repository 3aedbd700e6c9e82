/*
 * Wraps a WeeklyReportDetailsActivity as a ChartWeekAdapter.ChartCallback, keeping it in the
 * public final activity field. It declares no methods of its own.
 */
package com.melromex.phonemanager.parent.ui.activity.WeeklyReport;

import app.adapter.ChartWeekAdapter;

public final class WeeklyReportDetailsCallback implements ChartWeekAdapter.ChartCallback {
    public final WeeklyReportDetailsActivity activity;

    public WeeklyReportDetailsCallback(WeeklyReportDetailsActivity weeklyReportDetailsActivity) {
        this.activity = weeklyReportDetailsActivity;
    }
}
