/*
 * Immutable choice-dialog row: title, optional type and server value, and checked state.
 */
package com.garretro.hm.hmyouzhu.model

data class ChooseDialogBean(val title: String,
                            val parameterType: String?,
                            val serverValue: String?,
                            val checked: Boolean)
