/*
 * Holds a fixed lookup from server error code strings to user-facing messages, filled once when
 * the object is first used. Codes are compared as exact strings, so a key with different spacing
 * or extra leading zeros does not match.
 */
package com.bravofen.dunmi.retrofit

import java.util.HashMap

/**
 * API 错误码到提示信息的映射表
 */
object APIExceptionTable {
    private val map = HashMap<String, String>()

    init {
        map["11001"] = "服务器发生错误，请重试 11001"
        map["11002"] = "服务器发生错误，请重试 11002 "
        map["11003"] = "服务器发生错误，请重试 11003"
        map["11004"] = "服务器发生错误，请重试 11004"
        map["11005"] = "服务器发生错误，请重试 11005"
        map["11007"] = "服务器发生错误，请重试 11007"
        map["11008"] = "服务器发生错误，请重试 11008"
        map["11009"] = "服务器发生错误，请重试 11009"
        map["11010"] = "服务器发生错误，请重试 11010"
        map["11006"] = "登录验证失败，请重新登录"

        map["12002001001"] = "服务器发生错误，请重试 12002001001"
        map["12002001002"] = "您发送验证码频率过高，已超过当日最大上限，如有疑问请咨询客服"
        map["12002001006"] = "服务器发生错误，请重试 12002001006"

        map["12002002001"] = "服务器发生错误，请重试 12002002001"
        map["12002002002"] = "验证码错误，请重试"
        map["12002002003"] = "您的账号已被禁用，请联系客服"

        map["12002003001"] = "服务器发生错误，请重试 12002003001"

        map["12002004001"] = "服务器发生错误，请重试 12002004001"

        map["12003003002"] = "设备名称太长"

        map["12004001003"] = "该设备已经解除绑定，无法获取记录"
        map["12004002003"] = "该设备已经解除绑定，无法查看此记录"
    }

    /**
     * Returns null for any code not listed, which lets the caller fall back to another message.
     */
    fun getMsg(code: String): String? {
        return map[code]
    }
}
