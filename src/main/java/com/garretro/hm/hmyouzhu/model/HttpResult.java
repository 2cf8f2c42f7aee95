package com.garretro.hm.hmyouzhu.model;

/**
 * Server answer wrapper: code ("0" on success), msg and data. cache marks an answer read back from
 * the disk cache.
 */
public class HttpResult<T> {
    private String code;
    private String msg;
    private T data;
    private boolean cache;

    /**
     * The server answers code "0" on success.
     */
    public boolean isSuccess() {
        return "0".equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }
}
