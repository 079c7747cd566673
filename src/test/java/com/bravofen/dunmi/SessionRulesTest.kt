/*
 * Checks request and response rules without any screen: the request signature, the interceptor's
 * mapping of error responses to BravoFenAPIException, and the phone and code patterns. The
 * signature test pins fixed outputs for fixed inputs, so any change to what is hashed or its order
 * changes them. Error mapping puts a canned-response interceptor after the one under test, so no
 * network is used.
 */
package com.bravofen.dunmi

import com.bravofen.dunmi.proto.BravoFenAPIProtobufError
import com.bravofen.dunmi.retrofit.BravoFenAPIException
import com.bravofen.dunmi.retrofit.BravoFenAPIExceptionInterceptor
import com.bravofen.dunmi.utils.PatternUtils
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BravoFenAPISignatureMaker

@RunWith(RobolectricTestRunner::class)
class SessionRulesTest {

    @Test
    fun theSignatureCoversMethodPathSortedHeadersAndBody() {
        // Both expected values are fixed outputs; the second call changes the method and path and
        // adds a body in place of null.
        assertEquals("6185c97f283b09a7330cfd6dd2d4a8ca1178f7c302bd2d7dccc885bf18088714",
            BravoFenAPISignatureMaker.getSign("GET", "/v1/app/devices", "dunmi-android", "19", "u1",
                "1700000600000", "01234", null, "tok", 0))
        assertEquals("8d580b3a5d713bbff5577632b2fbbb7088784b7df97a18ca6732a4557a120140",
            BravoFenAPISignatureMaker.getSign("PUT", "/v1/app/device/dev1", "dunmi-android", "19", "u1",
                "1700000600000", "01234", byteArrayOf(0x0a, 0x03, 0x4e, 0x65, 0x77), "tok", 0))
    }

    /** What the interceptor makes of a response with this status, content type and body. */
    private fun failure(code: Int, type: String?, body: ByteArray): BravoFenAPIException {
        // OkHttp runs application interceptors in the order they are added. The exception
        // interceptor therefore sees the canned response from the second one, which never calls
        // proceed.
        val client = OkHttpClient.Builder()
            .addInterceptor(BravoFenAPIExceptionInterceptor())
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                    .body(ResponseBody.create(type?.let { MediaType.parse(it) }, body)).build()
            }.build()
        return try {
            client.newCall(Request.Builder().url("http://localhost/v1/app/devices").build()).execute()
            // Reaching this point means the response passed through unchanged. AssertionError is
            // not caught by the catch below, so the test fails.
            throw AssertionError("no exception for $code")
        } catch (e: BravoFenAPIException) {
            e
        }
    }

    @Test
    fun errorBodiesAndStatusesMapToAPIExceptions() {
        val protobuf = failure(400, "application/x-protobuf", BravoFenAPIProtobufError.newBuilder()
            .setErrorCode("11006").setErrorDescription("Bad signature").build().toByteArray())
        // A protobuf error body yields its code and description, is marked as an API exception and
        // keeps the HTTP status.
        assertEquals(listOf(true, "11006", "Bad signature", 400),
            listOf(protobuf.isAPIException, protobuf.errorCode, protobuf.errorDescription, protobuf.httpCode))

        val json = failure(400, "application/json", """{"error_code":"12006001001","error_description":"Empty"}""".toByteArray())
        assertEquals(listOf("12006001001", "Empty"), listOf(json.errorCode, json.errorDescription))
        // A charset parameter on the JSON content type doesn't stop the body from being parsed.
        val charset = failure(400, "application/json; charset=utf-8", """{"error_code":"12006001001","error_description":"Empty"}""".toByteArray())
        assertEquals(listOf("12006001001", "Empty"), listOf(charset.errorCode, charset.errorDescription))

        val server = failure(500, "text/plain", "oops".toByteArray())
        // A plain-text body at 500 gives an empty code, and the description falls back to the
        // app's server_error string.
        assertEquals(listOf(true, "", 500), listOf(server.isAPIException, server.errorCode, server.httpCode))
        assertEquals(ApplicationHolder.getApplicationContext().getString(R.string.server_error), server.errorDescription)
    }

    @Test
    fun phoneNumbersAndCodesFollowTheirPatterns() {
        // Eleven digits starting 13 pass; a second digit of 2 fails, and so do ten and twelve
        // digits.
        assertTrue(PatternUtils.isTelephone("13800000000"))
        assertFalse(PatternUtils.isTelephone("12800000000"))
        assertFalse(PatternUtils.isTelephone("1380000000"))
        assertFalse(PatternUtils.isTelephone("138000000001"))
        // A code must be exactly six digits, so five digits or a letter fail.
        assertTrue(PatternUtils.isCaptcha("012345"))
        assertFalse(PatternUtils.isCaptcha("12345"))
        assertFalse(PatternUtils.isCaptcha("12a456"))
    }
}
