/*
 * RxJava Function that captures the order goods RecyclerView of an order-submit fragment and emits
 * an empty string. It uses MODE_MERGE for kind 0 and MODE_PLAIN for every other kind.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;

import app.util3.ViewShot;
import io.reactivex.functions.Function;
import app.order.view.LocalGoodsImageUpdaterAlt;

public final class GoodsAdapterMapper implements Function {
    public final int kind;
    public final Object owner;

    /**
     * The owner is stored untyped and cast in apply, so a fragment that does not match kind fails
     * only when apply runs.
     */
    public GoodsAdapterMapper(MVPBaseFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    // kind 0 works on an OrderSubmitFragment2, any other on an OrderSubmitFragment_fucai
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                OrderSubmitFragment2 orderSubmitFragment2 = (OrderSubmitFragment2) this.owner;
                // The input must be an Integer or the cast throws ClassCastException; its value is
                // not otherwise used.
                obj = (Integer) obj;
                ViewShot.captureRecyclerView(orderSubmitFragment2.rvOrderGoods, LocalGoodsImageUpdaterAlt.MODE_MERGE);
                // The result is always an empty string; the capture is the only effect.
                return "";
            default:
                OrderSubmitFragment_fucai orderSubmitFragment_fucai = (OrderSubmitFragment_fucai) this.owner;
                obj = (Integer) obj;
                ViewShot.captureRecyclerView(orderSubmitFragment_fucai.rvOrderGoods, LocalGoodsImageUpdaterAlt.MODE_PLAIN);
                return "";
        }
    }
}
