/*
 * Callbacks NoticePresenter uses: one for a page of notices, and one for a message string on
 * server errors or empty data.
 */
package notice;

import com.garretro.hm.hmyouzhu.base.BaseView;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.NoticeListEntity;

public interface NoticeView extends BaseView {
    void showNoticeList(MultiPageEntity<NoticeListEntity> entity);

    void showError(String msg);
}
