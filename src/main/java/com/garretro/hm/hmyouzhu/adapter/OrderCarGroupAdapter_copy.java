/*
 * Shows cart rows, each a product with its first SKU's spec, price, quantity field and plus/minus
 * buttons, and keeps a running order total. Each row's amount is counted only on its first bind.
 * The new total goes to the text view of the listener, which is cast to OrderCarGroupCallback, and
 * the row amount goes to that callback's adapter. The adapter is on the default EventBus from
 * construction until the fragment's view is destroyed. Binding the first row locks scrolling on
 * the shared layout manager. Binding the last row starts a delayed scroll handler.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextWatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.goods.AreaGoodsDOList;
import com.garretro.hm.hmyouzhu.model.goods.GoodsNewEntity;
import com.garretro.hm.hmyouzhu.model.goods.GoodsSkuEntity;
import com.garretro.hm.hmyouzhu.widget.CustomLinearLayoutManager;
import com.garretro.hm.hmyouzhu.widget.TextEditTextView;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.callbacks.DefaultDoubleHolder;
import app.util3.KeyboardWatcher;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;
import app.toast.Logger2;

/**
 * Adapter over AreaGoodsDOList rows. It registers itself on the default EventBus as soon as it is
 * constructed, and unregisters when the fragment's view is destroyed.
 */
public class OrderCarGroupAdapter_copy extends CommonAdapter {

    /**
     * Created once, at the first bind, from mContext cast to Activity, so the context must be an
     * Activity; each bind then replaces its focus callback.
     */
    KeyboardWatcher inputHelper;

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Must be set through setListener before any row with a SKU is bound, because convertView
     * casts it to OrderCarGroupCallback and reads its textView and adapter.
     */
    private SelectionListener listener;

    CustomLinearLayoutManager layoutManager;

    BaseFragment fragment;

    /**
     * Running sum that only grows here. The first bind of a row with at least one SKU adds price ×
     * quantity; binding the same row again does not add its amount again.
     */
    public double totalPrice = 0;

    /**
     * Uses identity, not equals, so two rows that compare equal are still each counted once, and a
     * recycled or re-bound row is never added twice.
     */
    private final Set<AreaGoodsDOList> countedGoods = Collections.newSetFromMap(new IdentityHashMap<AreaGoodsDOList, Boolean>());

