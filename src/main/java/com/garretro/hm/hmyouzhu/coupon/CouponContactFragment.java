/*
 * Collects contacts in an editable list that starts with three blank rows and grows three rows at
 * a time. Submitting sends only the rows with both name and phone filled, as a comma-joined name
 * string and a matching comma-joined phone string. A row can also be filled from the address book.
 * pickContact requests the contacts permission and opens a phone picker. onActivityResult then
 * loads the picked row through a CursorLoader, and ContactLoadListener hands the number and name
 * to updateContact, which writes them into the row at currentIndex only after the server verifies
 * the phone. The contacts list is the same object the adapter shows and that the click handlers
 * and network callbacks change.
 */
package com.garretro.hm.hmyouzhu.coupon;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.ApiClient;
import app.net.ApiSubscriber;
import app.toast.UiHelper;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.NavigationClickListener;
import util.ListUtils;

import butterknife.BindView;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.coupon.bean.CouponContactBean;
import com.garretro.hm.hmyouzhu.model.HttpResult;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.toast.AppHelpers;

public class CouponContactFragment extends BaseFragment {

    /**
     * Assigned 0 in the static initializer at the end of the class.
     */
    public static final int DEFAULT_INDEX;


    @BindView(R.id.rv_work_pay)
    RecyclerView recyclerView;
    @BindView(R.id.tv_continue)
    TextView tv_continue;
    @BindView(R.id.title_bar)
    AppTitleBar title_bar;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    private CouponContactAdapter adapter;
    /**
     * The same list object is handed to the adapter, so in-place changes made here appear once the
     * adapter is notified.
     */
    private ArrayList<CouponContactBean> contacts;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_contact;
    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Every call rebuilds the list with three empty beans, so the screen always opens with
        // three blank rows.
        contacts = new ArrayList<>();
        contacts.add(new CouponContactBean());
        contacts.add(new CouponContactBean());
        contacts.add(new CouponContactBean());

