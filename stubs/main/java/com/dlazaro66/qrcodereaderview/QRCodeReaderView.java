// Stand-in for QRCodeReaderView (com.dlazaro66.qrcodereaderview), which is not served here. The
// camera is a device, so this is a plain view that keeps the camera settings and its listener, and
// hands on the text of a code that its host (a camera, or a run) gives it through read().
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

public class QRCodeReaderView extends View {

    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);
    }

    private OnQRCodeReadListener listener;
    private boolean decodingEnabled = true;
    private boolean cameraStarted;
    private boolean backCamera;
    private boolean torchEnabled;
    private long autofocusInterval;

    public QRCodeReaderView(Context context) {
        super(context);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
        this.listener = listener;
    }

    public void setAutofocusInterval(long intervalMillis) {
        autofocusInterval = intervalMillis;
    }

    public void setTorchEnabled(boolean enabled) {
        torchEnabled = enabled;
    }

    public void setBackCamera() {
        backCamera = true;
    }

    public void startCamera() {
        cameraStarted = true;
    }

    public void stopCamera() {
        cameraStarted = false;
    }

    public void setQRDecodingEnabled(boolean enabled) {
        decodingEnabled = enabled;
    }

    /** A code's text seen by the camera: handed to the listener while the camera runs and decoding is on. */
    public void read(String text) {
        OnQRCodeReadListener l = listener;
        if (cameraStarted && decodingEnabled && l != null) l.onQRCodeRead(text, new PointF[0]);
    }
}
