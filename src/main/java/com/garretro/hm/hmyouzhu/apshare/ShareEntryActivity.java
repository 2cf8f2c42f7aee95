/*
 * Receives the Alipay share SDK's callback. onCreate builds the API object and passes the
 * launching intent to handleIntent with this activity as the event handler, so the SDK can call
 * onReq or onResp. onResp maps the response error code to a message resource and shows it as a
 * toast. It then deletes the content URI that MarketCache holds for the share, if one is set, and
 * closes the activity.
 */
package com.garretro.hm.hmyouzhu.apshare;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.BaseReq;
import com.alipay.share.sdk.openapi.BaseResp;
import com.alipay.share.sdk.openapi.IAPAPIEventHandler;
import com.alipay.share.sdk.openapi.IAPApi;
import com.garretro.hm.hmyouzhu.R;

import app.util3.MarketCache;

public class ShareEntryActivity extends Activity implements IAPAPIEventHandler {

    private IAPApi shareApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareApi = APAPIFactory.createZFBApi(getApplicationContext(), "YOUR_ALIPAY_APP_ID", false);
        Intent intent = getIntent();
        shareApi.handleIntent(intent, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shareApi == null) return;
        shareApi = null;
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Codes not listed, such as -1, keep this unknown-error message.
        int stringResId = R.string.errcode_unknown;
        switch (baseResp.errCode) {
            case 0:
                stringResId = R.string.errcode_success;
                break;
            case -2:
                stringResId = R.string.errcode_cancel;
                break;
            case -3:
                stringResId = R.string.errcode_send_fail;
                break;
            case -4:
                stringResId = R.string.errcode_deny;
                break;
            default:
                break;
        }
        Toast.makeText(this, stringResId, Toast.LENGTH_LONG).show();
        ContentResolver contentResolver = getContentResolver();
        String shareUri = MarketCache.getShareUri();
        // The cached URI is cleared only after a delete that does not throw; if delete throws, the
        // URI stays in MarketCache.
        if (!TextUtils.isEmpty(shareUri)) {
            try {
                contentResolver.delete(Uri.parse(shareUri), null, null);
                MarketCache.setShareUri("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // finish runs on every response, so the activity closes whatever the result.
        finish();
    }
}
