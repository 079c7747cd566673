package com.bravofen.dunmi.utils

/**
 * Outcome of realm(); cause is set only on failure.
 */
class RealmResult(private var isSuccesss: Boolean = false, private val cause: Throwable? = null )
