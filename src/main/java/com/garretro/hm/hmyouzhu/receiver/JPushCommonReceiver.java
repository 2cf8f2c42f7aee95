/*
 * Handles JPush broadcasts: onReceive first logs every extra in the intent, then branches on the
 * action. Most actions are only logged. A received notification plays a sound named in its JSON
 * extra and may refetch the current user's info, and an opened notification launches MainActivity
 * with the extra's numeric action. JSON errors are caught per step, so a bad payload skips that
 * step without ending the broadcast.
 */
package com.garretro.hm.hmyouzhu.receiver;

import static app.toast.Logger2.logError;
import static app.toast.Logger2.logInfo;
import static app.util.AppUtils.newStringBuilder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.media.CommonHelpers;
import android.text.TextUtils;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.ui.MainActivity;

import java.util.Iterator;

import userinfo.UserInfoConsumer;

import app.util3.UserDataHelper;

import app.net.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JPushCommonReceiver extends BroadcastReceiver {

  public static final int NONE = 0;

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    // A switch on a null String throws NullPointerException, so a missing action becomes the empty
    // string and reaches the default branch.
    if (action == null) {
      action = "";
    }

    Bundle bundle = intent.getExtras();
    StringBuilder sb =
        CommonHelpers.newBuilder("[MyReceiver] onReceive - ").append(intent.getAction()).append(", extras: ");
    StringBuilder extrasLog = new StringBuilder();
    // Known keys are read with matching getters: the notification id as an int, the connection
    // flag as a boolean, and the extra payload expanded key by key from JSON. Every other key is
    // read as a string.
    for (String key : bundle.keySet()) {
      if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
        extrasLog.append(newStringBuilder("\nkey:", key, ", value:").append(bundle.getInt(key)).toString());
      } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
        extrasLog.append(newStringBuilder("\nkey:", key, ", value:").append(bundle.getBoolean(key)).toString());
      } else if (key.equals("cn.jpush.android.EXTRA")) {
        // An empty or absent payload is reported and skipped rather than parsed.
        if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
          logError("[MyReceiver]This message has no Extra data");
          continue;
        }

        try {
          JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
          Iterator<String> it = json.keys();

          while (it.hasNext()) {
            String myKey = it.next();
            extrasLog.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
          }
        } catch (JSONException e) {
          logError("[MyReceiver]Get message extra JSON error!");
        }
      } else {
        extrasLog.append(newStringBuilder("\nkey:", key, ", value:").append(bundle.getString(key)).toString());
      }
    }
    logError(sb.append(extrasLog.toString()).toString());

    switch (action) {
      case "cn.jpush.android.intent.REGISTRATION":
        logInfo("[MyReceiver] 接收注册id : " + intent.getStringExtra("cn.jpush.android.REGISTRATION_ID"));
        break;
      case "cn.jpush.android.intent.MESSAGE_RECEIVED":
        logInfo(CommonHelpers.newBuilder("[MyReceiver] 接收到推送下来的自定义消息: ")
            .append(intent.getStringExtra("cn.jpush.android.MESSAGE")).toString());

        break;

      case "cn.jpush.android.intent.NOTIFICATION_RECEIVED": {
        logInfo("[MyReceiver] 接收到推送下来的通知的ID: "
            + intent.getIntExtra("cn.jpush.android.NOTIFICATION_ID", NONE));

        // 收到通知以后播放提示音
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        logError("[MyReceiver]" + extras);
        // This block and the one below each parse the payload inside their own try. A missing
        // "sound" key makes getString throw, which skips only the sound, and the action check
        // still runs.
        if (!TextUtils.isEmpty(extras)) {
          try {
            JSONObject extrasJson = new JSONObject(extras);
            if (extrasJson.length() > 0) {
              String sound = extrasJson.getString("sound");
              MediaPlayer player;
              // Only the exact value order.wav selects the order sound; any other string,
              // including an empty one, plays the default.
              if ("order.wav".equals(sound)) {
                player = MediaPlayer.create(context, R.raw.order);
              } else {
                player = MediaPlayer.create(context, R.raw.default_voice);
              }
              // Releasing in the completion callback frees the player once playback ends, since no
              // other reference to it is kept here.
              player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                  mp.release();
                }
              });
              player.start();
              logError("[MyReceiver]" + sound);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }

        // 用户信息的更改
        extras = bundle.getString("cn.jpush.android.EXTRA");
        logError("[MyReceiver]" + extras);
        if (!TextUtils.isEmpty(extras)) {
          try {
            JSONObject extrasJson = new JSONObject(extras);
            if (extrasJson.length() > 0) {
              String extrasAction = extrasJson.getString("action");
              // Matches only this exact literal; any other action value is just logged.
              if ("{type:USER_INFO}".equals(extrasAction)) {
                // 拿到用户信息
                String userId = UserDataHelper.currentUserId();
                // Refetches the info for the current user id. UserInfoConsumer receives each
                // emitted item before UserInfoObserver, which only logs the result.
                ApiClient.getApiService().getUserInfo(userId)
                        .doOnNext(UserInfoConsumer.INSTANCE).compose(new IoSchedulerTransformer<>()).
                        subscribeWith(new UserInfoObserver(JPushCommonReceiver.this));
              }
              logError("[MyReceiver]" + extrasAction);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
        break;
      }
      case "cn.jpush.android.intent.NOTIFICATION_OPENED": {
        String extras = intent.getStringExtra("cn.jpush.android.EXTRA");
        logInfo("[MyReceiver] 用户点击打开了通知: " + extras);

        // A null or malformed payload, or one without an integer action, lands in the catch, and
        // MainActivity is then not started.
        try {
          JSONObject json = new JSONObject(extras);
          int notificationAction = json.getInt("action");
          Intent mainIntent = new Intent(context, MainActivity.class);
          // Android requires this flag to start an activity from a non-activity context such as
          // the one a receiver is given.
          mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

          // 打开主界面
          context.startActivity(mainIntent.putExtra("action", notificationAction));
        } catch (Exception e) {

          e.printStackTrace();
        }
        break;
      }

      case "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK":
        logInfo(
            CommonHelpers.newBuilder("[MyReceiver] 用户收到到RICH PUSH CALLBACK: ")
                .append(intent.getStringExtra("cn.jpush.android.EXTRA")).toString());
        break;

      case "cn.jpush.android.intent.CONNECTION":
        // An absent flag counts as disconnected.
        boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
        CommonHelpers.logWithValue(
            CommonHelpers.newBuilder("[MyReceiver] 推送连接状态 "), (connected ? "已连接" : "未连接"));
        break;

      // Any other action, including the empty one substituted above, is only logged.
      default:
        logInfo(CommonHelpers.newBuilder("[MyReceiver] 未定义推送 - ").append(intent.getAction()).toString());
        break;
    }
  }
}
