/*
 * Shows a list of recorded events, each with a time, a type icon and label, and a thumbnail, and
 * lets the user pick one record or select many for bulk actions. The host fragment fills and
 * extends the list through setData, addData and update. Binding runs through the payload-aware
 * onBindViewHolder, which either rebinds a whole row or refreshes only the fields carried in a
 * RecordInfo payload. Row clicks either toggle selection in multi-select mode or open a record,
 * ask the view to refetch media that is not ready, and move the green highlight. The highlight
 * lives in currentSelectedId and lastSelectedView, and the thumbnail already loaded into each row
 * is tracked in that row's itemView tag.
 */
package com.bravofen.dunmi.adapter

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.GlideApp
import com.bravofen.dunmi.R
import com.bravofen.dunmi.bean.RecordInfo
import com.bravofen.dunmi.contract.model.RecordDataSource
import com.bravofen.dunmi.contract.view.RecordFragmentView
import com.bravofen.dunmi.fragment.RecordFragment
import com.bravofen.dunmi.presenter.RecordFragmentPresenter
import com.bravofen.dunmi.utils.DpUtil
import com.bravofen.dunmi.utils.FlurryUtils
import com.bravofen.dunmi.utils.ToastUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Row views are only changed through each holder's itemView; record state such as isSelected and
 * isRetry is stored on the RecordInfo objects in dataList, so it survives recycling.
 */
class RecordAdapter(private val recordView: RecordFragmentView) : RecyclerView.Adapter<RecordAdapter.MyHolder>() {
    companion object {
        /**
         * 5 * 60 * 1000 = 300000 ms, compared against the age of a record's timestamp in the click
         * handler.
         */
        private const val MAX_UPLOAD_TIME = 5 * 60 * 1000 // 云处理录像的时长
        // 去重时比对的已有记录条数
        private const val MAX_ADD_ITEM_NUM = 10
    }

