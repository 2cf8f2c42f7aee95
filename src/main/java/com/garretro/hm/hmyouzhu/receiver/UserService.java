/*
 * Subclass of JPush's JCommonService that adds no members of its own.
 */
package com.garretro.hm.hmyouzhu.receiver;

import cn.jpush.android.service.JCommonService;

public class UserService  extends JCommonService {
}
