/*
 * Gson model of a received chat message, holding its timestamp, the sender's fromUUID and the msg
 * text.
 */
package com.bravofen.dunmi.retrofit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RemoteChatResponse(
    @Expose
    @SerializedName("timestamp")
    var timestamp: Long,

    @Expose
    @SerializedName("fromUUID")
    var fromUUID: String,

    @Expose
    @SerializedName("msg")
    var msg: String
)
