package app.mall;

import com.garretro.hm.hmyouzhu.base.BaseView;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;

import java.util.List;

/**
 * @Description: 分类树
 */
public interface ClassifyView extends BaseView {
    /**
     * fromCache is passed through unchanged from onDataReceived.
     */
    void showClassifyList(List<ClassifyListEntity> data, boolean fromCache);
    void showClassifyError(String message);
}
