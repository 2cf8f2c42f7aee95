/*
 * Callbacks a presenter uses to give a collection screen paged collect entries, a single entry,
 * messages, load errors, and confirmation that a collect was cancelled.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import com.garretro.hm.hmyouzhu.base.BaseView;
import com.garretro.hm.hmyouzhu.model.CollectListEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;

public interface CollectView extends BaseView {
    void showCollectPage(MultiPageEntity<CollectListEntity> collectListEntityMultiPageEntity);

    void showCollectItem(CollectListEntity collectListEntity);

    void showToast(String msg);

    void showLoadError(String msg);

    void onCancelCollectSuccess();
}
