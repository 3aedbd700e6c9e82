/*
 * Controls the visibility of a load-more footer from a status code. Subclasses supply the footer
 * layout and the ids of its loading, failed and end views. bindView reads loadMoreStatus and shows
 * at most one of the three through BaseViewHolder.setGone. setLoadMoreStatus redraws nothing by
 * itself; the new state appears on the next bindView.
 */
package loadmore;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class LoadMoreView {
    public int loadMoreStatus = STATUS_DEFAULT;
    public boolean loadMoreEndGone = false;

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    public abstract int getLoadMoreLayoutId();

    public abstract int getLoadingViewId();

    public abstract int getLoadFailViewId();

    public abstract int getLoadEndViewId();

    public void bindView(BaseViewHolder viewHolder) {
        // Default hides all three views, and loading, fail and end each show only their own view.
        // A status outside 1 to 4 changes nothing, so the views keep their previous state.
        switch (loadMoreStatus) {
            case STATUS_DEFAULT:
                setLoadingVisible(viewHolder, false);
                setLoadFailVisible(viewHolder, false);
                setLoadEndVisible(viewHolder, false);
                break;
            case STATUS_LOADING:
                setLoadingVisible(viewHolder, true);
                setLoadFailVisible(viewHolder, false);
                setLoadEndVisible(viewHolder, false);
                break;
            case STATUS_FAIL:
                setLoadingVisible(viewHolder, false);
                setLoadFailVisible(viewHolder, true);
                setLoadEndVisible(viewHolder, false);
                break;
            case STATUS_END:
                setLoadingVisible(viewHolder, false);
                setLoadFailVisible(viewHolder, false);
                setLoadEndVisible(viewHolder, true);
                break;
            default:
                break;
        }
    }

    public void setLoadMoreStatus(int status) {
        this.loadMoreStatus = status;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.loadMoreEndGone = loadMoreEndGone;
    }

    public final void setLoadingVisible(BaseViewHolder viewHolder, boolean visible) {
        // setGone takes the inverse of visible, so true clears the gone flag and false sets it.
        viewHolder.setGone(getLoadingViewId(), !visible);
    }

    public final void setLoadFailVisible(BaseViewHolder viewHolder, boolean visible) {
        viewHolder.setGone(getLoadFailViewId(), !visible);

    }

    public final void setLoadEndVisible(BaseViewHolder viewHolder, boolean visible) {
        int viewId = getLoadEndViewId();
        // An id of 0 lets a subclass have no end view at all; the loading and fail ids get no such
        // check.
        if (viewId != 0) {
            viewHolder.setGone(viewId, !visible);
        }
    }
}
