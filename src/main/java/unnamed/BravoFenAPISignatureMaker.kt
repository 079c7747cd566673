/*
 * Builds an HMAC-SHA256 signature for an API request. getSign joins the HTTP method, URI, sorted
 * header name/value pairs and an optional body into bytes. getSignResult keys the MAC with the
 * token, and byte2hex turns the digest into lowercase hex.
 */
package unnamed

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.TreeMap

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlin.text.Charsets

object BravoFenAPISignatureMaker {
    fun getSign(
        httpMethod: String,
        validURI: String,
        clientName: String,
        clientVersion: String,
        shortId: String,
        requestTimeout: String,
        requestRandom: String,
        body: Any?,
        token: String,
        type: Int
    ): String {
        val buffer = java.lang.StringBuffer("")
        buffer.append(httpMethod)
        buffer.append(validURI)
        // TreeMap orders the keys alphabetically, so for a user the pairs append as Client-Name,
        // Client-Version, Request-Random, Request-Timeout, User-ID whatever the insertion order.
        val map = TreeMap<String, String>()
        map["Client-Name"] = clientName
        map["Client-Version"] = clientVersion
        map["Request-Timeout"] = requestTimeout
        map["Request-Random"] = requestRandom
        // Any type value other than USER (0) signs the id under Device-ID.
        if (type == SignType.USER) {
            map["User-ID"] = shortId
        } else {
            map["Device-ID"] = shortId
        }
        val set: Set<String> = map.keys
        for (s in set) {
            // Name and value are joined with no separator, so a client name "x" gives
            // "Client-Namex".
            buffer.append(s + map[s])
        }
        // An empty string and null both sign only the prefix. A ByteArray body is added to the
        // bytes but not to buffer, so the printed text leaves it out. Any other body type throws.
        val bytes: ByteArray = when (body) {
            is String -> {
                if(body == ""){
                    buffer.toString().toByteArray(Charsets.UTF_8)
                }else{
                    buffer.append(body)
                    buffer.toString().toByteArray(Charsets.UTF_8)
                }
            }
            is ByteArray -> {
                buffer.toString().toByteArray(Charsets.UTF_8) + body
            }
            null -> {
                buffer.toString().toByteArray(Charsets.UTF_8)
            }
            else -> throw RuntimeException("body类型错误")
        }
        println(buffer.toString())
        return getSignResult(bytes, token)
    }

    object SignType{
        const val USER = 0
        const val DEVICE = 1
    }

    @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class)
    private fun getSignResult(text: ByteArray, secretKey: String): String {
        //声明加密方式
        val instance = Mac.getInstance("HmacSHA256")
        //初始化加密对象
        val bytes = secretKey.toByteArray(Charsets.UTF_8)
        instance.init(SecretKeySpec(bytes, "HmacSHA256"))
        //加密
        val finalResult = instance.doFinal(text)
        //转换成十六进制
        return byte2hex(finalResult)
    }

    /**
     * byte 转换成16进制
     */
    private fun byte2hex(b: ByteArray?): String {
        val builder = StringBuilder()
        var i = 0
        while (b != null && i < b.size) {
            // Masking with 0xFF maps a negative byte into 0..255, so -1 becomes "ff". Single-digit
            // results such as "a" are padded to "0a".
            val s = Integer.toHexString(b[i].toInt() and 0xFF)
            if (s.length == 1) {
                builder.append("0")
            }
            builder.append(s)
            i++
        }
        return builder.toString()
    }
}
