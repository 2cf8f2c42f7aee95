/*
 * Callbacks through which MsgCenterPresenter delivers the loaded message list or an error text.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import com.garretro.hm.hmyouzhu.base.BaseView;
import com.garretro.hm.hmyouzhu.model.MsgCenterEntity;

import java.util.List;

public interface MsgCenterView extends BaseView {
    void showMessages(List<MsgCenterEntity> messages);
    void showError(String error);
}
