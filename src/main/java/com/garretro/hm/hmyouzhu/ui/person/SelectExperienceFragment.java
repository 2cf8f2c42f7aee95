/*
 * Lets the user edit their years of work experience. initData shows the stored value with the
 * cursor at the end. submitExperience checks the input and returns it as a fragment result under
 * "user_experience" before popping the screen. It reuses the same layout as the contact screen,
 * with its own title and hint.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

import app.util3.UserDataHelper;

import app.util.AppUtils;
import app.toast.UiHelper;
import titlebar.TitleBarClickListener;

public class SelectExperienceFragment extends BaseFragment {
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
        titleBar.setLeftLayoutClickListener(new DispatchClickListener(this, 4));
        titleBar.setTitle("工作经验");
        etName.setHint("请输入您的工作经验(单位:年)");
        titleBar.setRightTitleClickListener(new TitleBarClickListener(this, 15));

    }
    /**
     * Empty input shows a toast and returns. The text is parsed only to check the upper limit:
     * "31" clears the field and shows a toast, while "30" passes. The original string is what goes
     * into the result, so "05" is returned as "05", not 5.
     */
    public static void submitExperience(SelectExperienceFragment followUpdateFragment, View v){
         String exper =AppUtils.getTrimmedText(followUpdateFragment.etName);
        if (TextUtils.isEmpty(exper)) {
            UiHelper.showToast(followUpdateFragment.context, "请输入您的工作经验");
            return;
        }
        int data = Integer.valueOf(exper);
        if (data > 30){
            // The field is cleared before the toast so the user types a new value rather than
            // editing the rejected one.
            followUpdateFragment.etName.setText("");
            UiHelper.showToast(followUpdateFragment.context,"工作年限不能超过30年,请重新输入");
             return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("user_experience",exper);
        followUpdateFragment.setFragmentResult(RESULT_OK, bundle);
        followUpdateFragment.pop();
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        String experience = UserDataHelper.getCurrentUser().getExperience();
        etName.setText(experience);
        AppUtils.moveCursorToEnd(etName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound views. A second unbind would throw.
        unbinder.unbind();
    }
}
