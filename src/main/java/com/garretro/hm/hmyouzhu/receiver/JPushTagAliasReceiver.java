/*
 * Subclass of JPush's JPushMessageReceiver that overrides nothing, keeping inherited behavior.
 */
package com.garretro.hm.hmyouzhu.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushTagAliasReceiver extends JPushMessageReceiver {

}
