/*
 * Adds client identity headers to every outgoing request. For requests that carry a
 * Need-Authentication marker header, it also swaps that marker for signed user headers. The user
 * ID and token are loaded from UserInfoDataSourceImpl each time such a request passes through.
 * BravoFenAPISignatureMaker then computes a Sign header over the method, path, client name and
 * version, user ID, expiry, random value, body and token. Because the client name and version feed
 * both the headers and the signature, they must stay identical in both places. Requests without
 * the marker go on with only the client headers.
 */
package com.bravofen.dunmi.retrofit

import com.bravofen.dunmi.modelimpl.UserInfoDataSourceImpl
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import org.apache.commons.lang3.RandomStringUtils
import unnamed.BravoFenAPISignatureMaker

class BravoFenDefaultInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Sent as a header and also used as a signature input, so changing it changes every Sign
        // value.
        val clientName = "dunmi-android"
        // Fixed version string; the same value is both sent and signed.
        val clientVersion = 19.toString()

        val requestBuilder = chain.request().newBuilder()
        requestBuilder.addHeader("Client-Name", clientName)
        requestBuilder.addHeader("Client-Version", clientVersion)

        val request = requestBuilder.build()

        // Only the presence of the marker header matters here; its value is never read.
        if (request.header("Need-Authentication") != null) {
            val needAuthRequestBuilder = request.newBuilder()
            val userInfo = UserInfoDataSourceImpl().getUserInfoFromRealm()
            // The marker only steers this interceptor and is stripped before the request is sent.
            needAuthRequestBuilder.removeHeader("Need-Authentication")
            // Authentication
            val requestMethod = chain.request().method()
            // Only the encoded path is signed, without the query string: a request to /a/b?x=1 is
            // signed as /a/b.
            val requestPath = chain.request().url().encodedPath()
            val userID = userInfo.userId
            // The expiry is epoch milliseconds ten minutes ahead, so a current time of 1000000
            // gives 1600000.
            val timeout = (System.currentTimeMillis() + 10 * 60 * 1000).toString()
            // Five characters with letters off and numbers on, so digits only, such as 40719.
            val random = RandomStringUtils.random(5, false, true)
            val token = userInfo.token

            needAuthRequestBuilder.addHeader("User-ID", userID)
            needAuthRequestBuilder.addHeader("Request-Timeout", timeout)
            needAuthRequestBuilder.addHeader("Request-Random", random)

            val requestBodyString: String?
            val accept = request.header("Accept")
            val newRequest = when (request.body()) {
                null -> {
                    // With no body, the signer receives null for the body argument.
                    requestBodyString = null
                    needAuthRequestBuilder.addHeader(
                        "Sign",
                        BravoFenAPISignatureMaker.getSign(
                            requestMethod,
                            requestPath,
                            clientName,
                            clientVersion,
                            userID,
                            timeout,
                            random,
                            requestBodyString,
                            token,
                            BravoFenAPISignatureMaker.SignType.USER
                        )
                    )
                    chain.proceed(needAuthRequestBuilder.build())
                }
                else -> {
                    // Copying the body into a buffer yields the exact bytes to sign, while the
                    // rebuilt request still carries the same body object.
                    val bodyOut = Buffer()
                    request.body()!!.writeTo(bodyOut)
                    when {
                        accept?.contains("application/json", ignoreCase = true) == true -> {
                            // JSON bodies are signed as text decoded as UTF-8.
                            requestBodyString = String(bodyOut.readByteArray(), Charsets.UTF_8)
                            needAuthRequestBuilder.addHeader(
                                "Sign",
                                BravoFenAPISignatureMaker.getSign(
                                    requestMethod,
                                    requestPath,
                                    clientName,
                                    clientVersion,
                                    userID,
                                    timeout,
                                    random,
                                    requestBodyString,
                                    token,
                                    BravoFenAPISignatureMaker.SignType.USER
                                )
                            )
                        }
                        accept?.contains("application/x-protobuf", ignoreCase = true) == true -> {
                            // Protobuf bodies are signed as raw bytes through the byte-array
                            // overload of getSign.
                            val bodyBytes = bodyOut.readByteArray()
                            needAuthRequestBuilder.addHeader(
                                "Sign",
                                BravoFenAPISignatureMaker.getSign(
                                    requestMethod,
                                    requestPath,
                                    clientName,
                                    clientVersion,
                                    userID,
                                    timeout,
                                    random,
                                    bodyBytes,
                                    token,
                                    BravoFenAPISignatureMaker.SignType.USER
                                )
                            )
                        }
                    }
                    chain.proceed(needAuthRequestBuilder.build())
                }
            }
            return newRequest
        }
        return chain.proceed(request)
    }
}
