/*
 * Collects a six-digit payment password twice on an on-screen keypad and, when both entries match,
 * replaces itself with PayPwdUpFragment carrying that password. A key press writes one digit into
 * the box at index step. initViews subscribes a consumer to each box's text changes. The static
 * handlers take the fragment and the new text, and on non-empty text they move step to the next
 * box. The handler for the last box assembles all six digits. inputStage separates the first entry
 * from the confirming one, and clearInputs empties the boxes and resets step between rounds.
 */
package com.garretro.hm.hmyouzhu.ui.pay;

import app.toast.UiHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

import util.ListUtils;

import app.ui.callbacks.EventConsumer;
import com.garretro.hm.hmyouzhu.ui.goods.ViewActionConsumer;
import order.PayPwdSetConsumer;
import order.PayTokenConsumer;

public class PayPwdSetFragment extends BaseFragment {

    public static final int INITIAL_STEP = 0;

    @BindView(R.id.et_pay_pwd1)
    EditText etPayPwd1;
    @BindView(R.id.et_pay_pwd2)
    EditText etPayPwd2;
    @BindView(R.id.et_pay_pwd3)
    EditText etPayPwd3;
    @BindView(R.id.et_pay_pwd4)
    EditText etPayPwd4;
    @BindView(R.id.et_pay_pwd5)
    EditText etPayPwd5;
    @BindView(R.id.et_pay_pwd6)
    EditText etPayPwd6;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_pay_pwd_tip)
    TextView tvPayPwdTip;

    /**
     * Holds the six boxes in order, so index n is the (n+1)-th digit. Both the keypad and the
     * assembly loops rely on this order.
     */
    private EditText[] pwdInputs = new EditText[6];
    /**
     * 1 while the first password is being typed and 2 while it is being confirmed.
     */
    private int inputStage = 1;
    private String firstPassword;
    private String password;

    /**
     * Index into pwdInputs of the box the next key press fills. The handlers set it to at most 5,
     * which keeps it inside the array.
     */
    private int step = INITIAL_STEP;

    @SuppressLint("CheckResult")
    @Override
    protected void initViews(Bundle savedInstanceState) {
        pwdInputs[0] = etPayPwd1;
        pwdInputs[1] = etPayPwd2;
        pwdInputs[2] = etPayPwd3;
        pwdInputs[3] = etPayPwd4;
        pwdInputs[4] = etPayPwd5;
        pwdInputs[5] = etPayPwd6;
        // RxBinding's textChanges also emits the current (empty) text on subscribe. The handlers
        // ignore empty text, so subscribing does not move step.
        RxTextView.textChanges(etPayPwd1).subscribe(new PayPwdSetConsumer(this, 0));
        RxTextView.textChanges(etPayPwd2).subscribe(new EventConsumer(this, 1));
        RxTextView.textChanges(etPayPwd3).subscribe(new ViewActionConsumer(this, 2));
        RxTextView.textChanges(etPayPwd4).subscribe(new CountdownConsumer(this, 0));
        RxTextView.textChanges(etPayPwd5).subscribe(new PayTokenConsumer(this, 0));
        RxTextView.textChanges(etPayPwd6).subscribe(new PayPwdSetConsumer(this, 1));

    }

    /**
     * Moves step to 1 once the first box has a digit, so the next key press fills the second box.
     * The empty check matters because clearInputs fires empty changes that must not advance step.
     */
    public static void onPwd1Input(PayPwdSetFragment fragment, CharSequence verificationCode) {
        if (ListUtils.isNotEmpty(verificationCode)) {
            fragment.step = 1;
        }
    }

    public static void onPwdTextChanged(PayPwdSetFragment fragment, CharSequence verificationCode) {
        if (ListUtils.isNotEmpty(verificationCode)) {
            fragment.step = 2;
        }
    }

    public static void onPwd3Input(PayPwdSetFragment fragment, CharSequence verificationCode) {
        if (ListUtils.isNotEmpty(verificationCode)) {
            fragment.step = 3;
        }
    }

    public static void onPasswordTextChanged(PayPwdSetFragment fragment, CharSequence verificationCode) {
        if (ListUtils.isNotEmpty(verificationCode)) {
            fragment.step = 4;
        }
    }

    public static void onPwd5Input(PayPwdSetFragment fragment, CharSequence verificationCode) {
        if (ListUtils.isNotEmpty(verificationCode)) {
            fragment.step = 5;
        }
    }

    /**
     * Runs the round logic only for non-empty text. Example: in stage 1 the digits 123456 are
     * stored as firstPassword, the boxes are cleared and stage 2 starts. In stage 2, 123456
     * matches and moves on, while 123457 shows a mismatch toast and clears the boxes for another
     * try.
     */
    public static void onPasswordComplete(PayPwdSetFragment fragment, CharSequence verificationCode) {
        if (ListUtils.isNotEmpty(verificationCode)) {
            if (fragment.inputStage == 2) {
                StringBuilder sb = new StringBuilder();
                for (EditText et : fragment.pwdInputs) {
                    sb.append(et.getText().toString());
                }
                fragment.password = sb.toString();
                // firstPassword was set when stage 1 ended, because inputStage becomes 2 only in
                // that branch.
                if (fragment.password.equals(fragment.firstPassword)) {
                    //进入下一级
                    Bundle bundle = new Bundle();
                    // PayPwdUpFragment receives type 1 and the plain password. startWithPop
                    // removes this fragment from the back stack.
                    bundle.putInt("type", 1);
                    bundle.putString("password", fragment.password);
                    PayPwdUpFragment payFragment = new PayPwdUpFragment();
                    payFragment.setArguments(bundle);
                    fragment.startWithPop(payFragment);
                } else {
                    UiHelper.showToast(fragment.context, "两次输入密码不一致!");
                    // Only the second entry is cleared; inputStage stays 2 and firstPassword is
                    // kept, so the user retypes just the confirmation.
                    fragment.clearInputs();
                }
            } else {
                StringBuilder sb = new StringBuilder();
                for (EditText et : fragment.pwdInputs) {
                    sb.append(et.getText().toString());
                }
                fragment.firstPassword = sb.toString();
                fragment.clearInputs();
                fragment.tvPayPwdTip.setText("请再次输入6位支付密码");
                fragment.inputStage = 2;
            }
        }
    }

    /**
     * Clearing each box fires text changes with empty text, which the handlers ignore. step is
     * then reset so that typing restarts at the first box.
     */
    private void clearInputs() {
        etPayPwd1.getText().clear();
        etPayPwd2.getText().clear();
        etPayPwd3.getText().clear();
        etPayPwd4.getText().clear();
        etPayPwd5.getText().clear();
        etPayPwd6.getText().clear();
        step = INITIAL_STEP;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_pwd_set;
    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(v -> pop());
    }

    /**
     * Releases the ButterKnife bindings after the parent's teardown. The view fields must not be
     * used after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.ll_key_1, R.id.ll_key_2, R.id.ll_key_3, R.id.ll_key_4, R.id.ll_key_5, R.id.ll_key_6, R.id.ll_key_7,
            R.id.ll_key_8, R.id.ll_key_9, R.id.tv_key_0, R.id.iv_key_delete})
    public void onViewClicked(View view) {
        // Each digit key replaces the text of the box at step with that digit. Advancing step is
        // left to the text-change handlers.
        switch (view.getId()) {
            case R.id.ll_key_1:
                pwdInputs[step].setText("1");

                break;
            case R.id.ll_key_2:
                pwdInputs[step].setText("2");
                break;
            case R.id.ll_key_3:
                pwdInputs[step].setText("3");
                break;
            case R.id.ll_key_4:
                pwdInputs[step].setText("4");
                break;
            case R.id.ll_key_5:
                pwdInputs[step].setText("5");
                break;
            case R.id.ll_key_6:
                pwdInputs[step].setText("6");
                break;
            case R.id.ll_key_7:
                pwdInputs[step].setText("7");
                break;
            case R.id.ll_key_8:
                pwdInputs[step].setText("8");
                break;
            case R.id.ll_key_9:
                pwdInputs[step].setText("9");
                break;
            case R.id.tv_key_0:
                pwdInputs[step].setText("0");
                break;
            case R.id.iv_key_delete:
                // Delete clears the box just before step and moves back one. Example: with three
                // digits typed, step is 3, so box index 2 is cleared and step becomes 2. At step 0
                // there is nothing to delete.
                if (step != 0) {
                    pwdInputs[step - 1].getText().clear();
                    step--;
                }
                break;
        }
    }

}
