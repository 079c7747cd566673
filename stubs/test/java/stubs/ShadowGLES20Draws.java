// Stand-in for the GPU that media/render/PreviewRenderer.kt draws on, which Robolectric does not
// have: Robolectric's own GLES20 shadow (shaders, programs and textures that always work), which this
// extends by counting the pictures drawn.
package stubs;

import android.opengl.GLES20;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowGLES20Draws extends ShadowGLES20 {
    /** Pictures drawn so far. */
    public static final AtomicInteger drawn = new AtomicInteger();

    @Implementation
    protected static void glDrawArrays(int mode, int first, int count) {
        drawn.incrementAndGet();
    }
}
