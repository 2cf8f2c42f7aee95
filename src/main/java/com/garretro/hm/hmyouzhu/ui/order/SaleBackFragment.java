/*
 * Builds the after-sale service menu: two entries open the return screen and the repair screen,
 * and a list of common issues is loaded through the presenter. Tapping an issue opens a web view
 * that shows the issue's answer as local HTML. The issues live in one list instance that the
 * adapter shares, and each result refills it.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.SaleIssueAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.SaleIssueEntity;
import com.garretro.hm.hmyouzhu.ui.web.WebViewFragment;

import app.order.view.EmptyOrderListView;
import app.toast.UiHelper;
import util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后服务
 */
public class SaleBackFragment extends MVPBaseFragment<OrderPresenter> {
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.rv_sale_issue)
    RecyclerView rvSaleIssue;

    /**
     * Handed to the adapter as the same instance, so it is refilled in place and never reassigned.
     */
    private List<SaleIssueEntity> saleIssueList = new ArrayList<>();
    private SaleIssueAdapter adapter;

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(context, new EmptyOrderListView() {

            @Override
            public void onNoNetwork() {
                UiHelper.showNetworkError(activity);
            }

            @Override
            public void onRequestError() {
            }

            @Override
            public void showError(String errorMessage) {
              // A failed load is only logged; the list on screen stays as it was.
              android.support.v4.media.TextHelpers.log("获取售后问题失败>>>", errorMessage);
            }

            @Override
            public void showSaleIssues(List<SaleIssueEntity> saleIssueData) {
                // Clearing before the refill means a null or empty result leaves an empty list
                // instead of stale issues, and the adapter is still built.
                saleIssueList.clear();
                if (ListUtils.isNotEmpty(saleIssueData))
                    saleIssueList.addAll(saleIssueData);

                updateSaleIssueList(saleIssueList);
            }
        });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        presenter.loadSaleIssueList();
    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(v -> pop());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sale_back;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_order_back, R.id.ll_order_repair})
    public void onViewClicked(View view) {
        // Handles only the two bound ids; any other id falls through with no action.
        switch (view.getId()) {
            case R.id.ll_order_back:
                start(new OrderBackFragment());
                break;
            case R.id.ll_order_repair:
                start(new SaleRepairFragment());
                break;
        }
    }

    private void updateSaleIssueList(List<SaleIssueEntity> saleIssueList) {
        // The first result creates the adapter and click listener, and later results only notify
        // it.
        if (adapter == null) {
            adapter = new SaleIssueAdapter(context, saleIssueList, R.layout.recycler_item_sale_back_issue);
            rvSaleIssue.setLayoutManager(createVerticalLayoutManager());
            rvSaleIssue.setAdapter(adapter);
            adapter.setOnItemClickListener(this::onSaleIssueClick);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void onSaleIssueClick(View view, int position) {
        SaleIssueEntity issue = (SaleIssueEntity) adapter.getItem(position);

        Bundle data = new Bundle();
        data.putString("title", "详情");
        // The answer is passed as HTML content under "load_local_html" with a fixed title, rather
        // than as a URL.
        data.putString("load_local_html", issue.getAnswer());
        start(WebViewFragment.newInstance(data));
    }
}
