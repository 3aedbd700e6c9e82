/*
 * Implements DailyCategoryAdapter.CategoryListener with an empty body, adding no own behavior.
 */
package com.melromex.phonemanager.parent.ui.activity.share;

import app.adapter.DailyCategoryAdapter;

    public final class EmptyShareListener implements  DailyCategoryAdapter.CategoryListener {

    }
