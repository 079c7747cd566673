/*
 * Turns failed HTTP exchanges into BravoFenAPIException, so callers see one exception type for
 * both transport failures and server errors. A failure inside chain.proceed is wrapped with the
 * request URL and rethrown. Responses with status 200–399 pass through unchanged. A 400 whose body
 * is JSON or protobuf is decoded into an error code and description. Any other failing status
 * throws a generic server-error text taken from the app's resources. Both decoders fall back to a
 * default error when the body cannot be parsed.
 */
package com.bravofen.dunmi.retrofit

import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.R
import com.bravofen.dunmi.proto.BravoFenAPIProtobufError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import okhttp3.Interceptor
import okhttp3.Response

class BravoFenAPIExceptionInterceptor : Interceptor {

    /**
     * A parse failure is logged and replaced by the message's default instance, so the caller
     * always has an object to read fields from.
     */
    private fun fromProtobuf(bytes: ByteArray): BravoFenAPIProtobufError {
        return try {
            BravoFenAPIProtobufError.parseFrom(bytes)
        } catch (e: Exception) {
            println("fromProtobuf: APIException解析错误")
            BravoFenAPIProtobufError.getDefaultInstance()
        }
    }

    /**
     * Only JsonSyntaxException is caught; in that case a fixed fallback code and description
     * replace the server's values.
     */
    private fun fromJson(json: String): BravoFenAPIError {
        return try {
            val gson = Gson()
            return gson.fromJson(json, BravoFenAPIError::class.java)
        } catch (e: JsonSyntaxException) {
            println("fromJson: APIException解析错误")
            BravoFenAPIError(errorCode = "1000003", errorDescription = "服务器内部错误")
        }
    }

    @Throws(BravoFenAPIException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // One exception object is filled in along whichever path fails, then thrown.
        val apiException = BravoFenAPIException()
        val request = chain.request()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            apiException.nonAPIException = e
            apiException.url = request.url().toString()
            throw apiException
        }

        val statusCode = response.code()
        // Redirect codes count as success here: a 302 passes, while 400, 401 and 500 go to the
        // handling below.
        if (statusCode !in 200..399) {

            val body = response.body()
            // Only 400 responses carry a structured error body; other content types pass through
            if (statusCode == 400 && body != null) {
                // Compared as type/subtype, so parameters such as a charset are left out; other
                // types match neither branch and the response is returned.
                val contentType = body.contentType()?.let { "${it.type()}/${it.subtype()}" }
                when (contentType) {
                    "application/json" -> {
                        // body.bytes() reads the whole body at once, and it is decoded as UTF-8
                        // whatever charset the server declared.
                        val bodyJson = String(body.bytes(), Charsets.UTF_8)
                        val error = fromJson(bodyJson)
                        apiException.isAPIException = true
                        apiException.httpCode = statusCode
                        apiException.url = request.url().toString()
                        apiException.errorCode=error.errorCode
                        apiException.errorDescription=error.errorDescription
                        throw apiException
                    }

                    "application/x-protobuf" -> {
                        val error = fromProtobuf(body.bytes())
                        apiException.isAPIException = true
                        apiException.httpCode = statusCode
                        apiException.url = request.url().toString()
                        apiException.errorCode=error.errorCode
                        apiException.errorDescription=error.errorDescription
                        throw apiException
                    }

                }
                return response
            }
            // Any other failing status, or a 400 with no body, ends up here. The response is
            // closed because it is never returned, so a 500, for example, throws the resource text
            // with no error code.
            response.close()
            apiException.isAPIException = true
            apiException.httpCode = statusCode
            apiException.url = request.url().toString()
            // The description is read through ApplicationHolder's context, so that context must be
            // available whenever a request fails.
            apiException.errorDescription=ApplicationHolder.getApplicationContext().getString(R.string.server_error)
            throw apiException
        }
        return response
    }
}