    /**
     * Must run while the fragment has a view, since getViewLifecycleOwner is read here to tie
     * unregistering to that view's ON_DESTROY.
     */
    public OrderCarGroupAdapter_copy(Context context, List<AreaGoodsDOList> data, int layoutId, CustomLinearLayoutManager layoutManager, BaseFragment fragment) {
        super(context, data, layoutId);
        EventBus.getDefault().register(this);
        // Leaves the bus when the screen's view that shows these rows is destroyed.
        fragment.getViewLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                EventBus.getDefault().unregister(this);
            }
        });
        this.layoutManager = layoutManager;

        this.fragment = fragment;
    }


    @Override
    protected void convertView(ViewHolder viewHolder, Object item, int position) {
        final AreaGoodsDOList goods = (AreaGoodsDOList) item;

        GoodsNewEntity goodsInfo = goods.getMallGoodsNewEntity();

        final TextEditTextView etBuyAmount = (TextEditTextView) viewHolder.getView(R.id.et_buy_amount);
        // The watcher from this view's previous row is removed first; otherwise the setText below
        // would fire it and write this row's quantity into the old row's goods.
        Object oldWatcher = etBuyAmount.getTag(R.id.et_buy_amount);
        if (oldWatcher instanceof TextWatcher) {
            etBuyAmount.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        if (goodsInfo != null) {
            viewHolder.setImageUrl(R.id.iv_goods_avatar, goodsInfo.getThumbnail(), R.drawable.icon_placeholder);
            viewHolder.setText(R.id.tv_goods_name, goodsInfo.getName());

            final List<GoodsSkuEntity> specList = goodsInfo.getMallGoodsSkuEntities();
            if (specList != null && specList.size() > 0) {
                viewHolder.setText(R.id.tv_goods_spec, specList.get(0).getSkuPropertiesName());

                // For a user whose authentication is 0, the old price is used instead; e.g. price
                // 12.5 with num 3 gives tmpTotal 37.5.
                double price = specList.get(0).getPrice();
                if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 0) {
                    price = specList.get(0).getOldPrice();
                }
                viewHolder.setText(R.id.tv_goods_price, "¥" + price + (goodsInfo.getUnit() == null ? "" : ("/" + goodsInfo.getUnit())));
                final double tmpTotal = price * goods.getNum();
                // add returns true only when this row instance is not yet in the set, so the total
                // and addMoney below see each row once.
                boolean firstBind = countedGoods.add(goods);
                if (firstBind) {
                    totalPrice = totalPrice + tmpTotal;
                }
                // The total text is refreshed on every bind, even when nothing was added.
                Logger2.logWarn(totalPrice + "");
                ((OrderCarGroupCallback) listener).textView.setText("合计：¥" + PriceFormat.formatMoney(totalPrice));

                // The callback's adapter gets only this row's share, and only on the same first
                // bind that grew totalPrice.
                if (firstBind) {
                    ((OrderCarGroupCallback) listener).adapter.addMoney( tmpTotal);
                }


                // Written while no watcher is attached, so showing the stored quantity does not
                // count as a user edit.
                etBuyAmount.setText(goods.getNum() + "");

                viewHolder.setText(R.id.tv_rp_total, "共计" + goods.getNum() + "件商品");
                // Rounds to two decimals, e.g. 12.5 × 3 shows "¥37.50".
                viewHolder.setText(R.id.tv_reporter, "小计: " + String.format("¥%.2f", price * (goods.getNum())));
            }
        }

        QuantityTextWatcher quantityWatcher = new QuantityTextWatcher(this, etBuyAmount, goodsInfo,goods);
        etBuyAmount.addTextChangedListener(quantityWatcher);
        // Kept in the view's tag so the next bind of this recycled view can detach it before
        // reusing the field.
        etBuyAmount.setTag(R.id.et_buy_amount, quantityWatcher);
        if (inputHelper == null) {
            inputHelper = new KeyboardWatcher((Activity) mContext);
        }
        // Replaced on each bind, so keyboard focus events refer to the most recently bound
        // quantity field.
        inputHelper.setListener((Activity) mContext, new GroupEditFocusCallback(this, etBuyAmount));

        viewHolder.setOnClickListener(R.id.iv_goods_minus, new CartQuantityMinusListener(this, etBuyAmount, goods));


        viewHolder.setOnClickListener(R.id.iv_goods_add, new GroupPlusClickListener(this, goods, etBuyAmount));


        if (position == 0) {
            layoutManager.setScrollEnabled(false);
        }
        Logger2.logWarn("controlScrollLayoutManager = " + getData().size()+"     = "+position);
        // once the last item is bound, run the scroll handling after a short delay
        if (getData().size()-1 == position) {
            // Runs only when position is the last index, so an empty list never schedules it;
            // IoSchedulerTransformer sets the threads the timer result moves through.
            io.reactivex.Observable.timer(10, TimeUnit.MILLISECONDS)
                    .compose(new IoSchedulerTransformer<>())
                    .subscribe(new GroupScrollEventHandler(this));
        }
    }

    /**
     * Static, so all instances share one holder; postAndReset sets its value to -1 after each
     * post.
     */
    static DefaultDoubleHolder totalState = new DefaultDoubleHolder();

    // posts the given state and resets the shared one
    static void postAndReset(OrderCarGroupAdapter_copy adapterCopy, DefaultDoubleHolder state) {

        // The given state is posted before the shared holder is reset, so subscribers receive it
        // unchanged even when it is totalState itself.
        EventBus.getDefault().post(state);
        totalState.value = -1;
    }

    @Subscribe
    public void sub(String c) {

    }

    /**
     * Has no members; callers use it only as the type of the listener, which bind code casts to
     * OrderCarGroupCallback.
     */
    interface SelectionListener {

    }


}
