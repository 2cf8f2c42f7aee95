/*
 * Callback that receives the clicked view and its item.
 */
package action

import android.view.View

interface ViewClickListener<T> {
    fun onItemClick(view: View?, item: T)
}
