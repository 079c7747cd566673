/*
 * Lists Reminder items given through setData, and shows either a text message or a voice block for
 * each row depending on its type. In delete mode each row also shows a delete icon. Tapping that
 * icon passes the row's index to RemindPresenter.deleteReminder, then removes the row from the
 * local list and animates it out. setDeleteMode and setData both rebind every row.
 */
package com.bravofen.dunmi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravofen.dunmi.R
import com.bravofen.dunmi.bean.Reminder
import com.bravofen.dunmi.presenter.RemindPresenter
import com.bravofen.dunmi.utils.ToastUtil
import java.util.Calendar

/*
 * RecycleView Adapter for Reminder
 * */
class RemindAdapter(private val presenter: RemindPresenter) :
    RecyclerView.Adapter<RemindAdapter.MyHolder>() {
    companion object {
        private val TAG: String = RemindAdapter::class.java.simpleName
    }

    /**
     * When true, every bound row shows its delete icon; it changes only through setDeleteMode.
     */
    private var isDeleteMode = false
    private var dataList = ArrayList<Reminder>()
    private val calendar = Calendar.getInstance()

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        //初始化
        init {
            itemView.findViewById<ImageView>(R.id.ivDelete).setOnClickListener(this)
        }

        //内部类点击事件
        override fun onClick(v: View) {
            // adapterPosition is -1 while the holder has no bound position; that case falls
            // through to the toast instead of deleting.
            val reminder = if (adapterPosition == -1) {
                null
            } else {
                dataList[adapterPosition]
            }
            when (v.id) {
                R.id.ivDelete -> {
                    if (reminder != null) {
                        // The presenter receives the index before the local removal, so both refer
                        // to the same row.
                        presenter.deleteReminder(adapterPosition)
                        dataList.removeAt(adapterPosition)
                        notifyItemRemoved(adapterPosition)
                    } else {
                        ToastUtil.send("没有查询到此条提醒记录")
                    }
                }
                else -> {
                }
            }
        }
    }

    //创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_reminder, parent, false)
        return MyHolder(view)
    }


    /**
     * All binding happens in this payloads overload, which RecyclerView calls for every bind; the
     * two-argument overload below is empty because nothing here delegates to it.
     */
    override fun onBindViewHolder(holder: MyHolder, position: Int, payloads: MutableList<Any>) {
        val reminder = dataList[position]
        // Type 0 shows the text message, and type 1 shows the voice block with its unread marker;
        // for any other type these views keep whatever visibility the recycled holder last had.
        when (reminder.type) {
            0 -> {
                holder.itemView.findViewById<TextView>(R.id.tvMessage).visibility = View.VISIBLE
                holder.itemView.findViewById<FrameLayout>(R.id.layoutVoice).visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.ivVoiceUnread).visibility = View.GONE
            }
            1 -> {
                holder.itemView.findViewById<TextView>(R.id.tvMessage).visibility = View.GONE
                holder.itemView.findViewById<FrameLayout>(R.id.layoutVoice).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.ivVoiceUnread).visibility = View.VISIBLE
            }
        }
        if (isDeleteMode) {
            holder.itemView.findViewById<ImageView>(R.id.ivDelete).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivDelete).visibility = View.GONE
        }
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {

    }

    /**
     * 获取总数
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    fun   setDeleteMode(isDeleteMode: Boolean) {
        this.isDeleteMode = isDeleteMode
        notifyDataSetChanged()
    }

    /**
     * The adapter keeps the list it is given, not a copy, so rows deleted in onClick are also
     * removed from the caller's list; clear empties only the previous list.
     */
    fun setData(newRecords: ArrayList<Reminder>) {
        dataList.clear()
        dataList = newRecords
        notifyDataSetChanged()
    }
}
