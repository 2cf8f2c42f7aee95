/*
 * Acts as one RxJava Consumer that sends each emitted value to one of several screen or helper
 * handlers, picked by the integer type given at construction. The target is cast to the class that
 * type expects, and the value is cast to the parameter type of that class's static handler. A type
 * and target that don't match therefore throw ClassCastException when a value arrives, not at
 * construction. Type 5 needs no screen, because it writes a phone number into the stored user.
 */
package action

import com.garretro.hm.hmyouzhu.extens.RequestType
import com.garretro.hm.hmyouzhu.model.HttpResult
import com.garretro.hm.hmyouzhu.ui.address.viewmodel.SearchAddressViewModel
import com.garretro.hm.hmyouzhu.ui.home.WikiFragment
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuJinRuZhuActivity
import com.garretro.hm.hmyouzhu.ui.person.ForgetPwdFragment
import com.garretro.hm.hmyouzhu.ui.person.SelectCityFragment_copy
import com.garretro.hm.hmyouzhu.ui.report.ReportFragment
import com.garretro.hm.hmyouzhu.ui.wallet.PointExchangeFragment
import com.garretro.hm.hmyouzhu.widget.OrderPayPwdDialog
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import app.util3.UserDataHelper
import io.reactivex.functions.Consumer

// `type` selects which handler receives the value, `target` is that handler's owner
class ConsumerDispatcher(val target: Any?, val type: Int) : Consumer<Any> {


    override fun accept(result: Any?) {
        if (0 == type) {
            target as RequestType

            val throable = result as Throwable
            when (target) {
                RequestType.SILENCE ->
                   Unit
                RequestType.NORMAL ->
                    Unit
                else ->
                    Unit
            }

        } else if (1 == type) {
            target as SearchAddressViewModel
            SearchAddressViewModel.searchPoi(target, result as String)
        } else if (2 == type) {
            target as WikiFragment
            WikiFragment.onSearchEditorAction(target, result as TextViewEditorActionEvent)
        } else if (3 == type) {
            target as FuJinRuZhuActivity
            FuJinRuZhuActivity.setupPhotoDrawerImages(target, result as String)
        } else if (4 == type) {
            target as ForgetPwdFragment
            ForgetPwdFragment.updateCountdown(target, result as Long)
        } else if (5 == type) {
            // For type 5 the target is the new phone number, and the current user is updated and
            // saved only when the response reports success; otherwise nothing changes.
            target as String
            if ((result as HttpResult<*>).isSuccess) {
                val userInfoEntity = UserDataHelper.getCurrentUser()
                userInfoEntity.phone = target
                UserDataHelper.saveUser(userInfoEntity)
            }
        } else if (6 == type) {
            target as SelectCityFragment_copy
            SelectCityFragment_copy.onSearchTextChanged(target, result as CharSequence)
        } else if (7 == type) {
            target as ReportFragment
            ReportFragment.uploadAction(target, result as String)
        } else if (8 == type) {
            target as PointExchangeFragment
            PointExchangeFragment.updateExchangeMoney(target, result as CharSequence)
        } else {
            // Every type not matched above lands here, including negatives and anything past 8.
            target as OrderPayPwdDialog
            OrderPayPwdDialog.advanceToBox5(target, result as CharSequence)
        }

    }

}
