/*
 * A single-line text editor screen. The caller supplies the title, the starting text and an
 * optional length limit as arguments. saveValue hands back a non-empty entry under the key value
 * with RESULT_OK, then pops. The title is also used as the input hint and in the empty-input
 * toast.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import app.toast.UiHelper;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

import titlebar.TitleBarClickListener;
import app.util3.ChineseLengthFilter;
import app.util.AppUtils;

public class ChangeValueFragment extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    private String title;
    private String initialValue;

    // Returns the entered value to the caller, or asks for input when it is empty.
    public static void saveValue(ChangeValueFragment fragment, View view) {
        String value = AppUtils.getTrimmedText(fragment.etName);

        if (value.isEmpty()) {
            UiHelper.showToast(fragment.context, "请输入" + fragment.title);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("value", value);
            // The result is set before pop, so it is already attached when this fragment leaves.
            fragment.setFragmentResult(RESULT_OK, bundle);
            fragment.pop();
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        title = getArguments().getString("n");
        initialValue = getArguments().getString("data");
        // getInt gives 0 for a missing key, so 0 means no limit. Any other value installs a
        // ChineseLengthFilter, and setFilters replaces any filters declared in the layout.
        int limit = getArguments().getInt("limit");
        if (limit != 0) {
            etName.setFilters(new InputFilter[] { new ChineseLengthFilter(limit) });
        }
        etName.setText(initialValue);
        etName.setHint("请输入" + title);
        AppUtils.moveCursorToEnd(etName);

        titleBar.setTitle(title);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new DispatchClickListener(this,2));
        titleBar.setRightTitleClickListener(new TitleBarClickListener(this,11));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_value;
    }
}
