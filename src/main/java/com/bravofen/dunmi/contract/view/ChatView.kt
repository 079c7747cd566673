/*
 * Callbacks for a chat screen: the loaded chat records, and the start (with the message text),
 * success or failure of sending a message.
 */
package com.bravofen.dunmi.contract.view

import com.bravofen.dunmi.bean.ChatRecord

interface ChatView {

    /**
     * 获取到聊天信息记录
     */
    fun onGetChatRecords(records: ArrayList<ChatRecord>)

    /**
     * 成功发送消息
     */
    fun onSendMsgSucceeded()

    /**
     * 发送消息错误
     */
    fun onSendMsgFailed(t: Throwable)

    fun onSendMsgStarted(msg: String)
}
