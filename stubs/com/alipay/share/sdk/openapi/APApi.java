// Stand-in for the Alipay share SDK (com.alipay.share.sdk.openapi, not served): shares to the installed Alipay app through ACTION_SEND, and
// reads Alipay's answer, or a request from Alipay, from the extras below.
package com.alipay.share.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

final class APApi implements IAPApi {
    static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
    static final String EXTRA_ERR_CODE = "_alipay_resp_errcode";
    static final String EXTRA_ERR_STR = "_alipay_resp_errstr";
    static final String EXTRA_TRANSACTION = "_alipay_resp_transaction";
    static final String EXTRA_REQ_TRANSACTION = "_alipay_req_transaction";

    private final Context context;
    private final String appId;

    APApi(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!(req instanceof SendMessageToZFB.Req) || ((SendMessageToZFB.Req) req).message == null) return false;
        try {
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        APMediaMessage message = ((SendMessageToZFB.Req) req).message;
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(ALIPAY_PACKAGE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("appId", appId).putExtra("transaction", req.transaction);
        if (message.title != null) intent.putExtra(Intent.EXTRA_SUBJECT, message.title);
        if (message.mediaObject instanceof APImageObject) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(((APImageObject) message.mediaObject).imagePath)));
        } else {
            String url = message.mediaObject instanceof APWebPageObject ? ((APWebPageObject) message.mediaObject).webpageUrl : null;
            StringBuilder text = new StringBuilder();
            if (message.description != null) text.append(message.description);
            if (url != null) text.append(text.length() > 0 ? "\n" : "").append(url);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean handleIntent(Intent intent, IAPAPIEventHandler handler) {
        if (intent != null && intent.hasExtra(EXTRA_REQ_TRANSACTION)) {
            // A request from Alipay to the app.
            BaseReq req = new BaseReq() {
            };
            req.transaction = intent.getStringExtra(EXTRA_REQ_TRANSACTION);
            handler.onReq(req);
            return true;
        }
        if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) return false;
        BaseResp resp = new BaseResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
        resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
        resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        handler.onResp(resp);
        return true;
    }
}
