/*
 * Gson model for the AccessKeyId, AccessKeySecret, Expiration and SecurityToken fields, each left
 * null when the response omits it.
 */
package com.bravofen.dunmi.retrofit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OSSTokenResponse {
    @Expose
    @SerializedName("AccessKeyId")
    var accessKeyId: String? = null

    @Expose
    @SerializedName("AccessKeySecret")
    var accessKeySecret: String? = null

    @Expose
    @SerializedName("Expiration")
    var expiration: String? = null

    @Expose
    @SerializedName("SecurityToken")
    var securityToken: String? = null

}
