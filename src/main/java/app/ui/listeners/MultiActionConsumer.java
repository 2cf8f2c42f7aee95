/*
 * Applies a received value to the target and extra captured at construction, in the branch chosen
 * by caseIndex. Case 0 parses a typed buy quantity into an order line and posts a RecordInfo on
 * the default EventBus. Case 1 starts payment on OrderSubmitFragment with a bundle and the value.
 * Any other index attaches a bitmap as thumbnail to an Alipay share message and sends it.
 */
package app.ui.listeners;

import app.toast.Logger2;


import util.ListUtils;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;

import com.alipay.share.sdk.openapi.APMediaMessage;
import com.alipay.share.sdk.openapi.IAPApi;
import com.alipay.share.sdk.openapi.SendMessageToZFB;
import com.garretro.hm.hmyouzhu.model.OrderEntityListDetail;
import com.garretro.hm.hmyouzhu.ui.newbyseven.RecordInfo;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment;


import app.util.AppUtils;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public final class MultiActionConsumer implements Consumer {
    public final Object extra;
    public final int caseIndex;
    public final Object target;

    public MultiActionConsumer(Object target, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void accept(Object value) {
        switch (caseIndex) {
            case 0: {
                EditText text = (EditText) target;
                OrderEntityListDetail.ListBean bean = (OrderEntityListDetail.ListBean) extra;
                CharSequence sequence = (CharSequence) value;
                // Null text ends the branch with no update and no post.
                if (sequence != null) {
                    String s = sequence.toString();
                    // Logs the raw text behind a fixed prefix before any check.
                    Logger2.logDebug("\u8f93\u5165\u8d2d\u4e70\u6570\u91cf>>>" + s);
                    // Input rejected by hasText posts nothing. Text that Double.valueOf cannot
                    // parse also posts nothing.
                    if (ListUtils.isNotEmpty(s)) {
                        // A leading dot is turned into "0."
                        if (s.startsWith(".")) {
                            // The whole text is replaced, so ".5" becomes "0." with the cursor
                            // after it, and Double.valueOf then reads 0.0.
                            s = "0.";
                            text.setText("0.");
                            text.setSelection(2);
                        }
                        double num;
                        try {
                            num = Double.valueOf(s);
                        } catch (NumberFormatException e) {
                            break;
                        }
                        bean.setNum(num);
                        RecordInfo record = new RecordInfo();
                        // The record carries the line id as count and the SKU id, as text, as
                        // title.
                        record.count = bean.getId();
                        bean.getGoodsid();
                        record.title = String.valueOf(bean.getSkuid());
                        // When getNum reads 0.0, as after the leading-dot case, amount falls back
                        // to the line's stored buy count. Otherwise amount is the quantity just
                        // parsed.
                        if (bean.getNum() == 0.0) {
                            record.amount = bean.getBuynum();
                        } else {
                            record.amount = bean.getNum();
                        }
                        bean.getPrice();
                        // Subscribers to RecordInfo on the default bus receive this record.
                        EventBus.getDefault().post(record);
                    }
                }
                break;
            }
            case 1:
                OrderSubmitFragment.startPayForResult(
                        (OrderSubmitFragment) target, (Bundle) extra, (String) value);
                break;
            default: {
                APMediaMessage message = (APMediaMessage) target;
                IAPApi api = (IAPApi) extra;
                message.setThumbImage((Bitmap) value);
                // The transaction id is the current time in milliseconds, written as a decimal
                // string.
                SendMessageToZFB.Req req = new SendMessageToZFB.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = message;
                api.sendReq(req);
            }
        }
    }
}
