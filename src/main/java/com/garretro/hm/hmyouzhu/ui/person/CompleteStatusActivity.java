/*
 * Collects the name, an optional company name and a type choice that finish a registration. The
 * earlier registration fields arrive as a RegisterRequestBean in the launching intent's "data"
 * extra. initView reads that bean and caps the two text inputs, and initData then uses the bean's
 * type to set the chooser's prompt and decide whether the company row shows. Tapping the type
 * field opens a chooser whose pick lands in onTypeChosen. Tapping register checks the inputs and
 * sends every collected field to registerAccount, with the response going to LoginCallback.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.BaseActivity2;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.ChooseDialogBean;
import com.garretro.hm.hmyouzhu.model.RegisterRequestBean;
import app.net.ApiClient;
import app.toast.UiHelper;
import app.util3.ChineseLengthFilter;
import app.util3.MarketCache;

public class CompleteStatusActivity extends BaseActivity2 {

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_choose_type)
    LinearLayout llChooseType;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.tv_choose_title)
    TextView tvChooseTitle;
    private RegisterRequestBean registerRequest;
    /**
     * Decides which of the two type slots in the register request carries selectedValue: 2 sends
     * it in the first, 1 in the second, and the initial 0 sends neither. The initial 0 stays for
     * any register type that initData does not list.
     */
    private int roleType = 0;
    /**
     * Null until a chooser item is picked; register refuses to submit while it is null.
     */
    private Integer selectedValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_status;
    }

    @Override
    protected void initData() {
        // Dereferences registerRequest, so initView must already have read it from the intent.
        // Types 2, 4, 9 and 99 get roleType 2 and the company type prompt. Types 3 and 5 get
        // roleType 1, the work type prompt and a hidden company name row. Any other type leaves
        // roleType at 0 and the layout's defaults.
        switch (registerRequest.getType()) {
            case 2:
                roleType = 2;
                tvChooseTitle.setText("公司类型");
                tvType.setHint("请选择您的公司类型");
                break;
            case 3:
            case 5:
                roleType = 1;
                llCompanyName.setVisibility(View.GONE);
                tvChooseTitle.setText("工种");
                tvType.setHint("请选择您的工种");
                break;
            case 4:
            case 9:
            case 99:
                roleType = 2;
                tvChooseTitle.setText("公司类型");
                tvType.setHint("请选择您的公司类型");
                break;
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    protected void initView() {
        setTitle("填写资料");
        registerRequest = (RegisterRequestBean) getIntent().getSerializableExtra("data");
        // ChineseLengthFilter caps the name at 20 and the company name at 40.
        etUserName.setFilters(new InputFilter[]{new ChineseLengthFilter(20)});
        etCompanyName.setFilters(new InputFilter[]{new ChineseLengthFilter(40)});
    }

    @OnClick({R.id.tv_register, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                // The name is required for every register type and is checked before any
                // type-specific rule.
                if (android.support.v4.media.CommonHelpers.isInputEmpty(etUserName)) {
                    UiHelper.showToast(context, "请填写姓名");
                    return;
                }
                // The same company types as in initData also need a company name and a selection.
                // Every other type, including 3 and 5 with the company row hidden, only needs a
                // selection.
                switch (registerRequest.getType()) {
                    case 2:
                    case 4:
                    case 9:
                    case 99:
                        if (android.support.v4.media.CommonHelpers.isInputEmpty(etCompanyName)) {
                            UiHelper.showToast(context, "请填写公司名称");
                            return;
                        } else if (selectedValue == null) {
                            UiHelper.showToast(context, "请选择您的公司类型");
                            return;
                        }
                        break;
                    default:
                        if (selectedValue == null) {
                            UiHelper.showToast(context, "请选择您的工种");
                            return;
                        }
                }
                // The company name text is sent for every type, even when its row is hidden.
                // Example: type 3 with selectedValue 7 gives roleType 1, so the first type slot
                // gets null and the second gets 7.
                ApiClient.getApiService()
                        .registerAccount(
                                registerRequest.getPhone(),
                                registerRequest.getPassword(),
                                registerRequest.getSmsCode(),
                                registerRequest.getType(),
                                etUserName.getText().toString(),
                                registerRequest.getDeco(),
                                MarketCache.getRegistrationId(),
                                etCompanyName.getText().toString(),
                                roleType == 2 ? selectedValue : null,
                                roleType == 1 ? selectedValue : null,
                                null
                        )
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new LoginCallback(this));
                break;
            case R.id.tv_type:
                // The chooser is given the register type, and its pick is routed to onTypeChosen.
                app.toast.AppHelpers.showTypeChooser(this, registerRequest.getType(), this::onTypeChosen);
                break;
        }
    }

    /**
     * Static entry point that lets code outside this class deliver a chooser pick to the private
     * onTypeChosen.
     */
    public static void onDialogItemSelected(CompleteStatusActivity activity, View view, ChooseDialogBean bean) {
        activity.onTypeChosen(view, bean);
    }

    private void onTypeChosen(View view, ChooseDialogBean bean) {
        // getServerValue must be a decimal integer string, or parseInt throws
        // NumberFormatException. The visible label shows the item's title, not the number.
        selectedValue = Integer.parseInt(bean.getServerValue());
        tvType.setText(bean.getTitle());
    }
}
