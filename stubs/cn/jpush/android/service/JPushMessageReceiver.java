// Stand-in for the JPush Android SDK (cn.jpush.android.service, not served): the receiver the SDK's broadcasts go to.
// Push is not rebuilt, so nothing sends it messages; a broadcast it does get is logged.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.helper.Logger;

public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("JPushMessageReceiver", "received " + intent.getAction());
    }
}
