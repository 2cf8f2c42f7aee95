package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

// Shared listener; type selects which owner the callback is forwarded to
public final class NewbySevenDispatchListener implements LoadMoreWrapper.OnLoadMoreListener, ObservableOnSubscribe, MultiItemTypeAdapter.OnItemClickListener
{
    /**
     * type is read only by onItemClick. onLoadMore always casts target to WDFBActivity and subscribe
     * always casts it to DaiFuFragment, so target must match the callback actually registered.
     */
    public final int type;

    public final Object target;

    public NewbySevenDispatchListener(Object target,int type)
    {
        this.type = type;
        this.target = target;
    }

    public final void onLoadMore()
    {
        ((WDFBActivity)target).loadNextPage();
    }

    public final void onItemClick(View view, int position)
    {
        switch (type){
            case 2: GongZhuangActivity.openDetailAt((GongZhuangActivity) target, view, position);
                break;
            case 3: JCXGFragment.openDetail((JCXGFragment) target, view, position);
                break;
            case 4:ZSGActivity.openRecommendDetail((ZSGActivity) target,view, position);
                break;
            // Any type other than 2, 3 or 4 treats target as a ZXMActivity. A different target
            // throws ClassCastException.
            default:ZXMActivity.openDetail((ZXMActivity) target, view, position);
                break;
        }
    }

    public final void subscribe(ObservableEmitter emitter)throws Exception
    {
        DaiFuFragment.requestBalancePay((DaiFuFragment) target, emitter);
    }
}
