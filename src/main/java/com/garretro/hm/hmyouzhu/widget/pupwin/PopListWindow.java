/*
 * Popup list of plain names. onCreate builds a white vertical list in code with a PopAdapter and
 * routes its clicks through DelegatingCallback with this window and the adapter. The static
 * onPopItemClick takes the window, adapter and position, closes the window, then reports the row
 * to the listener.
 */
package com.garretro.hm.hmyouzhu.widget.pupwin;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.PopAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.List;

import app.cache.DelegatingCallback;

/**
 * A popup list of names, shown under the view the builder gives (atView). A tap tells the
 * listener the row and its name, then closes the popup.
 */
public class PopListWindow extends BasePopupView {

    private final List<String> names;
    private final OnSelectListener listener;

    public PopListWindow(Context context, List<String> names, OnSelectListener listener) {
        super(context);
        this.names = names;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        RecyclerView list = new RecyclerView(getContext());
        list.setBackgroundColor(Color.WHITE);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        PopAdapter adapter = new PopAdapter(getContext(), names, R.layout.pop_list_item);
        // The click callback receives the window and the adapter, which onPopItemClick needs, as
        // it is static and reads both from its arguments.
        adapter.setOnItemClickListener(new DelegatingCallback(this, adapter, 2));
        list.setAdapter(adapter);
        getPopupContentView().addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static void onPopItemClick(PopListWindow window, PopAdapter adapter, View view, int position) {
        // The window is dismissed before the listener runs. A null listener only skips the report;
        // the window still closes.
        window.dismiss();
        if (window.listener != null) {
            // The name is read back from the adapter at that position and cast to String.
            window.listener.onSelect(position, (String) adapter.getItem(position));
        }
    }
}
