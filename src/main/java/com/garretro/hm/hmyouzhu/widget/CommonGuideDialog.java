/*
 * Builds the dialog's view tree in code: a white vertical panel holding the message and a row of
 * two buttons. The settings page is opened by posting a StartBrotherEvent carrying a new
 * SettingFragment on the default EventBus. The callback is optional.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.person.SettingFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks a user whose profile lacks a nickname or a head image to complete it. "去完善" opens the
 * settings page (where both are edited) and tells the listener; "以后再说" only closes.
 */
public class CommonGuideDialog extends Dialog {

    private GuideDialogCallback listener;

    public CommonGuideDialog(Context context) {
        super(context);
    }

    /**
     * Builds the content; call once before show.
     */
    public void init() {
        Context context = getContext();
        // 16 dp converted to pixels for this screen, for example 32 px at density 2; it is used
        // for the panel padding and for the gap under the message.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView message = new TextView(context);
        message.setText("您的个人资料还未完善，请设置昵称和头像");
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, 0, 0, pad);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button later = new Button(context);
        later.setText("以后再说");
        later.setOnClickListener(v -> dismiss());
        Button complete = new Button(context);
        complete.setText("去完善");
        complete.setOnClickListener(v -> {
            // The order is: close the dialog, post the event, then tell the listener. With no
            // listener set, only the event is posted.
            dismiss();
            EventBus.getDefault().post(new StartBrotherEvent(new SettingFragment()));
            if (listener != null) {
                listener.onGoComplete();
            }
        });
        // Width 0 with weight 1 gives the two buttons equal halves of the row.
        buttons.addView(later, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(complete, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        // Calling init again builds a new tree, which replaces the old one.
        setContentView(root);
    }

    public void setListener(GuideDialogCallback listener) {
        this.listener = listener;
    }

    /**
     * Told after "去完善" has opened the settings page.
     */
    public interface GuideDialogCallback {
        /**
         * Empty by default, so an implementer overrides it only if it needs the notice.
         */
        default void onGoComplete() {
        }
    }
}
