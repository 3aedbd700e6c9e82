/*
 * Supplies the load-more footer layout, and the ids of its loading, failed and end views, from the
 * com.chad.library resources.
 */
package loadmore;

import com.chad.library.R;

public final class DefaultLoadMoreView extends LoadMoreView {
  public @Override int getLoadMoreLayoutId() {
    return R.layout.brvah_quick_view_load_more;
  }

  public @Override int getLoadingViewId() {
    return R.id.load_more_loading_view;
  }

  public @Override int getLoadFailViewId() {
    return R.id.load_more_load_fail_view;
  }

  public @Override int getLoadEndViewId() {
    return R.id.load_more_load_end_view;
  }
}
