/*
 * Realm model that stores one captcha request time for each telephone number. The telephone number
 * is the primary key, so each number has at most one record.
 */
package com.bravofen.dunmi.dbmodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * 验证码请求记录
 */
open class RCaptcha(
    @PrimaryKey
    var telephone: String = "",
    var requestTime:Long = 0
) : RealmObject() {

    /**
     * The text labels the telephone field as "key".
     */
    override fun toString(): String {
        return "RCaptcha{" +
                "key=" + telephone +
                ", requestTime=" + requestTime +
                '}'
    }
}
