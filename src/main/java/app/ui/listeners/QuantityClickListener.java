/*
 * Handles three click actions chosen by mode: 0 opens a picture preview, 1 decrements an order
 * line's quantity from its EditText and posts the change, and any other value deletes a
 * BeanZhaoShiGong record through the API. The quantity path writes the new value back to both the
 * item and the field, then posts a RecordInfo on the default EventBus for subscribers to react to.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.renvafen.fragmentation.BaseActivity;
import com.garretro.hm.hmyouzhu.adapter.GoodsPicturePageAdapter;
import com.garretro.hm.hmyouzhu.model.OrderEntityListDetail;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BeanZhaoShiGong;
import com.garretro.hm.hmyouzhu.ui.newbyseven.HttpResultConsumer;
import com.garretro.hm.hmyouzhu.ui.newbyseven.RecordInfo;
import com.garretro.hm.hmyouzhu.ui.newbyseven.WDFBActivity;

import app.net.ApiClient;
import app.util3.PriceFormat;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public final class QuantityClickListener implements View.OnClickListener {

    public final int mode;
    public final Object subject;
    public final Object payload;
    public final int flag;

    public QuantityClickListener(Object self, Object arg, int code, int which) {
        this.mode = which;
        this.subject = self;
        this.payload = arg;
        this.flag = code;
    }

    /**
     * Always builds a mode 1 listener; code becomes flag, which picks between the two decrement
     * rules below.
     */
    public QuantityClickListener(int code, OrderEntityListDetail.ListBean item, EditText edt) {
        this.mode = 1;
        this.flag = code;
        this.subject = item;
        this.payload = edt;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default: {
                BaseActivity activity = (WDFBActivity) subject;
                BeanZhaoShiGong.Entity entity = (BeanZhaoShiGong.Entity) payload;
                int id = flag;
                Objects.requireNonNull(activity);
                int index = entity.id;
                activity.showLoading();
                // As in IssueSubmitClickListener, loading is shown before the request, the call
                // runs on the io scheduler and its result is handled on the main thread; the final
                // argument here is 0.
                ApiClient.getApiService().deleteZhaoShiGong(index).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new HttpResultConsumer(activity, id, 0));
                return;
            }
            case 1: {
                int fl = this.flag;
                OrderEntityListDetail.ListBean item = (OrderEntityListDetail.ListBean) this.subject;
                EditText edt = (EditText) this.payload;
                // Used when the field is blank. Text that is not a number leaves the quantity as it
                // is, as the field's text watcher does.
                String amountText = "2.00";
                // With flag 0 the stored quantity must exceed 1, so the branch is skipped at 1;
                // any other flag only needs it above 0. The guard reads item.getNum(), but the new
                // value is one less than the field's text: with the field showing "4", the item
                // becomes 3 and the field shows the formatted 3.
                if (fl == 0 && item.getNum() > 1.0) {
                    String input = edt.getText().toString().trim();
                    amountText = input.isEmpty() ? amountText : input;
                    double num;
                    try {
                        num = Double.valueOf(amountText);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    item.setNum(num - 1.0);
                    edt.setText(PriceFormat.formatPlain(item.getNum()));
                    // The caret is moved to the end so further typing continues after the
                    // rewritten text.
                    edt.setSelection(edt.length());
                    RecordInfo record = new RecordInfo();
                    record.count = item.getId();
                    item.getGoodsid();
                    record.title = String.valueOf(item.getSkuid());
                    // When the decrement reaches zero, the record carries buynum instead of the
                    // zero quantity.
                    if (item.getNum() == 0.0) {
                        record.amount = item.getBuynum();
                    } else {
                        record.amount = item.getNum();
                    }
                    item.getPrice();
                    EventBus.getDefault().post(record);
                    return;
                }
                // Also reached when flag is 0 and the quantity is 1 or less; this test then fails
                // and the click does nothing.
                if (fl != 0) {
                    if (item.getNum() > 0.0) {
                        String input = edt.getText().toString().trim();
                        amountText = input.isEmpty() ? amountText : input;
                        double num;
                        try {
                            num = Double.valueOf(amountText);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        item.setNum(num - 1.0);
                        edt.setText(PriceFormat.formatPlain(item.getNum()));
                        edt.setSelection(edt.length());
                        RecordInfo record = new RecordInfo();
                        record.count = item.getId();
                        item.getGoodsid();
                        record.title = String.valueOf(item.getSkuid());
                        if (item.getNum() == 0.0) {
                            record.amount = item.getBuynum();
                        } else {
                            record.amount = item.getNum();
                        }
                        item.getPrice();
                        EventBus.getDefault().post(record);
                    }
                }
                return;
            }
            case 0:
                GoodsPicturePageAdapter.openPreview(
                        (GoodsPicturePageAdapter) this.subject,
                        (ImageView) this.payload,
                        this.flag,
                        view);
        }
    }

}
