package com.garretro.hm.hmyouzhu.http;

/**
 * A server answer whose code is not a success: the code, the server's message and any extra text.
 */
public class MessageException extends RuntimeException {

    private final int code;
    private final String msg;
    private final String extra;

    public MessageException(int code, String msg, String extra) {
        super(msg);
        this.code = code;
        this.msg = msg;
        this.extra = extra;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getExtra() {
        return extra;
    }
}
