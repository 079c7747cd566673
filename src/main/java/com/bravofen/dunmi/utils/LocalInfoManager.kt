/*
 * Keeps a per-id connection time, album count, record count and last record time in a private
 * SharedPreferences file named by the id. Writes use apply, and each getter returns 0 when its key
 * has never been written.
 */
package com.bravofen.dunmi.utils

import android.content.Context
import android.content.SharedPreferences
import com.bravofen.dunmi.ApplicationHolder

object LocalInfoManager {
    private fun getConfiguration(id:String):SharedPreferences {
        return ApplicationHolder.getApplicationContext().getSharedPreferences(id, Context.MODE_PRIVATE)
    }

    /*last_connect_timemillis*/
    fun setLastConnectedTimeMillis(id:String, timeMillis:Long) {
        val editor = getConfiguration(id).edit()
        editor.putLong("last_connect_timemillis", timeMillis)
        editor.apply()
    }

    fun getLastConnectedTimeMillis(id:String):Long {
        return getConfiguration(id).getLong("last_connect_timemillis", 0L)
    }
    /*last_connect_timemillis*/

    fun getAlbumCount(id:String):Int {
        return getConfiguration(id).getInt("album_count", 0)
    }

    fun addAlbumCount(id:String) {
        // Reads the count and then writes back count+1 in a separate step; an unset count starts
        // from 0.
        val count = getConfiguration(id).getInt("album_count", 0)
        val editor = getConfiguration(id).edit()
        editor.putInt("album_count", count+1)
        editor.apply()
    }

    fun setAlbumCount(id:String,count: Int) {
        val editor = getConfiguration(id).edit()
        editor.putInt("album_count", count)
        editor.apply()
    }

    fun getRecordCount(id:String):Int {
        return getConfiguration(id).getInt("record_count", 0)
    }

    fun addRecordCount(id:String, count: Int) {
        // Adds count to the stored value, so a negative count lowers it.
        val beforeCount = getRecordCount(id)
        val editor = getConfiguration(id).edit()
        editor.putInt("record_count", beforeCount + count)
        editor.apply()
    }

    /**
     * Stores the passed count as is; passing 0 resets it.
     */
    fun clearRecordCount(id:String, count: Int) {
        val editor = getConfiguration(id).edit()
        editor.putInt("record_count", count)
        editor.apply()
    }

    fun setLastRecordTimeMillis(id:String, timeMillis:Long) {
        val editor = getConfiguration(id).edit()
        // Stores one second past the given time, so 5000 is saved and later read back as 6000.
        editor.putLong("last_timemillis", timeMillis+1000)
        editor.apply()
    }
    fun getLastRecordTimeMillis(id:String):Long {
        return getConfiguration(id).getLong("last_timemillis", 0L)
    }
}
