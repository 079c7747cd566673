// Stand-in for PLDroidPlayer 2.x's PLOnCompletionListener, which is not served here.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
