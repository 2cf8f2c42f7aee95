/*
 * Join form screen: it first asks the presenter for the current user's join record, then either
 * shows that record read-only or opens the form for a new submission. For a new submission it
 * loads two label lists (type 1 fills the build-type chips, type 2 the company-type chips) and
 * enables the area row. Tapping a chip toggles it and rewrites the matching text field. The first
 * area tap loads province, city and district lists in the background, and the picker built from
 * them is reused on later taps. Submit checks the fields in a fixed order and sends them through
 * the presenter, with the result coming back through the view callbacks.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.cache.DelegatingCallback;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.LabelListAdapter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.JoinInfoEntity;
import com.garretro.hm.hmyouzhu.model.LabelListEntity;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsClickListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import app.listener2.AreaLoadOnSubscribe;
import app.listener2.EmptyIssueView;
import app.listener2.FragmentPopClickListener;
import util.ListUtils;
import picker.AddressPickerBuilder;
import app.toast.UiHelper;
import app.util3.UserDataHelper;
import app.util.AppUtils;
/**
 * <pre>
 *     desc   : 入驻页面
 * </pre>
 */
public class JoinSubmitFragment extends MVPBaseFragment<IssuePresenter> {

    public static final int INITIAL_STATE = 0;

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.tv_select_area)
    TextView tvSelectArea;
    @BindView(R.id.et_deal_brand)
    EditText etDealBrand;
    @BindView(R.id.et_build_type)
    EditText etBuildType;
    @BindView(R.id.rv_build_type)
    RecyclerView rvBuildType;
    @BindView(R.id.et_company_type)
    EditText etCompanyType;
    @BindView(R.id.rv_company_type)
    RecyclerView rvCompanyType;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Set true only when the user has no join record, so the area row stays inert for an existing
     * record.
     */
    private boolean areaEnabled;
    /**
     * Each list is the object handed to its adapter and click listener, so showLabels refills it
     * in place instead of replacing it.
     */
    private List<LabelListEntity> buildTypeLabels = new ArrayList<>();
    private List<LabelListEntity> companyTypeLabels = new ArrayList<>();

    private LabelListAdapter buildTypeAdapter;
    private LabelListAdapter companyTypeAdapter;

    /**
     * Stays null until area data has loaded once. Later taps reuse the built picker instead of
     * activity again.
     */
    private AddressPickerBuilder<String> areaPicker = null;
    /**
     * These stay null until the first area tap. They are then created empty and filled by
     * AreaLoadOnSubscribe, and the picker reads these same instances.
     */
    List<String> provinces = null;
    List<List<String>> cities = null;
    List<List<List<String>>> districts = null;
    /**
     * areaId is what publishIssue receives for the address, not the text shown in tvSelectArea.
     */
    int provinceId, cityId, areaId;
    int provinceIndex;
    int cityIndex;
    int districtIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_join_submit;
    }

    /**
     * The activity dialog is dismissed by onJoinInfoLoaded or onInfoLoadFailed.
     */
    @Override
    protected void initData(Bundle args) {
        activity.showLoading("加载中...");
        // 获取入驻资料
        presenter.loadJoinInfo(UserDataHelper.currentUserId());
    }

    @Override
    protected void initViews(Bundle args) {
        setStatusBarColor(R.color.title_bar_color);

        this.titleBar.setLeftLayoutClickListener(new FragmentPopClickListener(this, 2));
    }

    @Override
    protected IssuePresenter createPresenter() {
        // The presenter reports every result through this anonymous view. Most callbacks close the
        // loading dialog opened by initData or by submit.
        return new IssuePresenter(context, new EmptyIssueView() {

            @Override
            public void showJoinInfo(JoinInfoEntity info) {
                activity.dismissLoading();
                // A null record means the user has not joined yet: show submit, request label
                // types 1 and 2, and allow area picking. Otherwise the fields are filled and
                // disabled. tvSelectArea is not disabled, but it stays inert because areaEnabled
                // remains false.
                if (info == null) {
                    // 未入驻 加载标签数据
                    btnSubmit.setVisibility(View.VISIBLE);
                    presenter.loadLabelList(1);
                    presenter.loadLabelList(2);
                    areaEnabled = true;
                } else {
                    // 已入驻 回显资料
                    etCompanyName.setText(info.getCompanyName());
                    etCompanyName.setEnabled(false);
                    etContactName.setText(info.getUserName());
                    etContactName.setEnabled(false);
                    etContactPhone.setText(info.getPhone());
                    etContactPhone.setEnabled(false);
                    tvSelectArea.setText(info.getAddress());
                    etDealBrand.setText(info.getBrand());
                    etDealBrand.setEnabled(false);
                    etBuildType.setText(info.getType());
                    etBuildType.setEnabled(false);
                    etCompanyType.setText(info.getLabel());
                    etCompanyType.setEnabled(false);
                }
            }

            @Override
            public void onRequestError() {
                activity.dismissLoading();
            }

            @Override
            public void onNoNetwork() {
                activity.dismissLoading();
                UiHelper.showNetworkError(activity);
            }

            @Override
            public void showLabels(List<LabelListEntity> data, int type) {
                // Types other than 1 and 2 are ignored. Null or empty data leaves the list empty,
                // yet the adapter is still set up, so the row shows no chips.
                switch (type) {
                    case 1:
                        buildTypeLabels.clear();
                        if (ListUtils.isNotEmpty(data))
                            buildTypeLabels.addAll(data);
                        setupBuildTypeAdapter(buildTypeLabels);
                        break;
                    case 2:
                        companyTypeLabels.clear();
                        if (ListUtils.isNotEmpty(data))
                            companyTypeLabels.addAll(data);
                        setupCompanyTypeAdapter(companyTypeLabels);
                        break;
                }
            }

            @Override
            public void showJoinTip(String msg) {
                android.support.v4.media.TextHelpers.log("获取标签列表失败>>>", msg);
            }

            // Builds the picker from the three area lists filled on the first area tap, routes
            // selections to ItemEventDispatcher with code 0, and shows it. Once areaPicker is
            // non-null, later taps only call show().
            @Override
            public void onLabelsEmpty() {
                // 构建地址选择器
                areaPicker = new AddressPickerBuilder<>(context);
                areaPicker.setCyclic(false);
                areaPicker.setPicker(provinces, cities, districts, true);
                areaPicker.setCyclic(false, false, false);
                areaPicker.setOnOptionsSelectListener(new ItemEventDispatcher(JoinSubmitFragment.this, 0));
                areaPicker.show();
            }

            @Override
            public void showIssueTip(String message) {
                activity.dismissLoading();
                // A null message falls back to a generic failure prompt.
                UiHelper.showToast(context,
                        null == message ? "提交失败，请重试!" : message);
            }

            // Success path: toast, then pop this fragment off the stack.
            @Override
            public void onBuyEmpty() {
                activity.dismissLoading();
                UiHelper.showToast(context, "提交入驻成功");
                pop();
            }

            @Override
            public void showJoinError(String message) {
                activity.dismissLoading();
                UiHelper.showToast(context, message);
            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back first closes an open area picker and consumes the event, so the fragment stays on
        // screen.
        if (areaPicker != null && areaPicker.isShowing()) {
            areaPicker.dismiss();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super and clears the bound view fields; later use of those fields sees null.
        unbinder.unbind();
    }

    /**
     * The first call creates a horizontal adapter bound to labelList. Later calls only notify it,
     * which works because showLabels always passes the same mutated buildTypeLabels object.
     */
    private void setupBuildTypeAdapter(List<LabelListEntity> labelList) {
        if (buildTypeAdapter == null) {
            buildTypeAdapter = new LabelListAdapter(context, labelList,
                    R.layout.recycler_item_label_type);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvBuildType.setLayoutManager(layoutManager);
            rvBuildType.setAdapter(buildTypeAdapter);
            buildTypeAdapter.setOnItemClickListener(new GoodsClickListener(this, labelList, 2));
        } else {
            buildTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern as the build-type row, but clicks go through DelegatingCallback with code 4.
     */
    private void setupCompanyTypeAdapter(List<LabelListEntity> labelList) {
        if (companyTypeAdapter == null) {
            companyTypeAdapter = new LabelListAdapter(context, labelList,
                    R.layout.recycler_item_label_type);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvCompanyType.setLayoutManager(layoutManager);
            rvCompanyType.setAdapter(companyTypeAdapter);
            companyTypeAdapter.setOnItemClickListener(new DelegatingCallback(this, labelList, 4));
        } else {
            companyTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Toggles the tapped label, then rebuilds the field from every selected label in list order,
     * each followed by a comma. Example: labels A, B, C with A and C selected gives "A,C,".
     * Anything typed by hand in the field is overwritten.
     */
    public static void onBuildTypeItemClick(JoinSubmitFragment target, List labelList, View view, int position) {
        LabelListEntity label = (LabelListEntity) target.buildTypeAdapter.getItem(position);
        label.setSelected(!label.isSelected());
        target.buildTypeAdapter.notifyItemChanged(position);
        StringBuilder checked = new StringBuilder();
        for (Object o : labelList) {
            LabelListEntity item = (LabelListEntity) o;
            if (item.isSelected()) {
                checked.append(item.getName());
                checked.append(",");
            }
        }
        target.etBuildType.setText(checked.toString());
        // The cursor moves to the end so that further typing appends after the generated labels.
        AppUtils.moveCursorToEnd(target.etBuildType);
    }

    /**
     * Mirror of onBuildTypeItemClick for the company-type row and its field, with the same
     * trailing-comma output.
     */
    public static void onCompanyTypeItemClick(JoinSubmitFragment target, List labelList, View view, int position) {
        LabelListEntity label = (LabelListEntity) target.companyTypeAdapter.getItem(position);
        label.setSelected(!label.isSelected());
        target.companyTypeAdapter.notifyItemChanged(position);
        StringBuilder checked = new StringBuilder();
        for (Object o : labelList) {
            LabelListEntity item = (LabelListEntity) o;
            if (item.isSelected()) {
                checked.append(item.getName());
                checked.append(",");
            }
        }
        target.etCompanyType.setText(checked.toString());
        AppUtils.moveCursorToEnd(target.etCompanyType);
    }

    @OnClick({R.id.ll_select_area, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_area:
                // Area taps do nothing unless the user has no join record yet.
                if (areaEnabled) {
                    hideSoftInput();
                    // If the lists exist but no picker does yet, the load is still running, and
                    // the tap is ignored rather than starting a second load.
                    if (areaPicker != null)
                        areaPicker.show();
                    else if (provinces == null) {
                        // The lists are created before subscribing so that the loader fills the
                        // exact instances the picker later reads.
                        provinces = new ArrayList<>();
                        cities = new ArrayList<>();
                        districts = new ArrayList<>();
                        // 加载区域数据
                        Observable.create(new AreaLoadOnSubscribe(provinces, cities, districts, 0))
                                .compose(new IoSchedulerTransformer<>()).safeSubscribe(new AreaObserver(presenter));
                    }
                }
                break;
            case R.id.btn_submit:
                // The fields are checked in form order; the first empty one shows its prompt and
                // returns without sending anything.
                String company = AppUtils.getTrimmedText(etCompanyName);
                String name = AppUtils.getTrimmedText(etContactName);
                String phone = AppUtils.getTrimmedText(etContactPhone);
                String area = tvSelectArea.getText().toString().trim();
                String brand = AppUtils.getTrimmedText(etDealBrand);
                String buildType = AppUtils.getTrimmedText(etBuildType);
                String companyType = AppUtils.getTrimmedText(etCompanyType);

                if (company.isEmpty()) {
                    UiHelper.showToast(context, "请输入您的公司名称!");
                    return;
                }

                if (name.isEmpty()) {
                    UiHelper.showToast(context, "请输入您的称呼!");
                    return;
                }

                if (phone.isEmpty()) {
                    UiHelper.showToast(context, "请输入您的联系电话!");
                    return;
                }

                if (area.isEmpty()) {
                    UiHelper.showToast(context, "请选择公司地址!");
                    return;
                }

                if (brand.isEmpty()) {
                    UiHelper.showToast(context, "请输入您的经营品牌!");
                    return;
                }

                if (buildType.isEmpty()) {
                    UiHelper.showToast(context, "请输入或选择您所经营建材类别!");
                    return;
                }

                if (companyType.isEmpty()) {
                    UiHelper.showToast(context, "请输入或选择您的公司性质!");
                    return;
                }

                // The loading dialog is closed by showIssueTip on failure or by onBuyEmpty on
                // success.
                activity.showLoading("提交中...");
                presenter.publishIssue(UserDataHelper.currentUserId(), company, name, phone,
                        areaId, brand, buildType, companyType);

                break;
        }
    }
}
