/*
 * Callbacks a presenter uses to drive its screen: loading indicator, request failure, lost network
 * and a coded error.
 */
package com.garretro.hm.hmyouzhu.base;

public interface BaseView {

    /**
     * 显示正在加载
     */
    void showLoading();

    /**
     * 隐藏加载对话框
     */
    void hideLoading();



    /**
     * 请求错误
     */
    void onRequestError();

    /**
     * 网络异常
     */
    void onNoNetwork();

    void showError(int type, String msg);
}
