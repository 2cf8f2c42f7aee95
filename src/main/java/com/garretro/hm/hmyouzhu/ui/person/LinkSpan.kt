/*
 * Gives a text span link styling, with its color read from the publish-list fragment's resources
 * and no underline.
 */
package com.garretro.hm.hmyouzhu.ui.person

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.garretro.hm.hmyouzhu.R

class LinkSpan internal constructor(private val fragment: MyPublishListFragment) : ClickableSpan(){
    override fun updateDrawState(ds: TextPaint) {
        // Super runs first so the two settings below override the default link color and underline
        // it applies.
        super.updateDrawState(ds)
        ds.color = fragment.resources.getColor(R.color.c437DFF)
        ds.isUnderlineText = false
    }

    // Only the link styling is needed; a click does nothing.
    override fun onClick(widget: View) {

    }
}
