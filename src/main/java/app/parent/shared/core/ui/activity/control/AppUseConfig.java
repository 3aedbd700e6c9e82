package app.parent.shared.core.ui.activity.control;

import app.parent.shared.core.ui.adapter.AppUseAdapter;

/**
 * Shared settings for the app-usage list of the flexible-control details screen. DEFAULT is the
 * row listener used where a tap on an app does nothing.
 */
public class AppUseConfig {
    public static final AppUseAdapter.OnAppClickListener DEFAULT = app -> {
    };
}
