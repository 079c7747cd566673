/*
 * Shows album files as a list of thumbnails, with a duration badge on videos and a check icon in
 * select (delete) mode. Selection is stored in each AlbumDataBean's isSelected flag, not in the
 * adapter, so the adapter's methods change those flags and then rebind the rows. Clicks and long
 * clicks go to ItemClickListener with the holder's adapter position. The screen decides what a
 * click does, such as toggling a selection. AlbumRVDecoration adds the gaps, treating every third
 * item as the end of a row.
 */
package com.bravofen.dunmi.album

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.GlideApp
import com.bravofen.dunmi.R
import com.bravofen.dunmi.bean.AlbumDataBean
import com.bravofen.dunmi.utils.DpUtil

import kotlinx.android.synthetic.main.item_album_record.view.*

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * 相册列表界面列表Adapter
 */
class AlbumAdapter(var context: Context, var itemListener: ItemClickListener) : RecyclerView.Adapter<AlbumAdapter.MyHolder>() {

    private val dataList = ArrayList<AlbumDataBean>()
    /**
     * Durations are formatted as milliseconds into minutes and seconds, e.g. 125000 gives "02:05";
     * only minutes within the hour appear. UTC adds no time zone offset to them.
     */
    private val sdfVideoDuration = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private var isSelectMode = false   //选择模式(删除)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        // Inflates with the context of the parent's root view rather than the parent's own
        // context.
        val rootView = parent.rootView
        return MyHolder(LayoutInflater.from(rootView.context).inflate(R.layout.item_album_record, parent, false))
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val recordInfo = dataList[position]
        // Loads the bean's path as a file Uri. The placeholder shows until the image is decoded.
        GlideApp.with(holder.itemView.context).load(Uri.fromFile(File(recordInfo.path)))
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(DpUtil.dpToPx(2))))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.test).into(holder.itemView.ivThumb)
        // Both branches set visibility because holders are recycled. A reused row would otherwise
        // keep the previous item's video badge. INVISIBLE keeps the views' space in the layout.
        if (recordInfo.isVideo) {
            holder.itemView.ivAlbumTypeVideo.visibility = View.VISIBLE
            holder.itemView.tvVideoDuration.visibility = View.VISIBLE
            holder.itemView.tvVideoDuration.text = sdfVideoDuration.format(recordInfo.duration)
        } else {
            holder.itemView.ivAlbumTypeVideo.visibility = View.INVISIBLE
            holder.itemView.tvVideoDuration.visibility = View.INVISIBLE
        }

        // The check icon is reset the same way for recycled rows.
        if (isSelectMode) {
            holder.itemView.ivCheckBtn.apply {
                if (recordInfo.isSelected) {
                    setImageResource(R.drawable.album_delete_checked)
                } else {
                    setImageResource(R.drawable.album_delete_unchecked)
                }
                visibility = View.VISIBLE
            }
        } else {
            holder.itemView.ivCheckBtn.visibility = View.INVISIBLE
        }

    }

    private fun isSelected(position: Int): Boolean {
        return dataList[position].isSelected
    }

    /**
     * Does nothing when the mode is unchanged. On leaving select mode, the flags are cleared
     * first, so no bean stays marked.
     */
    fun setSelectMode(isSelect: Boolean) {
        if (isSelectMode != isSelect) {
            if (!isSelect) {
                // Runs while isSelectMode is still true, so an empty list returns early in
                // unSelectAll. The notify below still refreshes it.
                unSelectAll()
            }
            isSelectMode = isSelect
            notifyDataSetChanged()
        }
    }

    /**
     * Only flips the flag and does not notify, so the caller has to ask for a rebind for the row
     * to show the new icon.
     */
    fun selectToggle(position: Int) {
        dataList[position].apply {
            isSelected = !isSelected
        }
    }

    public fun selectAll() {
        dataList.forEach {
            it.isSelected = true
        }
        notifyDataSetChanged()
    }

    public fun unSelectAll() {
        if (itemCount == 0 && isSelectMode) {
            return
        }
        dataList.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }

    public fun getSelectList(): ArrayList<AlbumDataBean> {
        // The list is new, but it holds the same bean instances, so changing them changes the
        // adapter's rows.
        return ArrayList(dataList.filter { it.isSelected }.map {
            it
        })
    }

    public fun getSelectedCount(): Int {
        return dataList.count { it.isSelected }
    }

    /**
     *  设置显示数据
     */
    fun setData(newRecords: List<AlbumDataBean>) {
        // Leaves select mode without clearing flags, so the new beans keep whatever isSelected
        // value they carry.
        isSelectMode = false
        dataList.clear()
        dataList.addAll(newRecords)
        notifyDataSetChanged()
    }

    public fun getData(): MutableList<AlbumDataBean> {
        // Returns the backing list itself. Changes made through it skip notify calls.
        return dataList
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        init {
            val windowWidth = ApplicationHolder.getApplicationContext().resources.displayMetrics.widthPixels
            val density = ApplicationHolder.getApplicationContext().resources.displayMetrics.density
            // Sets the thumbnail height to three sixteenths of the screen width less 4dp. For
            // example, width 1080 at density 3 gives (1080 - 12) * 3 / 16 = 200 px.
            val thumbHeight = (windowWidth - 4 * density).toInt() * 3 / 16
            itemView.ivThumb.layoutParams.height = thumbHeight
            itemView.setOnClickListener {
                itemListener.onAblumItemClick(it, adapterPosition)
            }
            itemView.setOnLongClickListener {
                // Returning true consumes the long press, so no ordinary click follows it.
                itemListener.onAblumItemLongClick(it, adapterPosition)
                return@setOnLongClickListener true
            }
        }

        override fun onClick(v: View?) {

        }
    }

    class AlbumRVDecoration(): RecyclerView.ItemDecoration() {
        /**
         * 2dp in pixels, rounded down. At density 3 this is 6.
         */
        private val space = (2 * ApplicationHolder.getApplicationContext().resources.displayMetrics.density).toInt()
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The position is made one-based, so the items at adapter positions 2, 5, 8 get no
            // right gap. A detached view (NO_POSITION, -1) becomes 0 and is treated the same way.
            val position = parent.getChildAdapterPosition(view) + 1
            if (position % 3 == 0) {
                outRect.set(0, space, 0, 0)
            } else {
                outRect.set(0, space, space, 0)
            }
        }
    }

    interface ItemClickListener {
        fun onAblumItemClick(itemView: View, position: Int)
        fun onAblumItemLongClick(itemView: View, position: Int)
    }

}
