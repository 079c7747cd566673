// Stand-in for PLDroidPlayer 2.x's AVOptions (com.pili.pldroid.player), which is not served here:
// the player's named integer options.
package com.pili.pldroid.player

class AVOptions {
    private val integers = HashMap<String, Int>()

    fun setInteger(key: String, value: Int) {
        integers[key] = value
    }

    @JvmOverloads
    fun getInteger(key: String, defaultValue: Int = 0): Int = integers[key] ?: defaultValue
}
