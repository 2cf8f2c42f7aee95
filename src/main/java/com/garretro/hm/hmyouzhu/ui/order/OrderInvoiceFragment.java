/*
 * Collects invoice details for one order and submits them through the presenter. The user first
 * picks a normal or a tax invoice, and for a normal invoice a person or a company title.
 * onViewClicked flips the selected state of those tabs and shows or hides the matching input
 * groups. On submit, that same selected state is read back to decide which fields are checked and
 * sent. The region for a mailing address comes from a picker built only when first needed, and
 * presenter results return through the anonymous view made in createPresenter, which closes the
 * loading dialog and then toasts an error or leaves the page.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listener2.AreaLoadOnSubscribe;
import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;

import app.dialog.AlertDialog2;
import io.reactivex.Observable;
import app.order.view.EmptyOrderListView;
import picker.AddressPickerBuilder;
import app.toast.UiHelper;
import app.util3.UserDataHelper;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses context, activity, presenter and unbinder, none of which are declared in this class, so
 * they must come from MVPBaseFragment.
 */
public class OrderInvoiceFragment extends MVPBaseFragment<OrderPresenter> {
    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_invoice_normal)
    TextView tvInvoiceNormal;
    @BindView(R.id.tv_invoice_aptitude)
    TextView tvInvoiceAptitude;
    @BindView(R.id.tv_invoice_tax)
    TextView tvInvoiceTax;
    @BindView(R.id.tv_invoice_person)
    TextView tvInvoicePerson;
    @BindView(R.id.tv_invoice_company)
    TextView tvInvoiceCompany;
    @BindView(R.id.ll_invoice_normal)
    LinearLayout llInvoiceNormal;
    @BindView(R.id.ll_company_info)
    LinearLayout llCompanyInfo;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_code)
    EditText etCompanyCode;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.et_company_phone)
    EditText etCompanyPhone;
    @BindView(R.id.et_company_bank)
    EditText etCompanyBank;
    @BindView(R.id.et_bank_card)
    EditText etBankCard;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.ll_select_area)
    LinearLayout llSelectArea;
    @BindView(R.id.tv_select_area)
    TextView tvSelectArea;
    @BindView(R.id.et_user_address)
    EditText etUserAddress;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.ll_user_address)
    LinearLayout llUserAddress;
    @BindView(R.id.ll_receive_email)
    LinearLayout llReceiveEmail;
    @BindView(R.id.et_user_email)
    EditText etUserEmail;
    @BindView(R.id.ll_invite_aptitude)
    LinearLayout llInviteAptitude;
    @BindView(R.id.ll_receive_name)
    LinearLayout llReceiveName;
    @BindView(R.id.et_company_name2)
    EditText etCompanyName2;
    @BindView(R.id.et_company_code2)
    EditText etCompanyCode2;

    /**
     * Filled from the fragment arguments in initViews and read by every submit path for the order
     * id and code, so the arguments must carry it under "order_info" before any submit runs.
     */
    private OrderListEntity orderInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_invoice;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts on a normal invoice with a person title; because the normal tab's handler does
        // nothing when already selected, a first tap on it changes nothing.
        tvInvoiceNormal.setSelected(true);
        tvInvoicePerson.setSelected(true);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(v -> pop());
        // getArguments() is used without a null check, so the fragment must be created with an
        // arguments bundle.
        Bundle args = getArguments();
        orderInfo = args.getParcelable("order_info");
        // Passing this lets the static helper reach the fragment's context for the dialog.
        titleBar.setRightTitleClickListener(view -> showInvoiceNotice(this, view));
    }

    @Override
    protected OrderPresenter createPresenter() {
        // Every callback first dismisses the activity dialog that was shown before the request or
        // load.
        return new OrderPresenter(context, new EmptyOrderListView() {
            @Override
            public void onAreaDataLoaded() {
                // Built only after the background load has filled the three area lists that were
                // passed to AreaLoadOnSubscribe. The activity dialog is dismissed before the picker
                // shows.
                areaPicker = new AddressPickerBuilder<>(context);
                // With cancelling turned off, closing by the back key is handled in
                // onBackPressedSupport, which dismisses a showing picker.
                areaPicker.setCancelable(false);
                areaPicker.setPicker(areaProvinces, areaCities, areaDistricts, true);
                // None of the three columns wraps around at its ends.
                areaPicker.setCyclic(false, false, false);
                areaPicker.setOnOptionsSelectListener(new OrderAreaSelectHandler(OrderInvoiceFragment.this));
                activity.dismissLoading();
                areaPicker.show();
            }

            @Override
            public void onRequestError() {
                activity.dismissLoading();
            }

            // Toasts the given message, or a fixed submission-failed-please-retry text when it is
            // null; the page stays open so the user can submit again.
            @Override
            public void showRefundResult(String errorMsg) {
                activity.dismissLoading();
                UiHelper.showToast(context, errorMsg == null ? "提交失败，请重试" : errorMsg);
            }

            @Override
            public void onNoNetwork() {
                activity.dismissLoading();
                UiHelper.showNetworkError(activity);
            }

            // Treated as the success result of a submit: after a toast saying the application was
            // submitted, the fragment pops itself.
            @Override
            public void showEmpty() {
                activity.dismissLoading();
                UiHelper.showToast(context, "提交申请成功");
                pop();
            }
        });
    }

    /**
     * The picker and its three lists stay null until the area row is first tapped; each list is
     * nested one level deeper than the one before, cities per province and districts per city.
     */
    private AddressPickerBuilder<String> areaPicker = null;
    List<String> areaProvinces = null;
    List<List<String>> areaCities = null;
    List<List<List<String>>> areaDistricts = null;

    @Override
    public boolean onBackPressedSupport() {
        // While the picker is open, a back press only closes it and returns true so the fragment
        // stays; otherwise the base class handles it.
        if (areaPicker != null && areaPicker.isShowing()) {
            areaPicker.dismiss();
            return true;
        } else {
            return super.onBackPressedSupport();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, so the bound view fields must not be used after this.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_invoice_normal, R.id.tv_invoice_tax, R.id.tv_invoice_person, R.id.tv_invoice_company, R.id.ll_select_area, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_invoice_normal:
                // The guard makes repeat taps do nothing; switching to normal also resets the
                // title to person and hides company info, so a company title must be picked again
                // after each switch.
                if (!tvInvoiceNormal.isSelected()) {
                    tvInvoiceNormal.setSelected(true);
                    tvInvoiceTax.setSelected(false);
                    llInvoiceNormal.setVisibility(View.VISIBLE);
                    tvInvoicePerson.setSelected(true);
                    tvInvoiceCompany.setSelected(false);
                    tvInvoiceAptitude.setVisibility(View.GONE);
                    llCompanyInfo.setVisibility(View.GONE);
                    llReceiveEmail.setVisibility(View.VISIBLE);
                    llInviteAptitude.setVisibility(View.GONE);
                    llReceiveName.setVisibility(View.GONE);
                    llSelectArea.setVisibility(View.GONE);
                    llUserAddress.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_invoice_tax:
                // Switching to tax shows the qualification text and the recipient name, region and
                // address rows, hides the email row, and leaves the person or company selection as
                // it was.
                if (!tvInvoiceTax.isSelected()) {
                    tvInvoiceTax.setSelected(true);
                    tvInvoiceNormal.setSelected(false);
                    llInvoiceNormal.setVisibility(View.GONE);
                    tvInvoiceAptitude.setVisibility(View.VISIBLE);
                    llCompanyInfo.setVisibility(View.GONE);
                    llReceiveEmail.setVisibility(View.GONE);
                    llInviteAptitude.setVisibility(View.VISIBLE);
                    llReceiveName.setVisibility(View.VISIBLE);
                    llSelectArea.setVisibility(View.VISIBLE);
                    llUserAddress.setVisibility(View.VISIBLE);
                }
                break;
            // The person and company taps are not guarded and only toggle the company info group,
            // whichever invoice tab is selected.
            case R.id.tv_invoice_person:
                tvInvoicePerson.setSelected(true);
                tvInvoiceCompany.setSelected(false);
                llCompanyInfo.setVisibility(View.GONE);
                break;
            case R.id.tv_invoice_company:
                tvInvoicePerson.setSelected(false);
                tvInvoiceCompany.setSelected(true);
                llCompanyInfo.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_select_area:
                hideSoftInput();
                // Reuses the built picker on later taps, so the area data loads at most once per
                // fragment instance.
                if (areaPicker != null) {
                    areaPicker.show();
                } else {
                    activity.showLoading("加载中...");
                    // Fresh lists are handed to AreaLoadOnSubscribe to fill, and onAreaDataLoaded
                    // reads these same fields to build the picker, so they must not be replaced
                    // while a load is running.
                    areaProvinces = new ArrayList<>();
                    areaCities = new ArrayList<>();
                    areaDistricts = new ArrayList<>();
                    // Fill the area lists in the background; the observer reports back to the presenter
                    Observable.create(new AreaLoadOnSubscribe(areaProvinces, areaCities, areaDistricts, 1))
                            .compose(new IoSchedulerTransformer<>())
                            .safeSubscribe(new AreaDataSubscriber(presenter));
                }
                break;
            case R.id.btn_submit:
                // The branch depends only on the tabs' selected state, not on which input groups
                // are visible.
                if (tvInvoiceNormal.isSelected()) {
                    if (tvInvoicePerson.isSelected()) {
                        String receiveEmail = AppUtils.getTrimmedText(etUserEmail);
                        String receivePhone = AppUtils.getTrimmedText(etUserPhone);

                        // Fields are checked in display order and only the first empty one is
                        // reported; nothing is sent until all of them pass.
                        if (receiveEmail.isEmpty()) {
                            UiHelper.showToast(context, "请填写收票人邮箱");
                        } else if (receivePhone.isEmpty()) {
                            UiHelper.showToast(context, "请填写联系方式");
                        } else {
                            activity.showLoading("提交中...");
                            // Normal invoice with a person title: third argument "2", type 1, and
                            // only phone and email filled, with every company and mailing field
                            // null.
                            presenter.saveOrderDetail(
                                    UserDataHelper.currentUserId(),
                                    orderInfo.getId(),
                                    "2",
                                    1,
                                    orderInfo.getCode(),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    receivePhone,
                                    receiveEmail);
                        }
                    } else {
                        // The company title reads the second pair of company fields,
                        // etCompanyName2 and etCompanyCode2, not the ones used for a tax invoice.
                        String companyName2 = AppUtils.getTrimmedText(etCompanyName2);
                        String companyCode2 = AppUtils.getTrimmedText(etCompanyCode2);
                        String receiveEmail = AppUtils.getTrimmedText(etUserEmail);
                        String receivePhone = AppUtils.getTrimmedText(etUserPhone);

                        if (companyName2.isEmpty()) {
                            UiHelper.showToast(context, "请填写单位名称");
                        } else if (companyCode2.isEmpty()) {
                            UiHelper.showToast(context, "请填写纳税人识别号");
                        } else if (receiveEmail.isEmpty()) {
                            UiHelper.showToast(context, "请填写收票人邮箱");
                        } else if (receivePhone.isEmpty()) {
                            UiHelper.showToast(context, "请填写联系方式");
                        } else {
                            activity.showLoading("提交中...");
                            // Same call as for a person title, except the third argument is "1"
                            // and the company name and code are filled in.
                            presenter.saveOrderDetail(
                                    UserDataHelper.currentUserId(),
                                    orderInfo.getId(),
                                    "1",
                                    1,
                                    orderInfo.getCode(),
                                    companyName2,
                                    companyCode2,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    receivePhone,
                                    receiveEmail);
                        }
                    }
                } else {
                    // Tax invoice: every company registration, bank and mailing field is required,
                    // and no email is read.
                    String companyName = AppUtils.getTrimmedText(etCompanyName);
                    String companyCode = AppUtils.getTrimmedText(etCompanyCode);
                    String companyAddress = AppUtils.getTrimmedText(etCompanyAddress);
                    String companyPhone = AppUtils.getTrimmedText(etCompanyPhone);
                    String companyBank = AppUtils.getTrimmedText(etCompanyBank);
                    String companyCard = AppUtils.getTrimmedText(etBankCard);
                    String userName = AppUtils.getTrimmedText(etUserName);
                    // The region is read from a TextView, so it is trimmed directly instead of
                    // through getTrimmedText.
                    String userArea = tvSelectArea.getText().toString().trim();
                    String userDetailAddress = AppUtils.getTrimmedText(etUserAddress);
                    // Region and detail are joined with no separator, so a region "X" and a detail
                    // "Y" give "XY", sent as one address string.
                    String userAddress = userArea + userDetailAddress;
                    String userPhone = AppUtils.getTrimmedText(etUserPhone);
                    if (companyName.isEmpty()) {
                        UiHelper.showToast(context, "请填写单位名称");
                    } else if (companyCode.isEmpty()) {
                        UiHelper.showToast(context, "请填写纳税人识别号");
                    } else if (companyAddress.isEmpty()) {
                        UiHelper.showToast(context, "请填写注册地址");
                    } else if (companyPhone.isEmpty()) {
                        UiHelper.showToast(context, "请填写注册电话");
                    } else if (companyBank.isEmpty()) {
                        UiHelper.showToast(context, "请填写开户银行");
                    } else if (companyCard.isEmpty()) {
                        UiHelper.showToast(context, "请填写银行账号");
                    } else if (userName.isEmpty()) {
                        UiHelper.showToast(context, "请填写收票人姓名");
                    } else if (userArea.isEmpty()) {
                        UiHelper.showToast(context, "请选择所在地区");
                    } else if (userDetailAddress.isEmpty()) {
                        UiHelper.showToast(context, "请填写详细地址");
                    } else if (userPhone.isEmpty()) {
                        UiHelper.showToast(context, "请填写联系方式");
                    } else {
                        activity.showLoading("提交中...");
                        // Here the third argument is null and the type is 2; name, joined address
                        // and phone are sent, and the email argument is null.
                        presenter.saveOrderDetail(
                                UserDataHelper.currentUserId(),
                                orderInfo.getId(),
                                null,
                                2,
                                orderInfo.getCode(),
                                companyName,
                                companyCode,
                                companyAddress,
                                companyPhone,
                                companyBank,
                                companyCard,
                                userName,
                                userAddress,
                                userPhone,
                                null);
                    }
                }
                break;
        }
    }

    /**
     * Shows a modal notice that an invoice for reimbursement by an employer needs the unit title
     * and tax number; touches outside do not close it, and only an acknowledge button is offered.
     */
    public static void showInvoiceNotice(OrderInvoiceFragment fragment, View v) {
        AlertDialog2 dialog = new AlertDialog2(fragment.context);
        dialog.createDialog();
        dialog.setTitle("发票须知");
        dialog.setMessage("国家税务总局规定：开具增值税普通发票，需提供单位抬头与税号，否则无法用于单位报销。请咨询单位财务部门获取相关信息");
        dialog.setNegativeButton("我知道了", null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
