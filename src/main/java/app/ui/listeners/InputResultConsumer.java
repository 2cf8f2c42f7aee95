/*
 * A Consumer whose accept is chosen by kind. With kind 0, each value is the typed buy quantity and
 * is written into a cart goods bean. Other kinds forward the value as a String, with the captured
 * Bundle, to the pay step of one of two order-submit fragments.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.widget.TextView;

import io.reactivex.functions.Consumer;
import app.toast.Logger2;
import util.ListUtils;

import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment2;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment_fucai;

/**
 * Wrapper that delegates accept callbacks to a pre-configured target object.
 */
public final class InputResultConsumer implements Consumer {

    public final int kind;
    public final Object target;
    public final Object extra;

    public InputResultConsumer(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void accept(Object t) {
        switch (kind) {
            case 0: {
                // For kind 0, target is the field being typed into and extra is the bean that
                // receives the quantity.
                TextView editText = (TextView) target;
                MallCarBean.CarGoodsBean goodsBean = (MallCarBean.CarGoodsBean) extra;
                CharSequence s = (CharSequence) t;
                // A null value is ignored, and so is text that fails the ListUtils.isNotEmpty
                // check.
                if (s != null) {
                    String content = s.toString();
                    Logger2.logError("输入购买数量>>>" + content);
                    if (ListUtils.isNotEmpty(content)) {
                        // A leading dot is rewritten as "0.". For example, ".5" becomes "0.", is
                        // shown in the field, and is then stored as buy number 0.0, because "0."
                        // is not equal to "0".
                        if (content.startsWith(".")) {
                            content = "0.";
                            editText.setText(content);
                        }
                        // A lone "0" clears the field and leaves buyNum unchanged. Other text goes
                        // through Double.valueOf, which throws NumberFormatException out of accept
                        // for input such as "1.2.3".
                        if ("0".equals(content)) {
                            editText.setText("");
                        } else {
                            goodsBean.setBuyNum(Double.valueOf(content));
                        }
                    }
                }
                break;
            }
            // Kind 1 and any other kind differ only in the fragment class and method called.
            case 1: {
                OrderSubmitFragment2.navigateToPay(
                        (OrderSubmitFragment2) target,
                        (Bundle) extra, (String) t);
                break;
            }
            default: {
                OrderSubmitFragment_fucai.openPayFragment(
                        (OrderSubmitFragment_fucai) target,
                        (Bundle) extra, (String) t);
                break;
            }
        }
    }
}
