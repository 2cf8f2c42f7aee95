/*
 * Declares view callbacks for a list of labels and a paged wiki list, each with its own error
 * callback, on top of the shared BaseView contract.
 */
package app.mall;

import com.garretro.hm.hmyouzhu.base.BaseView;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.WikiLabelEntity;
import com.garretro.hm.hmyouzhu.model.WikiListEntity;

import java.util.List;

/**
 * @Description: 视图的抽象
 */
public interface WikiView extends BaseView {
    void showLabels(List<WikiLabelEntity> data);
    void showWikiPage(MultiPageEntity<WikiListEntity> entity);
    void showLabelError(String errorMsg);
    void showWikiError(String errorMsg);
}
