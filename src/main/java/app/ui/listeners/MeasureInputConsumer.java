/*
 * Rx consumer that receives each text change of a quantity field. When ListUtils.isValidNumber
 * accepts the text, it stores the value as the goods quantity and posts a string event to refresh
 * the order's measure total. Null or rejected text is ignored, and the previous quantity stays.
 */
package app.ui.listeners;

import android.widget.EditText;

import io.reactivex.functions.Consumer;
import app.toast.Logger2;
import util.ListUtils;

import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;

import org.greenrobot.eventbus.EventBus;

public final class MeasureInputConsumer implements Consumer {
    public final EditText editText;
    public final OrderGoodsEntity orderGoods;

    public MeasureInputConsumer(EditText editText, OrderGoodsEntity orderGoodsEntity) {
        this.editText = editText;
        this.orderGoods = orderGoodsEntity;
    }

    @Override
    public final void accept(Object text) {
        EditText editText = this.editText;
        OrderGoodsEntity orderGoodsEntity = this.orderGoods;
        CharSequence charSequence = (CharSequence) text;
        String valueOf;
        if (charSequence != null) {
            valueOf = charSequence.toString();
            Logger2.logError("输入购买数量>>>"+valueOf);
            //输入内容是否为数字
            if (ListUtils.isValidNumber(valueOf)) {
                // Text that begins with a dot is replaced by 0. with the cursor after it, so e.g.
                // .5 becomes 0. and the quantity is set to 0.0, because Double.valueOf parses 0.
                // as zero.
                if(valueOf.startsWith(".")){
                    valueOf="0.";
                    editText.setText("0.");
                    editText.setSelection(2);//光标移动到点的后面
                }
                //计量单位——购买数量
                orderGoodsEntity.setNum(Double.valueOf(valueOf));
                EventBus.getDefault().post("refresh_order_measure_money");
            }
        }

    }
}
