/*
 * Collects one contact phone number, either typed in or picked from the system contacts, validates
 * it, and returns it to the previous fragment under "phone". On the pick path, a click requests
 * READ_CONTACTS through XXPermissions; on grant, an ACTION_PICK for phone items starts with
 * request code 16. onActivityResult then loads the picked row's number through a CursorLoader, and
 * ContactLoadCompleteListener cleans the number and writes it into etUserPhone. The submit button
 * reads the same field and only pops once it is a non-empty, valid mobile number.
 */
package com.garretro.hm.hmyouzhu.ui.address;

import app.toast.UiHelper;

import android.Manifest;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

import java.util.List;

import app.toast.AppHelpers;


import util.ListUtils;

import app.util.AppUtils;
public class SelectContactFragment extends BaseFragment {
    public static final int ZERO_VALUE = 0;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_contact;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(view -> pop());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 16 matches the request code used when starting the picker. A result with no intent
        // returns without loading anything.
        if (requestCode == 16) {
            if (data == null) {
                return;
            }
            // "data1" is the column behind Phone.NUMBER, so the query reads only the picked
            // number.
            String name = "data1";
            CursorLoader loader = new CursorLoader(context, data.getData(),
                    new String[]{name}, null, null, null);
            ContactLoadCompleteListener listener = new ContactLoadCompleteListener();
            // The loader is started directly rather than through a LoaderManager, so the listener
            // has to close the cursor itself.
            loader.registerListener(1, listener);
            loader.startLoading();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_contact_address, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_contact_address:
                XXPermissions.with(activity)
                        .permission(Manifest.permission.READ_CONTACTS)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                startActivityForResult(new Intent(Intent.ACTION_PICK,
                                        ContactsContract.Contacts.CONTENT_URI)
                                        .setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE), 16);
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                // Only a permanent denial shows a toast pointing to the system
                                // settings; an ordinary denial is silent.
                                if (never) {
                                    AppHelpers.showToast("此功能需要访问您的通讯录,可在-设置-应用-示例应用-权限进行开启!");
                                }
                            }
                        });
                break;
            case R.id.btn_submit:
                String name = AppUtils.getTrimmedText(etUserPhone);
                // Checked in order: an empty field is reported first, then an invalid format. Only
                // a valid number is returned and the fragment popped.
                if (name.isEmpty()) {
                    UiHelper.showToast(context, "请输入联系人手机号码");
                } else if (!ListUtils.isMobileNumber(name)) {
                    UiHelper.showToast(context, "手机号码格式不正确");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", name);
                    setFragmentResult(RESULT_OK, bundle);
                    pop();
                }
                break;
        }
    }

    /**
     * Reads the first row of the picked contact cursor, strips the country prefix and separators,
     * and puts the digits into the phone field.
     */
    private class ContactLoadCompleteListener implements Loader.OnLoadCompleteListener {

        @Override
        public void onLoadComplete(Loader loader, Object data) {
            Cursor cursor = (Cursor) data;
            if (cursor != null) {
                String name = "data1";
                int columnIndex = cursor.getColumnIndex(name);
                if (cursor.moveToFirst()) {
                    String s = cursor.getString(columnIndex);
                    // The field can be null if the load finishes after onDestroyView has cleared
                    // the bindings.
                    if (etUserPhone != null && ListUtils.isNotEmpty(s)) {
                        // Example: "+86 138-0000-0000" loses "+86", then the hyphens, then the
                        // spaces, giving "13800000000". The "86" pattern only matches at the very
                        // start, after the "+86" removal has run.
                        s = s.replaceAll("^(\\+86)", "").
                                replaceAll("^(86)", "").
                                replaceAll("-", "").
                                replaceAll(" ", "").trim();
                        etUserPhone.setText(s);
                        // The caret is placed after the inserted number.
                        AppUtils.moveCursorToEnd(etUserPhone);
                    }
                }
                cursor.close();
            }
        }
    }
}
