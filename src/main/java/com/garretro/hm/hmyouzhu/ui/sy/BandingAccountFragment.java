/*
 * Screen for binding a contact account: the user types or picks a contact's name and phone number
 * and submits them, and the bound accounts are listed below. initData and refresh ask
 * BandingListPresenter for page 1, which answers through showBandingList. Submit validates both
 * fields and calls addBandingAccount with the current user id, handing the response to
 * BandingAccountSubscriber. The contact link requests READ_CONTACTS and opens the phone picker
 * under request code 18; onActivityResult then loads the picked row with a CursorLoader whose
 * ContactLoadListener fills the two fields.
 */
package com.garretro.hm.hmyouzhu.ui.sy;

import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.ui.friend.InviteFriendFragment;
import com.garretro.hm.hmyouzhu.ui.sy.bean.ListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.toast.AppHelpers;

import app.net.ApiClient;

import util.ListUtils;

import app.util.AppUtils;
import app.util3.AppConfig;
import app.util3.UserDataHelper;

import app.toast.StatusBarHelper;
import app.toast.UiHelper;

public class BandingAccountFragment extends MVPBaseFragment implements BandingListView {
    /**
     * Null until the first non-empty list arrives; showBandingList creates it once and afterwards
     * only swaps its data.
     */
    private BandingAccountAdapter adapter;
    @BindView(R.id.appbar_layout)
    AppTitleBar appbar_layout;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_contact)
    TextView tv_contact;
    @BindView(R.id.tv_more)
    TextView tv_more;

    @Override
    public void hideLoading5() {
        // Only shows the generic failure toast; no fields or list change.
        UiHelper.showToast(this.context, "数据访问失败");
    }

    @Override
    protected void initViews(Bundle bundle) {
        StatusBarHelper.setLightMode(this.activity, true);
        this.appbar_layout.setLeftLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                BandingAccountFragment.this.pop();
            }
        });
        this.appbar_layout.getRightTitle().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The invite page URL is the configured inviteUrl with the current user id
                // appended.
                bundle.putString("url", AppConfig.inviteUrl + UserDataHelper.currentUserId());
                BandingAccountFragment.this.start(InviteFriendFragment.newInstance(bundle));
            }
        });
        this.tv_contact.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The contact picker opens only after READ_CONTACTS is granted. On denial, the
                // message is shown only when never is true.
                XXPermissions.with(BandingAccountFragment.this.activity).permission("android.permission.READ_CONTACTS").request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> list, boolean all) {
                        // The picker lists phone entries rather than whole contacts, so the
                        // returned URI points at a row with a number column. Code 18 must match
                        // the check in onActivityResult.
                        BandingAccountFragment.this.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI).setType("vnd.android.cursor.dir/phone_v2"), 18);
                    }

                    @Override
                    public void noPermission(List<String> list, boolean never) {
                        if (never) {
                            AppHelpers.showToast("此功能需要访问您的通讯录,可在-设置-应用-示例家居-权限进行开启!");
                        }
                    }
                });
            }
        });
        this.tv_more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                BandingAccountFragment.this.start(new BandingListFragment());
            }
        });
        this.btn_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The name is only checked for being empty. The phone is trimmed first and then
                // checked for emptiness and then for mobile format; each failure shows its own
                // toast and stops the submit.
                String name = BandingAccountFragment.this.et_name.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    UiHelper.showToast(BandingAccountFragment.this.context, "请输入联系人名称");
                    return;
                }
                String trimmedText = AppUtils.getTrimmedText(BandingAccountFragment.this.et_phone);
                if (trimmedText.isEmpty()) {
                    UiHelper.showToast(BandingAccountFragment.this.context, "请输入联系人手机号码");
                } else if (!ListUtils.isMobileNumber(trimmedText)) {
                    UiHelper.showToast(BandingAccountFragment.this.context, "手机号码格式不正确");
                } else {
                    // The loading dialog appears before the request runs on an io thread; its
                    // result is observed on the main thread by BandingAccountSubscriber.
                    BandingAccountFragment.this.activity.showLoading("正在提交。。。");
                    ApiClient.getApiService().addBandingAccount(UserDataHelper.currentUserId(), trimmedText, name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BandingAccountSubscriber(BandingAccountFragment.this));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_band;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BandingListPresenter(this.context, this);
    }

    @Override
    public void showBandingList(MultiPageEntity<ListBean> multiPageEntity) {
        List<ListBean> list;
        // A null page, a null list or an empty list is ignored, so the rows already shown stay as
        // they are.
        if (multiPageEntity != null && (list = multiPageEntity.getList()) != null && list.size() > 0) {
            BandingAccountAdapter bandingAccountAdapter = this.adapter;
            if (bandingAccountAdapter == null) {
                // The adapter receives the presenter; createPresenter always returns a
                // BandingListPresenter, so this cast holds.
                this.adapter = new BandingAccountAdapter(this.context, list, R.layout.bading_item, (BandingListPresenter) this.presenter);
                this.recyclerView.setLayoutManager(createVerticalLayoutManager());
                this.recyclerView.setAdapter(this.adapter);
                return;
            }
            // Later results replace the adapter's data and redraw; getItemCount still caps the
            // rows at four.
            bandingAccountAdapter.setDataList(list);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProgress(String content) {
    }

    @Override
    public void hideLoading() {
        this.activity.dismissLoading();
    }

    /**
     * Loads page 1 of bound accounts for the current user; refresh sends the same request.
     */
    @Override
    protected void initData(Bundle bundle) {
        ((BandingListPresenter) this.presenter).loadBandingList(UserDataHelper.currentUserId(), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the contact picker result is handled, and a null intent is ignored.
        if (requestCode == 18) {
            if (intent != null) {
                // Queries the picked row for its number (data1) and display name. The loader runs
                // the query off the main thread and passes the cursor to ContactLoadListener.
                CursorLoader cursorLoader = new CursorLoader(this.context, intent.getData(), new String[]{"data1", "display_name"}, null, null, null);
                cursorLoader.registerListener(1, new ContactLoadListener());
                cursorLoader.startLoading();
            }
        }
    }

    @Override
    public void refresh() {
        ((BandingListPresenter) this.presenter).loadBandingList(UserDataHelper.currentUserId(), 1);
    }

    // Fills the name and phone fields from the picked contact
    private class ContactLoadListener implements Loader.OnLoadCompleteListener {
        private ContactLoadListener() {
        }

        @Override
        public void onLoadComplete(Loader loader, Object data) {
            Cursor cursor = (Cursor) data;
            if (cursor != null) {
                int numberColumn = cursor.getColumnIndex("data1");
                int nameColumn = cursor.getColumnIndex("display_name");
                try {
                    // Only the first row is read; an empty cursor leaves both fields untouched.
                    if (cursor.moveToFirst()) {
                        String number = cursor.getString(numberColumn);
                        String displayName = cursor.getString(nameColumn);
                        // A blank number, or a null et_phone after the view was unbound, leaves
                        // both fields unchanged, the name included.
                        if (BandingAccountFragment.this.et_phone != null && ListUtils.isNotBlank(number)) {
                            // Strips a leading +86, then a leading 86, then all dashes and spaces.
                            // For example, "+86 138-1234-5678" becomes " 138-1234-5678" and then
                            // "13812345678", and "8613812345678" becomes "13812345678".
                            String phone = number.replaceAll("^(\\+86)", "").replaceAll("^(86)", "").replaceAll("-", "").replaceAll(" ", "").trim();
                            BandingAccountFragment.this.et_phone.setText(phone);
                            EditText editText = BandingAccountFragment.this.et_phone;
                            // Puts the cursor after the filled-in number so further typing appends
                            // to it.
                            editText.setSelection(editText.getText().length());
                            if (displayName == null) {
                                BandingAccountFragment.this.et_name.setText("");
                            }
                            BandingAccountFragment.this.et_name.setText(displayName);
                        }
                    }
                } catch (Exception unused) {
                    // Any error while reading is logged and swallowed, and the cursor is still
                    // closed below.
                    Log.e("z", "获取联系人失败");
                }
                cursor.close();
            }
        }
    }

    @Override
    public void onRequestError() {
    }

    @Override
    public void onNoNetwork() {
    }
}
