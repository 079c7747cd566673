/*
 * Shows one card per DeviceInfo in a RecyclerView, with the device nickname, an online or offline
 * state with a battery bar, and a cached screenshot loaded through Glide. Full lists arrive
 * through updateData, which diffs them against the current list with DiffUtil, dispatches the
 * changes and then adopts the new list. Partial updates travel as payloads into the three-argument
 * onBindViewHolder: either a DeviceInfo holding only the changed fields, or a nickname String.
 * updateDeviceName and updateScreenshot queue such payloads for a single row without replacing the
 * list. Clicks on a card are handed back to the DeviceView given to the constructor.
 */
package com.bravofen.dunmi.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.GlideApp
import com.bravofen.dunmi.R
import com.bravofen.dunmi.bean.DeviceInfo
import com.bravofen.dunmi.contract.view.DeviceView
import com.bravofen.dunmi.utils.DpUtil
import com.bravofen.dunmi.utils.ScreenshotCacheManager
import java.io.File

class DeviceListAdapter(private val deviceView: DeviceView) :
    RecyclerView.Adapter<DeviceListAdapter.ViewHolder>() {
    companion object {
        private const val TAG = "DeviceListAdapter"
        /**
         * A device's status string is parsed to an Int and compared against these two values; any
         * other number leaves the status views as they were.
         */
        const val OFFLINE = 0
        const val ONLINE = 1
        /**
         * Pixel width of the battery bar at 100%, computed once when the companion object is
         * initialised.
         */
        private val WIDTH_BATTERY_USAGE_MAX = DpUtil.dpToPx(10).toFloat()
    }

    /**
     * updateData replaces this list wholesale with the caller's list rather than copying it, and
     * dataList returns this same instance, so edits made through either one change the rows
     * without any notify call.
     */
    private var deviceList: ArrayList<DeviceInfo>
    val dataList: ArrayList<DeviceInfo>
        get() {
            return deviceList
        }

    init {
        deviceList = ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_device, parent, false)
        return ViewHolder(v)
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, which also does the full
     * bind when no payloads are queued.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {}
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        // No payloads means a fresh or unqualified rebind, so every field is drawn from the stored
        // list entry.
        if (payloads.isEmpty()) {
            val device = deviceList[position]
            holder.itemView.findViewById<TextView>(R.id.tvName).text = device.deviceNickname
            setStatusView(device, holder, position)
            setScreenshot(device, holder)
        } else payloads.forEach { payload ->
            // Every payload queued since the last bind is applied, in order. A DeviceInfo payload
            // carries only the changed fields, so empty ones are skipped and leave the current view
            // as it is.
            if (payload is DeviceInfo) {
                if (!TextUtils.isEmpty(payload.deviceNickname)) {
                    holder.itemView.findViewById<TextView>(R.id.tvName).text = payload.deviceNickname
                }
                if (!TextUtils.isEmpty(payload.status)) {
                    setStatusView(payload, holder, position)
                }
                // Only payloads built by updateScreenshot set the screenshot flag, together with
                // the device id needed to find the file.
                if (payload.screenshot && !TextUtils.isEmpty(payload.deviceId)) {
                    setScreenshot(payload, holder)
                }
            } else {
                // String payloads come from updateDeviceName and hold just the new nickname.
                if (payload is String) {
                    val deviceNickname = payload
                    if (!TextUtils.isEmpty(deviceNickname)) {
                        holder.itemView.findViewById<TextView>(R.id.tvName).text = deviceNickname
                    }
                }
            }
        }
    }

    private fun setScreenshot(device: DeviceInfo, holder: ViewHolder) {
        try {
            // The cached file path is derived from the device id, and whether that file exists
            // decides between a Glide load and the no-snapshot placeholder.
            val screenshotFile = File(ScreenshotCacheManager.getScreenshotPath(device.deviceId))
            if (screenshotFile.exists()) {
                // Memory and disk caching are both turned off, so a screenshot rewritten under the
                // same path is read again instead of being served from cache. The listener swaps
                // the image and the hint views, and each callback returns false so Glide still
                // handles the result itself.
                GlideApp.with(holder.itemView.findViewById<ImageView>(R.id.ivScreenshot).context)
                        .load(ScreenshotCacheManager.getScreenshotPath(device.deviceId))
                        .addListener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>,
                                                      isFirstResource: Boolean): Boolean {
                                //加载失败处理
                                holder.itemView.findViewById<ImageView>(R.id.ivScreenshot).visibility = View.INVISIBLE
                                holder.itemView.findViewById<ImageView>(R.id.noSnapshotHint).visibility = View.VISIBLE
                                holder.itemView.findViewById<TextView>(R.id.tvNoSnapshotHint).visibility = View.VISIBLE
                                return false
                            }

                            override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource,
                                                         isFirstResource: Boolean): Boolean {
                                //加载成功处理
                                holder.itemView.findViewById<ImageView>(R.id.ivScreenshot).visibility = View.VISIBLE
                                holder.itemView.findViewById<ImageView>(R.id.noSnapshotHint).visibility = View.INVISIBLE
                                holder.itemView.findViewById<TextView>(R.id.tvNoSnapshotHint).visibility = View.INVISIBLE
                                return false
                            }
                        })
                        .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(DpUtil.dpToPx(16))))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(holder.itemView.findViewById<ImageView>(R.id.ivScreenshot))
            } else {
                // A load still pending for the device this row showed before must not land here.
                GlideApp.with(holder.itemView.context).clear(holder.itemView.findViewById<ImageView>(R.id.ivScreenshot))
                // The image is hidden and both hint views are shown, which marks a device with no
                // cached screenshot.
                holder.itemView.findViewById<ImageView>(R.id.ivScreenshot).visibility = View.INVISIBLE
                holder.itemView.findViewById<ImageView>(R.id.noSnapshotHint).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvNoSnapshotHint).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // Any exception here is printed, and the row keeps whatever screenshot state it had
            // before.
            e.printStackTrace()
        }
    }

    /**
     * status must be a numeric string. A value of 1 draws the battery bar, and 0 shows the offline
     * label.
     */
    private fun setStatusView(payload: DeviceInfo, holder: ViewHolder, position: Int) {
        if (payload.status!!.toInt() == ONLINE) {
            showOnlineStatus(holder, payload)
        } else if (payload.status!!.toInt() == OFFLINE) {
            // Going offline also writes "0" into the stored entry, so a later diff compares
            // battery against "0".
            deviceList[position].battery = "0"
            showOfflineStatus(holder)
        }
    }

    private fun showOnlineStatus(holder: ViewHolder, payload: DeviceInfo) {
        holder.itemView.findViewById<TextView>(R.id.tvStatus).visibility = View.GONE
        val batteryUsageLp = holder.itemView.findViewById<View>(R.id.batteryUsage).layoutParams as ConstraintLayout.LayoutParams
        // battery must be a numeric string. It is clamped to 1..100 so the bar never vanishes
        // while the device is online.
        var battery = payload.battery!!.toInt()
        if (battery <= 0) {
            battery = 1
        }
        if (battery > 100) {
            battery = 100
        }
        // With a 20 px maximum, battery 50 gives 0.5 × 20 = 10 px, and battery 1 gives 0.2, which
        // truncates to 0 and is then forced to 1 px.
        var width = (battery / 100.0F * WIDTH_BATTERY_USAGE_MAX).toInt()
        if (width == 0) {
            width = 1
        }
        batteryUsageLp.width = width
        holder.itemView.findViewById<View>(R.id.batteryUsage).layoutParams = batteryUsageLp
        holder.itemView.findViewById<View>(R.id.batteryUsage).visibility = View.VISIBLE
        holder.itemView.findViewById<ImageView>(R.id.ivBatteryBackground).visibility = View.VISIBLE
        // A green spot to the left of the name marks online, and showOfflineStatus puts the white
        // spot there instead.
        val green = ContextCompat.getDrawable(ApplicationHolder.getApplicationContext(), R.drawable.sp_green_spot)
        holder.itemView.findViewById<TextView>(R.id.tvName).setCompoundDrawablesWithIntrinsicBounds(green, null, null, null)
    }

    private fun showOfflineStatus(holder: ViewHolder) {
        holder.itemView.findViewById<View>(R.id.batteryUsage).visibility = View.GONE
        holder.itemView.findViewById<ImageView>(R.id.ivBatteryBackground).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.tvStatus).visibility = View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.tvStatus).setText(R.string.offline)
        val grey = ContextCompat.getDrawable(ApplicationHolder.getApplicationContext(), R.drawable.sp_white_spot)
        holder.itemView.findViewById<TextView>(R.id.tvName).setCompoundDrawablesWithIntrinsicBounds(grey, null, null, null)
    }

    override fun getItemCount(): Int {
        return deviceList.size
    }

    /**
     * Only a payload is queued and the stored entry keeps its old nickname, so a later updateData
     * diff still compares against the old name.
     */
    fun updateDeviceName(position: Int, name: String) {
        notifyItemChanged(position, name)
    }

    /**
     * A linear search for the first entry with this id. If no entry matches, no update is queued.
     */
    fun updateScreenshot(deviceId: String) {
        var position = -1
        for (index in deviceList.indices) {
            val device = deviceList[index]
            if (device.deviceId == deviceId) {
                position = index
                break
            }
        }
        Log.i(TAG, "position=" + position)
        if (position != -1) {
            // A fresh DeviceInfo whose nickname and status are left at their defaults, so the bind
            // redraws those only if the defaults are non-empty.
            val payload = DeviceInfo()
            payload.deviceId = deviceId
            payload.screenshot = true
            notifyItemChanged(position, payload)
        }
    }

    /**
     * The diff is computed on the calling thread while deviceList still holds the old list, which
     * these callbacks read as the old side of the comparison.
     */
    fun updateData(newDeviceList: ArrayList<DeviceInfo>) {
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return deviceList.size
            }

            override fun getNewListSize(): Int {
                return newDeviceList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Rows are matched by deviceId alone; a null id on both sides also counts as a
                // match.
                val same = TextUtils.equals(deviceList[oldItemPosition].deviceId, newDeviceList[newItemPosition].deviceId)
                Log.i(TAG, "areItemsTheSame=" + same + ", oldpos=" + oldItemPosition + ", newpos=" + newItemPosition)
                return same
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldInfo = deviceList[oldItemPosition]
                val newInfo = newDeviceList[newItemPosition]
                // Only model, topic, nickname, battery and status are compared, so a change in
                // another field alone, such as tutkKey, never rebinds the row.
                val same = TextUtils.equals(oldInfo.deviceModel, newInfo.deviceModel) &&
                        TextUtils.equals(oldInfo.deviceTopic, newInfo.deviceTopic) &&
                        TextUtils.equals(oldInfo.deviceNickname, newInfo.deviceNickname) &&
                        TextUtils.equals(oldInfo.battery, newInfo.battery) &&
                        TextUtils.equals(oldInfo.status, newInfo.status)
                Log.i(TAG, "areContentsTheSame=" + same + ", oldpos=" + oldItemPosition + ", newpos=" + newItemPosition)
                if (!same) {
                    Log.i(TAG, "oldInfo=" + oldInfo + ", newInfo=" + newInfo)
                }
                return same
            }

            // The payload only carries the fields that changed
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                val oldInfo = deviceList[oldItemPosition]
                val newInfo = newDeviceList[newItemPosition]
                // For example, with battery going from "80" to "60" and status "1" on both sides,
                // the payload carries battery "60" and status "1", and the bind redraws the bar at
                // 60%.
                val deviceUpdateInfo = DeviceInfo()
                if (!TextUtils.equals(oldInfo.deviceNickname, newInfo.deviceNickname)) {
                    deviceUpdateInfo.deviceNickname = newInfo.deviceNickname
                }
                if (!TextUtils.equals(oldInfo.status, newInfo.status)) {
                    deviceUpdateInfo.status = newInfo.status
                }
                // The bind draws the battery only with a status, so a battery change carries it.
                if (!TextUtils.equals(oldInfo.battery, newInfo.battery)) {
                    deviceUpdateInfo.battery = newInfo.battery
                    deviceUpdateInfo.status = newInfo.status
                }
                return deviceUpdateInfo
            }
        })
        // The changes are dispatched before the swap; after the assignment, getItemCount and later
        // binds read the new list.
        diffResult.dispatchUpdatesTo(this)
        this.deviceList = newDeviceList
    }

    /**
     * Each holder listens for clicks on the whole card and on its function area, and routes both
     * through onClick.
     */
    inner class ViewHolder (view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        override fun onClick(view: View) {
            // adapterPosition is NO_POSITION while the row is being removed or before a layout
            // pass has placed it, so such clicks are ignored.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val device = deviceList[position]
                when (view.id) {
                    R.id.layoutFunction -> {
                        val info = deviceList[adapterPosition]
                        // The clicked view is passed as an anchor, together with the position, id
                        // and nickname, so DeviceView can show its menu for this device.
                        deviceView.showPopupWindow(view, adapterPosition, info.deviceId, info.deviceNickname)
                    }
                    R.id.layoutItemDevice -> {
                        // A new DeviceInfo built from the entry's fields is passed on, so changes
                        // the detail screen makes to it don't reach the adapter's list.
                        val copy = DeviceInfo(device.deviceModel, device.deviceId, device.deviceTopic, device.deviceNickname,
                                device.battery, device.status, device.tutkKey, device.signKey, device.tutkUUID)
                        deviceView.showDeviceDetailUI(copy)
                    }
                }
            }
        }

        init {
            view.findViewById<ConstraintLayout>(R.id.layoutFunction).setOnClickListener(this)
            view.findViewById<ConstraintLayout>(R.id.layoutItemDevice).setOnClickListener(this)

            // Item is screen width minus margins, with a 16:9 aspect ratio
            val widthPixels: Int = ApplicationHolder.getApplicationContext().getResources().getDisplayMetrics().widthPixels
            val screenWidth = widthPixels - DpUtil.dpToPx(40)
            val lp = view.findViewById<ConstraintLayout>(R.id.layoutItemDevice).layoutParams
            lp.width = screenWidth
            // For example, a 1080 px screen at density 3 gives 1080 − 120 = 960 px wide, and 960 /
            // 16 × 9 = 540 px high.
            lp.height = lp.width / 16 * 9
            view.findViewById<ConstraintLayout>(R.id.layoutItemDevice).layoutParams = lp
        }
    }
}
