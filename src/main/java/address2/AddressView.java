package address2;

import com.garretro.hm.hmyouzhu.base.BaseView;
import com.garretro.hm.hmyouzhu.model.AddressListEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;

/**
 * Callbacks that AddressPresenter uses to report results. Each request has a success callback and
 * a failure callback that carries the server message, and the two local callbacks return the
 * entity that was passed in.
 */
public interface AddressView extends BaseView {
    void onAddressListLoaded(MultiPageEntity<AddressListEntity> data);

    void onFetchFailed(String message);

    void onFetchSuccess();

    void onListFailed(String message);

    void onLocalAddressRemoved(AddressListEntity addressListEntity);

    void onLocalAddressSaved(AddressListEntity addressListEntity);

    void onSaveFailed(String message);

    void onSaveSuccess();

    void onUpdateFailed(String message);

    void onUpdateSuccess();
}
