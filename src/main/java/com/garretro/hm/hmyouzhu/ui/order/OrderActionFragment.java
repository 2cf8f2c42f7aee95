/*
 * Shows a two-column grid of recommended goods, with buttons back to the main screen or on to the
 * order list. initViews wipes the static cart and selection state shared with FuCaiGoodsFragment
 * and ShoppingCarPopupWindow_copy, and reads the process argument. initData then asks the
 * presenter for recommendations; its callback refills goodsList and passes it to
 * setupGoodsAdapter. process later chooses which order-list tab onViewClicked opens.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.order.view.EmptyOrderListView;
import app.toast.UiHelper;
import util.ListUtils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.GoodsListAdapter_Order;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsDetailFragment_;
import com.garretro.hm.hmyouzhu.ui.main.MainFragment;
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuCaiGoodsFragment;
import com.garretro.hm.hmyouzhu.widget.ShoppingCarPopupWindow_copy;

import java.util.ArrayList;
import java.util.List;

public class OrderActionFragment extends MVPBaseFragment<OrderPresenter> {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.rv_goods_recommend)
    RecyclerView rvGoodsRecommend;

    private List<GoodsListEntity> goodsList = new ArrayList<>();
    private GoodsListAdapter_Order adapter;


    private int process;


    /**
     * The first call builds the adapter and the two-column grid. Later calls only notify, which
     * relies on data being the same goodsList instance passed the first time, since showGoodsList
     * refills that list in place.
     */
    static void setupGoodsAdapter(OrderActionFragment fragment, List data) {
        if (fragment.adapter == null) {
            fragment.adapter = new GoodsListAdapter_Order(fragment.context, data, R.layout.recycler_item_goods_group_);
            GridLayoutManager layoutManager = new GridLayoutManager(fragment.context, 2);
            fragment.rvGoodsRecommend.setLayoutManager(layoutManager);
            fragment.rvGoodsRecommend.setAdapter(fragment.adapter);
            //点击商品条目，打开商品详情
            fragment.adapter.setOnItemClickListener(new GoodsDetailPresenter(fragment, 1));

        } else {
            fragment.adapter.notifyDataSetChanged();
        }
    }

    public static void onGoodsItemClick(OrderActionFragment fragment, View view, int position) {
        // The item is read back from the adapter by position and cast to GoodsListEntity; its type
        // and goods id become the detail screen's arguments.
        GoodsListEntity entity = (GoodsListEntity) fragment.adapter.getItem(position);
        Bundle intent = new Bundle();
        intent.putInt("type", entity.getType());
        intent.putInt("goods_id", entity.getGoodsId());
        fragment.start(GoodsDetailFragment_.newInstance(intent));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.loadRecommendList(HMApplication.getInstance().getCityIdString(), "188");

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);

        // These static fields are shared with the goods and cart screens, so resetting them here
        // keeps an earlier selection from carrying into the next order.
        FuCaiGoodsFragment.totalMoney = 0;
        FuCaiGoodsFragment.pointCount = 0;
        FuCaiGoodsFragment.selectedGoodsMap.clear();
        FuCaiGoodsFragment.selectedGoodsIds.clear();
        // Bundle.getInt yields 0 when the key is absent, and onViewClicked maps 0 to tab 1.
        process = getArguments().getInt("process");

        FuCaiGoodsFragment.saveCartState(null);
        if (null != ShoppingCarPopupWindow_copy.selectedBeans)
            ShoppingCarPopupWindow_copy.selectedBeans.clear();
    }


    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(context, new EmptyOrderListView() {


            @Override
            public void showGoodsList(List<GoodsListEntity> entity) {
                // Clearing first means an empty or null response empties the grid instead of
                // keeping the old recommendations.
                goodsList.clear();
                if (ListUtils.isNotEmpty(entity)) {
                    goodsList.addAll(entity);
                }


                setupGoodsAdapter(OrderActionFragment.this, goodsList);
            }

            @Override
            public void onRequestError() {


            }

            @Override
            public void onNoNetwork() {

                UiHelper.showNetworkError(activity);
            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so the user lands on MainFragment instead of the
        // screen that opened this one.
        start(MainFragment.newInstance(), 2);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_action;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_back_home, R.id.tv_view_order})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_back_home:
                start(MainFragment.newInstance(), 2);
                break;
            case R.id.tv_view_order:
                Bundle bundle = new Bundle();
                int position;
                // For example process 5 gives page_position 2 and process 2 gives 1; any value
                // outside 1 to 6, including the default 0, also gives 1.
                if (process == 1 || process == 2 || process == 3) {
                    position = 1;
                } else if (process == 4 || process == 5 || process == 6) {
                    position = 2;
                } else {
                    position = 1;
                }
                bundle.putInt("page_position", position);
                start(MyOrderFragment.newInstance(bundle), 2);
                break;
            default:
                break;
        }
    }
}
