/*
 * Routes taps on the mine-page menu to other screens, chosen by the tapped item's title. The
 * worker entry (the title equal to workerMenu's) branches on the current user's type code. Other
 * titles go through a switch on fixed strings. Most targets open by posting a StartBrotherEvent
 * with a new fragment on the default EventBus, and a few start activities through MineFragment.
 * Every title except "售后服务" and "关于我们" requires a logged-in user first.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.garretro.hm.hmyouzhu.coupon.CouponContactFragment;
import com.garretro.hm.hmyouzhu.model.MineMenuBean;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.address.MyAddressFragment;
import com.garretro.hm.hmyouzhu.ui.friend.InviteFriendFragment;
import com.garretro.hm.hmyouzhu.ui.issue.JoinInstallFragment;
import com.garretro.hm.hmyouzhu.ui.issue.MyIssueFragment;
import com.garretro.hm.hmyouzhu.ui.kf.KeFuFragment;
import com.garretro.hm.hmyouzhu.ui.newbyeight.RuZhuActivity;
import com.garretro.hm.hmyouzhu.ui.newbyeight.WDRZActivity;
import com.garretro.hm.hmyouzhu.ui.newbyseven.WebViewActivity;
import com.garretro.hm.hmyouzhu.ui.order.MyInstallFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderBackFragment;
import com.garretro.hm.hmyouzhu.ui.order.SaleBackFragment;
import com.garretro.hm.hmyouzhu.ui.person.MyCollectFragment;
import com.garretro.hm.hmyouzhu.ui.person.SettingFragment;
import com.garretro.hm.hmyouzhu.ui.sy.BandingAccountFragment;
import com.garretro.hm.hmyouzhu.upprod.MyProdFragment;

import app.dialog.AlertDialog2;
import app.toast.UiHelper;
import app.util3.AppConfig;
import app.util3.UserDataHelper;

import org.greenrobot.eventbus.EventBus;

class MineMenuClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    final MineFragment mineFragment;

    MineMenuClickListener(MineFragment fragment) {
        this.mineFragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only an empty menu is guarded; position is assumed to be a valid index into menuList.
        if (mineFragment.menuList.size() <= 0) {
            return;
        }

        String title = mineFragment.menuList.get(position).getTitle();
        // The two exempt titles are compared as literal strings, so they must match the menu
        // titles exactly to skip the login check.
        if (!title.equals("售后服务") && !title.equals("关于我们")) {
            if (!UserDataHelper.checkLogin(mineFragment.getContext())) {
                return;
            }
        }
        // The worker entry is tested before the switch, so a title shared with one of the switch
        // cases would take this branch instead.
        if (title.equals(mineFragment.workerMenu.getTitle())) {
            int type = UserDataHelper.getCurrentUser().getType();
            // Type codes 3 and 5 open MyInstallFragment with the fragment's installNum; 2 goes
            // through the authentication and profile checks; 8 starts WDRZActivity; every other
            // value shows the "敬请期待" toast.
            if (type == 3 || type == 5) {
                Bundle bundle = new Bundle();
                // installNum travels in the bundle as a Parcelable under the key "install_num".
                bundle.putParcelable("install_num", mineFragment.installNum);
                EventBus.getDefault().post(new StartBrotherEvent(MyInstallFragment.newInstance(bundle)));
            } else if (type == 2) {
                final UserInfoEntity entity = UserDataHelper.getCurrentUser();
                // Any authentication value other than 1 shows the under-review toast and goes no
                // further.
                if (entity.getAuthentication() != 1) {
                    UiHelper.showToast(mineFragment.context, "身份审核中，通过后才能使用");
                } else {
                    // 检查用户信息是否完整: 工作经验, 类型, 联系方式
                    if (TextUtils.isEmpty(entity.getExperience()) || TextUtils.isEmpty(entity.getTypeStr()) || TextUtils.isEmpty(entity.getContactNumber())) {
                        AlertDialog2 dialog = new AlertDialog2(mineFragment.context);
                        dialog.createDialog();
                        dialog.setTitle("提示");
                        dialog.setMessage("请您完善工作经验,联系方式,擅长风格等信息!!!");

                        // The confirm button posts SettingFragment; the cancel button is given a
                        // null listener.
                        dialog.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new StartBrotherEvent(new SettingFragment()));
                            }
                        });
                        dialog.setNegativeButton("取消", null);
                        dialog.show();
                    } else {
                        EventBus.getDefault().post(new StartBrotherEvent(new MyProdFragment()));
                    }
                }
            } else if (type == 8) {
                Intent intent = new Intent(mineFragment.activity, WDRZActivity.class);
                // The extra "flag" is set to 1 for WDRZActivity.
                intent.putExtra("flag", 1);
                mineFragment.startActivity(intent);
            } else {
                UiHelper.showToast(mineFragment.context, "敬请期待");
            }
        } else {
            // A title matching no case falls through the switch and does nothing, even after the
            // login check has passed.
            switch (title) {
                case "我要入驻":
                    mineFragment.startActivity(new Intent(mineFragment.context, RuZhuActivity.class));
                    break;
                case "我的收藏":
                    EventBus.getDefault().post(new StartBrotherEvent(new MyCollectFragment()));
                    break;
                case "工友招聘":
                    EventBus.getDefault().post(new StartBrotherEvent(new JoinInstallFragment()));
                    break;
                // The braces give each case its own bundle variable, so the same name can be
                // reused in the other cases.
                case "地址管理": {
                    Bundle bundle = new Bundle();
                    // MyAddressFragment is opened with "type" set to 0.
                    bundle.putInt("type", 0);
                    EventBus.getDefault().post(new StartBrotherEvent(MyAddressFragment.newInstance(bundle)));
                    break;
                }
                case "分享领券":
                    EventBus.getDefault().post(new StartBrotherEvent(new CouponContactFragment()));
                    break;
                case "邀请好友": {
                    Bundle bundle = new Bundle();
                    // The user id is appended straight onto inviteUrl with no separator added.
                    bundle.putString("url", AppConfig.inviteUrl + UserDataHelper.currentUserId());
                    EventBus.getDefault().post(new StartBrotherEvent(InviteFriendFragment.newInstance(bundle)));
                    break;
                }
                case "绑定收益": {
                    UserInfoEntity userInfoEntity = UserDataHelper.getCurrentUser();
                    // A null current user skips the sub-account check and goes straight to
                    // BandingAccountFragment; a getType1() of 2 shows the toast and opens nothing.
                    if (userInfoEntity != null && userInfoEntity.getType1() == 2) {
                        UiHelper.showToast(mineFragment.context, "该账号为子账号,不能参与绑定收益");
                    } else {
                        EventBus.getDefault().post(new StartBrotherEvent(new BandingAccountFragment()));
                    }

                    break;
                }
                case "售后报修":
                    EventBus.getDefault().post(new StartBrotherEvent(new SaleBackFragment()));
                    break;
                case "退款列表":
                    EventBus.getDefault().post(new StartBrotherEvent(new OrderBackFragment()));
                    break;
                case "求购求助":
                    EventBus.getDefault().post(new StartBrotherEvent(new MyIssueFragment()));
                    break;
                case "关于我们":
                    EventBus.getDefault().post(new StartBrotherEvent(new AboutMineFragment()));
                    break;
                case "售后服务":
                    Intent intent = new Intent(mineFragment.getActivity(), WebViewActivity.class);
                    // "15" is appended directly to noticeUrl, and the result is passed to
                    // WebViewActivity as the "data" extra.
                    intent.putExtra("data", AppConfig.noticeUrl + "15");
                    mineFragment.startActivity(intent);
                    break;
                case "专属客服":
                    Intent customerServiceIntent = new Intent(mineFragment.context, KeFuFragment.class);
                    mineFragment.startActivity(customerServiceIntent);
                    break;
            }
        }
    }
}
