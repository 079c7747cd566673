/*
 * Gson body for sending a chat message: the sender's fromUUID and the msg text.
 */
package com.bravofen.dunmi.retrofit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RemoteChatRequest(
    @Expose
    @SerializedName("fromUUID")
    var fromUUID: String,

    @Expose
    @SerializedName("msg")
    var msg: String
)
