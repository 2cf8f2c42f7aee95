/*
 * Handles the keyboard search action for two search screens; the type given at construction picks
 * the screen. Every action other than IME_ACTION_SEARCH is ignored. Type 0 stores the trimmed text
 * on a GoodsListFragment_copy and reloads that list in place. Any other type opens a new goods
 * list for the text from a GoodsSearchFragment, then records the text in the search history.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import com.garretro.hm.hmyouzhu.HMApplication;
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;

import app.util3.UserPrefs;
import io.reactivex.functions.Consumer;

/**
 * The search key of an input box: type 0 searches again in a GoodsListFragment_copy, type 1 opens
 * the goods list for the keyword typed in a GoodsSearchFragment and keeps it in the history.
 */
public final class EditorActionConsumer implements Consumer<TextViewEditorActionEvent> {
    /**
     * Held as Object and cast in accept according to type, so it must be a GoodsListFragment_copy
     * for type 0 and a GoodsSearchFragment for any other type.
     */
    public final Object fragment;
    public final int type;

    public EditorActionConsumer(Object fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void accept(TextViewEditorActionEvent event) {
        if (event.actionId() != EditorInfo.IME_ACTION_SEARCH) {
            return;
        }
        String keyword = event.view().getText().toString().trim();
        // There is no empty check on this path: an empty box reloads the list with an empty
        // searchKey.
        if (type == 0) {
            GoodsListFragment_copy listFragment = (GoodsListFragment_copy) fragment;
            listFragment.searchKey = keyword;
            listFragment.hideSoftInput();
            listFragment.reloadData();
            return;
        }
        // An empty or all-space keyword, such as "  ", opens nothing and is not stored in the
        // history.
        if (keyword.isEmpty()) {
            return;
        }
        GoodsSearchFragment searchFragment = (GoodsSearchFragment) fragment;
        Bundle bundle = new Bundle();
        bundle.putString("title", keyword);
        bundle.putString("cityId", HMApplication.getInstance().getCityIdString());
        bundle.putString("searchKey", keyword);
        bundle.putInt("type1", 2);
        searchFragment.hideSoftInput();
        searchFragment.start(GoodsListFragment_copy.newInstance(bundle));
        UserPrefs.getInstance().addSearchHistory(keyword);
    }
}
