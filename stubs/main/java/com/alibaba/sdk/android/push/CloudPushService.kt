// Stand-in for the Aliyun push SDK's CloudPushService (com.alibaba.sdk.android.push), which is not
// served here. A push service is not rebuilt: this one keeps the account bound to the device and
// answers each call's callback; no messages ever arrive.
package com.alibaba.sdk.android.push

class CloudPushService internal constructor() {
    @Volatile
    private var account: String? = null

    fun bindAccount(account: String?, callback: CommonCallback?) {
        if (account.isNullOrEmpty()) {
            callback?.onFailed("INVALID_ACCOUNT", "account is empty")
            return
        }
        this.account = account
        callback?.onSuccess("bound $account")
    }

    fun unbindAccount(callback: CommonCallback?) {
        account = null
        callback?.onSuccess("unbound")
    }
}
