/*
 * Turns a failed API call into an APIExceptionHandleResult. A BravoFenAPIException is sorted first
 * by its isAPIException flag and then by the class of its nonAPIException, and any other Throwable
 * becomes OTHER_ERROR. An HTTP 400 API error can take its message from APIExceptionTable, and code
 * 11006 also logs the user out. The message can be toasted before the result is returned.
 */
package com.bravofen.dunmi.retrofit

import android.util.Log

import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.R
import com.bravofen.dunmi.modelimpl.UserInfoDataSourceImpl
import com.bravofen.dunmi.utils.ToastUtil

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

/**
 * 常规 API 异常处理器
 */
class APIExceptionNormalHandler(private val t: Throwable) {

    private val apiExceptionNormalHandlerTag = APIExceptionNormalHandler::class.java.simpleName!!

    /**
     * These strings are read once per handler instance, at construction, so ApplicationHolder must
     * already hold a context when a handler is created.
     */
    private val networkConnectionErrorMsg = ApplicationHolder.getApplicationContext().getString(R.string.network_connection_error)
    private val timeoutMsg = ApplicationHolder.getApplicationContext().getString(R.string.request_timeout_tips)
    private val unknownError = ApplicationHolder.getApplicationContext().getString(R.string.unknown_error)

    /**
     * Shorthand that both remaps API messages and toasts the result.
     */
    fun handle(): APIExceptionHandleResult {
        return handle(true, true)
    }

    fun handle(remap: Boolean, autoToast: Boolean): APIExceptionHandleResult {
        t.printStackTrace()
        var type: APIExceptionType
        // Every branch below overwrites this, except an API error with HTTP 400 and remap false,
        // which keeps this text built from the throwable's message.
        var msg: String = "未知错误 ${t.message}"

        when (t) {
            is BravoFenAPIException -> {
                // Positional destructuring follows the component order of BravoFenAPIException,
                // and the first component is ignored.
                val (_, errorCode, apiMsg, httpCode, url) = t
                // A when takes the first matching branch. SocketTimeoutException,
                // ConnectException, UnknownHostException and SSLException are all IOExceptions, so
                // the two timeout checks must stay above the IOException check.
                when {
                    t.isAPIException -> {
                        // 找到了对应的 API 的异常
                        type = APIExceptionType.API_ERROR

                        Log.e(
                            apiExceptionNormalHandlerTag,
                            "errorCode=${errorCode}, msg=${apiMsg}, httpCode=${httpCode}, url=${url}"
                        )

                        if (httpCode == 400) {
                            if (remap) {
                                // A code listed in APIExceptionTable gets the table text; a code
                                // not in it falls back to apiMsg from the server.
                                msg = APIExceptionTable.getMsg(errorCode) ?: apiMsg
                            }

                            // The logout runs whenever this code arrives with HTTP 400, whether or
                            // not remap is set.
                            if (errorCode == "11006") {
                                val userInfoDataSource = UserInfoDataSourceImpl()
                                userInfoDataSource.logout()
                            }
                        } else {
                            // Non-400 failures show the server message with the status, e.g.
                            // apiMsg "Forbidden" with 403 gives "Forbidden: 403".
                            msg = "$apiMsg: $httpCode"
                        }
                    }

                    t.nonAPIException is SocketTimeoutException -> {
                        // 连接超时
                        type = APIExceptionType.NETWORK_ERROR
                        msg = timeoutMsg
                    }

                    t.nonAPIException is ConnectException -> {
                        // 连接失败
                        type = APIExceptionType.NETWORK_ERROR
                        msg = timeoutMsg
                    }

                    (t.nonAPIException is IOException) &&
                            t.message?.contains("unexpected end of stream on Connection") == true -> {
                        // This branch tests the text of the outer exception's message, not the
                        // message of nonAPIException.
                        type = APIExceptionType.NETWORK_ERROR
                        msg = networkConnectionErrorMsg
                    }

                    t.nonAPIException is UnknownHostException -> {
                        // 网络连接异常
                        type = APIExceptionType.NETWORK_ERROR
                        msg = networkConnectionErrorMsg
                    }

                    t.nonAPIException is SSLException -> {
                        // SSL 问题
                        type = APIExceptionType.NETWORK_ERROR
                        msg = networkConnectionErrorMsg
                    }

                    else -> {
                        // APIException 但是不是与 API 相关的异常，那就是其它异常
                        type = APIExceptionType.OTHER_ERROR
                        msg = unknownError
                    }
                }
            }

            else -> {
                // 其它异常
                type = APIExceptionType.OTHER_ERROR
                msg = unknownError
            }
        }

        if (autoToast) {
            ToastUtil.send(msg)
        }

        return APIExceptionHandleResult(type, msg)
    }
}
