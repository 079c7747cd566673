/*
 * Passes chat calls through to the shared BravoFenAPI.api and returns its Flowables unchanged: one
 * fetches the chat record list, the other sends a text wrapped in a RemoteChatRequest with the
 * sender id.
 */
package com.bravofen.dunmi.modelimpl

import com.bravofen.dunmi.contract.model.ChatDataSource
import com.bravofen.dunmi.retrofit.BravoFenAPI
import com.bravofen.dunmi.retrofit.RemoteChatRequest
import com.bravofen.dunmi.retrofit.RemoteChatResponse
import io.reactivex.Flowable
import okhttp3.ResponseBody

class ChatDataSourceImpl: ChatDataSource {

    override fun getChatRecords(): Flowable<List<RemoteChatResponse>> {
        return BravoFenAPI.api.getChatRecords()
    }

    override fun send(msg: String): Flowable<ResponseBody> {
        // The message goes out from the logged-in user.
        val fromUUID = UserInfoDataSourceImpl().getUserInfoFromRealm().userId
        // The sender id is read synchronously through a new UserInfoDataSourceImpl on every send,
        // before the request Flowable is built.
        return BravoFenAPI.api.sendChatMsg(RemoteChatRequest(fromUUID, msg))
    }
}
