/*
 * Holds the event names logged through FlurryUtils, grouped as GUI clicks, connection and binding
 * events, and timed events. Every value is the lowercase form of its constant's name. Callers such
 * as AboutActivity pass these strings to FlurryUtils.createEvent().event(), so the string value,
 * not the constant name, identifies the event there.
 */
package com.bravofen.dunmi

object FlurryTag {
    //GUI tag
    const val GUI_LOGIN_PRIVACYTERM_CLICK = "gui_login_privacyterm_click"
    /**
     * Login and registration each log separate clicks for the privacy and user terms, as the About
     * screen does further down.
     */
    const val GUI_LOGIN_USERTERM_CLICK = "gui_login_userterm_click"
    const val GUI_REGIST_PRIVACYTERM_CLICK = "gui_regist_privacyterm_click"
    const val GUI_REGIST_USERTERM_CLICK = "gui_regist_userterm_click"
    const val GUI_DEVICE_RECORD_DAYSELECT_CLICK = "gui_device_record_dayselect_click"
    const val GUI_DEVICE_RECORD_FILTER_CLICK = "gui_device_record_filter_click"
    /**
     * These two names record the same refresh action, split by where it was triggered: the offline
     * dialog or the remote monitor screen.
     */
    const val GUI_DEVICE_OFFLINE_REFRESH_FROM_DIALOG_CLICK = "gui_device_offline_refresh_from_dialog_click"
    const val GUI_DEVICE_OFFLINE_REFRESH_FROM_REMOTEMONITOR_CLICK = "gui_device_offline_refresh_from_remotemonitor_click"
    const val GUI_DEVICE_RECORD_CLICK = "gui_device_record_click"
    const val GUI_DEVICE_REMOTEMONITOR_CLICK = "gui_device_remotemonitor_click"
    const val GUI_SETTING_ABOUT_CLICK = "gui_setting_about_click"
    const val GUI_SETTING_LOGOUT_CLICK = "gui_setting_logout_click"
    const val GUI_SETTING_PUSH_CLICK = "gui_setting_push_click"
    const val GUI_PUSH_SETTING_SWITCH_CLICK = "gui_push_setting_switch_click"
    const val GUI_PUSH_SETTING_DISTURB_CLICK = "gui_push_setting_disturb_click"
    const val GUI_PUSH_SETTING_DISTURB_TIME_CLICK = "gui_push_setting_disturb_time_click"
    const val GUI_PUSH_SETTING_VIBRATE_CLICK = "gui_push_setting_vibrate_click"
    const val GUI_PUSH_SETTING_VOICE_CLICK = "gui_push_setting_voice_click"
    const val GUI_ABOUT_USERTERM_CLICK = "gui_about_userterm_click"
    const val GUI_ABOUT_PRIVACYTERM_CLICK = "gui_about_privacyterm_click"
    const val GUI_ABOUT_CHECK_UPDATE_CLICK = "gui_about_check_update_click"
    //Event tag
    const val EVENT_WS_CONNECT_SUCCESS = "event_ws_connect_success"
    /**
     * The ws names cover connect success, connect error and disconnect. The tutk names below
     * mirror them, with fail in place of error.
     */
    const val EVENT_WS_CONNECT_ERROR = "event_ws_connect_error"
    const val EVENT_WS_DISCONNECT = "event_ws_disconnect"
    const val EVENT_WSMSG_TUTKHANDSHAKE_SEND = "event_wsmsg_tutkhandshake_send"
    const val EVENT_WSMSG_TUTKHANDSHAKE_RESULT = "event_wsmsg_tutkhandshake_result"
    const val EVENT_TUTK_CONNECT_SUCCESS = "event_tutk_connect_success"
    const val EVENT_TUTK_CONNECT_FAIL = "event_tutk_connect_fail"
    const val EVENT_TUTK_DISCONNECT = "event_tutk_disconnect"
    const val EVENT_BIND_SUCCESS = "event_bind_success"
    const val EVENT_BIND_FAIL = "event_bind_fail"
    const val EVENT_DEVICE_COUNT = "event_device_count"
    //EventTime tag
    const val EVENTTIME_STREAM_CONNECT = "eventtime_stream_connect"
    const val EVENTTIME_REMOTE_MONITOR = "eventtime_remote_monitor"
    const val EVENTTIME_REMOTE_MONITOR_SPEAK = "eventtime_remote_monitor_speak"
    /**
     * GUIPAGETIME is grouped with the EventTime names, though its value has no eventtime_ prefix.
     */
    const val GUIPAGETIME = "guipagetime"
}
