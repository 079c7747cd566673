/*
 * Outcome of a Realm operation: a success flag plus any caught exception.
 */
package com.bravofen.dunmi.utils

class RealmResult(var isSuccesss: Boolean = false, val cause: Throwable? = null )
