// Stand-in for the native library dunmedia's sound output (media/PCMPlayer.kt). A Robolectric
// shadow; its full behaviour comes with the live-view work.
package stubs

import com.bravofen.dunmi.media.PCMPlayer
import org.robolectric.annotation.Implements

@Implements(PCMPlayer::class)
class ShadowPCMPlayer
