/*
 * Saves an uploaded image URL into a new AppConfig.localGoods record that keeps the previous
 * record's goods and group names. Both modes build the record the same way. The non-zero mode
 * first reads a static flag on OrderSubmitFragment_fucai.
 */
package app.order.view;

import android.graphics.Bitmap;

import app.toast.ScreenUtil;
import app.util3.AppConfig;

import com.garretro.hm.hmyouzhu.model.local.LocalGoodsInfo;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment_fucai;

public final class LocalGoodsImageUpdaterAlt implements ScreenUtil.OnBitmapSaveListener {
    public final int mode;
    /**
     * Mode 0 instance; MODE_PLAIN below takes the default branch.
     */
    public static final LocalGoodsImageUpdaterAlt MODE_MERGE = new LocalGoodsImageUpdaterAlt(0);
    public static final LocalGoodsImageUpdaterAlt MODE_PLAIN = new LocalGoodsImageUpdaterAlt(1);

    public LocalGoodsImageUpdaterAlt(int m) {
        mode = m;
    }

    @Override public void onSaved(Bitmap bitmap, String qiniuUrl) {
        switch (mode) {
            case 0: {
                LocalGoodsInfo info = new LocalGoodsInfo();
                info.goodsImage = qiniuUrl;
                // Both branches read the existing record without a null check, so
                // AppConfig.localGoods must be set before an image is saved.
                LocalGoodsInfo previous = AppConfig.localGoods;
                info.goodsName = previous.goodsName;
                info.groupName = previous.groupName;
                // Swapping in a new object rather than editing the old one means earlier holders
                // of the old record keep the old image.
                AppConfig.localGoods = info;
                break;
            }
            default: {
                //读取静态字段，确保类已初始化
                boolean clicked = OrderSubmitFragment_fucai.payClicked;
                LocalGoodsInfo info = new LocalGoodsInfo();
                info.goodsImage = qiniuUrl;
                LocalGoodsInfo previous = AppConfig.localGoods;
                info.goodsName = previous.goodsName;
                info.groupName = previous.groupName;
                AppConfig.localGoods = info;
                break;
            }
        }
    }
}
