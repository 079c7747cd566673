/*
 * Hands out a new, empty FlurryEvent on every call.
 */
package com.bravofen.dunmi.utils

object FlurryUtils {

    fun createEvent(): FlurryEvent {return FlurryEvent()}
}
