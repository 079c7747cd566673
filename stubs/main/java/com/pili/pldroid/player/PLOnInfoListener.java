// Stand-in for PLDroidPlayer 2.x's PLOnInfoListener, which is not served here. The app only clears
// it, and the stand-in player has no info events to report.
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
