/*
 * Builder for one Flurry analytics event. params collects up to ten non-empty pairs. event then
 * logs at once, or timeEvent starts a timed event that endTimeEvent later closes with the same
 * name and params. Params must be added before timeEvent to be sent with it.
 */
package com.bravofen.dunmi.utils

import com.flurry.android.FlurryAgent

class FlurryEvent {
    private var name = ""
    private val articleParamsMap = HashMap<String, String>()
    fun params(key:String, value:String):FlurryEvent {
        if(key.length==0||value.length==0) {
            throw Exception("Key or value can not be null")
        }else if(articleParamsMap.size>=10) {
            throw Exception("Only 10 params can accept")
        }
        articleParamsMap[key] = value
        return this
    }

    fun event(name:String) {
        if(name.length==0) {
            throw Exception("Name can not be null")
        }
        this.name = name
        FlurryAgent.logEvent(name)
    }

    fun timeEvent(name:String):FlurryEvent {
        if(name.length==0) {
            throw Exception("Name can not be null")
        }
        this.name = name
        if(articleParamsMap.size==0) {
            FlurryAgent.logEvent(name, true)
        }else {
            println("flurry "+FlurryAgent.logEvent(name, articleParamsMap, true))
        }
        return this
    }

    fun endTimeEvent() {
        if(name.length>0) {
            println("flurry endTime $name")
            if(articleParamsMap.size==0) {
                FlurryAgent.endTimedEvent(name)
            }else {
                FlurryAgent.endTimedEvent(name, articleParamsMap)
            }
        }
    }
}
