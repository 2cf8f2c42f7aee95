/*
 * Lets the user edit their contact phone number. initData fills the EditText with the current
 * user's stored number and puts the cursor at the end. submitContact checks the input and, if it
 * passes, returns it as a fragment result under "user_contactnumber" and then pops the screen. The
 * title bar's left and right handlers are listener objects given this fragment and a numeric code.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.NavigationClickListener;

import app.util3.UserDataHelper;

import app.util.AppUtils;
import app.toast.UiHelper;
import util.ListUtils;

public class SelectContactFragment extends BaseFragment {
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.et_name)
    EditText etName;
    public static final int resultCode=0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_exper;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new ActionClickListener(this, 16));
        // The layout is shared with the experience screen, so only the hint and title set here
        // make it the phone-number screen.
        etName.setHint("请输入您的联系电话");
        titleBar.setTitle("联系电话");
        titleBar.setRightTitleClickListener(new NavigationClickListener(this, 15));

    }
    /**
     * This method is static and works on the fragment passed in, and v is not read. Empty input
     * and input that ListUtils.isMobileNumber rejects each show a toast and return early, so no
     * result is set and the screen stays open.
     */
    public static void submitContact(SelectContactFragment followUpdateFragment, View v){
        String number = AppUtils.getTrimmedText(followUpdateFragment.etName);
        if (number.isEmpty()) {
            UiHelper.showToast(followUpdateFragment.context, "请输入您的联系电话");
            return;
        }
        if (!ListUtils.isMobileNumber(number)) {
            UiHelper.showToast(followUpdateFragment.context, "手机号码格式不正确");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("user_contactnumber",number);
        followUpdateFragment.setFragmentResult(RESULT_OK, bundle);
        followUpdateFragment.pop();
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        String contactNumber = UserDataHelper.getCurrentUser().getContactNumber();
        etName.setText(contactNumber);
        AppUtils.moveCursorToEnd(etName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The base class's unbinder clears etName and titleBar. Calling it again would throw in
        // the binding's unbind.
        unbinder.unbind();
    }
}
