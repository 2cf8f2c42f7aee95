/*
 * Shows reportItems in a vertical RecyclerView through MineReportAdapter, using the
 * fragment_minereport_item row layout, and gives the title bar's left title a
 * TitleBarClickListener.
 */
package com.garretro.hm.hmyouzhu.ui.report;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.MineReportAdapter;

import java.util.ArrayList;

import titlebar.TitleBarClickListener;

public class MineReportFragment extends BaseFragment {


     public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.title_bar)


    AppTitleBar titleBar;

    @BindView(R.id.mine_recyclerView)

    RecyclerView recyclerView;


    private ArrayList<String> reportItems = new ArrayList<>();
    private MineReportAdapter adapter;
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each initData call adds three empty strings, so after one call reportItems holds three
        // entries for the adapter.
        reportItems.add("");
        reportItems.add("");
        reportItems.add("");


        titleBar.setLeftTitleClickListener(new TitleBarClickListener(this, 16));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The adapter takes reportItems itself, which is the list initData fills.
        adapter = new MineReportAdapter(context, reportItems, R.layout.fragment_minereport_item);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // VERTICAL is also LinearLayoutManager's default; here it is set explicitly.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

   @Override
    protected int getLayoutId() {
        return R.layout.fragment_minereport;
    }
}
