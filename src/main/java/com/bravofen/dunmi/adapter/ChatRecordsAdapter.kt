/*
 * Lists chat records, one row each with a time and a message, and formats each timestamp to the
 * minute in the device's default locale.
 */
package com.bravofen.dunmi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravofen.dunmi.R
import com.bravofen.dunmi.bean.ChatRecord
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * RecycleView Adapter for the chat history, oldest first
 * */
class ChatRecordsAdapter : RecyclerView.Adapter<ChatRecordsAdapter.MyHolder>() {

    private var dataList = ArrayList<ChatRecord>()
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_record, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val record = dataList[position]
        holder.itemView.findViewById<TextView>(R.id.tvTime).text = timeFormat.format(Date(record.timestamp))
        holder.itemView.findViewById<TextView>(R.id.tvMessage).text = record.msg
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Keeps the caller's list itself, not a copy, so later addMsg calls append to that same list;
     * notifyDataSetChanged redraws every row.
     */
    fun setData(records: ArrayList<ChatRecord>) {
        dataList = records
        notifyDataSetChanged()
    }

    /**
     * A message the user is sending, shown at the end at once.
     */
    fun addMsg(msg: String) {
        // The record is stamped with the current time and an empty second field. Notifying only
        // the new last index (4 once the list grows to 5) avoids redrawing the other rows.
        dataList.add(ChatRecord(System.currentTimeMillis(), "", msg))
        notifyItemInserted(dataList.size - 1)
    }
}
