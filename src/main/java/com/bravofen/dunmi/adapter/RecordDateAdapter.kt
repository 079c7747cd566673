/*
 * Shows a row of seven day cells, today first and then the six days before it, each a seventh of
 * the screen wide, and tracks one selected cell. The list is built once in init and never changes
 * after that. A click on a cell reports its index to RecordView.onDateClick, turns the previously
 * selected cell's texts back to black and the clicked cell's texts to green, and records the index
 * in selectedPos. onBindViewHolder reads selectedPos so that rebound cells get the same colours.
 * lastView holds the cell last coloured green and is seeded with position 0 at its first bind.
 */
package com.bravofen.dunmi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.R
import com.bravofen.dunmi.bean.DateBean
import com.bravofen.dunmi.record.RecordView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RecordDateAdapter(private val recordView: RecordView) :
    RecyclerView.Adapter<RecordDateAdapter.ViewHolder>() {
    /**
     * Index into dataList of the selected cell; 0 is today, so today starts out selected.
     */
    private var selectedPos = 0
    private var dataList = ArrayList<DateBean>()
    /**
     * Month label format, chosen in init from the default locale and used for every entry.
     */
    private val sdfMonth: SimpleDateFormat

    private val itemWidth: Int

    /**
     * Root view of the cell now shown green, so the next click can turn it back to black; it is
     * null until position 0 is first bound.
     */
    private var lastView: View? = null

    init {
        val locale = Locale.getDefault()
        // Chinese locales get the full month pattern and all others the short one, e.g. "Mar" in
        // English.
        sdfMonth = if (locale.language.contains("zh")) {
            SimpleDateFormat("MMMM", locale)
        } else {
            SimpleDateFormat("MMM", locale)
        }
        val date = Calendar.getInstance()
        val initDay = date[Calendar.DAY_OF_MONTH].toString()
        val initMonth = sdfMonth.format(date.time)
        // Index 0 is today; each pass of the loop below steps the calendar back one day and
        // appends, so index 6 is six days ago.
        dataList.add(DateBean(initDay, initMonth))
        repeat(6) {
            // Lowering DAY_OF_YEAR by one moves back a day, and the month label follows, e.g. from
            // 2 March the entries run 2, 1, then the last day of February; on 1 January the value
            // becomes 0, which the default lenient Calendar reads as 31 December of the year
            // before.
            date[Calendar.DAY_OF_YEAR] = date[Calendar.DAY_OF_YEAR] - 1
            val day = date[Calendar.DAY_OF_MONTH].toString()
            val month = sdfMonth.format(date.time)
            dataList.add(DateBean(day, month))
        }
        val wm =
            ApplicationHolder.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Integer division fits the seven cells across the screen, e.g. a 1080-pixel display gives
        // 154 pixels each, 1078 in total.
        itemWidth = wm.defaultDisplay.width / 7
    }


    /**
     * 内部类
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * 初始化
         */
        init {
            itemView.findViewById<LinearLayout>(R.id.root).setOnClickListener(this)
            // Forces every cell to that fixed width, whatever width the layout file sets.
            itemView.findViewById<LinearLayout>(R.id.root).layoutParams.let {
                it.width = itemWidth
                itemView.findViewById<LinearLayout>(R.id.root).layoutParams = it
            }
            itemView.findViewById<LinearLayout>(R.id.root).requestLayout()
        }


        /**
         * 内部类点击事件
         */
        override fun onClick(v: View) {
            // adapterPosition is -1 while the holder has no bound position, and in that case the
            // click is ignored.
            val dateBean = if (adapterPosition == -1) {
                null
            } else {
                dataList[adapterPosition]
            }
            when (v.id) {
                R.id.root -> {
                    if (dateBean == null) return

                    //文字颜色变化
                    recordView.onDateClick(adapterPosition)
                    // Resets the old cell to its unselected colours before the new one turns
                    // green, so only one cell reads as selected.
                    lastView?.let { lastView ->
                        lastView.findViewById<TextView>(R.id.tvDay).setTextColor(
                            ContextCompat.getColor(
                                ApplicationHolder.applicationContext,
                                R.color.custom_black
                            )
                        )
                        lastView.findViewById<TextView>(R.id.tvMonth).setTextColor(
                            ContextCompat.getColor(
                                ApplicationHolder.applicationContext,
                                R.color.custom_black_50
                            )
                        )
                    }
                    v.findViewById<TextView>(R.id.tvDay).setTextColor(
                        ContextCompat.getColor(
                            ApplicationHolder.applicationContext,
                            R.color.custom_green
                        )
                    )
                    v.findViewById<TextView>(R.id.tvMonth).setTextColor(
                        ContextCompat.getColor(
                            ApplicationHolder.applicationContext,
                            R.color.custom_green
                        )
                    )
                    //记录选中的索引
                    selectedPos = adapterPosition
                    lastView = v
                }
                else -> {
                }
            }
        }
    }

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(ApplicationHolder.applicationContext)
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        val view = inflater.inflate(

            R.layout.item_record_date,
            parent, false
        )
        return ViewHolder(view)
    }

    /**
     * 绑定
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Seeds lastView with today's cell, which starts selected, so the first click on another
        // day clears today's green.
        if (position == 0 && lastView == null) {
            lastView = holder.itemView.findViewById(R.id.root)
        }
        val dateBean = dataList[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tvDay).text = dateBean.day
        view.findViewById<TextView>(R.id.tvMonth).text = dateBean.month

        // Colours come from selectedPos rather than from lastView, so a recycled view shows the
        // right state when it is rebound.
        if (selectedPos == position) {
            holder.itemView.findViewById<TextView>(R.id.tvDay)
                .setTextColor(ContextCompat.getColor(ApplicationHolder.applicationContext, R.color.custom_green))
            holder.itemView.findViewById<TextView>(R.id.tvMonth)
                .setTextColor(ContextCompat.getColor(ApplicationHolder.applicationContext, R.color.custom_green))
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvDay)
                .setTextColor(ContextCompat.getColor(ApplicationHolder.applicationContext, R.color.custom_black))
            holder.itemView.findViewById<TextView>(R.id.tvMonth)
                .setTextColor(ContextCompat.getColor(ApplicationHolder.applicationContext, R.color.custom_black_50))
        }
    }

    /**
     * 获取总数
     */
    override fun getItemCount(): Int {
        return dataList.size
    }


}
