/*
 * Wraps one page of results of any element type T together with paging counters and flags. Only
 * list, lastPage, isLastPage and cache can be changed through setters; total, pages, loadMorePage,
 * isFirstPage and hasNextPage have getters only.
 */
package com.garretro.hm.hmyouzhu.model;

import java.util.List;

/**
 * One page of a paged list: its rows and the paging fields the server sends. loadMorePage is the
 * page number to ask for next.
 */
public class MultiPageEntity<T> {
    private List<T> list;
    private int total;
    private int pages;
    private int lastPage;
    private int loadMorePage;
    private boolean isFirstPage;
    private boolean isLastPage;
    private boolean hasNextPage;
    /**
     * cache is a flag a caller sets itself; nothing in this class derives it from the paging
     * fields.
     */
    private boolean cache;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }

    public int getLastPage() {
        return lastPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public int getLoadMorePage() {
        return loadMorePage;
    }

    /**
     * Every flag keeps its default of false until filled, so an unfilled page reports neither
     * first page nor a next page, and its counters read 0.
     */
    public boolean isIsFirstPage() {
        return isFirstPage;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }
}
