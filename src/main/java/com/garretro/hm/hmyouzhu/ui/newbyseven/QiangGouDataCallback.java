package com.garretro.hm.hmyouzhu.ui.newbyseven;

import java.util.List;

import app.net.ApiObserver;

class QiangGouDataCallback extends ApiObserver {

    final QiangGouFragment host;

    QiangGouDataCallback(QiangGouFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to the category list without a check. Its size sets the page count
        // that drives the adapter and the offscreen limit; the first category is selected.
        List<BeanQGType> moduleEntityList = (List<BeanQGType>) result;
        host.pageIndex = moduleEntityList.size();
        host.vpMyOrder.setAdapter(new QGTypeAdapter(host.getChildFragmentManager(), moduleEntityList));
        // The offscreen limit equals the page count, so every category page stays alive once it
        // has been created.
        host.vpMyOrder.setOffscreenPageLimit(host.pageIndex);
        host.tabMyOrder.setupWithViewPager(host.vpMyOrder);
        host.vpMyOrder.setCurrentItem(0);
    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onApiError(String code, String msg) {

    }
}
