/*
 * View contract through which a presenter pushes errors, order counts, message counts and user
 * info to a screen.
 */
package app.mall;

import com.garretro.hm.hmyouzhu.base.BaseView;
import com.garretro.hm.hmyouzhu.model.MsgNumEntity;
import com.garretro.hm.hmyouzhu.model.OrderNumEntity;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;

public interface MineView extends BaseView {
    void showError(String msg);

    void showOrderNum(OrderNumEntity entity,int num);
    void showMsgNum(MsgNumEntity msgNumEntity);

    void showUserInfo(UserInfoEntity user);
}
