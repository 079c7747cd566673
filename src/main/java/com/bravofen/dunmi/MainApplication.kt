package com.bravofen.dunmi

import android.app.Application
import com.bravofen.dunmi.utils.BuglyUtils

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        ApplicationHolder.init(this)
        // The server's base URL, ending in "/": the system property dunmi.apiurl when it is set,
        // else the api_url string.
        apiurl = System.getProperty("dunmi.apiurl") ?: getString(R.string.api_url)
        BuglyUtils.init()
    }

    companion object {
        lateinit var apiurl: String
    }
}
