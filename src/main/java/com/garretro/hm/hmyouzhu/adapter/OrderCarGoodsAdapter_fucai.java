/*
 * Shows the goods of one cart order in a RecyclerView and lets the user change each quantity with
 * minus and add buttons or by typing into the amount field. Every change is written back into the
 * bean and mirrored into the static totals of FuCaiGoodsFragment (selectedGoodsMap, pointCount,
 * totalMoney). Changes made by the buttons are announced through one shared NumBeanEvent posted on
 * the default EventBus. Static flags shared by every instance (keyboardShown, bound,
 * notifyPending) decide whether the hide-keyboard, scroll and text-watcher paths run. The
 * RecyclerView's scrolling is switched off while the first row binds and switched back on, or a
 * scroll handler scheduled, once the last row binds.
 */
package com.garretro.hm.hmyouzhu.adapter;

import app.toast.UiHelper;

import app.toast.Logger2;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuCaiGoodsFragment;
import com.garretro.hm.hmyouzhu.ui.newbyeight.NumBeanEvent;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment_fucai;
import com.garretro.hm.hmyouzhu.widget.CustomLinearLayoutManager;

import app.dialog.AlertDialog2;
import app.util3.KeyboardWatcher;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;
import app.ui.listeners.AdapterClickListener;


import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import org.greenrobot.eventbus.EventBus;

public class OrderCarGoodsAdapter_fucai extends CommonAdapter<MallCarBean.CarGoodsBean> {
    /**
     * 有焦点的item的position
     */
    int focusedPosition;
    KeyboardWatcher keyboardWatcher;
    CustomLinearLayoutManager layoutManager;
    /**
     * Static, so one value is shared by every adapter instance; the minus and add handlers hide
     * the keyboard only while it is true, and BuyNumWatcher also reads it to decide whether to
     * act.
     */
    static boolean keyboardShown = false;
    /**
     * 为true时afterTextChanged会发送numEvent,处理后重置
     */
    private static boolean notifyPending;
    static long lastClickTime;

    /**
     * 判断是否已经加载过RecycleView
     */
    static boolean bound = false;
    /**
     * Set in afterTextChanged to the new count minus the previous one, and used to shift both
     * pointCount and totalMoney by the same step.
     */
    private double numDelta;
    BuyNumWatcher buyNumWatcher;
    /**
     * A single static event object reused for every post, so its num field holds whatever the
     * latest writer left there.
     */
    static NumBeanEvent numEvent = new NumBeanEvent();

    public OrderCarGoodsAdapter_fucai(Context context, List<MallCarBean.CarGoodsBean> dataList, int layoutId, CustomLinearLayoutManager layoutManager, OrderSubmitFragment_fucai orderSubmitFragment_fucai) {
        super(context, dataList, layoutId);
        this.layoutManager = layoutManager;
    }

    /**
     * Empty text counts as 0, so the first press gives 1; otherwise, for example, buyNum 2 becomes
     * 3, pointCount rises by 1 and totalMoney by one unit price.
     */
    public static void onAddClicked(OrderCarGoodsAdapter_fucai adapter, EditText tvAmount, MallCarBean.CarGoodsBean goodsBean, View view) {
        if (keyboardShown) {
            adapter.keyboardWatcher.hideKeyboard((Activity) adapter.mContext, view);
        }
        String string = tvAmount.getText().toString();
        bound = false;
        if (TextUtils.isEmpty(string)) {
            goodsBean.setBuyNum(0.0);
        }
        goodsBean.setBuyNum(goodsBean.getBuyNum() + 1);
        adapter.updateNum(tvAmount, goodsBean.getBuyNum(), numEvent);
        FuCaiGoodsFragment.selectedGoodsMap.get(goodsBean.getGoodsId()).num = (int) goodsBean.getBuyNum();
        FuCaiGoodsFragment.pointCount++;

        // Float.toString gives the float's shortest decimal form (12.3f gives "12.3"), so the sum
        // starts from that value and is then narrowed back to float.
        BigDecimal total = new BigDecimal(Float.toString(FuCaiGoodsFragment.totalMoney));
        BigDecimal p=new BigDecimal(goodsBean.getPrice());
        FuCaiGoodsFragment.totalMoney=total.add(p).floatValue();
    }

