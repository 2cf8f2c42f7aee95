/*
 * Runs on the main thread after being posted to the invite fragment's image view. It draws the
 * user's invite link as a QR bitmap sized to that view, then resets a static text field on the
 * goods detail presenter that other code shares.
 */
package com.garretro.hm.hmyouzhu.ui.friend;

import qrcode.QrCodeEncoder;

import android.graphics.Bitmap;

import com.garretro.hm.hmyouzhu.ui.goods.GoodsDetailPresenter;

import java.util.Objects;

import app.util3.UserDataHelper;

public final class QrCodeRenderTask implements Runnable {
    public final InviteFriendFragment fragment;

    @Override
    public final void run() {
        // NOTE 先画二维码
        InviteFriendFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        String inviteUrl = "http://api.shop.example/share/identity.html?share=" + UserDataHelper.getCurrentUser().getInviteCode();
        // A view that has not been measured reports 0 for width or height. In that case this run
        // draws no bitmap and leaves the image unset.
        if (fragment.invite_qrcode_img.getWidth() <= 0 || fragment.invite_qrcode_img.getHeight() <= 0) {

        } else {
            // The bitmap matches the view's pixel size: a 300 by 300 view gets a 300 by 300 QR
            // image.
            Bitmap bitmap = QrCodeEncoder.createQrCode(inviteUrl, fragment.invite_qrcode_img.getWidth(), fragment.invite_qrcode_img.getHeight());
            fragment.invite_qrcode_img.setImageBitmap(bitmap);
        }
        // Runs on every call, whether or not a QR code was drawn.
        GoodsDetailPresenter.emptyText = "";
    }

    public QrCodeRenderTask(InviteFriendFragment fragment) {
        this.fragment = fragment;
    }
}
