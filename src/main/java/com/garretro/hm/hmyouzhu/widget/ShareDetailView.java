/*
 * Builds a share card for the current order and hands a picture of it to WeChat or Alipay. The
 * constructor fills the optional address block from AppConfig.defaultAddress. setDetailContent
 * then fills the price text from AppConfig.localGoods, draws the QR code and loads the goods
 * image; once that image arrives, it shows a loading message and calls getScreenShot.
 * getScreenShot renders the scroll area to a JPEG in the system image store, remembers its Uri in
 * MarketCache so the next run deletes it, and on success shares the file according to payType.
 * setActivity and setPayType must be called before the goods image finishes loading, because the
 * callbacks read them.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.APImageObject;
import com.alipay.share.sdk.openapi.APMediaMessage;
import com.alipay.share.sdk.openapi.IAPApi;
import com.alipay.share.sdk.openapi.SendMessageToZFB;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renvafen.fragmentation.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.local.LocalGoodsInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import app.util3.AppConfig;
import app.util3.MarketCache;
import app.net.ApiSubscriber;
import qrcode.QrCodeEncoder;
import paths.AppPaths;
import app.toast.Logger2;
import app.toast.ScreenUtil;
import app.toast.UiHelper;

public class ShareDetailView extends FrameLayout {
    /**
     * getScreenShot builds a local file path from this directory. The path is the directory and
     * the file name joined with nothing between them, so the value must end with a separator.
     */
    public String saveDir = ""; // 图片保存的目录
    private Context context;
    private View contentView;
    private NestedScrollView scrollView;
    private ImageView contentImage;
    private ImageView qrCodeImage;
    private TextView groupNameText;
    private TextView zuheText;
    /**
     * Chooses the share target in getScreenShot: 3 sends to WeChat, 5 sends to Alipay, and any
     * other value only saves the image.
     */
    private int payType;
    /**
     * Optional. When set, it shows the loading message in setDetailContent and hides it when the
     * save completes or fails.
     */
    private BaseActivity activity;

    public ShareDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        saveDir = AppPaths.getSaveDir(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Inflated without attaching, so it can be sized to exactly one screen before addView adds
        // it.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_share_detail, this, false);
        scrollView = contentView.findViewById(R.id.scrollView);
        contentImage = contentView.findViewById(R.id.iv_content);
        qrCodeImage = contentView.findViewById(R.id.iv_qr_code);
        groupNameText = contentView.findViewById(R.id.tv_group_name);
        zuheText = contentView.findViewById(R.id.tv_zuhe);
        LinearLayout llAddress = contentView.findViewById(R.id.ll_address);
        TextView tvUserIndex = contentView.findViewById(R.id.tv_user_index);
        TextView tvUserName = contentView.findViewById(R.id.tv_user_name);
        TextView tvUserPhone = contentView.findViewById(R.id.tv_user_phone);
        TextView tvAddress = contentView.findViewById(R.id.tv_user_address);
        // The address block appears only when a default address exists; otherwise it is set to
        // GONE and takes no space in the layout.
        if (AppConfig.defaultAddress != null) {
            llAddress.setVisibility(VISIBLE);
            String address = AppConfig.defaultAddress.getAddresses();
            tvUserName.setText(address);
            tvUserPhone.setText(AppConfig.defaultAddress.getPhone());
            tvAddress.setText(AppConfig.defaultAddress.getProvinceName()
                    + AppConfig.defaultAddress.getCityName()
                    + AppConfig.defaultAddress.getAreaName()
                    + AppConfig.defaultAddress.getAddress());
            // The first character of the name fills the index badge, so the name must be non-empty
            // here or substring throws.
            tvUserIndex.setText(address.substring(0, 1));
        } else {
            llAddress.setVisibility(GONE);
        }
        contentView.setLayoutParams(new LayoutParams(ScreenUtil.getScreenWidth(context), ScreenUtil.getScreenHeight(context)));
        addView(contentView);
    }

    /**
     * 将滚动区域绘制成图片并写入系统相册，成功时发出图片的 Uri 字符串
     */
    public static void saveBitmapToMediaStore(ShareDetailView view, String fileName, ContentResolver resolver,
                                              ObservableEmitter<String> emitter) {
        // This runs on the main thread inside the Observable. Every direct child of the scroll view
        // must be a RelativeLayout. The height is the sum of the heights of their children:
        // children of 400 and 600 px give a 1000 px bitmap.
        NestedScrollView scrollView = view.scrollView;
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            RelativeLayout child = (RelativeLayout) scrollView.getChildAt(i);
            // Each child gets a white background before drawing, so areas the layout leaves
            // transparent come out white in the JPEG instead of the bitmap's initial black.
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
            for (int j = 0; j < child.getChildCount(); j++) {
                height += child.getChildAt(j).getHeight();
            }
        }
        // RGB_565 stores two bytes per pixel and no alpha, so a 1080 by 1000 px picture needs
        // about 2.1 MB. A zero width or height makes createBitmap throw outside the try block, and
        // Observable.create passes that exception to onError.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.RGB_565);
        scrollView.draw(new Canvas(bitmap));
        ContentValues values = new ContentValues();
        // The display name and MIME type are the MediaStore columns of the inserted image row.
        values.put("_display_name", fileName);
        values.put("mime_type", "image/jpeg");
        OutputStream stream = null;
        Uri uri = null;
        // result is set only after the bytes have been written and flushed, so a partial write
        // never reaches onNext.
        String result = null;
        try {
            // Inserting the row is what yields the Uri that the JPEG bytes are written to.
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The JPEG is encoded into memory at quality 80 before the stream is opened, then
            // written in a single call.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
            stream = resolver.openOutputStream(uri);
            stream.write(bytes.toByteArray());
            stream.flush();
            result = uri.toString();
            stream.close();
        } catch (Exception e) {
            // 写入失败时删除已插入的记录
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (result != null) {
            emitter.onNext(result);
            emitter.onComplete();
        } else {
            // On failure, emitError receives the message and the emitter, and onNext is never sent.
            android.support.v4.media.EmitterAndTextHelpers.emitError("图片生成失败，请重试", emitter);
        }
    }

    /**
     * Draws only the first child of the scroll view, which must be a RelativeLayout, at full
     * ARGB_8888 quality. Its height is the sum of that layout's direct children, so children of
     * 200, 300 and 100 px give a 600 px bitmap.
     */
    public Bitmap getRelativeLayoutBitmap() {
        RelativeLayout layout = (RelativeLayout) scrollView.getChildAt(0);
        int count = layout.getChildCount();
        int height = 0;
        for (int i = 0; i < count; i++) {
            height += layout.getChildAt(i).getHeight();
        }

        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        return bitmap;
    }

    /**
     * 获取当前界面截图，分享到微信或支付宝
     */
    public void getScreenShot() {
        // The millisecond timestamp keeps each saved image name distinct from earlier ones.
        String fileName = "hmyz_" + System.currentTimeMillis() + ".jpg";
        String path = saveDir + fileName;
        ContentResolver resolver = getContext().getContentResolver();
        // Only one shared image is kept: the Uri stored after the last success is deleted before a
        // new image is made. If the delete throws, the stored Uri is left as it was.
        String imageUri = MarketCache.getShareUri();
        if (!TextUtils.isEmpty(imageUri)) {
            // 删除以前生成的图片
            try {
                resolver.delete(Uri.parse(imageUri), null, null);
                MarketCache.setShareUri("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The directory and any old file at path are handled here, but the new image itself is
        // written through the content resolver under fileName, not to path. If an old file cannot
        // be deleted, no image is generated.
        File dir = new File(saveDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(path);
        if (file.exists()) {
            if (!file.delete()) {
                return;
            }
        }
        // Drawing, writing and the share all run on the main thread.
        Observable.<String>create(emitter -> saveBitmapToMediaStore(ShareDetailView.this, fileName, resolver, emitter))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The cast assumes the value is the Uri string emitted by
                        // saveBitmapToMediaStore. It is stored at once so that the next
                        // getScreenShot can delete this image.
                        String uriStr = (String) o;
                        MarketCache.setShareUri(uriStr);
                        Uri uri = Uri.parse(uriStr);
                        // Both share SDKs are given a file path, so the content Uri is turned back
                        // into one.
                        String filePath = getRealFilePath(uri);
                        if (payType == 3) {
                            IWXAPI api = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
                            api.registerApp("YOUR_WECHAT_APP_ID");
                            WXImageObject imgObj = new WXImageObject();
                            imgObj.setImagePath(filePath);//你本地图片的路径地址
                            WXMediaMessage msg = new WXMediaMessage();
                            msg.mediaObject = imgObj;
                            //分享 缩略图
                            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                            // If the saved file cannot be decoded, a toast is shown and nothing is
                            // sent.
                            if (bitmap == null) {
                                UiHelper.showToast(context, "图片生成失败，请重试");
                                return;
                            }
                            // The full image is reduced to a 120 by 150 px thumbnail and
                            // re-encoded as JPEG at quality 90. Both bitmaps are recycled once the
                            // bytes have been taken.
                            Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 120, 150, true);
                            bitmap.recycle();
                            ByteArrayOutputStream os = new ByteArrayOutputStream();
                            thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                            thumbBitmap.recycle();
                            byte[] result = os.toByteArray();
                            try {
                                os.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            msg.thumbData = result;
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The timestamp gives each request its own transaction id. Scene 0 is
                            // the SDK's chat-session scene.
                            req.transaction = "send_local_image" + System.currentTimeMillis();
                            req.message = msg;
                            req.scene = 0;
                            api.sendReq(req);
                        } else if (payType == 5) {
                            // 分享到支付宝
                            IAPApi api = APAPIFactory.createZFBApi(getContext(), "YOUR_ALIPAY_APP_ID", false);
                            APImageObject imageObject = new APImageObject();
                            imageObject.imagePath = filePath;
                            APMediaMessage aliMessage = new APMediaMessage();
                            aliMessage.mediaObject = imageObject;
                            SendMessageToZFB.Req request = new SendMessageToZFB.Req();
                            request.message = aliMessage;
                            api.sendReq(request);
                        }
                        Logger2.logWarn("GoodsShareDialog 显示");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both end paths call dismissLoading when an activity has been set.
                        if (activity != null) {
                            activity.dismissLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (activity != null) {
                            activity.dismissLoading();
                        }
                    }
                });
    }

    /**
     * 由 Uri 查询图片的实际文件路径，查询不到时使用 Uri 的路径
     */
    private String getRealFilePath(Uri uri) {
        // The query may throw or return null, and both cases fall through to uri.getPath(). A
        // returned cursor must hold a row with a _data column, which is the MediaStore file-path
        // column.
        Cursor cursor;
        try {
            cursor = getContext().getContentResolver().query(uri, null, null, null, null);
        } catch (Throwable e) {
            e.printStackTrace();
            cursor = null;
        }
        String path;
        if (cursor == null) {
            path = uri.getPath();
        } else {
            cursor.moveToFirst();
            path = cursor.getString(cursor.getColumnIndex("_data"));
            cursor.close();
        }
        return path;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setDetailContent(String qrCodeData) {
        // Reads shared goods data set elsewhere. Without it, a toast asks for another payment
        // method and nothing is drawn or shared.
        LocalGoodsInfo localGoods = AppConfig.localGoods;
        if (localGoods == null) {
            UiHelper.showToast(context, "获取参数失败，请选择其它支付方式");
            return;
        }
        String goodsImage = localGoods.goodsImage;
        String yf = localGoods.yf;
        zuheText.setText(localGoods.goodsName);
        final int type = localGoods.type;
        // The label depends on type and, for type 1, also on p. Type 1 with p 2 gives 定金 plus
        // money, and type 1 with p 7 gives 金额 plus money with yf in brackets. Types 2 and 5 give
        // 合计, 3 gives 尾款 and 4 gives 支付; any other type leaves the text unchanged.
        if (type == 1) {
            final int p = localGoods.p;
            if (p == 0 || p == 1 || p == 2 || p == 3) {
                groupNameText.setText("定金:" + localGoods.money);
            } else {
                groupNameText.setText("金额:" + localGoods.money + "(包含" + yf + ")");
            }
        } else if (type == 2 || type == 5) {
            groupNameText.setText("合计:" + localGoods.money);
        } else if (type == 3) {
            // 尾款
            groupNameText.setText("尾款:" + localGoods.money);
        } else if (type == 4) {
            groupNameText.setText("支付:" + localGoods.money);
        }

        // The QR code is sized from the image view's current width and height, so this must run
        // after layout has measured it.
        Bitmap qrCodeBitmap = QrCodeEncoder.createQrCode(qrCodeData, qrCodeImage.getWidth(), qrCodeImage.getHeight());
        qrCodeImage.setImageBitmap(qrCodeBitmap);
        // 加载商品图片
        Glide.with(context).load(goodsImage).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                contentImage.setImageBitmap(resource);
                if (activity != null) {
                    activity.showLoading("正在生成图片...");
                }
                // 生成图片
                getScreenShot();
            }
        });
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