    // 是否是多选模式
    private var isMultipleMode = false
    // 上一次选中的View
    private var lastSelectedView: View? = null
    // 数据源
    private var dataList: ArrayList<RecordInfo> = ArrayList()
    // 临时存储时间戳
    private val calendar = Calendar.getInstance()
    /**
     * Shared by every row together with calendar, so rows must be bound one at a time on the main
     * thread; times use the device's default zone and locale.
     */
    private val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    // 当前选中的记录ID
    private var currentSelectedId = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_record, parent, false))

    /**
     * Left empty because all binding is done in the payload overload, which RecyclerView calls in
     * place of this one.
     */
    override fun onBindViewHolder(holder: MyHolder, position: Int) {

    }

    override fun onBindViewHolder(holder: MyHolder, position: Int, payloads: MutableList<Any>) {
        // "-1" marks "no thumbnail loaded", so the first compare in setScreenshot never matches a
        // real URL.
        if (holder.itemView.tag == null) {
            holder.itemView.tag = "-1"
        }
        if (payloads.isEmpty()) {
            // A full bind (no payload) reads every displayed field from the record at this
            // position.
            val (id, timestamp, recordType, thumb, recordStatus, mime) = dataList[position]
            setRecordTime(timestamp, holder)
            // Rebinding a row for the current record moves lastSelectedView onto it, so a later
            // click un-highlights the view actually showing it.
            if (currentSelectedId == id) {
                lastSelectedView = holder.itemView
                holder.itemView.findViewById<TextView>(R.id.tvTime).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.custom_green))
                holder.itemView.findViewById<TextView>(R.id.tvType).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.custom_green))
                holder.itemView.findViewById<ImageView>(R.id.ivScreenshot).setBackgroundResource(R.drawable.sp_record_selected)
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvTime).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.txt_secondary))
                holder.itemView.findViewById<TextView>(R.id.tvType).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.txt_secondary))
                holder.itemView.findViewById<ImageView>(R.id.ivScreenshot).setBackgroundResource(R.drawable.sp_rectangle_black10_radius4)
                holder.itemView.findViewById<ImageView>(R.id.ivScreenshot).setPadding(0, 0, 0, 0)
            }
            setTypeImage(recordType, holder)
            setScreenshot(recordStatus, holder, thumb, mime)
        } else {
            // Payloads come from update(), which passes the incoming RecordInfo; an empty
            // timestamp or type means "unchanged", but the thumbnail state is always re-evaluated.
            if (payloads[0] is RecordInfo) {
                val (_, timestamp, recordType, thumb, recordStatus, mime) = payloads[0] as RecordInfo
                if (!TextUtils.isEmpty(timestamp)) {
                    setRecordTime(timestamp, holder)
                }
                if (!TextUtils.isEmpty(recordType)) {
                    setTypeImage(recordType, holder)
                }
                setScreenshot(recordStatus, holder, thumb, mime)
            }
        }
        // Runs for full and partial binds alike, so a notifyItemChanged after a toggle is enough
        // to refresh the checkbox.
        if (isMultipleMode) {
            if (isSelected(position)) {
                holder.itemView.findViewById<ImageView>(R.id.checkbox).setImageResource(R.drawable.delete_checked)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.checkbox).setImageResource(R.drawable.delete_unchecked)
            }
            holder.itemView.findViewById<ImageView>(R.id.checkbox).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.checkbox).visibility = View.GONE
        }
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.findViewById<ConstraintLayout>(R.id.root).setOnClickListener(this)
        }

        override fun onClick(v: View) {
            var recordInfo: RecordInfo? = null
            // NO_POSITION occurs when the row is being removed or relaid out; recordInfo then
            // stays null and the "record not found" toast is shown.
            val adapterPosition = adapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                recordInfo = dataList[adapterPosition]
            }
            if (v.id != R.id.root) {
                return
            }

            if (recordInfo != null) {
                if (isMultipleMode) {
                    alterSelectedStatus(adapterPosition)
                    (recordView as RecordFragment).refreshTitle()
                    notifyItemChanged(adapterPosition)
                } else {
                    // Maps "0" to ALARM and "1" to DOORBELL for the analytics event; any other
                    // value is sent as it is.
                    var type = dataList[adapterPosition].recordType
                    when (type) {
                        "0" -> type = "ALARM"
                        "1" -> type = "DOORBELL"
                    }
                    FlurryUtils.createEvent().params("type", type).event("gui_device_record_click")
                    // Status "1" is the same value setScreenshot treats as "thumbnail available",
                    // and only then is the record opened.
                    if (recordInfo.status == "1") {
                        recordView.onRecordClick(adapterPosition)
                    } else {
                        // 云录像，5分钟视频上传不上来，就给出提示
                        if (recordInfo.isRetry && System.currentTimeMillis() - recordInfo.timestamp.toLong() > MAX_UPLOAD_TIME) {
                            // Reached only after an earlier tap has set isRetry and the record is
                            // over 300000 ms old; e.g. timestamp 1000000 with now at 1400000 gives
                            // 400000 > 300000, so no further refetch is asked.
                            ToastUtil.send("媒体上传失败")
                        } else {
                            ToastUtil.send("刷新此条记录中...")
                            // Marking the retry here is what lets a tap after the five-minute
                            // window show the failure toast instead of asking again; the spinner
                            // keeps running until a later bind reaches setThumb's listener or
                            // setThumbHolder.
                            recordInfo.isRetry = true
                            itemView.findViewById<ImageView>(R.id.animLoading).visibility = View.VISIBLE
                            (itemView.findViewById<ImageView>(R.id.animLoading).drawable as AnimationDrawable).start()
                            recordView.onMediaNotPrepared(recordInfo.id, adapterPosition)
                        }
                    }
                    // lastSelectedView may have been recycled to show another record; it is reset
                    // to the unselected style before the tapped row is styled.
                    if (lastSelectedView != null) {
                        lastSelectedView!!.findViewById<TextView>(R.id.tvTime).setTextColor(ContextCompat.getColor(itemView.context, R.color.txt_secondary))
                        lastSelectedView!!.findViewById<TextView>(R.id.tvType).setTextColor(ContextCompat.getColor(itemView.context, R.color.txt_secondary))
                        lastSelectedView!!.findViewById<ImageView>(R.id.ivScreenshot).setPadding(0, 0, 0, 0)
                        lastSelectedView!!.findViewById<ImageView>(R.id.ivScreenshot).setBackgroundResource(R.drawable.sp_rectangle_black10_radius4)
                    }
                    v.findViewById<TextView>(R.id.tvTime).setTextColor(ContextCompat.getColor(itemView.context, R.color.custom_green))
                    v.findViewById<TextView>(R.id.tvType).setTextColor(ContextCompat.getColor(itemView.context, R.color.custom_green))
                    v.findViewById<ImageView>(R.id.ivScreenshot).setBackgroundResource(R.drawable.sp_record_selected)
                    // Stored by id so onBindViewHolder can restore the highlight after the row is
                    // recycled or rebound.
                    currentSelectedId = dataList[adapterPosition].id
                    lastSelectedView = v
                }
            } else {
                ToastUtil.send("没有查询到此条记录")
            }
        }
    }

    /**
     * Does not notify; the highlight appears on the next bind of the matching row.
     */
    fun setCurrentSelectedId(id: String) {
        this.currentSelectedId = id
    }

    fun selectAll() {
        for (d in dataList) {
            d.isSelected = true
        }
        // A full rebind is needed because every row's checkbox may change.
        notifyDataSetChanged()
    }

    fun unSelectAll() {
        // With an empty list in multi-select mode there is nothing to clear or redraw.
        if (itemCount == 0 && isMultipleMode) {
            return
        }
        for (d in dataList) {
            d.isSelected = false
        }
        notifyDataSetChanged()
    }

    /**
     * Recounted by a full scan on each read.
     */
    val selectedCount: Int
        get() {
            var count = 0
            for (d in dataList) {
                if (d.isSelected) {
                    count++
                }
            }
            return count
        }

    /**
     * A new list, but it holds the same RecordInfo objects as the adapter, so changes to them show
     * in the rows.
     */
    val selectList: ArrayList<RecordInfo>
        get() {
            val selectedList: ArrayList<RecordInfo> = ArrayList()
            for ((_, d) in dataList.withIndex()) {
                if (d.isSelected) {
                    selectedList.add(d)
                }
            }
            return selectedList
        }

    /**
     * Copies thumb and status into the held record and passes the incoming record as the payload,
     * so only that row's time, type and thumbnail are refreshed; position must be a valid index.
     */
    fun update(record: RecordInfo, position: Int) {
        dataList[position].thumb = record.thumb
        dataList[position].status = record.status
        notifyItemChanged(position, record)
    }

    /**
     * The caller's list is kept by reference, not copied, so later changes the caller makes to it
     * reach the adapter without any notify.
     */
    fun setData(newRecords: ArrayList<RecordInfo>) {
        // The list kept so far is emptied, unless the caller hands that same list in again.
        if (dataList !== newRecords) dataList.clear()
        dataList = newRecords
        notifyDataSetChanged()
    }

    /**
     * Drops incoming records whose id matches one near the joined edge of the current list, then
     * inserts the rest. ADD2FRONT checks indexes 0 up to min(size, 10) - 1; e.g. with 25 rows it
     * checks 0..9. ADD2BACK walks from size - 1 down to max(size - 11, 0); e.g. with 25 rows it
     * checks 24..14. Records that repeat only within newRecords are not removed. A timestamp that
     * is not a number throws NumberFormatException before the list is touched.
     */
    fun addData(newRecords: ArrayList<RecordInfo>, addType: RecordFragmentPresenter.ADD_TYPE) {
        val len = newRecords.size
        for (i in 0 until len) {
            calendar.timeInMillis = newRecords[i].timestamp.toLong()
        }
        val realAddList = ArrayList<RecordInfo>()
        realAddList.addAll(newRecords)
        if (addType == RecordFragmentPresenter.ADD_TYPE.ADD2FRONT) {
            val max = if (dataList.size < MAX_ADD_ITEM_NUM) dataList.size else MAX_ADD_ITEM_NUM
            for (i in 0 until max) {
                for (j in newRecords.indices) {
                    if (TextUtils.equals(newRecords[j].id, dataList[i].id)) {
                        // Removes the first element equal to newRecords[j] from the copy, leaving
                        // newRecords itself unchanged.
                        realAddList.remove(newRecords[j])
                    }
                }
            }
            dataList.addAll(0, realAddList)
            // An empty realAddList makes this a zero-length insert, which changes nothing on
            // screen.
            notifyItemRangeInserted(0, realAddList.size)
        } else if (addType == RecordFragmentPresenter.ADD_TYPE.ADD2BACK) {
            var min = dataList.size - 1 - MAX_ADD_ITEM_NUM
            if (min < 0) {
                min = 0
            }
            var i: Int = dataList.size - 1
            while (i >= min) {
                for (j in newRecords.indices) {
                    if (TextUtils.equals(newRecords[j].id, dataList[i].id)) {
                        realAddList.remove(newRecords[j])
                    }
                }
                if (i == min) {
                    break
                }
                i--
            }
            dataList.addAll(realAddList)
            // The start index equals the old size, e.g. 25 old rows plus 3 added gives an insert
            // at 25 with count 3.
            notifyItemRangeInserted(dataList.size - realAddList.size, realAddList.size)
        }
        val size = realAddList.size
        for (i in 0 until size) {
            calendar.timeInMillis = realAddList[i].timestamp.toLong()
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The live backing list; changes made through it bypass the adapter's notifications.
     */
    val data: ArrayList<RecordInfo>
        get() {
            return dataList
        }

    private fun isSelected(position: Int): Boolean {
        return dataList[position].isSelected
    }

    /**
     * 录像快照的缩略图
     */
    private fun setScreenshot(recordStatus: String?, holder: MyHolder, thumb: String?, mime: String) {
        // A ready record loads its thumbnail unless the tag shows this row already holds that same
        // URL, which avoids a reload and flicker on partial binds. Any other status shows the
        // placeholder.
        when (TextUtils.equals(recordStatus, "1")) {
            true -> if (!TextUtils.equals(holder.itemView.tag as CharSequence, thumb)) {
                setThumb(holder, thumb, mime)
            }
            false -> setThumbHolder(holder)
        }
    }

    /**
     * The tag is set before loading starts, so a repeated bind with the same URL is skipped even
     * while the load is still running.
     */
    private fun setThumb(holder: MyHolder, thumb: String?, mime: String) {
        holder.itemView.tag = thumb
        holder.itemView.findViewById<ImageView>(R.id.ivMediaType).visibility = View.INVISIBLE
        holder.itemView.findViewById<ImageView>(R.id.ivScreenshot).setImageDrawable(null)
        holder.itemView.findViewById<ImageView>(R.id.animLoading).visibility = View.VISIBLE
        val drawable = holder.itemView.findViewById<ImageView>(R.id.animLoading).drawable as AnimationDrawable
        drawable.start()
        GlideApp.with(holder.itemView)
                .load(thumb)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide go on and put the error drawable into the
                    // ImageView after the spinner is stopped.
                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        drawable.stop()
                        holder.itemView.findViewById<ImageView>(R.id.animLoading).visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        drawable.stop()
                        holder.itemView.findViewById<ImageView>(R.id.animLoading).visibility = View.GONE
                        // The video badge is shown only when mime contains "mp4", and only once
                        // the image has arrived.
                        if (mime.indexOf("mp4") != -1) {
                            holder.itemView.findViewById<ImageView>(R.id.ivMediaType).visibility = View.VISIBLE
                        } else {
                            holder.itemView.findViewById<ImageView>(R.id.ivMediaType).visibility = View.INVISIBLE
                        }
                        return false
                    }

                })
                .error(R.drawable.image_placeholder_error)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(DpUtil.dpToPx(4))))
                .into(holder.itemView.findViewById(R.id.ivScreenshot))
    }

    /**
     * Resetting the tag to "-1" makes the next ready status for this row load its thumbnail again.
     */
    private fun setThumbHolder(holder: MyHolder) {
        (holder.itemView.findViewById<ImageView>(R.id.animLoading).drawable as AnimationDrawable).stop()
        holder.itemView.findViewById<ImageView>(R.id.animLoading).visibility = View.GONE
        holder.itemView.findViewById<ImageView>(R.id.ivMediaType).visibility = View.INVISIBLE
        holder.itemView.tag = "-1"
        GlideApp.with(holder.itemView)
                .load(R.drawable.image_placeholder_no_thumb)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerInside()
                .into(holder.itemView.findViewById(R.id.ivScreenshot))
    }

    /**
     * 录像记录的时间
     */
    private fun setRecordTime(timestamp: String, holder: MyHolder) {
        calendar.timeInMillis = timestamp.toLong()
        // Formats as HH:mm:ss, e.g. 13:05:09; the timestamp string must parse as a Long or this
        // throws.
        holder.itemView.findViewById<TextView>(R.id.tvTime).setText(sdf.format(calendar.getTime()))
    }

    /**
     * 录像记录类型：门铃或侦测
     */
    private fun setTypeImage(recordType: String, holder: MyHolder) {
        // Throws on a non-numeric type; any number other than the two known constants leaves the
        // icon and label from whatever the row showed before.
        when (recordType.toInt()) {
            RecordDataSource.RECORD_TYPE_ALARM -> {
                holder.itemView.findViewById<ImageView>(R.id.ivType).setImageResource(R.drawable.sp_record_type_alarm)
                holder.itemView.findViewById<TextView>(R.id.tvType).text = ApplicationHolder.getApplicationContext().getString(R.string.motion_detection)
            }
            RecordDataSource.RECORD_TYPE_DOORBELL -> {
                holder.itemView.findViewById<ImageView>(R.id.ivType).setImageResource(R.drawable.sp_record_type_doorbell)
                holder.itemView.findViewById<TextView>(R.id.tvType).text = ApplicationHolder.getApplicationContext().getString(R.string.guest_visiting)
            }
        }
    }

    fun setSelectMode(isMultiple: Boolean) {
        if (isMultipleMode != isMultiple) {
            // unSelectAll runs while the old mode is still set, so with an empty list it returns
            // early; otherwise it clears every flag before checkboxes are hidden.
            if (!isMultiple) {
                unSelectAll()
            }
            isMultipleMode = isMultiple
            // A full rebind shows or hides the checkbox on every row.
            notifyDataSetChanged()
        }
    }

    /* 反转选中状态 */
    fun alterSelectedStatus(position: Int) {
        // Does not notify; the click handler calls notifyItemChanged after refreshing the title.
        dataList[position].isSelected = !dataList[position].isSelected
    }

}
