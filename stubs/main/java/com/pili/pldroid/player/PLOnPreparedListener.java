// Stand-in for PLDroidPlayer 2.x's PLOnPreparedListener, which is not served here.
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    /** preparedTime is how long preparing took, in milliseconds. */
    void onPrepared(int preparedTime);
}
