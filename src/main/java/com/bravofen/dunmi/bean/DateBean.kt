/*
 * Day and month kept as strings, each defaulting to "1", plus selection.
 */
package com.bravofen.dunmi.bean

data class DateBean(var day: String = "1",
                    var month: String = "1",
                    var isSelected:Boolean = false)
