package com.garretro.hm.hmyouzhu.model;

/**
 * The inviter code found for a registration.
 */
public class GetRegisterCodeEntity {
    private String fromCode;

    public String getFromCode() {
        return fromCode;
    }
}
