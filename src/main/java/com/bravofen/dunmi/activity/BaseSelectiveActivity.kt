/*
 * Puts a screen into and out of a multi-select mode by swapping the toolbar back and select icons,
 * showing or hiding the bottom delete bar, and replacing the title with a selection count.
 * Subclasses supply the selected and total counts, handle the clicks registered here, and get
 * onSelectModeChange after each real mode change. initSelectView must run after the layout is set
 * and before any mode change, because it stores the title that leaving select mode restores.
 */
package com.bravofen.dunmi.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bravofen.dunmi.R

abstract class BaseSelectiveActivity : BaseActivity(), View.OnClickListener {
    protected var mIsSelectMode = false
    /**
     * True while the select button offers select all, and false once every item is selected and it
     * offers deselect all.
     */
    protected var isSelectAllBtnShowed = true
    private var title = ""

    protected abstract fun getSelectCount(): Int
    protected abstract fun getDataCount(): Int

    protected fun initSelectView(title: String) {
        findViewById<ImageView>(R.id.ivToolbarBack).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivToolbarSelect).setOnClickListener(this)
        this.title = title
        findViewById<TextView>(R.id.tvToolbarTitle).text = title
        findViewById<TextView>(R.id.tvDeleteBottom).setOnClickListener(this)
    }

    override fun onBackPressed() {
        if (mIsSelectMode) {
            setMultiSelectMode(false)
        } else {
            super.onBackPressed()
        }
    }

    fun setMultiSelectMode(isSelectMode: Boolean) {
        // Asking for the current mode returns early, so the views are not reset and
        // onSelectModeChange fires only on a real change.
        if (mIsSelectMode == isSelectMode) {
            return
        }
        if (isSelectMode) {
            isSelectAllBtnShowed = true
            findViewById<ImageView>(R.id.ivToolbarBack)
                .setImageResource(R.drawable.selector_exit_select_mode)
            findViewById<ImageView>(R.id.ivToolbarSelect)
                .setImageResource(R.drawable.selector_edit_select_all_black)
            findViewById<LinearLayout>(R.id.layoutBottomDelete).visibility = View.VISIBLE
            refreshSelectTitle()
        } else {
            findViewById<ImageView>(R.id.ivToolbarBack).
                setImageResource(R.drawable.selector_title_bar_back)
            findViewById<ImageView>(R.id.ivToolbarSelect)
                .setImageResource(R.drawable.selector_toolbar_edit)
            findViewById<LinearLayout>(R.id.layoutBottomDelete).visibility = View.GONE
            findViewById<TextView>(R.id.tvToolbarTitle).text = title
        }
        // The flag is set after the views are updated, so the callback already sees the new mode.
        mIsSelectMode = isSelectMode
        onSelectModeChange(mIsSelectMode)
    }

    fun refreshSelectTitle() {
        val selectCount = getSelectCount()
        if (selectCount == 0) {
            findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.select_title_1)
        } else {
            findViewById<TextView>(R.id.tvToolbarTitle).text =
                getString(R.string.select_title_2, selectCount)
        }

        // The non-zero check keeps an empty list, where 0 equals 0, on select all. With 3 of 3
        // selected, the title uses the second string with 3 and the button turns to deselect all.
        if (selectCount != 0 && selectCount == getDataCount()) {
            isSelectAllBtnShowed = false
            findViewById<ImageView>(R.id.ivToolbarSelect)
                .setImageResource(R.drawable.selector_edit_deselect_all_black)
        } else {
            isSelectAllBtnShowed = true
            findViewById<ImageView>(R.id.ivToolbarSelect)
                .setImageResource(R.drawable.selector_edit_select_all_black)
        }
    }

    protected abstract fun onSelectModeChange(isSelectMode: Boolean)
}
