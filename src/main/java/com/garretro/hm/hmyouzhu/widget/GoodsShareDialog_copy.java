/*
 * Bottom share sheet for a goods page, with two WeChat entries, an Alipay entry and cancel. build
 * must be called after construction to bind the clicks and create the Dialog. Each share click
 * dismisses the sheet and builds a web-page message titled with GoodsDetailPresenter.emptyText,
 * the shop name, a space and the goods title. It then runs an Rx chain subscribed on io and
 * observed on the main thread, and only logs its errors. loadThumbnail and loadThumbnailAgain emit
 * a 100 by 100 bitmap through a blocking Glide load.
 */
package com.garretro.hm.hmyouzhu.widget;

import util.ListUtils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.APMediaMessage;
import com.alipay.share.sdk.openapi.APWebPageObject;
import com.alipay.share.sdk.openapi.IAPApi;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsDetailPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.ui.listeners.MultiActionConsumer;

import app.ui.listeners.MultiEventListener;

import app.toast.UiHelper;

import app.toast.Logger2;

import app.toast.ScreenUtil;

import address2.AddressEventDispatcher;

import app.dialog.BaseDialog;


public class GoodsShareDialog_copy extends BaseDialog {
    private String title;
    private String shareUrl;
    /**
     * Always set to true in the constructor; build reads it to show or hide the second WeChat
     * entry.
     */
    private boolean showWxFriend;
    private Context context2;
    private String imageUrl;
    private String shopName;

    public GoodsShareDialog_copy(Context context, String title, String shareUrl, String shopName, String imageUrl) {
        super(context);
        context2 = context;
        this.title = title;
        this.shareUrl = shareUrl;
        this.showWxFriend = true;
        this.shopName = shopName;
        this.imageUrl = imageUrl;
    }

