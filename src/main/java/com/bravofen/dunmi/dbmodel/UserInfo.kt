package com.bravofen.dunmi.dbmodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

/**
 *用户信息
 */
open class UserInfo(
    @PrimaryKey
    var key: Int = 0,
    @Required
    var telephone: String = "",
    @Required
    var token: String = "",
    @Required
    var userId: String = ""
) : RealmObject() {
}
