/*
 * Shows a fixed two-row list of device functions, each with an icon, a label and a count badge
 * read from LocalInfoManager for one device id. The counts are read once, when the adapter is
 * built. After that, the owner must call notifyRecordCountChange or notifyAlbumCountChange to
 * re-read one count and redraw only that row. Taps are passed to DeviceDetailView.onFunctionClick
 * with the row position.
 */
package com.bravofen.dunmi.device_details

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bravofen.dunmi.R
import com.bravofen.dunmi.bean.DeviceFunctionBean
import com.bravofen.dunmi.contract.view.DeviceDetailView
import com.bravofen.dunmi.utils.LocalInfoManager
import kotlinx.android.synthetic.main.item_device_detail_function.view.*

class DeviceDetailAdapter(private val deviceDetailView: DeviceDetailView,
                          private val deviceId: String): RecyclerView.Adapter<DeviceDetailAdapter.ViewHolder>() {

    // The order here sets the row indices that the notify methods and the click callback rely on:
    // index 0 is the record entry and index 1 is the album entry.
    private val dataList = arrayListOf(
            DeviceFunctionBean("监控记录",R.drawable.icon_device_detail_record,LocalInfoManager.getRecordCount(deviceId)),
            DeviceFunctionBean("本地相册",R.drawable.icon_device_detail_album,LocalInfoManager.getAlbumCount(deviceId)))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_device_detail_function, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val deviceFunctionBean = dataList[position]
        holder.itemView.ivType.setImageResource(deviceFunctionBean.imageRes)
        holder.itemView.tvType.text = deviceFunctionBean.name
        // Views are recycled, so the else branch must reset visibility; otherwise a row that
        // showed "3" earlier would keep that badge when its count drops to 0.
        if (deviceFunctionBean.msgCount > 0)
        {
            holder.itemView.tvMessageCount.visibility = View.VISIBLE
            holder.itemView.tvMessageCount.text = deviceFunctionBean.msgCount.toString()
        }
        else
        {
            holder.itemView.tvMessageCount.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun notifyRecordCountChange()
    {
        // This only updates msgCount on the existing bean, so the dataList size stays 2 and
        // notifyItemChanged(0) is enough.
        dataList[0].msgCount = LocalInfoManager.getRecordCount(deviceId)
        notifyItemChanged(0)
        Log.i("mumu","notifyRecordCountChange  "+LocalInfoManager.getRecordCount(deviceId))
    }

    fun notifyAlbumCountChange()
    {
        dataList[1].msgCount = LocalInfoManager.getAlbumCount(deviceId)
        notifyItemChanged(1)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener
    {
        init
        {
            view.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // adapterPosition is NO_POSITION while the holder is being removed or the data changed
            // before the next layout, so such clicks are dropped.
            if (adapterPosition == RecyclerView.NO_POSITION)
            {
                return
            }
            deviceDetailView.onFunctionClick(adapterPosition)
        }
    }
}
