/*
 * Shows a six-box payment password entry over an on-screen numeric keypad and hands the finished
 * password to a PayPwdListener. buildDialog binds the views and builds the window, so it has to
 * run before show. show copies the six bound boxes into payPwdInputs in order and subscribes to
 * each box's text changes. A keypad tap writes one digit into the box at selectedIndex. The static
 * helpers, given the dialog and a box's new text, either move selectedIndex on or assemble and
 * submit the password, and they do nothing when the text is empty.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.goods.ViewActionConsumer;

import action.ConsumerDispatcher;

import app.dialog.BaseDialog;
import app.toast.ScreenUtil;
import app.ui.callbacks.EventConsumer;
import util.ListUtils;
import address2.LocationEventDispatcher;

/**
 * 功    能：订单支付密码输入弹框
 */
public class OrderPayPwdDialog extends BaseDialog {

    /**
     * Filled by OrderPayPwdDialog_ViewBinding from the dialog layout; the six EditText fields stay
     * null until buildDialog binds them.
     */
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

    //六个密码输入框
    private EditText[] payPwdInputs = new EditText[6];
    //当前输入框的索引
    private int selectedIndex;

    /**
     * Optional; submitIfComplete checks it for null, so the dialog still closes when no listener
     * is set.
     */
    private PayPwdListener payPwdListener;


    /**
     * Moves the keypad target to index 3, the fourth box, once ListUtils.isNotEmpty accepts the
     * text; on empty text, such as a just-cleared box, selectedIndex is left alone. The other
     * advanceToBox helpers follow the same rule with their own index.
     */
    public static void advanceToBox3(OrderPayPwdDialog dialog, CharSequence x) {
        if (ListUtils.isNotEmpty(x)) {
            dialog.selectedIndex = 3;
        }
    }

    public static void advanceToBox5(OrderPayPwdDialog dialog, CharSequence x) {
        if (ListUtils.isNotEmpty(x)) {
            dialog.selectedIndex = 5;
        }
    }

    public static void advanceToBox4(OrderPayPwdDialog dialog, CharSequence x) {
        if (ListUtils.isNotEmpty(x)) {
            dialog.selectedIndex = 4;
        }
    }

    public static void advanceToBox1(OrderPayPwdDialog dialog, CharSequence x) {
        if (ListUtils.isNotEmpty(x)) {
            dialog.selectedIndex = 1;
        }
    }

    public static void advanceToBox2(OrderPayPwdDialog dialog, CharSequence x) {
        if (ListUtils.isNotEmpty(x)) {
            dialog.selectedIndex = 2;
        }
    }

    /**
     * Joins the six boxes in array order, so boxes holding 1, 2, 3, 4, 5, 6 give "123456". It
     * passes that string to the listener if one is set, then dismisses the dialog whenever the
     * text passed the check.
     */
    public static void submitIfComplete(OrderPayPwdDialog dialog, CharSequence x) {
        if (ListUtils.isNotEmpty(x)) {
            StringBuilder pwdBuilder = new StringBuilder();
            for (EditText pwdInput : dialog.payPwdInputs) {
                pwdBuilder.append(pwdInput.getText().toString());
            }
            String payPwd = pwdBuilder.toString();
            if (dialog.payPwdListener != null) {
                dialog.payPwdListener.onPasswordComplete(payPwd);
            }
            //关闭弹框
            dialog.dismiss();
        }
    }


