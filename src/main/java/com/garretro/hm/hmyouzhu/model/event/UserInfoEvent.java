/*
 * Public-field holder wrapping one UserInfoEntity reference, which may be null.
 */
package com.garretro.hm.hmyouzhu.model.event;

import com.garretro.hm.hmyouzhu.model.UserInfoEntity;

public class UserInfoEvent {
    public UserInfoEntity user;
}
