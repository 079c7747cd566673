/*
 * Declares chat calls as Flowables: sending a message string and fetching remote chat records.
 */
package com.bravofen.dunmi.contract.model

import com.bravofen.dunmi.retrofit.RemoteChatResponse
import io.reactivex.Flowable
import okhttp3.ResponseBody

interface ChatDataSource {

    fun send(msg: String): Flowable<ResponseBody>

    fun getChatRecords(): Flowable<List<RemoteChatResponse>>
}
