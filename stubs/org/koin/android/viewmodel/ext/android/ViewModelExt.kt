// Stand-in for Koin 1.x koin-android-viewmodel (org.koin.android.viewmodel.ext.android, not served): the viewModel()
// delegate of activities and fragments, which keeps one ViewModel per owner, made from the started Koin modules.
package org.koin.android.viewmodel.ext.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.standalone.StandAloneContext
import kotlin.reflect.KClass

inline fun <reified T : ViewModel> ViewModelStoreOwner.viewModel(): Lazy<T> = lazy { getViewModel(this, T::class) }

fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, type: KClass<T>): T {
    val factory = object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
            @Suppress("UNCHECKED_CAST")
            return StandAloneContext.create(type) as VM
        }
    }
    return ViewModelProvider(owner, factory).get(type.java)
}
