/*
 * Presenter typed to PresenterView; its constructor only hands the context and view to
 * BasePresenter.
 */
package app.presenter;

import android.content.Context;

import com.garretro.hm.hmyouzhu.base.BasePresenter;

/**
 * 绑定
 *
 */
public class ViewPresenter extends BasePresenter<PresenterView> {
    public ViewPresenter(Context context, PresenterView view) {
        super(context, view);
    }
}
