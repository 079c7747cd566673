package com.bravofen.dunmi.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.bravofen.dunmi.ApplicationHolder

object KeyboardUtils {
    /**
     * Bound to the application context once, when the object is first used.
     */
    private val keyboardManager = ApplicationHolder.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Displays a keyboard for the user to enter text into the view, and starts editing.
     */
    fun showKeyboard(view: View) {
        // Focus is requested first so the soft input targets this view.
        view.requestFocus()
        keyboardManager.showSoftInput(view, 0)
    }

    /**
     * Dismisses the keyboard, stops editing.
     */
    fun hideKeyboard(view: View) {
        // Uses the view's window token, so the view must be attached to a window.
        keyboardManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun toggleSoftInput() {
        keyboardManager.toggleSoftInput(0, 0)
    }
}
