package com.app.futureforward.ui.listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Endless-scroll listener. Page 1 is loaded by the screen itself, so the first onLoadMore asks for
 * page 2, once the last visible row comes within a few rows of the end. While a page is loading no
 * further page is asked for; the next rise in the item count ends the wait. A drop in the item
 * count (a new search or a refreshed list) starts again from page 1.
 * Written in Java so that onLoadMore's view parameter is a platform type: overrides may declare it
 * as RecyclerView or RecyclerView?.
 */
public abstract class PaginationListener extends RecyclerView.OnScrollListener {
  private static final int STARTING_PAGE = 1;

  private final LinearLayoutManager layoutManager;

  private int visibleThreshold = 5;

  private int currentPage = STARTING_PAGE;

  private int previousTotalItemCount = 0;

  private boolean loading = true;

  public PaginationListener(LinearLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
    if (layoutManager instanceof GridLayoutManager) {
      // A grid shows several items per row, so the threshold counts rows, not items.
      visibleThreshold = visibleThreshold * ((GridLayoutManager) layoutManager).getSpanCount();
    }
  }

  @Override
  public void onScrolled(RecyclerView view, int dx, int dy) {
    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
    int totalItemCount = layoutManager.getItemCount();

    if (totalItemCount < previousTotalItemCount) {
      currentPage = STARTING_PAGE;
      previousTotalItemCount = totalItemCount;
      if (totalItemCount == 0) {
        loading = true;
      }
    }
    if (loading && totalItemCount > previousTotalItemCount) {
      loading = false;
      previousTotalItemCount = totalItemCount;
    }
    if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
      currentPage++;
      onLoadMore(currentPage, totalItemCount, view);
      loading = true;
    }
  }

  public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
