package com.phonemanager.parent.core.ui.base;

import androidx.fragment.app.Fragment;

import app.adapter.ChartWeekAdapter;

/**
 * The listener the weekly page's day-interval chart is built with, bound to that page; the chart
 * reports nothing back.
 */
public class ChartClickListener implements ChartWeekAdapter.ChartCallback {
    public final Fragment fragment;

    public ChartClickListener(Fragment fragment) {
        this.fragment = fragment;
    }
}
