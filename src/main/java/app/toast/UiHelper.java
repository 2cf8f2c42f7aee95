/*
 * Static UI helpers for toasts, dialogs and Glide image loading, sharing a few static fields.
 * showToast replaces the single custom toast held in toast on each call. The network-error dialog
 * is kept in dialog together with the context that built it, so showNetworkError reuses it and
 * dismissDialog releases both. showToastRepeatedly runs on its own Timer, and dialogShown lets
 * only one repeat cycle start while another is active.
 */
package app.toast;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Timer;
import java.util.TimerTask;

import app.dialog.AlertDialog2;
import app.ui.resource.IdResources;
import app.ui.resource.LayoutResources;
import app.ui.resource.StringResources;

/**
 * Ui助手类
 *
 */

public class UiHelper {
    /**
     * Guard for showToastRepeatedly: it is set when a repeat cycle starts and cleared when the
     * stop timer fires.
     */
    private static volatile boolean dialogShown = false;
    private static Toast toast;
    private static AlertDialog2 dialog;
    private static Context dialogContext;

    /**
     * 指定时间短时间内重复显示Toast
     */
    public static void showToastRepeatedly(final Toast toast, int time) {
        // While a repeat cycle is running, further calls are ignored.
        synchronized (UiHelper.class) {
            if (dialogShown)
                return;
            dialogShown = true;
        }
        // Both tasks share this Timer, so cancelling it in the stop task also ends the repeating
        // show task. For example, time 10000 shows the toast at 0, 3000, 6000 and 9000 ms and
        // stops at 10000.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {


                toast.show();

            }
        }, 0, 3000);

        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                toast.cancel();
                timer.cancel();
                dialogShown = false;
            }
        }, time);
    }

    /**
     * 加载变换图片
     */
    public static void loadTransformedImage(Context context, ImageView imageView, String url, int imageRes) {
        // CircleCrop is applied before display, and DiskCacheStrategy.ALL caches both the source
        // and the transformed result on disk; imageRes shows while the image loads.
        Glide.with(context)
                .load(url)
                .transform(new CircleCrop(context))
                .placeholder(imageRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 加载位图图像
     */
    public static void loadBitmapImage(Context context, ImageView imageView, String url, int imageRes) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .placeholder(imageRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 加载图像
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        // Unlike the two loaders above, this one sets no placeholder and no transform.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 显示提示对话框
     */
    public static void showDialog(Context context, String msg) {
        // A new dialog is built on each call and is not stored, so dismissDialog has no effect on
        // it.
        AlertDialog2 alertDialog;
        alertDialog = new AlertDialog2(context);
        alertDialog.createDialog();
        alertDialog.setTitle("提示");
        alertDialog.setMessage(msg);
        alertDialog.setNegativeButton(context.getString(
                StringResources.confirm), null);
        alertDialog.show();
    }

    /**
     * 关闭对话框
     */
    public static void dismissDialog() {
        // Clearing dialogContext as well makes showNetworkError build a fresh dialog on its next
        // call.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            dialogContext = null;
        }
    }

    /**
     * 填充视图
     */
    public static View inflateView(Context context, int id) {
        return View.inflate(context, id, null);
    }

    /**
     * 显示网络错误信息
     */
    public static void showNetworkError(Context context) {
        try {
            // The dialog is built once per context and reused. Later calls from the same context
            // only show it again until dismissDialog clears the field.
            if (dialog == null || dialogContext != context) {
                AlertDialog2 alertDialog = new AlertDialog2(context);
                alertDialog.createDialog();
                alertDialog.setTitle("提示");
                alertDialog.setMessage(context.getString(
                        StringResources.message_network_unavailable));
                // The button opens the system settings screen through the context that built the
                // dialog.
                alertDialog.setNegativeButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(Settings.ACTION_SETTINGS));
                    }
                });
                dialog = alertDialog;
                dialogContext = context;
            }

            // These flags are applied on every call, so a reused dialog gets them too.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * 显示Toast提示
     */
    public static void showToast(Context context, String msg) {
        // A null message or context is ignored, and any toast already showing stays in place.
        if (msg == null || context == null)
            return;
        // The previous toast is cancelled and dropped, so the null check below always passes and
        // each call inflates a new view.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        if (toast == null) {
            final View view = UiHelper.inflateView(context.getApplicationContext(),
                    LayoutResources.layout_custom_toast_view);
            // Using the application context keeps the toast from holding on to an activity.
            toast = new Toast(context.getApplicationContext());
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.setDuration(Toast.LENGTH_SHORT);
        ((TextView) toast.getView().findViewById(IdResources.tv_toast)).setText(msg);
        toast.show();
    }
}
