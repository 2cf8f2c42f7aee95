/*
 * Wires the goods classify fragment to its layout. It looks up seventeen views into the fragment's
 * fields and attaches click handlers to six views. Every handler forwards to the fragment's single
 * onViewClicked method, which tells clicks apart by the view it receives. Two click targets,
 * ivTitleBack and btnJieSuan, get no fragment field and are held only here. Every clickable view
 * is also kept in this binding so unbind can detach its listener. Unbind must run once, after the
 * fragment stops using its views.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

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

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.AutoFlowLayout_copy;

public class GoodsClassifyFragment_ViewBinding implements Unbinder {
    private GoodsClassifyFragment target;
    /**
     * Untyped references to the six clickable views, kept only so unbind can remove their
     * listeners. They are separate from the fragment's typed fields.
     */
    private View ivInputDeleteView;
    private View tvTitleView;
    private View llQuyuView;
    private View ivShopBoxView;
    private View ivTitleBackView;
    private View btnJieSuanView;

    @UiThread
    public GoodsClassifyFragment_ViewBinding(GoodsClassifyFragment fragment, View source) {
        this.target = fragment;
        fragment.etSearchGoods = Utils.findRequiredViewAsType(source, R.id.et_search_goods, "field 'etSearchGoods'", EditText.class);
        // Looked up untyped first because the same view is both cast into a field and given a
        // listener. The description names both uses, so a missing view reports which binding
        // failed.
        View ivInputDelete = Utils.findRequiredView(source, R.id.iv_input_delete, "field 'ivInputDelete' and method 'onViewClicked'");
        fragment.ivInputDelete = Utils.castView(ivInputDelete, R.id.iv_input_delete, "field 'ivInputDelete'", ImageView.class);
        this.ivInputDeleteView = ivInputDelete;
        // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on
        // the main loop, so a fast double tap reaches onViewClicked once.
        ivInputDelete.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view5) {
                fragment.onViewClicked(view5);
            }
        });

        fragment.rvGoodsClassify = Utils.findRequiredViewAsType(source, R.id.rv_goods_classify, "field 'rvGoodsClassify'", RecyclerView.class);
        fragment.rvGoodsContent = Utils.findRequiredViewAsType(source, R.id.rv_goods_content, "field 'rvGoodsContent'", RecyclerView.class);

        // Same find-cast-listen sequence as the delete icon, so tapping the title also goes
        // through onViewClicked.
        View tvTitle = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");

        fragment.tvTitle = Utils.castView(tvTitle, R.id.tv_title, "field 'tvTitle'", TextView.class);
        this.tvTitleView = tvTitle;
        tvTitle.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view5) {
                fragment.onViewClicked(view5);
            }
        });

        fragment.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        fragment.tv_red_point = Utils.findRequiredViewAsType(source, R.id.tv_red_point, "field 'tv_red_point'", TextView.class);
        fragment.ll_go_pay = Utils.findRequiredViewAsType(source, R.id.ll_go_pay, "field 'll_go_pay'", LinearLayout.class);
        fragment.tv_freight_rule = Utils.findRequiredViewAsType(source, R.id.tv_freight_rule, "field 'tv_freight_rule'", TextView.class);
        fragment.tv_quyu = Utils.findRequiredViewAsType(source, R.id.tv_quyu, "field 'tv_quyu'", TextView.class);
        // The ll_quyu container is clickable, while the tv_quyu text inside it, bound just above,
        // is bound without a listener.
        View ll = Utils.findRequiredView(source, R.id.ll_quyu, "field 'll_quyu' and method 'onViewClicked'");
        fragment.ll_quyu = Utils.castView(ll, R.id.ll_quyu, "field 'll_quyu'", LinearLayout.class);
        this.llQuyuView = ll;
        ll.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view5) {
                fragment.onViewClicked(view5);
            }
        });
        fragment.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        fragment.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        View shopBox = Utils.findRequiredView(source, R.id.iv_shop_box, "field 'iv_shop_box' and method 'onViewClicked'");
        fragment.iv_shop_box = Utils.castView(shopBox, R.id.iv_shop_box, "field 'iv_shop_box'", ImageView.class);
        this.ivShopBoxView = shopBox;
        shopBox.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view5) {
                fragment.onViewClicked(view5);
            }
        });

        fragment.ll_select_address = Utils.findRequiredViewAsType(source, R.id.ll_select_address, "field 'll_select_address'", LinearLayout.class);
        fragment.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);

        // Bound under id_flowlayout, an id that differs from the field name, and cast to the
        // copied flow layout class.
        fragment.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'tagFlowLayout'", AutoFlowLayout_copy.class);
        // Only the listener is needed, so the view is neither cast nor stored in the fragment, and
        // its description lists the method alone.
        View ivTitleBack = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");

        this.ivTitleBackView = ivTitleBack;
        ivTitleBack.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view5) {
                fragment.onViewClicked(view5);
            }
        });

        View btnJieSuan = Utils.findRequiredView(source, R.id.btnJieSuan, "method 'onViewClicked'");

        this.btnJieSuanView = btnJieSuan;
        btnJieSuan.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view5) {
                fragment.onViewClicked(view5);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsClassifyFragment target = this.target;
        // A second unbind finds target already null and throws, so unbind must be called exactly
        // once per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so any later call trips the check above even if a
        // step below throws partway.
        this.target = null;
        target.etSearchGoods = null;
        target.ivInputDelete = null;
        target.rvGoodsClassify = null;
        target.rvGoodsContent = null;
        target.tvTitle = null;
        target.tvMoney = null;
        target.tv_red_point = null;
        target.ll_go_pay = null;
        target.tv_freight_rule = null;
        target.tv_quyu = null;
        target.ll_quyu = null;
        target.ll_search = null;
        target.tv_desc = null;
        target.iv_shop_box = null;
        target.ll_select_address = null;
        target.tv_freight = null;
        target.tagFlowLayout = null;
        // Clearing the fragment's fields does not reach these views. Each anonymous listener
        // captures the fragment, so a view that outlives the binding would still hold the fragment
        // until its listener is removed here.
        this.ivInputDeleteView.setOnClickListener(null);
        this.ivInputDeleteView = null;
        this.tvTitleView.setOnClickListener(null);
        this.tvTitleView = null;
        this.llQuyuView.setOnClickListener(null);
        this.llQuyuView = null;
        this.ivShopBoxView.setOnClickListener(null);
        this.ivShopBoxView = null;
        this.ivTitleBackView.setOnClickListener(null);
        this.ivTitleBackView = null;
        this.btnJieSuanView.setOnClickListener(null);
        this.btnJieSuanView = null;
    }
}
