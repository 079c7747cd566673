/*
 * Loads the chat history and sends messages for a ChatView. Each data-source call runs on an IO
 * thread and reports back on the main thread. Every subscription goes into one
 * CompositeDisposable, and release empties it so callbacks stop reaching the view.
 */
package com.bravofen.dunmi.presenter

import com.bravofen.dunmi.bean.ChatRecord
import com.bravofen.dunmi.contract.model.ChatDataSource
import com.bravofen.dunmi.contract.view.ChatView
import com.bravofen.dunmi.modelimpl.ChatDataSourceImpl
import com.bravofen.dunmi.retrofit.APIExceptionNormalHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ChatPresenter(private val chatView: ChatView) {

    private val chatDataSource: ChatDataSource = ChatDataSourceImpl()

    private val compositeDisposable = CompositeDisposable()

    fun getChatRecords() {
        compositeDisposable.add(
            chatDataSource.getChatRecords()
                .subscribeOn(Schedulers.io())
                .map { rsp ->
                    val chatRecords = ArrayList<ChatRecord>()
                    rsp.forEach {
                        val chatRecord = ChatRecord(it.timestamp, it.fromUUID, it.msg)
                        chatRecords.add(chatRecord)
                    }
                    // The mapped list is reversed, so the view gets the records in the opposite
                    // order to the response: items A, B, C arrive as C, B, A.
                    chatRecords.reverse()
                    chatRecords
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { chatView.onGetChatRecords(it) },
                    Consumer { APIExceptionNormalHandler(it).handle() }
                )
        )
    }

    fun send(msg: String) {
        // This is called before the request starts, so the view can show the message while sending
        // is still pending.
        chatView.onSendMsgStarted(msg)
        compositeDisposable.add(chatDataSource.send(msg)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { chatView.onSendMsgSucceeded() },
                Consumer { chatView.onSendMsgFailed(it) }
                )
        )
    }

    fun release() {
        // clear disposes every held subscription but leaves the container usable, so the presenter
        // can load or send again afterwards.
        compositeDisposable.clear()
    }
}
