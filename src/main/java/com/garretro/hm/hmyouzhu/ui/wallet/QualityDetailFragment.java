/*
 * Shows one quality card passed in as a Parcelable. Its QR code image is loaded into the avatar
 * view with a placeholder, and its goods are listed in a vertical RecyclerView. cardEntity is set
 * in initViews and read in initData, so the code relies on initViews running first.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.QualityGoodsAdapter;
import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;
import com.garretro.hm.hmyouzhu.model.QualityCardEntity;

import java.util.List;

import app.toast.UiHelper;

import util.ListUtils;

import app.callback.CardPopListener;

public class QualityDetailFragment extends BaseFragment {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.iv_card_avatar)
    ImageView ivCardAvatar;
    @BindView(R.id.rv_card_goods)
    RecyclerView rvCardGoods;

    /**
     * Set from the "card_data" argument that QualityCardFragment.onCardClick puts in the Bundle.
     */
    private QualityCardEntity cardEntity;
    public static final int DEFAULT_VALUE = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quality_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new CardPopListener(this, 3));
        // The arguments must hold this key; without it cardEntity stays null and initData then
        // fails on it.
        cardEntity = getArguments().getParcelable("card_data");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        UiHelper.loadBitmapImage(context, ivCardAvatar, cardEntity.getQrCode(), R.drawable.icon_placeholder);
        List<OrderGoodsEntity> goodsList = cardEntity.getGoodsList();
        // With a null or empty goods list no adapter is attached, so the list simply stays blank.
        if (ListUtils.isNotEmpty(goodsList)) {
            QualityGoodsAdapter goodsAdapter = new QualityGoodsAdapter(context, goodsList,
                    R.layout.recycler_item_quality_card_goods);
            rvCardGoods.setLayoutManager(new LinearLayoutManager(context));
            rvCardGoods.setAdapter(goodsAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields after super.onDestroyView; calling unbind twice throws.
        unbinder.unbind();
    }
}
