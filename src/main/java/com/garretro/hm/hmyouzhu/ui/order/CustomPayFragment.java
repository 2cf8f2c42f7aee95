/*
 * Lets the user enter extra charges as pairs of description and amount, or shows a read-only list
 * of work charges instead. initTitleBar reads the arguments, and initViews uses them to pick the
 * mode. When "work_pay_list" holds items, it shows the read-only WorkPayAdapter list. Otherwise it
 * shows an editable CustomPayAdapter list backed by customPayList, pre-filled from
 * "custom_other_price". Both the add row and the submit button check customPayList before acting.
 * Submit joins the filled rows into two comma-separated strings, returns them with RESULT_OK and
 * pops the fragment.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.CustomPayAdapter;
import com.garretro.hm.hmyouzhu.adapter.WorkPayAdapter;
import com.garretro.hm.hmyouzhu.model.CustomPayEntity;
import com.garretro.hm.hmyouzhu.model.TabModelsBean;

import app.order.view.FragmentClickListener;
import app.toast.UiHelper;
import util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 对应布局文件：fragment_custom_pay
 */
public class CustomPayFragment extends BaseFragment {
    /**
     * Passed to FragmentClickListener for the title bar's left button.
     */
    public static final int DEFAULT_TYPE = 0;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.rv_work_pay)
    RecyclerView rvWorkPay;
    @BindView(R.id.ll_work_add)
    LinearLayout llWorkAdd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Read-only work charges from the arguments; when null or empty, the fragment runs in the
     * editable mode instead.
     */
    private List<TabModelsBean> workPayList;
    /**
     * Editable rows shared with CustomPayAdapter, so adding to this list and notifying the adapter
     * shows the new rows; it is never null once initTitleBar has run.
     */
    private List<CustomPayEntity> customPayList;
    private CustomPayAdapter customPayAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom_pay;
    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new FragmentClickListener(this, DEFAULT_TYPE));
        Bundle bundle = getArguments();
        if (bundle != null) {
            workPayList = bundle.getParcelableArrayList("work_pay_list");
            customPayList = bundle.getParcelableArrayList("custom_other_price");
        }
        // Makes sure the list exists even without arguments, so initViews and the click handler
        // can add to it.
        if (customPayList == null) {
            customPayList = new ArrayList<>();
        }
        //禁用嵌套滚动
        rvWorkPay.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //没有工程费用列表时显示可编辑的自定义费用
        if (ListUtils.isEmpty(workPayList)) {
            CustomPayEntity customPayEntity = new CustomPayEntity();
            // Seeds one blank row only when no rows were passed in, so the user always has a row
            // to fill.
            if (customPayList.isEmpty()) {
                customPayList.add(customPayEntity);
            }
            // On a later initViews call the existing adapter is only notified, keeping the same
            // list and adapter instead of rebuilding them.
            if (customPayAdapter == null) {
                customPayAdapter = new CustomPayAdapter(context, customPayList, R.layout.recycler_item_custom_pay);
                rvWorkPay.setLayoutManager(new LinearLayoutManager(context));
                rvWorkPay.setAdapter(customPayAdapter);
            } else {
                customPayAdapter.notifyDataSetChanged();
            }
        } else {
            // Read-only mode: the add row and submit button are hidden, so no result is sent back
            // from this screen.
            titleBar.setTitle("额外费用");
            llWorkAdd.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
            WorkPayAdapter workPayAdapter = new WorkPayAdapter(context, workPayList, R.layout.recycler_item_work_pay);
            rvWorkPay.setLayoutManager(new LinearLayoutManager(context));
            rvWorkPay.setAdapter(workPayAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the destroyed view's widgets and listeners are no
        // longer held by this fragment.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_work_add, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_work_add:
                // A new row is refused while any existing row lacks a description or an amount;
                // for example, rows ("Tiles","200") and ("Paint","") show the toast and add
                // nothing.
                if (customPayList != null) {
                    for (int i = 0; i < customPayList.size(); i++) {
                        String workRemark = customPayList.get(i).getWorkRemark();
                        String workMoney = customPayList.get(i).getWorkMoney();
                        if (TextUtils.isEmpty(workRemark) || TextUtils.isEmpty(workMoney)) {
                            UiHelper.showToast(context, "请将当前内容或者金额填充完整");
                            return;
                        }
                    }
                }
                CustomPayEntity customPayEntity = new CustomPayEntity();
                customPayList.add(customPayEntity);
                // The adapter holds this same list, so notifying it is enough to show the new
                // blank row.
                customPayAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_submit:
                StringBuilder workRemarks = new StringBuilder();
                StringBuilder workMoneys = new StringBuilder();

                // A row filled on only one side blocks submission with a toast; fully blank rows
                // pass this check and are dropped in the loop below.
                if (customPayList != null) {
                    for (int i = 0; i < customPayList.size(); i++) {
                        String workRemark = customPayList.get(i).getWorkRemark();
                        String workMoney = customPayList.get(i).getWorkMoney();
                        if (!TextUtils.isEmpty(workRemark) || !TextUtils.isEmpty(workMoney)) {
                            if (TextUtils.isEmpty(workRemark) || TextUtils.isEmpty(workMoney)) {
                                UiHelper.showToast(context, "请将当前内容或者金额填充完整");
                                return;
                            }
                        }
                    }
                }

                // Joins the kept rows in list order, so the two strings stay aligned by position;
                // for example, ("Tiles","200"), ("",""), ("Paint","50") give workRemark
                // "Tiles,Paint" and workMoney "200,50".
                for (CustomPayEntity item : customPayList) {
                    String workRemark = item.getWorkRemark();//工程内容
                    String workMoney = item.getWorkMoney();//工程费用

                    if (ListUtils.isEmpty(workRemark) || ListUtils.isEmpty(workMoney)) {
                        continue;
                    }

                    // The first value goes in without a leading comma and later ones are prefixed
                    // with one; if no row is kept, both strings stay empty.
                    if (workRemarks.toString().isEmpty()) {
                        workRemarks.append(workRemark);
                    } else {
                        workRemarks.append(",");
                        workRemarks.append(workRemark);
                    }

                    if (workMoneys.toString().isEmpty()) {
                        workMoneys.append(workMoney);
                    } else {
                        workMoneys.append(",");
                        workMoneys.append(workMoney);
                    }
                }

                Bundle bundle = new Bundle();
                bundle.putString("workRemark", workRemarks.toString());
                bundle.putString("workMoney", workMoneys.toString());
                // Hands both strings back under RESULT_OK, then closes this fragment.
                setFragmentResult(Activity.RESULT_OK, bundle);
                pop();
                break;

                default:
                    break;
        }
    }
}
