/*
 * Keeps detached item views for reuse, in one SparseArray heap per view type keyed by list
 * position. setViewTypeCount must run first, since it creates the heaps. addScrapView stores a
 * view, and getScrapView hands one back, preferring an exact position match. scrapActiveViews
 * moves the active array into the heaps and then trims every heap to the active array's length.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.util.SparseArray;
import android.view.View;

/**
 * activity -> viewRecycler -> adapter -> 返回和复用 view
 * The ViewRecycler class is a helper class to reuse collections of views from the ListView.
 * ViewRecycler全权负责View的回收与复用：回收废弃的View，在重新显示该View的时把它返回给ListView供复用
 */
public class ViewRecycler {
    /**
     * Parallel arrays: slot i holds an on-screen view and its type, and -1 marks a cleared slot.
     */
    private View[] activeViews = new View[0];
    private int[] activeViewTypes = new int[0];

    private SparseArray<View> currentScrapViews;
    private SparseArray<View>[] scrapViews;

    private int viewTypeCount;

    // 根据adapter中viewTypes的个数初始化相应数量的SparseArray用于保存View
    public void setViewTypeCount(int viewTypeCount) {
        // 至少一种类型
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        // noinspection unchecked
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<>();
        }
        this.viewTypeCount = viewTypeCount;
        // Type 0 and single-type mode share this heap.
        currentScrapViews = scrapViews[0];
        this.scrapViews = scrapViews;
    }

    /**
     * 回收废弃的View
     * Put a view into the ScrapViews list.
     * 将废弃的View存入scrapHeap。
     *
     * @param scrap    The view to add
     * @param position 向ListView设定的position
     * @param viewType viewTypeCount > 1时，才有viewType信息
     */

    void addScrapView(View scrap, int position, int viewType) {
        if (viewTypeCount == 1) {
            // A view already stored at the same position in that heap is replaced.
            currentScrapViews.put(position, scrap);
        } else {
            // Here viewType must lie within 0..viewTypeCount-1.
            scrapViews[viewType].put(position, scrap);
        }
        scrap.setAccessibilityDelegate(null);
    }

    /**
     * 获取可用的ScrapView
     *
     * @param position position
     * @param viewType viewType
     * @return view
     */
    View getScrapView(int position, int viewType) {
        if (viewTypeCount == 1) {
            return retrieveFromScrap(currentScrapViews, position);
        } else if (viewType >= 0 && viewType < scrapViews.length) {
            return retrieveFromScrap(scrapViews[viewType], position);
        }
        // With several types, an out-of-range type yields null, as an empty heap does.
        return null;
    }

    /**
     * 把activeViews[]中的View移入scrapHeap，
     * 再按activeViews的长度缩小scrapHeap的容量
     */
    void scrapActiveViews() {
        final View[] activeViews = this.activeViews;
        final int[] activeViewTypes = this.activeViewTypes;
        final boolean multipleScaps = viewTypeCount > 1;

        SparseArray<View> scrapViews = currentScrapViews;
        // Walks the slots from last to first, skips empty ones and stores each view under its slot
        // index.
        for (int i = activeViews.length - 1; i >= 0; i--) {
            final View victim = activeViews[i];
            if (victim != null) {
                int whichScap = activeViewTypes[i];
                activeViews[i] = null;
                activeViewTypes[i] = -1;

                // A negative type clears the slot without keeping the view.
                if (whichScap >= 0) {
                    if (multipleScaps) {
                        scrapViews = this.scrapViews[whichScap];
                    }
                    scrapViews.put(i, victim);
                    victim.setAccessibilityDelegate(null);
                }
            }
        }

        // 当View类型较多，但实际这里面的View并没有那么多，或者ScrapHeap容量太大，缩小其容量
        final int typesCount = viewTypeCount;
        final int reduce = this.activeViews.length;
        final SparseArray<View>[] scrapViews_ = this.scrapViews;
        for (int i = 0; i < typesCount; i++) {
            final SparseArray<View> scrap = scrapViews_[i];
            final int scrapedCount = scrap.size();
            // Example: a heap of 5 with an active length of 3 gives extras of 2, so the views with
            // the two largest keys go; a heap no larger than that length is left untouched.
            final int extras = scrapedCount - reduce;
            int index = scrapedCount - 1;

            int j = 0;
            while (j < extras) {
                scrap.remove(scrap.keyAt(index));   // 移除超出部分数据
                j++;
                index--;
            }
        }
    }

    /**
     * 从SparseArray中取出指定的View。
     * 采取遍历SparseArray所有存放的View的形式，如果找到合适的View，即将它返回。
     * 如果一个都没找到，则取最后一个View并返回
     *
     * @param scrapViews scrapViews
     * @param position   position
     * @return View
     */
    static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        int size = scrapViews.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                int fetchedPosition = scrapViews.keyAt(i);
                View view = scrapViews.get(fetchedPosition);
                if (fetchedPosition == position) {
                    scrapViews.remove(fetchedPosition);
                    return view;
                }
            }
            // Keys are kept in ascending order, so the fallback is the highest position: with keys
            // 2, 5 and 9, position 4 returns and removes the view at 9, while position 5 returns
            // the view at 5.
            int index = size - 1;
            View view = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return view;
        } else {
            // An empty heap returns null, which getScrapView passes on.
            return null;
        }
    }
}
