/*
 * Times how long a fragment page is shown, as a "guipagetime" event made through FlurryUtils and
 * tagged with the fragment's and host activity's class names. Resume, pause, hide/show changes and
 * reads of the visibility hint each start or end the timer. They all share the single
 * guiPageTimeEvent field, so extra starts are ignored and each start gets at most one end.
 */
package com.bravofen.dunmi.fragment

import androidx.fragment.app.Fragment

import com.bravofen.dunmi.utils.FlurryEvent
import com.bravofen.dunmi.utils.FlurryUtils

open class BaseFragment : Fragment() {
    private var guiPageTimeEvent: FlurryEvent? = null
    /**
     * This stays null until onHiddenChanged runs, so onResume treats an unknown state as visible.
     */
    private var isHidden: Boolean? = null
    override fun onResume() {
        super.onResume()
        if (isHidden == null || !isHidden!!) startTime() else endTime()
    }

    override fun onPause() {
        super.onPause()
        endTime()
    }

    /**
     * Each read of this getter also starts or stops the timer as a side effect.
     */
    override fun getUserVisibleHint(): Boolean {
        val userVisibleHint = super.getUserVisibleHint()
        if (userVisibleHint) startTime() else endTime()
        return userVisibleHint
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isHidden = hidden
        if (!hidden) startTime() else endTime()
    }

    private fun startTime() {
        if (guiPageTimeEvent != null) return
        var name = javaClass.simpleName
        // Anonymous classes have an empty simpleName, so they are reported as "null".
        if (name.isEmpty()) name = "null"
        val activity = activity
        var from = if (activity != null) activity.javaClass.simpleName else "null"
        if (from.isEmpty()) from = "null"
        guiPageTimeEvent = FlurryUtils.createEvent()
            .params("name", name)
            .params("from", from)
            .timeEvent("guipagetime")
    }

    private fun endTime() {
        if (guiPageTimeEvent == null) return
        guiPageTimeEvent!!.endTimeEvent()
        guiPageTimeEvent = null
    }
}
