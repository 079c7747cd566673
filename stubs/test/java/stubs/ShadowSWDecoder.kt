// Stand-in for the native library dunmedia's FFmpeg decoder (media/SWDecoder.kt). A Robolectric
// shadow; its full behaviour comes with the live-view work.
package stubs

import com.bravofen.dunmi.media.SWDecoder
import org.robolectric.annotation.Implements

@Implements(SWDecoder::class)
class ShadowSWDecoder
