/*
 * Shows an invite-friends screen with a title bar and an image view. Once the image view has been
 * laid out, it is filled with a QR code of the current user's invite link. The share action builds
 * the same link and opens a share dialog with it.
 */
package com.garretro.hm.hmyouzhu.ui.friend;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorRes;

import butterknife.BindView;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.GoodsShareDialog_copy;

import java.util.Objects;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.NavigationClickListener;

import app.util3.UserDataHelper;

import app.toast.StatusBarHelper;

/**
 * 邀请好友
 */
public class InviteFriendFragment extends BaseFragment {
    public static final int defaultValue = 0;

    @BindView(R.id.title_bar)
    protected AppTitleBar titleBar;

    @BindView(R.id.invite_qrcode_img)
    ImageView invite_qrcode_img;

    public static InviteFriendFragment newInstance(Bundle argument) {
        InviteFriendFragment fragment = new InviteFriendFragment();
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_friend;
    }

    /**
     * Ignores the requested color and inserts a status view tinted with the share background at
     * index 0 of the root, ahead of every other child. A root that is not a ViewGroup throws
     * ClassCastException, which is caught and printed like any other failure here.
     */
    @Override
    protected void setStatusBarColor(@ColorRes int color) {
        try {
            boolean statusBarEnabled = activity.statusBarEnabled;
            statusView = StatusBarHelper.createStatusView(context, R.color.share_bg);
            ((ViewGroup) rootView).addView(statusView, 0);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new ActionClickListener(this, 6));
        titleBar.setLeftTitleClickListener(new NavigationClickListener(this, 6));
        titleBar.setTitle("邀请好友");
        titleBar.setRightImageClickListener(new titlebar.TitleBarClickListener(this, 4));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time the fragment becomes visible, so the status bar's light mode is switched
        // off again when returning from another screen.
        StatusBarHelper.setLightMode(activity, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Posting delays rendering until after layout, so the image view has a real width and
        // height for sizing the QR bitmap.
        invite_qrcode_img.post(new QrCodeRenderTask(this));
    }

    /**
     * Needs a non-null fragment and a current user. The link ends with that user's invite code, so
     * a code of ABC gives a link ending in share=ABC.
     */
    public static void shareInvite(InviteFriendFragment fragment, View view) {
        Objects.requireNonNull(fragment);
        String inviteUrl = "http://api.shop.example/share/identity.html?share=" + UserDataHelper.getCurrentUser().getInviteCode();
        GoodsShareDialog_copy dialog = new GoodsShareDialog_copy(fragment.context, "【购买有礼，分享有惊喜】", inviteUrl, "", "");
        dialog.build();
        dialog.show();
    }
}
