/*
 * File fields shared by album items, each defaulting to empty or zero.
 */
package com.bravofen.dunmi.bean

open class BaseFileBean(
        var name: String = "",
        var path: String = "",
        var uri: String = "",
        var size: Long = 0,
        var lastModifyTime: Long = 0)
