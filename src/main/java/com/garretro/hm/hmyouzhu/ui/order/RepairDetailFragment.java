/*
 * Shows one repair record passed in through the fragment arguments and lets the user cancel it
 * while it is still pending. initTitleBar reads the "repair_data" parcelable into the repair
 * field, and initViews then fills every bound view from it. The base class must therefore call
 * initTitleBar before initViews, or initViews reads a null record. Cancelling runs through a
 * confirm dialog, a loading overlay and the presenter, and ends in one of the callbacks set up in
 * createPresenter.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.RepairImageAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.RepairListEntity;

import app.order.view.EmptyOrderListView;
import app.dialog.AlertDialog2;
import app.toast.UiHelper;
import util.ListUtils;

import java.util.List;

/**
 * 维修详情
 */
public class RepairDetailFragment extends MVPBaseFragment<OrderPresenter> {
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_repair_target)
    TextView tvRepairTarget;
    @BindView(R.id.tv_repair_address)
    TextView tvRepairAddress;
    @BindView(R.id.tv_repair_phone)
    TextView tvRepairPhone;
    @BindView(R.id.tv_quality_card)
    TextView tvQualityCard;
    @BindView(R.id.tv_repair_content)
    TextView tvRepairContent;
    @BindView(R.id.rv_repair_image)
    RecyclerView rvRepairImage;
    @BindView(R.id.tv_repair_result)
    TextView tvRepairResult;
    @BindView(R.id.btn_repair_cancel)
    Button btnRepairCancel;

    /**
     * Assigned only in initTitleBar from the arguments and read without null checks afterwards, so
     * the fragment cannot work without a "repair_data" argument.
     */
    private RepairListEntity repair;

    /**
     * Failures hide the activity overlay and at most show a message. The screen stays open, so the
     * user can confirm the cancel again.
     */
    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(context, new EmptyOrderListView() {
            @Override
            public void onNoNetwork() {
                activity.dismissLoading();
                UiHelper.showNetworkError(activity);
            }

            @Override
            public void onRequestError() {
                activity.dismissLoading();
            }

            @Override
            public void showError(String errorMessage) {
                activity.dismissLoading();
                UiHelper.showToast(context, errorMessage);
            }

            // This is the success path: it hides the overlay, shows a toast and pops back to the
            // previous fragment, so the detail screen closes only when the request succeeds.
            @Override
            public void onLoadGoodsDetailSuccess() {
                activity.dismissLoading();
                UiHelper.showToast(context, "维修已取消");
                pop();
            }
        });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvRepairTarget.setText(repair.getTarget());
        // Place and address are joined with no separator, so place "North" and address "Gate 2"
        // display as "NorthGate 2".
        tvRepairAddress.setText(String.format("%1$s%2$s", repair.getPlace(), repair.getAddress()));
        tvRepairPhone.setText(repair.getPhone());
        tvQualityCard.setText(repair.getCode());
        tvRepairContent.setText(repair.getContent());

        List<String> imageList = repair.getImageList();
        // The adapter and layout manager are set only when there are images; with a null or empty
        // list the RecyclerView has no adapter and shows nothing.
        if (ListUtils.isNotEmpty(imageList)) {
            RepairImageAdapter adapter = new RepairImageAdapter(context, imageList, R.layout.recycler_item_repair_image);
            // Lays the images out five to a row, so seven images fill one row of five and a second
            // row of two.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
            rvRepairImage.setLayoutManager(gridLayoutManager);
            rvRepairImage.setAdapter(adapter);
        }

        int status = repair.getStatus();
        // Status 1 and status 2 each get their own label, while 0 and every other value share the
        // third label; the line then reads "label：title" with a full-width colon.
        String resultValue = status == 1 ? "已完成" : (status == 2 ? "未完成" : "待完成");
        tvRepairResult.setText(String.format("%1$s：%2$s", resultValue, repair.getTitle()));
        // Cancel is offered only for status 0, so an unknown status such as 3 shows the third
        // label but no button.
        btnRepairCancel.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(v -> pop());
        // getArguments() is null for a fragment created without arguments, and then this line
        // throws before any view is filled.
        repair = getArguments().getParcelable("repair_data");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repair_detail;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings after super has run, which clears the view fields so that nothing
        // touches them once the view is gone.
        unbinder.unbind();
    }

    /**
     * Confirming shows a activity overlay that only the presenter callbacks above hide again.
     */
    @OnClick(R.id.btn_repair_cancel)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_repair_cancel) {
            AlertDialog2 dialog = new AlertDialog2(context);
            dialog.createDialog();
            dialog.setTitle("提示");
            dialog.setMessage("确认取消维修？");
            dialog.setNegativeButton(getString(R.string.cancel), null);
            dialog.setPositiveButton(getString(R.string.confirm), (v)-> {
                activity.showLoading("提交中...");
                // The record id is the only request argument, and the outcome returns through the
                // callbacks in createPresenter.
                presenter.loadGoodsDetail(repair.getId());
            });
            dialog.show();
        }
    }
}
