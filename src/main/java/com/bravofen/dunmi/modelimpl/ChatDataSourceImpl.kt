package com.bravofen.dunmi.modelimpl

import com.bravofen.dunmi.contract.model.ChatDataSource
import com.bravofen.dunmi.retrofit.RemoteChatResponse
import io.reactivex.Flowable
import okhttp3.ResponseBody

class ChatDataSourceImpl: ChatDataSource {

    override fun getChatRecords(): Flowable<List<RemoteChatResponse>> {
        TODO("not implemented")
    }

    override fun send(msg: String): Flowable<ResponseBody> {
        TODO("not implemented")
    }
}
