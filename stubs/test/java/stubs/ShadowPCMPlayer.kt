// Stand-in for the native library dunmedia's sound output (media/PCMPlayer.kt), which is not here. A
// Robolectric shadow, a plain stand-in of a sound output: it takes the PCM it is given while it is
// started and counts the bytes that would sound (not zero) and those that are silence, and refuses
// PCM once released.
package stubs

import com.bravofen.dunmi.media.PCMPlayer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicLong

@Implements(PCMPlayer::class)
class ShadowPCMPlayer {
    @Volatile private var started = false

    @Implementation
    fun soundControllerInit() {
        started = true
    }

    @Implementation
    fun soundControllerGainData(data: ByteBuffer) {
        check(started) { "sound output used after release" }
        while (data.hasRemaining()) {
            if (data.get().toInt() == 0) silent.incrementAndGet() else sounding.incrementAndGet()
        }
    }

    @Implementation
    fun soundControllerRelease() {
        started = false
    }

    companion object {
        val sounding = AtomicLong()
        val silent = AtomicLong()
    }
}
