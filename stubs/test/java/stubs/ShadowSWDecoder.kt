// Stand-in for the native library dunmedia's FFmpeg decoder (media/SWDecoder.kt), which is not here.
// A Robolectric shadow, a plain stand-in of a decoder: an H.264 decoder turns each access unit (an
// Annex-B start code first) into one I420 picture of the size it then reports, 640x360, whose grey
// level follows the unit's bytes; an AAC decoder turns each ADTS frame into 1024 mono 16-bit samples
// that follow the frame's bytes. Either keeps what it has decoded until it is asked for it.
package stubs

import com.bravofen.dunmi.media.SWDecoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

@Implements(SWDecoder::class)
class ShadowSWDecoder {
    private val decoded = ConcurrentLinkedQueue<ByteArray>()
    @Volatile private var width = 0
    @Volatile private var height = 0

    private fun init(name: String, wanted: String): Int {
        decoded.clear()
        return if (name == wanted) -1000 else -997
    }

    private fun take(output: ByteBuffer): Int {
        val data = decoded.poll() ?: return 0
        output.put(data)
        return data.size
    }

    private fun bytes(input: ByteBuffer) = ByteArray(input.remaining()).also { input.get(it) }

    @Implementation
    fun initVideoDecoder(decoderName: String): Int = init(decoderName, "AV_CODEC_ID_H264")

    @Implementation
    fun videoDecodeInput(input: ByteBuffer) {
        val unit = bytes(input)
        if (unit.size < 5 || unit[0].toInt() != 0 || unit[1].toInt() != 0 || unit[2].toInt() != 0 || unit[3].toInt() != 1) return
        width = 640
        height = 360
        val picture = ByteArray(width * height * 3 / 2) { 128.toByte() }
        picture.fill(unit[unit.size - 1], 0, width * height)
        decoded.add(picture)
        pictures.incrementAndGet()
    }

    @Implementation
    fun videoDecodeOutput(output: ByteBuffer): Int = take(output)

    @Implementation
    fun getVideoDecodeWidth(): Int = width

    @Implementation
    fun getVideoDecodeHeight(): Int = height

    @Implementation
    fun closeVideoDecoder() {
        decoded.clear()
        width = 0
        height = 0
    }

    @Implementation
    fun initAudioDecoder(decoderName: String): Int = init(decoderName, "AV_CODEC_ID_AAC")

    @Implementation
    fun audioDecodeInput(input: ByteBuffer) {
        val frame = bytes(input)
        if (frame.size <= 7 || frame[0] != 0xFF.toByte() || frame[1].toInt() and 0xF0 != 0xF0) return
        decoded.add(ByteArray(2048) { frame[7 + it % (frame.size - 7)] })
    }

    @Implementation
    fun audioDecodeOutput(output: ByteBuffer): Int = take(output)

    @Implementation
    fun closeAudioDecoder() {
        decoded.clear()
    }

    companion object {
        /** Pictures decoded so far, by every video decoder. */
        val pictures = AtomicInteger()
    }
}
