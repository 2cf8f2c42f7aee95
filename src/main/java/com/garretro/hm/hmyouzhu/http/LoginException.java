package com.garretro.hm.hmyouzhu.http;

/**
 * A server answer saying the login is no longer valid (expired, or taken over on another device).
 */
public class LoginException extends MessageException {

    public LoginException(int code, String msg, String extra) {
        super(code, msg, extra);
    }
}
