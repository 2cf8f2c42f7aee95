/*
 * Shows a goods share dialog whose click handler picks a share path from the tapped view and
 * shareType. With shareType 1, the local image at imagePath goes to a WeChat chat or timeline, or
 * to Alipay. Otherwise a web page link goes to WeChat, with a thumbnail that Glide loads. Bitmap
 * loading and message building run on an RxJava io thread, and the send runs on the main thread.
 * Each share branch marks the shared ShareEvent handled before dismissing, so dismissDialog posts
 * the event on EventBus only when the dialog closes without a share.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.View;

import butterknife.OnClick;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.APImageObject;
import com.alipay.share.sdk.openapi.APMediaMessage;
import com.alipay.share.sdk.openapi.IAPApi;
import com.alipay.share.sdk.openapi.SendMessageToZFB;
import com.bumptech.glide.Glide;
import com.renvafen.utils.LogUtil;
import com.renvafen.utils.StringUtil;
import com.renvafen.utils.ToastUtil;
import com.renvafen.widget.BaseDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.event.ShareEvent;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsDetailPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsShareDialog extends BaseDialog {
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_goods_share;
    }

    /**
     * Kept for the SDK factories, Glide and toasts; the WeChat factories receive its application
     * context instead.
     */
    private Context context;
    private String goodsName;
    private String imageUrl;
    private String title;
    private String webUrl;
    /**
     * 1 selects the local image share from imagePath; any other value sends a web page built from
     * title and webUrl, and the Alipay button then sends nothing.
     */
    private int shareType;
    private String imagePath;
    /**
     * One instance per dialog; its handled flag is only ever set to true, so after a share no
     * later dismissal posts it.
     */
    private ShareEvent shareEvent;

    protected GoodsShareDialog(Context context, String goodsName, String imageUrl, String title, String webUrl,
                            int shareType, String imagePath) {
        super(context);
        this.context = context;
        this.goodsName = goodsName;
        this.imageUrl = imageUrl;
        this.title = title;
        this.webUrl = webUrl;
        this.shareType = shareType;
        this.imagePath = imagePath;
        // Created here, so the null-free access in dismissDialog depends on this assignment.
        shareEvent = new ShareEvent();
    }

    /**
     * 处理分享按钮点击
     */
    @OnClick({R.id.ll_share_wx, R.id.ll_share_wx_friend, R.id.tv_dialog_cancel, R.id.ll_share_zfb})
    public void onClick(View view){

        switch (view.getId()) {
            case R.id.ll_share_wx:
                // Set before dismissDialog runs, which keeps dismissDialog from posting the event
                // for a real share.
                shareEvent.handled = true;
                dismissDialog();
                if (shareType == 1)
                    shareWxImage(SendMessageToWX.Req.WXSceneSession, imagePath);
                else
                    shareWebpageToWx(SendMessageToWX.Req.WXSceneSession, title, webUrl);
                break;
            case R.id.ll_share_wx_friend:
                shareEvent.handled = true;
                dismissDialog();
                if (shareType == 1)
                    shareWxImage(SendMessageToWX.Req.WXSceneTimeline, imagePath);
                else
                    shareWebpageToWx(SendMessageToWX.Req.WXSceneTimeline, title, webUrl);
                break;
            case R.id.tv_dialog_cancel:
                dismissDialog();
                break;
            case R.id.ll_share_zfb:
                shareEvent.handled = true;
                dismissDialog();
                if (shareType == 1)
                    shareImageToAlipay(imagePath);
                break;
        }
    }

    private void shareImageToAlipay(String imagePath){

        // Passed with isRsa2 false to the Alipay SDK factory.
        String appid = "YOUR_ALIPAY_APP_ID";
        boolean isRsa2 = false;

        IAPApi api;
        api = APAPIFactory.createZFBApi(context, appid, isRsa2);

        APImageObject image = new APImageObject();
        // 设置图片的本地路径
        image.imagePath =imagePath;
        APMediaMessage mediaMessage = new APMediaMessage();
        mediaMessage.mediaObject = image;

        SendMessageToZFB.Req req = new SendMessageToZFB.Req();
        req.message = mediaMessage;

        api.sendReq(req);
    }


    /**
     * 关闭分享界面，分享未处理时发送分享事件
     */
    @Override
    public void dismissDialog() {
        super.dismissDialog();
        // The constructor sets shareEvent, so it is never null here.
        if (!shareEvent.handled) EventBus.getDefault().post(shareEvent);
    }

    /**
     * 分享网页到Wx
     */
    private void shareWebpageToWx(int shareReq, String shareReqText1, String text) {
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        // When WeChat is missing, the method shows a toast and returns before any request or image
        // load starts.
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(context, "您还未安装微信客户端!");
            return;
        }

        //初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        //填写网页的url
        LogUtil.debug("要分享页面链接>>>" + text);
        // A null or empty link becomes "" so webpageUrl is never null.
        webpage.webpageUrl = StringUtil.isEmpty(text) ? "" : text;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // For goodsName "Cup" and shareReqText1 "Sale", the title is emptyText followed by "Cup
        // Sale"; the description is "Sale" alone.
        msg.title = GoodsDetailPresenter.emptyText + goodsName + " " +shareReqText1;
        msg.description = shareReqText1;

        // The Glide get() inside loadGoodsBitmap blocks, so it runs on io; the send and the
        // thumbnail assignment happen back on the main thread. A load failure goes to the error
        // callback, which only logs it.
        Observable.create(this::loadGoodsBitmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> sendWxMessage(msg, shareReq, api, bitmap),
                        throwable -> LogUtil.debug("分享图标加载失败>>>" + throwable));

    }

    /**
     * Emits one 100×100 centre-cropped bitmap and never calls onComplete. A null or empty imageUrl
     * falls back to the launcher icon.
     */
    private void loadGoodsBitmap(ObservableEmitter<Bitmap> emitter) throws Exception {

        // URL为空时，预设默认图标
        if ("".equals(imageUrl) || imageUrl == null) {

            Bitmap preset = Glide.with(context).load(R.mipmap.ic_launcher)
                    .asBitmap()
                    .placeholder(R.mipmap.ic_launcher)
                    .centerCrop()
                    .into(100, 100)
                    .get();

            emitter.onNext(preset);
            // Returning here keeps the null URL from reaching the network load below.
            return;
        }

        Bitmap bitmap = Glide.with(context).load(imageUrl)
                .asBitmap()
                .placeholder(R.mipmap.ic_launcher)
                .centerCrop()
                .into(100, 100)
                .get();

        emitter.onNext(bitmap);
    }

    /**
     * 发送网页分享微信消息
     */
    private static void sendWxMessage(WXMediaMessage msg, int shareReq, IWXAPI api, Bitmap bitmap) throws Exception {
        // 休眠
        SystemClock.sleep(500);
        //设置商品图标
        msg.setThumbImage(bitmap);

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Millisecond time as the transaction id, for example "12345", keeps separate requests
        // distinct.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = shareReq;

        //调用api接口发送数据到微信
        api.sendReq(req);
    }

    /**
     * 分享推广图到微信
     */
    private void shareWxImage(int shareReq, String text) {
        IWXAPI api;
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");

        // Decoding and scaling the file run on io, and the request is sent on the main thread. Any
        // exception thrown while building the message reaches the error callback, which only logs
        // it.
        Observable.<WXMediaMessage>create(emitter -> buildImageMessage(text, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> dispatchWxMessage(shareReq, api, msg),
                        throwable -> LogUtil.debug("分享图片构建失败>>>" + throwable));
    }

    /**
     * 由本地图片构建微信图片消息
     */
    private void buildImageMessage(String text, ObservableEmitter<WXMediaMessage> emitter) throws Exception {

        // Full-size decode of the file at path text; this bitmap backs the WXImageObject and is
        // the source of the thumbnail.
        Bitmap OrigBm = BitmapFactory.decodeFile(text);
        WXImageObject wxImageObject = new WXImageObject(OrigBm);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxImageObject;

        // 缩略图大小 120*150
        Bitmap bitmap = Bitmap.createScaledBitmap(OrigBm, 120, 150, true);
        // Recycled only after the scaled copy exists, because createScaledBitmap reads from it.
        OrigBm.recycle();

        // compressThumbnail also recycles the scaled bitmap, so it must not be used after this
        // call.
        msg.thumbData = compressThumbnail(bitmap);

        emitter.onNext(msg);
    }

    private void dispatchWxMessage(int shareReq, IWXAPI api, WXMediaMessage msg) throws Exception {

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Gives for example "send_local_image12345", which marks the request as a local image
        // share.
        req.transaction = createTransaction("send_local_image");
        req.message = msg;
        req.scene = shareReq;

        //调用api接口发送数据到微信
        api.sendReq(req);
    }

    private String createTransaction(String base) {
        // A null base yields only the digits, such as "12345", not the text "null12345".
        if (base == null) return String.valueOf(System.currentTimeMillis());
        return base + System.currentTimeMillis();
    }

    /**
     * 将缩略图压缩为JPEG字节
     */
    private byte[] compressThumbnail(Bitmap bitmap) {
        ByteArrayOutputStream bmpStream = new ByteArrayOutputStream();
        // Quality 20 of 100 keeps the thumbnail bytes small.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, bmpStream);
        bitmap.recycle();

        byte[] bytes = bmpStream.toByteArray();
        // Closing a ByteArrayOutputStream has no effect, so the IOException branch only prints a
        // stack trace.
        try {
            bmpStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bytes;
    }

    /**
     * Receives String events once the dialog is registered with EventBus; the body ignores them.
     */
    @Subscribe
    public void DaiFu(String message){

    }

}
