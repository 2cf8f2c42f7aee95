/*
 * Activity that shows a contact card chosen by the "type" extra. Types 0 and 1 show a local icon,
 * a supplied or default name and only the phone and message entries. Any other type, 2 by default,
 * fetches service info for the stored user id through KeFuCallback. One click handler either dials
 * the "phone" extra after a CALL_PHONE permission request or opens LyActivity with a type code and
 * keFuBean's id. Types other than 0 and 1 need keFuBean to be non-null for that handler.
 */
package com.garretro.hm.hmyouzhu.ui.kf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.XXPermissions;
import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.widget.AppTitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;

import app.ui.listeners.ActionClickListener;
import app.util3.UserDataHelper;
import app.toast.ScreenAdapter;
import app.toast.UiHelper;
import app.net.ApiClient;

public class KeFuFragment extends BaseActivity {
    public static final int DEFAULT_TYPE = 0;
    @BindView(R.id.title_bar)
    AppTitleBar title_bar;
    @BindView(R.id.imageview)
    RoundedImageView imageview;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.ll_sp)
    LinearLayout ll_sp;
    @BindView(R.id.ll_czsp)
    LinearLayout ll_czsp;
    @BindView(R.id.ll_set_avatar)
    LinearLayout ll_set_avatar;
    @BindView(R.id.tv_ly)
    TextView tv_ly;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * 0 and 1 are fixed contact modes; any other value uses fetched service info.
     */
    private int serviceType;
    /**
     * Its id is read by the row clicks; onClick stops while it is null unless serviceType is 0 or
     * 1.
     */
    KeFuBean keFuBean;
    /**
     * Number dialed from tv_phone; if it stays null or empty, the click shows an unavailable toast
     * instead.
     */
    String phone = null;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kefu;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        title_bar.setLeftLayoutClickListener(new ActionClickListener(this, 8));
        /*屏幕适配*/
        ScreenAdapter.adaptActivity(this);
        String id = UserDataHelper.currentUserId();
        Intent intent = getIntent();
        // Defaults to 2 when no "type" extra is present, which selects the network-loaded branch.
        serviceType = intent.getIntExtra("type", 2);
        String phone=intent.getStringExtra("phone");
        String uname=intent.getStringExtra("name");
        this.phone=phone;
        if (serviceType == 0) {
            imageview.setImageResource(R.mipmap.icon_install_head);
            ll_sp.setVisibility(View.GONE);
            ll_czsp.setVisibility(View.GONE);
            ll_set_avatar.setVisibility(View.GONE);
            tv_phone.setText("联系工人");
            title_bar.setTitle("联系工人");
            // Without a "name" extra, the card shows a role label.
            uname=uname==null?"工人":uname;
            name.setText(uname);
        } else if (serviceType == 1) {
            imageview.setImageResource(R.mipmap.icon_it_sp);
            ll_sp.setVisibility(View.GONE);
            ll_czsp.setVisibility(View.GONE);
            ll_set_avatar.setVisibility(View.GONE);
            tv_phone.setText("联系交付");
            title_bar.setTitle("联系交付");
            uname=uname==null?"交付专员":uname;
            name.setText(uname);
        } else if (!TextUtils.isEmpty(id)) {
            // Integer.valueOf throws NumberFormatException if the stored id is not a decimal
            // integer.
            int ids = Integer.valueOf(id);// 会员id
            ApiClient.getApiService().getServiceInfo(ids)
                    .compose(new IoSchedulerTransformer<>())
                    .subscribeWith(new KeFuCallback(this));
        }
    }

    @OnClick({R.id.tv_phone, R.id.ll_sp, R.id.ll_czsp, R.id.tv_ly, R.id.ll_set_avatar})
    public void onClick(View view) {
        // Types 0 and 1 may pass with a null keFuBean. Their rows that read getId are hidden, and
        // the tv_ly branch returns for any type other than 2 before touching keFuBean.
        if (keFuBean == null && (serviceType != 0 && serviceType!= 1)) {
            UiHelper.showToast(context, "客服信息获取失败");
            return;
        }
        Bundle bundle ;
        // A single LyActivity intent serves every row; rows differ only in the "type" extra (1, 2
        // or 3), and each one adds keFuBean's id.
        Intent intent = new Intent(this, LyActivity.class);
        switch (view.getId()) {
            case R.id.tv_phone:
                if (!TextUtils.isEmpty(phone)) {
                    // Dialing waits for the CALL_PHONE grant; DialPermissionForKeFu receives the
                    // number.
                    XXPermissions.with((Activity) context)
                            .permission("android.permission.CALL_PHONE")
                            .request(new DialPermissionForKeFu(this,phone));
                } else {
                    UiHelper.showToast(context, "当前联系方式不可用");
                }
                break;
            case R.id.ll_sp:
                bundle=new Bundle();
                intent.putExtra("type",1);
                intent.putExtra("id", keFuBean.getId());
                startActivity(intent);
                break;
            case R.id.ll_czsp:
                UiHelper.showToast(context, "敬请期待");
                break;
            case R.id.ll_set_avatar:
                intent.putExtra("type",2);
                intent.putExtra("id", keFuBean.getId());
                startActivity(intent);
                break;
            case R.id.tv_ly:

                // Only type 2 may open the message screen; other types get a toast and return.
                if (serviceType!=2){
                    UiHelper.showToast(this, "敬请期待");
                    return;
                }
                intent.putExtra("type",3);
                intent.putExtra("id", keFuBean.getId());
                startActivity(intent);
                break;
        }


    }

}
