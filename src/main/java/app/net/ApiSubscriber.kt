/*
 * Base RxJava observer for API calls that splits server replies and failures into callbacks.
 * onNext checks HttpResult codes: it sends accepted ones to onSuccess, handles session codes
 * itself, and turns other codes into a MessageException passed to onError. onError unwraps the
 * cause chain and shows a toast matched to the kind of failure. Subclasses get the first chance
 * through onLoginError and onMessageError, which return true to suppress the default handling.
 */
package app.net

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import app.util3.UserDataHelper
import app.toast.UiHelper
import com.garretro.hm.hmyouzhu.HMApplication
import com.garretro.hm.hmyouzhu.http.LoginException
import com.garretro.hm.hmyouzhu.http.MessageException
import com.garretro.hm.hmyouzhu.model.HttpResult
import com.garretro.hm.hmyouzhu.ui.LoginActivity2
import io.reactivex.disposables.Disposable
import io.reactivex.Observer
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import app.toast.AppHelpers
import retrofit2.HttpException

abstract class ApiSubscriber<T> : Observer<T> {

    override fun onSubscribe(disposable: Disposable) {

    }

    /**
     * Values that are not HttpResult skip the code checks and go straight to onSuccess.
     */
    final override fun onNext(t: T & Any) {
        if (t != null) {
            if (t is HttpResult<*>) {
                val httpResult = t as HttpResult<*>
                if (httpResult.isSuccess) {
                    onSuccess(t)
                } else if ("30003" == httpResult.code || "302" == httpResult.code) {
                    // Codes 30003 and 302 count as success too, so an onSuccess override that
                    // cares must check the code itself.
                    onSuccess(t)
                } else if ("9999" == httpResult.code) {
                    // Code 9999 only shows the server message, and no callback runs, so the
                    // subscriber gets neither onSuccess nor onError.
                    UiHelper.showToast(HMApplication.getInstance(), httpResult.msg)
                } else if ("99" == httpResult.code) {
                    UiHelper.showToast(HMApplication.getInstance(), httpResult.msg)
                    // Code 99 clears the session and opens the login screen from whichever
                    // activity is on top.
                    UserDataHelper.logout(null)
                    HMApplication.getTopBaseActivity().startActivity(Intent(HMApplication.getInstance(), LoginActivity2::class.java))
                } else if (ApiObserver.CODE_LOGIN_CONFLICT == httpResult.code) {
                    HMApplication.getInstance().showLoginConflictDialog()
                    onLoginError(LoginException(Integer.parseInt(httpResult.code), httpResult.msg, ""))
                } else {
                    // Any remaining code becomes an error, and a code that is not numeric makes
                    // parseInt throw NumberFormatException here instead.
                    val exception: Throwable = MessageException(Integer.parseInt(httpResult.code), httpResult.msg, "")
                    if (exception is LoginException)
                        onLoginError(exception as LoginException)
                    else
                        onError(exception)
                }
            } else {
                onSuccess(t)
            }
        } else {
            throw MessageException(-56465, "返回内容为空!", "")
        }
    }

    override fun onError(tt: Throwable) {
        var e:Throwable=tt
        var tmp = tt
        // stops at the last throwable in the chain that still has a cause
        while (tmp.cause != null) {
            // Example: if A is caused by B and B by C, e ends as B, while a throwable with no
            // cause stays as itself.
            e = tmp
            tmp = tmp.cause!!
        }
        if (e is ConnectException
                || e is SocketTimeoutException
                || e is TimeoutException
                || e is UnknownHostException ||
                e is javax.net.ssl.SSLException
                || e is java.net.SocketException
                || e is retrofit2.HttpException // 5xx,4xx服务器和客户本身的原因
                || e.message != null && e.message!!.contains("No address associated with hostname")) {
            e.printStackTrace()
            // Within the network group, everything except a timeout or an HTTP 401 gets the
            // generic check-the-network toast.
            if (e is UnknownHostException || (e is ConnectException
                            || e is SSLException ||
                            e is SocketException ||
                            (e is HttpException && e.code() != 401)
                            || e.message != null && e.message!!.contains("No address associated with hostname"))) {
                AppHelpers.showToast("请检查网络")
                Log.e("Activity", "请检查网络")
            } else if (e is ProtocolException) {
                AppHelpers.showToast("网络错误，请重试")
                Log.e("Activity", "网络错误，请重试")
            } else if (e is SocketTimeoutException) {
                AppHelpers.showToast("服务器连接超时")
                Log.e("Activity", "服务器连接超时")
            } else if (!TextUtils.isEmpty(e.message)) {
                if (e.message == "HTTP 401 Unauthorized") {
                    AppHelpers.showToast("没有该权限")
                    Log.e("Activity", "没有该权限")
                } else if (e.message == "timeout") {
                    AppHelpers.showToast("服务器连接超时")
                    Log.e("Activity", "服务器连接超时")
                } else {
                    AppHelpers.showToast(e.message!!)
                }
            }
        } else if (e is LoginException) {

            // Login errors the subclass leaves unhandled are only printed, not shown to the user.
            if(!onLoginError(e))e.printStackTrace()
        }else  if( e is MessageException) {
            val messageException = e as MessageException
            if(!onMessageError(messageException)) {
               UiHelper.showToast(HMApplication.getInstance(),e.message)
            }
                // The error is logged with its code whether or not the subclass handled it.
                Log.e("MessageException",""+e.code+"   "+e.message)

        }else{
            // Anything unrecognised is printed, and its toString is shown as the toast text.
            e.printStackTrace()
            AppHelpers.showToast(e.toString())
        }
    }

    /**
     * Return true when the error is fully handled, to skip the default reaction in onError.
     */
    open fun onLoginError( e: LoginException): Boolean {
        return false
    }

    open fun onMessageError( e: com.garretro.hm.hmyouzhu.http.MessageException): Boolean {
        return false
    }

    override fun onComplete() {

    }

    abstract fun onSuccess(t: T)
}
