// Stand-in for the native library duncam's camera half (tutk/CAM.kt): the camera and its P2P link.
// A Robolectric shadow; the full stand-in camera comes with the live-view work.
package stubs

import com.bravofen.dunmi.tutk.CAM
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(CAM::class)
class ShadowCAM {
    @Implementation
    fun initTUTK(): Int = 0
}