        ArrayList<CouponContactBean> list = contacts;
        // An existing adapter is kept and given the new list instead of being rebuilt.
        if (adapter == null) {
            adapter = new CouponContactAdapter(context, list, R.layout.coupon_contact_adatper);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.setListener(new CouponContactFragmentListener(this));
        } else {
            adapter.setDataList(list);
            adapter.notifyDataSetChanged();
        }
        title_bar.setLeftLayoutClickListener(new ActionClickListener(this, 3));
        title_bar.setRightLayoutClickListener(new NavigationClickListener(this, 1));
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit is checked before adding, so 30 rows still grow to 33 and only 31 or
                // more rows are refused; from 3 rows the adds go 6, 9, … 30, 33, then stop.
                if (contacts.size() > 30) {
                    UiHelper.showToast(context, "联系人数量已达上限");
                    return;
                }
                for (int i = 0; i < 3; i++) {
                    CouponContactBean contactBean = new CouponContactBean();
                    // Inserting at size() appends, so the new blank rows go at the bottom.
                    contacts.add(contacts.size(), contactBean);
                }
                if (adapter != null) {
                    adapter.setDataList(contacts);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder sc = new StringBuilder();
                StringBuilder sp = new StringBuilder();
                // The list is filled in initViews and only ever grows or is reset to three rows,
                // so the filled-row count cI below is the check that decides.
                if (contacts == null || contacts.size() == 0) {
                    UiHelper.showToast(context, "请填写联系人");
                    return;
                }
                if (contacts.size() < 3) {
                    UiHelper.showToast(context, "至少填写三个联系人");
                    return;
                }
                // Counts rows with both name and phone present and a phone that passes the
                // mobile-number check.
                int cI = 0;
                for (int i = 0; i < contacts.size(); i++) {
                    CouponContactBean contactBean = contacts.get(i);
                    // A row missing its name or its phone is skipped without any message; it is
                    // neither sent nor counted.
                    if (!TextUtils.isEmpty(contactBean.getName()) && !TextUtils.isEmpty(contactBean.getPhone())) {
                        // The first filled row with a bad phone stops the whole submit and scrolls
                        // that row into view.
                        if (!ListUtils.isMobileNumber(contactBean.getPhone())) {
                            UiHelper.showToast(context, "手机号码格式不正确");
                            recyclerView.scrollToPosition(i);
                            return;
                        }
                        cI++;
                        // Only the first entry goes in without a leading comma; rows ("A","100")
                        // and ("B","200") give "A,B" and "100,200", so names and phones pair up by
                        // position.
                        if (TextUtils.isEmpty(sc)) {
                            sc.append(contactBean.getName());
                            sp.append(contactBean.getPhone());
                        } else {
                            sc.append(",");
                            sc.append(contactBean.getName());
                            sp.append(",");
                            sp.append(contactBean.getPhone());
                        }
                    }
                }
                // With five rows of which two are fully filled, cI is 2 and nothing is sent.
                if (cI < 3) {
                    UiHelper.showToast(context, "至少填写三个联系人");
                    return;
                }
                submitContacts(sc.toString(), sp.toString());
            }
        });
    }

    public void submitContacts(String c, String p) {
        // The loading indicator shown here is dismissed in onComplete.
        activity.showLoading("请稍等...");
        ApiClient.getApiService().addContacts(c, p).compose(new IoSchedulerTransformer<>()).subscribe(new ApiSubscriber<HttpResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(HttpResult result) {
                // On success the shared list is cleared and refilled in place with three blank
                // rows, because the adapter holds this same object, and then the contact list
                // screen is opened.
                if (result.isSuccess()) {
                    contacts.clear();
                    contacts.add(new CouponContactBean());
                    contacts.add(new CouponContactBean());
                    contacts.add(new CouponContactBean());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    CouponContactFragment.this.start(new CouponContactListFragment());
                }
                // The server message is shown whether or not the submit succeeded.
                UiHelper.showToast(context, result.getMsg());
            }

            @Override
            public void onComplete() {
                activity.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UiHelper.showToast(context, "提交失败");
            }
        });
    }

    /**
     * The row index updateContact writes into; nothing in this class assigns it, so it stays 0
     * unless it is set from outside.
     */
    int currentIndex = 0;

    /**
     * Asks the server to verify the phone first and fills the row only on success, so an
     * unverified picked number never reaches the list.
     */
    public void updateContact(String phone, String name) {
        activity.showLoading("验证中...");
        ApiClient.getApiService().verifyPhone(phone).compose(new IoSchedulerTransformer<>()).subscribe(new ApiSubscriber<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                // Only a successful verification writes the picked contact into the row.
                if (!result.isSuccess()) {
                    UiHelper.showToast(context, result.getMsg());
                    return;
                }
                // currentIndex must be a valid row index, or get throws.
                CouponContactBean contactBean = contacts.get(currentIndex);
                contactBean.setName(name);
                contactBean.setPhone(phone);
                contacts.set(currentIndex, contactBean);
                // Rebinding that row loads the new name and phone into its edit texts.
                adapter.notifyItemChanged(currentIndex);
            }

            @Override
            public void onComplete() {
                activity.dismissLoading();
            }
        });
    }


    /**
     * Shows the dialog only when the system says no rationale is needed, and the dialog's positive
     * button opens this app's details page in system settings so the user can grant the permission
     * there.
     */
    public void showPermissionDialog(Activity activity, String permission) {
        boolean b = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        if (!b) {
            new AlertDialog.Builder(activity)
                    .setTitle("操作提示")
                    .setMessage("注意：当前缺少必要权限！\n请点击“设置”-“权限”-打开所需权限\n最后点击两次后退按钮，即可返回")
                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A "package" scheme URI carrying the package name is what the
                            // app-details settings screen expects.
                            Uri uri = Uri.fromParts("package", activity.getApplicationContext().getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                        }
                    })
                    .show();
        }
    }

    /**
     * The picker is launched only once contacts permission is held; otherwise a hint toast may be
     * shown.
     */
    public void pickContact() {

        XXPermissions.with(activity)
                .permission(Manifest.permission.READ_CONTACTS)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        Intent pickContact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        // The phone-item MIME type makes the picker return a single phone-number
                        // data row, which matches the NUMBER and DISPLAY_NAME columns queried in
                        // onActivityResult.
                        pickContact.setType("vnd.android.cursor.dir/phone_v2");
                        // Request code 18 is the one onActivityResult handles.
                        startActivityForResult(pickContact, 18);
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // The hint is shown only when quick is true; otherwise the denial is
                        // silent.
                        if (quick) {
                            AppHelpers.showToast("此功能需要访问您的通讯录,可在-设置-应用-示例应用-权限进行开启!");
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only a null result intent ends the handling.
        switch (requestCode) {
            //获取到选择联系人信息返回
            case 18:
                //获取联系人名称、电话信息
                Uri uri = null;
                if (data == null) {
                    return;
                } else {
                    uri = data.getData();
                }
                // Queries the picked URI for number and display name off the main thread; the
                // cursor arrives in ContactLoadListener.
                CursorLoader cursorLoader = new CursorLoader(context, uri, new String[]{android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER, android.provider.ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null, null);
                cursorLoader.registerListener(1, new ContactLoadListener());
                cursorLoader.startLoading();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1 means every result was granted; an empty grantResults array also leaves it at 1.
        int requestResult = 1;
        for (int value : grantResults) {
            if (value == PackageManager.PERMISSION_DENIED) {
                requestResult = 0;
                break;
            }
        }
        // 有权限被拒绝
        if (requestResult == 0) {
            // The dialog is shown for the first requested permission, whichever one was denied.
            showPermissionDialog(activity, permissions[0]);
        }
    }

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Turns the loaded cursor into a phone and name and passes them to updateContact, then closes
     * the cursor.
     */
    private class ContactLoadListener implements Loader.OnLoadCompleteListener {
        ContactLoadListener() {
        }

        @Override
        public void onLoadComplete(Loader loader, Object data) {
            Cursor c = (Cursor) data;

            if (c != null) {
                //得到手机号码
                int phoneNumberColumn = c.getColumnIndex(android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER);
                //得到联系人名称
                int contactNameColumn = c.getColumnIndex(android.provider.ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                try {
                    // 至少需要调用一次moveToFirst()
                    if (c.moveToFirst()) {
                        // 得到手机号码
                        String mPhoneNumber = c.getString(phoneNumberColumn);
                        // A null number throws at replaceAll, and the catch below logs it.
                        mPhoneNumber = mPhoneNumber.replaceAll(" ", "");
                        // After spaces are removed, "+86 100 0000 0000" becomes "+8610000000000"
                        // and substring(3) leaves "10000000000". Because the test is contains, the
                        // first three characters are dropped wherever "+86" appears.
                        if (null != mPhoneNumber && mPhoneNumber.contains("+86")) {
                            mPhoneNumber = mPhoneNumber.substring(3);
                        }

                        // 得到联系人名称
                        String mContactName = c.getString(contactNameColumn);

                        // Verification runs asynchronously, so the row is updated later, in
                        // updateContact's callback.
                        updateContact(mPhoneNumber, mContactName);
                    }
                } catch (Exception e) {
                    // Any failure while reading the row is only logged, and the cursor is still
                    // closed below.
                    Log.e("z", "获取联系人失败");
                }
                // 关闭Cursor
                c.close();
            }
        }
    }
}
