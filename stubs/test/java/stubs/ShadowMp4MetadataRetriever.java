// Stand-in for the platform's reading of a video file's metadata (android.media.MediaMetadataRetriever),
// which Robolectric does without files: Robolectric's own shadow, which this extends so that a file's
// duration comes from its MP4 movie header, read by the PLDroidPlayer stand-in's code, as a phone reads
// it from the file. A file without that header has none.
package stubs;

import android.media.MediaMetadataRetriever;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import java.io.File;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@Implements(MediaMetadataRetriever.class)
public class ShadowMp4MetadataRetriever extends ShadowMediaMetadataRetriever {
    private String path;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        this.path = path;
        super.setDataSource(path);
    }

    @Implementation
    @Override
    protected String extractMetadata(int keyCode) {
        if (keyCode == MediaMetadataRetriever.METADATA_KEY_DURATION && path != null) {
            try {
                return String.valueOf(PLVideoTextureView.readMp4Duration(new File(path)));
            } catch (IOException | RuntimeException e) {
                // no movie header: no duration
            }
        }
        return super.extractMetadata(keyCode);
    }
}