    @Override
    protected void convertView(ViewHolder holder, final MallCarBean.CarGoodsBean goodsBean, final int position) {
        holder.setImageUrl(R.id.iv_goods_avatar, goodsBean.getGoodsImage(), R.drawable.icon_placeholder);
        holder.setText(R.id.tv_goods_name, goodsBean.getGoodsName());
        holder.setText(R.id.tv_goods_spec, goodsBean.skuPropertiesName);

        // Users whose authentication equals 1 see getPrice; everyone else, including no logged-in
        // user, sees getOldPrice.
        float price = (float) ((UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 1) ? goodsBean.getPrice() : goodsBean.getOldPrice());
        holder.setText(R.id.tv_goods_price, String.format("¥%1$s/%2$s", PriceFormat.formatMoney(price), goodsBean.getUnit()));
        holder.setText(R.id.tv_rp_total, "共计" + PriceFormat.formatPlain(goodsBean.getBuyNum())+"件商品");
        // The subtotal uses the displayed price, so a buyNum of 3 at 4.5 shows ¥13.50.
        holder.setText(R.id.tv_reporter, "小计: " +String.format("¥%.2f", PriceFormat.parseMoney(goodsBean.getBuyNum()).doubleValue()*price));

        EditText tvAmount = holder.getView(R.id.tv_goods_amount);
        // Reset on every bind, so no row keeps a focused position after rebinding.
        focusedPosition = -1;

        // The field starts without focus so that a tap reaches the click listener instead of
        // opening the keyboard at once.
        tvAmount.setFocusable(false);
        tvAmount.setFocusableInTouchMode(false);
        tvAmount.clearFocus();
        tvAmount.setTag(position);
        tvAmount.setText(PriceFormat.formatPlain(goodsBean.getBuyNum()));
        tvAmount.setOnClickListener(new OrderCarFocusClickListener(this, tvAmount));
        // Three outcomes: a count of 0 only shows a toast, a count of 1 asks for confirmation
        // before removal, and anything higher is lowered by 1 together with the shared totals.
        holder.setOnClickListener(R.id.iv_goods_minus, view -> {
            if (keyboardShown) {
                keyboardWatcher.hideKeyboard((Activity) mContext, view);
            }
            String string = tvAmount.getText().toString();
            bound = false;
            if (TextUtils.isEmpty(string)) {
                goodsBean.setBuyNum(0.0);
            }
            if (goodsBean.getBuyNum() == 0) {
                UiHelper.showToast(mContext, "当前数量为0,不可再进行此操作");
            } else if ((goodsBean.getBuyNum()-1) == 0) {
                AlertDialog2 alertDialog2 = new AlertDialog2(mContext);
                alertDialog2.createDialog();
                alertDialog2.setTitle("提示");
                alertDialog2.setMessage("确认移除商品?");
                alertDialog2.setPositiveButton("确定", new FuCaiDeleteClickListener(this,holder, goodsBean,tvAmount));
                alertDialog2.setNegativeButton("取消", null);
                alertDialog2.show();
            } else {
                if (goodsBean.getBuyNum() > 0)
                    goodsBean.setBuyNum(goodsBean.getBuyNum() - 1);
                // Any exception stops the rest of this block. The count and text have already
                // changed by then, but pointCount and totalMoney have not.
                try {
                    updateNum(tvAmount, goodsBean.getBuyNum(), numEvent);
                    if (FuCaiGoodsFragment.selectedGoodsMap.get(goodsBean.getGoodsId()) != null) {
                        FuCaiGoodsFragment.selectedGoodsMap.get(goodsBean.getGoodsId()).num = (int) goodsBean.getBuyNum();
                    }
                    FuCaiGoodsFragment.pointCount--;

                    BigDecimal total = new BigDecimal(Float.toString(FuCaiGoodsFragment.totalMoney));
                    BigDecimal p=new BigDecimal(goodsBean.getPrice());
                    // Subtracts getPrice whatever price the row displays, matching what
                    // onAddClicked adds.
                    FuCaiGoodsFragment.totalMoney=total.subtract(p).floatValue();

                } catch (Exception e) {
                }
            }
        });
        tvAmount.setOnFocusChangeListener(new FuCaiFocusChangeListener(this,tvAmount, goodsBean));

        // Created on the first bind and then reused by this adapter; the scroll callback is
        // attached only once.
        if (keyboardWatcher == null) {
            keyboardWatcher = new KeyboardWatcher((Activity) mContext);

            keyboardWatcher.setListener((Activity) mContext, new FuCaiScrollCallback(this));

        }

        holder.setOnClickListener(R.id.iv_goods_add, new AdapterClickListener(this, tvAmount, goodsBean, 2));
        tvAmount.setOnTouchListener(new FuCaiTouchListener(this));
        // Binding the first row disables scrolling, and binding the last row enables it again,
        // either directly or through the scheduled handler.
        if (position == 0) {
            layoutManager.setScrollEnabled(false);
        }
        if (getData().size() - 1 == position) {
            if (!bound) {
                // A zero-delay timer moves the call to FuCaiScrollEventHandler out of the current
                // bind pass instead of running it inline.
                Observable.timer(0L, TimeUnit.MILLISECONDS)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribe(new FuCaiScrollEventHandler(this));
            } else {
                layoutManager.setScrollEnabled(true);
            }
        }
    }


