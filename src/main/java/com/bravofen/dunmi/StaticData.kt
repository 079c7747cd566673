/*
 * Keeps process-wide flags for the live stream, the current push message and the media-center
 * mode. Assigning either of the last two also emits it on its PublishProcessor, which delivers
 * only to subscribers present at that moment. Reassigning a processor field leaves its earlier
 * subscribers on the old instance.
 */
package com.bravofen.dunmi

import com.bravofen.dunmi.media.MediaCenterMode
import com.bravofen.dunmi.utils.event.NewRecordEvent
import io.reactivex.processors.PublishProcessor

object StaticData {

    //当前正在直播的设备声音开关
    var isMute = false
    //当前正在直播的设备麦克风开关
    var streamOpenMIC = false

    var mediaCenterCurrentModeProcessor: PublishProcessor<MediaCenterMode> = PublishProcessor.create()
    var currentPushMessage: NewRecordEvent? = null
        /**
         * A null assignment is ignored: the old message stays and nothing is emitted.
         */
        @Synchronized set(value) {
            if (value != null) {
                field = value
                pushMessageProcessor.onNext(value)
            }
        }
    var mediaCenterCurrentMode: MediaCenterMode = MediaCenterMode.CLOSE
        /**
         * Emits on every assignment, even when the mode is unchanged.
         */
        @Synchronized set(value) {
            field = value
            mediaCenterCurrentModeProcessor.onNext(value)
        }
    var pushMessageProcessor: PublishProcessor<NewRecordEvent> = PublishProcessor.create()

    var recordMediaType: Int? = null
    var recordAlarmType: Int? = null
}
