/*
 * Shows a chat history in a list and sends typed messages through a presenter, which calls back to
 * fill the list, append a sent message or report a failure. Records load once at creation and
 * again whenever the title is tapped. A global layout listener on the window decides whether the
 * soft keyboard is up and tells the registered listeners on each change; the one registered here
 * scrolls the list to its last item. onDestroy removes that layout listener and releases the
 * presenter.
 */
package com.bravofen.dunmi.activity

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravofen.dunmi.R
import com.bravofen.dunmi.adapter.ChatRecordsAdapter
import com.bravofen.dunmi.bean.ChatRecord
import com.bravofen.dunmi.contract.view.ChatView
import com.bravofen.dunmi.presenter.ChatPresenter
import com.bravofen.dunmi.utils.ScreenUtils
import com.bravofen.dunmi.utils.ToastUtil

class ChatActivity : BaseActivity(), View.OnClickListener, ChatView {
    private val chatRecordsAdapter = ChatRecordsAdapter()
    private val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    private lateinit var chatPresenter: ChatPresenter
    /**
     * Holds the last reported keyboard state; listeners are told only when a new layout flips it.
     */
    private var mIsSoftKeyboardShowing = false
    /**
     * Filled in by initOnGlobalLayoutChangedListener, which must run before any listener is added.
     */
    private lateinit var mKeyboardStateListeners: ArrayList<OnSoftKeyboardStateChangedListener>
    private lateinit var mLayoutChangeListener: ViewTreeObserver.OnGlobalLayoutListener

    private interface OnSoftKeyboardStateChangedListener {
        fun onSoftKeyboardStateChanged(isKeyBoardShow: Boolean, keyboardHeight: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        chatPresenter = ChatPresenter(this)
        initOnGlobalLayoutChangedListener()
        initView()
        chatPresenter.getChatRecords()
    }

    private fun initOnGlobalLayoutChangedListener() {
        mIsSoftKeyboardShowing = false
        mKeyboardStateListeners = ArrayList()
        mLayoutChangeListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                window.decorView.getWindowVisibleDisplayFrame(rect)
                val screenHeight = ScreenUtils.getScreenHeight(this@ChatActivity)
                // Everything the visible frame leaves out counts toward keyboardHeight. For
                // example, a 2000-pixel screen with a 1200-pixel visible frame gives 800, which is
                // above 666, so the keyboard is taken as shown.
                val keyboardHeight = screenHeight - (rect.bottom - rect.top)
                // The keyboard counts as shown once it hides more than a third of the screen
                val isShowKeyboard = keyboardHeight > screenHeight / 3
                // This is the same as the new state differing from the stored one, so layouts that
                // don't change it send nothing.
                if (mIsSoftKeyboardShowing && !isShowKeyboard
                    || !mIsSoftKeyboardShowing && isShowKeyboard) {
                    mIsSoftKeyboardShowing = isShowKeyboard
                    // The count is read once, so a listener added during dispatch is not called in
                    // this pass.
                    val size = mKeyboardStateListeners.size
                    for (i in 0 until size) {
                        mKeyboardStateListeners[i].onSoftKeyboardStateChanged(mIsSoftKeyboardShowing,
                            keyboardHeight)
                    }
                }
            }

        }
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(mLayoutChangeListener)
        addSoftKeyboardChangedListener(object : OnSoftKeyboardStateChangedListener {
            override fun onSoftKeyboardStateChanged(isKeyBoardShow: Boolean, keyboardHeight: Int) {
                // Runs on both show and hide, keeping the newest message in view as the list
                // resizes.
                findViewById<RecyclerView>(R.id.rvChat).
                    scrollToPosition(findViewById<RecyclerView>(R.id.rvChat).adapter!!.itemCount - 1)
            }
        })
    }

    override fun onDestroy() {
        // Unregistering stops the decor view from calling back into this activity after it is
        // destroyed.
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(mLayoutChangeListener)
        chatPresenter.release()
        super.onDestroy()
    }

    override fun onGetChatRecords(records: ArrayList<ChatRecord>) {
        chatRecordsAdapter.setData(records)
    }

    /**
     * The input is cleared and the message appended as soon as sending starts. Success needs no
     * update, and a failure only shows a toast, leaving the message in the list.
     */
    override fun onSendMsgStarted(msg: String) {
        findViewById<EditText>(R.id.etInput).setText("")
        chatRecordsAdapter.addMsg(msg)
    }

    override fun onSendMsgSucceeded() {
    }

    override fun onSendMsgFailed(t: Throwable) {
        ToastUtil.send(R.string.failed_to_send_msg)
    }

    private fun addSoftKeyboardChangedListener(listener: OnSoftKeyboardStateChangedListener) {
        mKeyboardStateListeners.add(listener)
    }

    private fun removeSoftKeyboardChangedListener(listener: OnSoftKeyboardStateChangedListener) {
        mKeyboardStateListeners.remove(listener)
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.rvChat).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rvChat).adapter = chatRecordsAdapter
        findViewById<ImageView>(R.id.btBack).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitle).setOnClickListener(this)
        findViewById<Button>(R.id.btSend).setOnClickListener(this)
        findViewById<EditText>(R.id.etInput).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any text, even only spaces, enables send; emptying the field disables it.
                findViewById<Button>(R.id.btSend).isEnabled = s.toString().isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    /**
     * Each branch looks the view up again and compares it with the clicked one; a tap on the title
     * reloads the records.
     */
    override fun onClick(v: View?) {
        if (v == findViewById<Button>(R.id.btSend)) {
            chatPresenter.send(findViewById<EditText>(R.id.etInput).text.toString())
        } else if (v == findViewById<ImageView>(R.id.btBack)) {
            finish()
        } else if (v == findViewById<TextView>(R.id.tvTitle)) {
            chatPresenter.getChatRecords()
        }
    }
}
