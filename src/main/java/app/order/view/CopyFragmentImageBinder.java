/*
 * Adapts one OrderSubmitFragment_copy to two callback interfaces by forwarding each callback to a
 * static helper on that fragment's class. The bitmap-saved callback passes the bitmap and its URL
 * along with the fragment, and the add-photo callback opens the photo picker for it.
 */
package app.order.view;

import android.graphics.Bitmap;

import app.toast.ScreenUtil;

import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment_copy;

public final class CopyFragmentImageBinder implements SelectPhotoAdapter.OnAddPhotoListener,
        ScreenUtil.OnBitmapSaveListener {
    /**
     * The fragment every callback acts on; it is fixed at construction, so one binder serves
     * exactly one fragment.
     */
    public final OrderSubmitFragment_copy fragment;

    public CopyFragmentImageBinder(OrderSubmitFragment_copy frag) {
        fragment = frag;
    }

    @Override public void onSaved(Bitmap bitmap, String url) {
        OrderSubmitFragment_copy.saveGoodsInfo(fragment, bitmap, url);
    }

    @Override public void onAddPhoto() {
        OrderSubmitFragment_copy.showPhotoPicker(fragment);
    }
}
