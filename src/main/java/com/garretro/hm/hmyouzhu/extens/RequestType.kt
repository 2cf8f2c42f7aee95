/*
 * Kinds of request: normal, initial, silent and retry.
 */
package com.garretro.hm.hmyouzhu.extens

/**
 * @Description: 请求类型
 */
enum class RequestType {
    NORMAL,
    INIT,
    SILENCE,
    RETRY
}
