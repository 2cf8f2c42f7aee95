package app.presenter;

import com.garretro.hm.hmyouzhu.base.BaseView;

/**
 * 绑定
 *
 */
public interface PresenterView extends BaseView {
}