    public OrderPayPwdDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        // This order fixes the mapping used everywhere else: index i is box i + 1, and both
        // onClick and the helpers address boxes through it.
        payPwdInputs[0] = etPayPwd1;
        payPwdInputs[1] = etPayPwd2;
        payPwdInputs[2] = etPayPwd3;
        payPwdInputs[3] = etPayPwd4;
        payPwdInputs[4] = etPayPwd5;
        payPwdInputs[5] = etPayPwd6;
        //输入密码第1个框
        RxTextView.textChanges(etPayPwd1).subscribe(new PwdDialogConsumer(this, 0));
        //输入密码第2个框
        RxTextView.textChanges(etPayPwd2).subscribe(new EventConsumer(this, 4));
        //输入密码第3个框
        RxTextView.textChanges(etPayPwd3).subscribe(new ViewActionConsumer(this, 4));
        //输入密码第4个框
        RxTextView.textChanges(etPayPwd4).subscribe(new LocationEventDispatcher(this, 5));
        //输入密码第5个框
        RxTextView.textChanges(etPayPwd5).subscribe(new ConsumerDispatcher(this, 9));
        //输入密码第6个框
        RxTextView.textChanges(etPayPwd6).subscribe(new PwdDialogConsumer(this, 1));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_pay_input_pwd;
    }

    /**
     * Returns the dialog so setup can be chained, e.g.
     * buildDialog().setPayPwdListener(listener).show().
     */
    public OrderPayPwdDialog setPayPwdListener(PayPwdListener payPwdListener) {
        this.payPwdListener = payPwdListener;
        return this;
    }

    /**
     * Digit keys replace the text of the box at selectedIndex with one digit and never change
     * selectedIndex themselves, so moving on depends on the text-change subscriptions set up in
     * show. The close key dismisses without calling the listener.
     */
    @OnClick({R.id.iv_dialog_close, R.id.ll_key_1, R.id.ll_key_2, R.id.ll_key_3
            , R.id.ll_key_4, R.id.ll_key_5, R.id.ll_key_6, R.id.ll_key_7
            , R.id.ll_key_8, R.id.ll_key_9, R.id.iv_key_delete, R.id.tv_key_0})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_key_1:
                payPwdInputs[selectedIndex].setText("1");
                break;
            case R.id.ll_key_2:
                payPwdInputs[selectedIndex].setText("2");
                break;
            case R.id.ll_key_3:
                payPwdInputs[selectedIndex].setText("3");
                break;
            case R.id.ll_key_4:
                payPwdInputs[selectedIndex].setText("4");
                break;
            case R.id.ll_key_5:
                payPwdInputs[selectedIndex].setText("5");
                break;
            case R.id.ll_key_6:
                payPwdInputs[selectedIndex].setText("6");
                break;
            case R.id.ll_key_7:
                payPwdInputs[selectedIndex].setText("7");
                break;
            case R.id.ll_key_8:
                payPwdInputs[selectedIndex].setText("8");
                break;
            case R.id.ll_key_9:
                payPwdInputs[selectedIndex].setText("9");
                break;
            case R.id.iv_key_delete:
                //清空前一个输入框并回退索引
                if (selectedIndex != 0) {
                    // If selectedIndex is 3, index 2 (the third box) is cleared and selectedIndex
                    // becomes 2, so the next digit refills that box; at 0 there is no earlier box,
                    // so nothing happens.
                    payPwdInputs[selectedIndex - 1].getText().clear();
                    selectedIndex -= 1;
                }
                break;
            case R.id.tv_key_0:
                payPwdInputs[selectedIndex].setText("0");
                break;
            case R.id.iv_dialog_close:
                this.dismiss();
                break;
        }
    }

    /**
     * 功    能：自定义密码输入完成的回调接口
     */
    public interface PayPwdListener {
        /**
         * 输入密码完成后回调
         *
         * @param payPwd 输入的密码
         */
        void onPasswordComplete(String payPwd);
    }

    /**
     * Stretches the content to at least the screen width, binds the annotated fields and click
     * handlers, and wraps the content in a new Dialog using ActionSheetDialogStyle.
     */
    public OrderPayPwdDialog buildDialog() {
        contentView.setMinimumWidth(ScreenUtil.getScreenWidth(context));
        ButterKnife.bind(this, contentView);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        if (window != null) {
            // Start-and-bottom gravity with zero x and y offsets pins the window to the
            // bottom-left corner, so with the full-width content it spans the bottom edge.
            window.setGravity(Gravity.START | Gravity.BOTTOM);
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.x = 0;
            attr.y = 0;
            window.setAttributes(attr);
        }
        return this;
    }
}
