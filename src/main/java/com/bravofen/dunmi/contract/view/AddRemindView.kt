/*
 * Single callback through which a reminder screen receives a chosen date as text.
 */
package com.bravofen.dunmi.contract.view

interface AddRemindView {

    fun onDateSet(timeStr:String)
}
