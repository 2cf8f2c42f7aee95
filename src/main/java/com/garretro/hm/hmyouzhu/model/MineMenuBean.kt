/*
 * Menu entry with a resource id, a mutable title and optional red-dot text.
 */
package com.garretro.hm.hmyouzhu.model

/**
 * 菜单
 */
class MineMenuBean(res: Int, title: String, val redDotText: String? = null) {
    var res: Int = 0
    var title: String

    init {
        this.res = res
        this.title = title
    }
}
