package com.bravofen.dunmi.utils

object PatternUtils {
    /**
     * A mainland mobile number: 11 digits, "1" then 3 to 9.
     */
    fun isTelephone(text: String): Boolean {
        return Regex("1[3-9]\\d{9}").matches(text)
    }

    /**
     * The SMS code: 6 digits.
     */
    fun isCaptcha(text: String): Boolean {
        return Regex("\\d{6}").matches(text)
    }
}
