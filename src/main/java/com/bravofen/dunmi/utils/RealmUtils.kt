/*
 * Runs a callback against the default Realm and closes that Realm through use. Success, or the
 * caught exception, is reported as a RealmResult.
 */
package com.bravofen.dunmi.utils

import io.realm.Realm

fun realm(realmInvokeCallback: (realm: Realm) -> Unit): RealmResult {
    return try {
        Realm.getDefaultInstance().use { realmInvokeCallback.invoke(it) }
        RealmResult(true)
    } catch (exception: Exception) {
        exception.printStackTrace()
        RealmResult(false, exception)
    }
}
