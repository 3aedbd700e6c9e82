package com.melromex.phonemanager.parent.ui.activity.share;

import app.adapter.DailyCategoryAdapter;

/**
 * The listener the category list of the daily data page is built with; the list reports nothing
 * back.
 */
public class CategoryAdapterListener implements DailyCategoryAdapter.CategoryListener {
}
