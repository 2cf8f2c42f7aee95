/*
 * Nickname editor that starts with the stored user's nickname and the cursor at the end. Title-bar
 * taps go through DispatchClickListener and TitleBarClickListener. onConfirmClick returns the
 * trimmed name to the calling fragment under "user_name" with RESULT_OK, then pops. An empty name
 * only shows a toast and keeps the screen open. Nothing is saved here; the name travels only in
 * the result bundle.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;

import app.util3.UserDataHelper;
import app.util.AppUtils;
import app.toast.UiHelper;
import titlebar.TitleBarClickListener;

public class ChangeNameFragment extends BaseFragment {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_name;
    }

    @Override
    protected void initData(Bundle state) {
        // A current user must be stored, or getNickName fails.
        UserInfoEntity currentUser = UserDataHelper.getCurrentUser();
        String nickName = currentUser.getNickName();
        etName.setText(nickName);
        AppUtils.moveCursorToEnd(etName);
    }

    @Override
    protected void initViews(Bundle state) {
        setStatusBarColor(R.color.title_bar_color);

        titleBar.setLeftLayoutClickListener(new DispatchClickListener(this, 1));
        titleBar.setRightTitleClickListener(new TitleBarClickListener(this, 10));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, releasing the bindings once the view is gone.
        unbinder.unbind();
    }

    public static final int DEFAULT_VALUE = 0;

    public static void onConfirmClick(ChangeNameFragment fragment, View view) {
        // Trimmed first, so input of only spaces counts as empty.
        String s = AppUtils.getTrimmedText(fragment.etName);
        if (s.isEmpty()) {
            UiHelper.showToast(fragment.context, "请输入您的昵称");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("user_name", s);
            fragment.setFragmentResult(RESULT_OK, bundle);
            fragment.pop();
        }
    }
}
