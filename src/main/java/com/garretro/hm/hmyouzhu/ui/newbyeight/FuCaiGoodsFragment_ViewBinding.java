/*
 * Binds the views of a goods-list fragment's layout to that fragment's fields and routes clicks on
 * five views to the fragment's single onViewClicked method. The constructor takes the fragment and
 * the root view it will search. It looks up each view by resource ID, stores it on the fragment,
 * and attaches a debouncing click listener where a click handler is needed. The clickable views
 * are also kept in this object so that unbind, called once when the fragment's view is torn down,
 * can detach those listeners and clear every reference.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garretro.hm.hmyouzhu.R;

public class FuCaiGoodsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; a null value here marks the bindings as already
     * cleared.
     */
    private FuCaiGoodsFragment target;

    /**
     * These five fields keep the views that received click listeners, including three that have no
     * field on the fragment, so unbind can reach them again.
     */
    private View ivInputDeleteView;
    private View ivTitleBackView;
    private View llSelectAddressView;
    private View btnJieSuanView;
    private View ivShopBoxView;

    /**
     * Each required lookup throws if its ID is absent from source, so the layout must contain
     * every listed view before the fragment is bound. The description strings only appear in that
     * exception's message.
     */
    @UiThread
    public FuCaiGoodsFragment_ViewBinding(final FuCaiGoodsFragment target, View source) {
        this.target = target;

        View view;
        target.tv_red_point = Utils.findRequiredViewAsType(source, R.id.tv_red_point, "field 'tv_red_point'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etSearchGoods = Utils.findRequiredViewAsType(source, R.id.et_search_goods, "field 'etSearchGoods'", EditText.class);
        // This view is fetched once and used twice: it is cast into the fragment field and it gets
        // the click listener. The cast fails if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_input_delete, "field 'ivInputDelete' and method 'onViewClicked'");
        target.ivInputDelete = Utils.castView(view, R.id.iv_input_delete, "field 'ivInputDelete'", ImageView.class);
        ivInputDeleteView = view;
        // Every listener calls the same target.onViewClicked(v), so the fragment must tell the
        // sources apart by v's ID. The debouncing base class drops a repeat click that arrives
        // before the previous one has finished.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvGoodsClassify = Utils.findRequiredViewAsType(source, R.id.rv_goods_classify, "field 'rvGoodsClassify'", RecyclerView.class);
        target.rvGoodsContent = Utils.findRequiredViewAsType(source, R.id.rv_goods_content, "field 'rvGoodsContent'", RecyclerView.class);
        target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.ll_title_back = Utils.findRequiredViewAsType(source, R.id.ll_title_back, "field 'll_title_back'", LinearLayout.class);
        target.tv_freight_rule = Utils.findRequiredViewAsType(source, R.id.tv_freight_rule, "field 'tv_freight_rule'", TextView.class);
        target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_saixuan = Utils.findRequiredViewAsType(source, R.id.ll_saixuan, "field 'll_saixuan'", LinearLayout.class);
        target.ll_sx = Utils.findRequiredViewAsType(source, R.id.ll_sx, "field 'll_sx'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'll_select_address' and method 'onViewClicked'");
        target.ll_select_address = Utils.castView(view, R.id.ll_select_address, "field 'll_select_address'", LinearLayout.class);
        llSelectAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The checkout button, back icon and shop box icon are bound only for clicks. The fragment
        // gets no field for them, and only this class's own fields reference them.
        view = Utils.findRequiredView(source, R.id.btnJieSuan, "method 'onViewClicked'");
        btnJieSuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        ivTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_box, "method 'onViewClicked'");
        ivShopBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FuCaiGoodsFragment target = this.target;
        // A second unbind call fails here. Clearing this.target first means any later call also
        // fails at this point.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the old view tree. After this, any
        // fragment code that reads these fields must expect null.
        target.tv_red_point = null;
        target.tvTitle = null;
        target.etSearchGoods = null;
        target.ivInputDelete = null;
        target.rvGoodsClassify = null;
        target.rvGoodsContent = null;
        target.tvSelectAddress = null;
        target.tvMoney = null;
        target.ll_title_back = null;
        target.tv_freight_rule = null;
        target.tv_freight = null;
        target.refreshLayout = null;
        target.ll_saixuan = null;
        target.ll_sx = null;
        target.ll_select_address = null;

        // Removing each listener stops the anonymous listeners, which capture the fragment, from
        // keeping it reachable through views that outlive this binding.
        ivInputDeleteView.setOnClickListener(null);
        ivInputDeleteView = null;
        llSelectAddressView.setOnClickListener(null);
        llSelectAddressView = null;
        btnJieSuanView.setOnClickListener(null);
        btnJieSuanView = null;
        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
        ivShopBoxView.setOnClickListener(null);
        ivShopBoxView = null;
    }
}
