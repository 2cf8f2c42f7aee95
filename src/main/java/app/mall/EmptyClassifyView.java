/*
 * Implements ClassifyView with an empty body in every declared method, so it can stand wherever a
 * ClassifyView is required while discarding all data, errors and loading signals.
 */
package app.mall;

import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;

import java.util.List;

public class EmptyClassifyView implements ClassifyView {
    @Override
    public void onNoNetwork() {

    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void showClassifyError(String errorMsg) {

    }

    @Override
    public void showClassifyList(List<ClassifyListEntity> data, boolean fromCache) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(int type, String msg) {

    }
}
