/*
 * Stores a freshly uploaded goods image URL as the app-wide local goods record in AppConfig, with
 * behaviour chosen by a mode. Mode 0 starts a new record with an empty name and clears the default
 * address. Mode 1 copies the name and group from the current record, so one must already exist.
 * Any other mode does the same copy only when a record exists and swallows any exception.
 */
package app.order.view;

import android.graphics.Bitmap;

import app.toast.ScreenUtil;
import app.util3.AppConfig;

import com.garretro.hm.hmyouzhu.model.local.LocalGoodsInfo;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment_fucai;

public final class LocalGoodsImageUpdater implements ScreenUtil.OnBitmapSaveListener {
    public final int mode;

    /**
     * Shared instances for modes 0, 1 and 2; they carry no other state.
     */
    public static final LocalGoodsImageUpdater MODE_NEW = new LocalGoodsImageUpdater(0);
    public static final LocalGoodsImageUpdater MODE_COPY = new LocalGoodsImageUpdater(1);
    public static final LocalGoodsImageUpdater MODE_SAFE_COPY = new LocalGoodsImageUpdater(2);

    public LocalGoodsImageUpdater(int m) {
        mode = m;
    }

    @Override public void onSaved(Bitmap bitmap, String qiniuUrl) {
        switch (mode) {
            case 0: {
                LocalGoodsInfo info = new LocalGoodsInfo();
                info.goodsImage = qiniuUrl;
                info.goodsName = "";
                // Replacing the record discards any earlier group name, and the default address is
                // cleared along with it.
                AppConfig.localGoods = info;
                AppConfig.defaultAddress = null;
                break;
            }
            case 1: {
                LocalGoodsInfo info = new LocalGoodsInfo();
                info.goodsImage = qiniuUrl;
                // If no record is stored yet, reading its name throws NullPointerException before
                // AppConfig is updated.
                LocalGoodsInfo previous = AppConfig.localGoods;
                info.goodsName = previous.goodsName;
                info.groupName = previous.groupName;
                AppConfig.localGoods = info;
                break;
            }
            default: {
                //读取静态字段，确保类已初始化
                boolean clicked = OrderSubmitFragment_fucai.payClicked;
                try {
                    //防止异常崩溃
                    LocalGoodsInfo info = new LocalGoodsInfo();
                    info.goodsImage = qiniuUrl;
                    LocalGoodsInfo previous = AppConfig.localGoods;
                    // Without a previous record, the new one keeps only the image URL.
                    if (previous != null) {
                        info.goodsName = previous.goodsName;
                        info.groupName = previous.groupName;
                    }
                    AppConfig.localGoods = info;
                } catch (Exception ignored) {
                }
                break;
            }
        }
    }
}
