// Stands in for com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager (jitpack com.github.shenbengit:PagerGridLayoutManager), which no registry serves.
package com.shencoder.pagergridlayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out in pages of rows x columns cells, the pages side by side horizontally (every
 * caller passes HORIZONTAL). Scrolling snaps to a page, a fling turns one page, and the listener
 * hears when the page count or the current page changes.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager {
    private final int rows;
    private final int columns;
    private int offsetX;
    private int pagerCount;
    private int pagerIndex;
    private PagerChangedListener pagerChangedListener;
    private RecyclerView recyclerView;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
    }

    public void setPagerChangedListener(PagerChangedListener pagerChangedListener) {
        this.pagerChangedListener = pagerChangedListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        view.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                int page = offsetX / pageWidth() + (velocityX > 0 ? 1 : 0);
                recyclerView.smoothScrollBy(Math.min(page, pagerCount - 1) * pageWidth() - offsetX, 0);
                return true;
            }
        });
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.setOnFlingListener(null);
        recyclerView = null;
    }

    // A wrap_content height takes the rows of the first item's height.
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.EXACTLY && state.getItemCount() > 0) {
            View item = recycler.getViewForPosition(0);
            int width = View.MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight();
            item.measure(View.MeasureSpec.makeMeasureSpec(width / columns, View.MeasureSpec.EXACTLY),
                    ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0,
                            item.getLayoutParams().height));
            heightSpec = View.MeasureSpec.makeMeasureSpec(item.getMeasuredHeight() * rows + getPaddingTop() + getPaddingBottom(),
                    View.MeasureSpec.EXACTLY);
            recycler.recycleView(item);
        }
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int pageSize = rows * columns;
        int count = (state.getItemCount() + pageSize - 1) / pageSize;
        offsetX = Math.min(offsetX, Math.max(0, count - 1) * pageWidth());
        fill(recycler);
        if (count != pagerCount) {
            pagerCount = count;
            if (pagerChangedListener != null) {
                pagerChangedListener.onPagerCountChanged(count);
            }
        }
        selectPage();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int newOffset = Math.max(0, Math.min(Math.max(0, pagerCount - 1) * pageWidth(), offsetX + dx));
        int consumed = newOffset - offsetX;
        offsetX = newOffset;
        fill(recycler);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || pageWidth() == 0) {
            return;
        }
        int dx = Math.round((float) offsetX / pageWidth()) * pageWidth() - offsetX;
        if (dx != 0) {
            recyclerView.smoothScrollBy(dx, 0);
        } else {
            selectPage();
        }
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    // Lays out the items of the pages that are in view.
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int pageWidth = pageWidth();
        if (pageWidth <= 0) {
            return;
        }
        int pageSize = rows * columns;
        int cellWidth = pageWidth / columns;
        int cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        int firstPage = offsetX / pageWidth;
        int lastPage = (offsetX + pageWidth - 1) / pageWidth;
        for (int i = firstPage * pageSize; i < Math.min(getItemCount(), (lastPage + 1) * pageSize); i++) {
            View item = recycler.getViewForPosition(i);
            addView(item);
            item.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY));
            int cell = i % pageSize;
            int left = getPaddingLeft() + (i / pageSize) * pageWidth + (cell % columns) * cellWidth - offsetX;
            int top = getPaddingTop() + (cell / columns) * cellHeight;
            layoutDecorated(item, left, top, left + cellWidth, top + cellHeight);
        }
    }

    private void selectPage() {
        int index = pageWidth() == 0 ? 0 : offsetX / pageWidth();
        if (index != pagerIndex) {
            int prev = pagerIndex;
            pagerIndex = index;
            if (pagerChangedListener != null) {
                pagerChangedListener.onPagerIndexSelected(prev, index);
            }
        }
    }

    public interface PagerChangedListener {
        void onPagerCountChanged(int pagerCount);

        void onPagerIndexSelected(int prePagerIndex, int currentPagerIndex);
    }
}