    /**
     * Writes the formatted count into the field and posts the given event with num set to that
     * count.
     */
    final void updateNum(TextView tvAmount, double num, NumBeanEvent event) {
        tvAmount.setText(PriceFormat.formatPlain(num));
        event.num = num;
        EventBus.getDefault().post(event);
        // Once the post returns, num is put back to -1, so the shared event keeps no count until
        // the next write.
        event.num = -1;
    }


    /**
     * 根据输入框的内容更新购买数量和合计
     */
    class BuyNumWatcher implements TextWatcher {
        /**
         * The row's bean, which the watcher updates in place when the text changes.
         */
        MallCarBean.CarGoodsBean goodsBean;

        public BuyNumWatcher(MallCarBean.CarGoodsBean goodsBean, View view) {
            this.goodsBean = goodsBean;
            EditText tvAmount = (EditText) view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Mirrors the typed count into the bean, selectedGoodsMap, pointCount and totalMoney, and
         * posts numEvent only when a post is pending.
         */
        @Override
        public void afterTextChanged(Editable s) {

            if (s == null) {
                return;
            }

            boolean boundBool = OrderCarGoodsAdapter_fucai.bound;
            boolean keyboardShownBool = OrderCarGoodsAdapter_fucai.keyboardShown;
            boolean notifyPendingBool = OrderCarGoodsAdapter_fucai.notifyPending;
            // Proceeds only when the list was already bound while the keyboard is up, or a post is
            // pending, and in both cases only while OrderSubmitFragment_fucai reports it is
            // visible; a programmatic setText from binding is otherwise ignored.
            if ((boundBool && keyboardShownBool) || notifyPendingBool) {
                if (!OrderSubmitFragment_fucai.isVisible) {
                    return;
                }
            } else {
                return;
            }
            String trim = s.toString();
            Logger2.logError("输入购买数量>>>" + trim);
            // A cleared field is treated as a count of 0.
            if ("".equals(trim)) {
                trim = "0";
            }
            // Text that is not a whole number in int range, such as "2.5", throws
            // NumberFormatException here, and nothing in this method catches it.
            Integer num = Integer.valueOf(trim);
            double buyNum = goodsBean.getBuyNum();
            // With an old count of 3 and typed text 5, the step is 2: pointCount rises by 2 and
            // totalMoney by 2 × price; typing 1 instead gives −2.
            numDelta = num - buyNum;
            FuCaiGoodsFragment.pointCount += numDelta;
            goodsBean.setBuyNum(num);
            numEvent.num = goodsBean.getBuyNum();
            if (FuCaiGoodsFragment.selectedGoodsMap.get(goodsBean.getGoodsId()) != null) {
                FuCaiGoodsFragment.selectedGoodsMap.get(goodsBean.getGoodsId()).num = (int) goodsBean.getBuyNum();
            }
            BigDecimal total = new BigDecimal(Float.toString(FuCaiGoodsFragment.totalMoney));

            // new BigDecimal(double) takes the exact binary value of the product, not a rounded
            // decimal.
            BigDecimal p=new BigDecimal(goodsBean.getPrice()*numDelta);

            FuCaiGoodsFragment.totalMoney=total.add(p).floatValue();


            // Posting only when the flag is set and clearing it afterwards means each pending
            // request produces at most one post.
            if (notifyPending) {
                EventBus.getDefault().post(numEvent);
            }
            notifyPending = false;

            Logger2.logWarn(trim);
        }
    }


    /**
     * Overridden with an empty body, so calling setDataList leaves the adapter's current list
     * unchanged.
     */
    @Override
    public void setDataList(List<MallCarBean.CarGoodsBean> dataList) {
    }
}