    /**
     * One handler serves all four entries and switches on the clicked view id. Every branch
     * dismisses the sheet first.
     */
    @OnClick({R.id.ll_share_wx, R.id.ll_share_wx_friend, R.id.ll_share_zfb, R.id.tv_dialog_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share_wx: {
                dismiss();
                // The two WeChat entries differ only in this 0 or 1, which is passed through to
                // ShareThumbConsumer as ifWxFriend.
                shareToWeChat(0, title, shareUrl);
                break;
            }
            case R.id.ll_share_wx_friend: {
                dismiss();
                shareToWeChat(1, title, shareUrl);
                break;
            }
            case R.id.ll_share_zfb:
                dismiss();
                IAPApi mIAPApi;
                String appId = "YOUR_ALIPAY_APP_ID";//支付宝
                mIAPApi = APAPIFactory.createZFBApi(context2, appId, false);
                APWebPageObject webPage = new APWebPageObject();
                // A shareUrl that ListUtils.isEmpty reports as empty is sent as an empty string.
                webPage.webpageUrl = ListUtils.isEmpty(shareUrl) ? "" : shareUrl;
                //创建多媒体消息
                final APMediaMessage mediaMessage = new APMediaMessage();
                mediaMessage.mediaObject = webPage;
                mediaMessage.title = GoodsDetailPresenter.emptyText + shopName + " " + title;
                mediaMessage.description = "买好建材，上示例商城，品牌汇集，建材、辅材一站式购全！";
                // The source is created on the io scheduler. MultiActionConsumer, given the
                // message, the API handle and 2, runs on the main thread. A failure is only
                // logged, so nothing is shared and the user sees no message.
                Observable.create(new MultiEventListener(this, 9))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MultiActionConsumer(mediaMessage, mIAPApi, 2),
                                throwable -> Logger2.logError("分享图标加载失败>>>" + throwable));
                break;
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
        }
    }

    private void shareToWeChat(final int ifWxFriend, final String title, final String shareUrl) {
        String APP_ID = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(context2.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
        // registerApp runs first. If WeChat is not installed, a toast is shown and no message is
        // built.
        if (!api.isWXAppInstalled()) {
            UiHelper.showToast(context2, "您还未安装微信客户端!");
            return;
        }

        WXWebpageObject webPage = new WXWebpageObject();
        Logger2.logError("要分享页面链接>>>" + shareUrl);
        webPage.webpageUrl = ListUtils.isEmpty(shareUrl) ? "" : shareUrl;
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        final WXMediaMessage wxMediaMessage = new WXMediaMessage(webPage);
        wxMediaMessage.title = GoodsDetailPresenter.emptyText + shopName + " " + title;
        wxMediaMessage.description = "买好建材，上示例商城，品牌汇集，建材、辅材一站式购全！";

        // Uses the same threading as the Alipay branch. ShareThumbConsumer receives the message,
        // the 0 or 1 flag and the API on the main thread.
        Observable.create(new AddressEventDispatcher(this, 17))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareThumbConsumer(wxMediaMessage,ifWxFriend,api),
                        throwable -> Logger2.logError("分享图标加载失败>>>" + throwable));
    }

    /**
     * Blocks until Glide has decoded a 100 by 100 center-cropped bitmap, so it must run off the
     * main thread. A non-empty imageUrl is loaded; a null or empty one falls back to the
     * icon_share resource. One onNext is made, and a load failure is thrown to the caller.
     */
    public static void loadThumbnail(GoodsShareDialog_copy dialog, ObservableEmitter emitter)
            throws Exception {
        // "".equals is null-safe, so a null imageUrl passes this first test and is caught by the
        // second.
        if (!"".equals(dialog.imageUrl) && dialog.imageUrl != null) {
            emitter.onNext(Glide.with(dialog.context2).load(dialog.imageUrl)
                    .asBitmap()
                    .placeholder(R.mipmap.ic_launcher)
                    .centerCrop()
                    .into(100, 100)
                    .get());
        } else {
            emitter.onNext(Glide.with(dialog.context2)
                    .load(Integer.valueOf(R.mipmap.icon_share))
                    .asBitmap()
                    .placeholder(R.mipmap.icon_share)
                    .centerCrop()
                    .into(100, 100)
                    .get());
        }
    }

    /**
     * Same body as loadThumbnail, with the same blocking load, fallback and thumbnail size.
     */
    public static void loadThumbnailAgain(GoodsShareDialog_copy dialog, ObservableEmitter emitter)
            throws Exception {
        if (!"".equals(dialog.imageUrl) && dialog.imageUrl != null) {
            emitter.onNext(Glide.with(dialog.context2).load(dialog.imageUrl)
                    .asBitmap()
                    .placeholder(R.mipmap.ic_launcher)
                    .centerCrop()
                    .into(100, 100)
                    .get());
        } else {
            emitter.onNext(Glide.with(dialog.context2)
                    .load(Integer.valueOf(R.mipmap.icon_share))
                    .asBitmap()
                    .placeholder(R.mipmap.icon_share)
                    .centerCrop()
                    .into(100, 100)
                    .get());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_goods_share;
    }

    /**
     * Must run after the constructor, because until then the clicks are unbound and no Dialog
     * exists. It returns this so construction and build can be chained.
     */
    public GoodsShareDialog_copy build() {
        // The screen-wide minimum width stretches the content across the display. The window's
        // width attribute is not changed here.
        contentView.setMinimumWidth(ScreenUtil.getScreenWidth(context2));
        ButterKnife.bind(this, contentView);
        contentView.findViewById(R.id.ll_share_wx_friend).setVisibility(showWxFriend ? View.VISIBLE : View.GONE);
        dialog = new Dialog(context2, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contentView);// 设置view给dialog
        Window dWindow = dialog.getWindow();
        if (dWindow != null) {
            dWindow.setGravity(Gravity.BOTTOM | Gravity.START);
            WindowManager.LayoutParams dWlp = dWindow.getAttributes();
            dWlp.x = 0;// 设置x坐标
            dWlp.y = 0;// 设置y坐标
            dWindow.setAttributes(dWlp);
        }
        return this;
    }
}
