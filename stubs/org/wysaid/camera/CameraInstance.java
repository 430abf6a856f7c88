/* Stand-in for wysaid CGE's CameraInstance: the shared camera; there is no device camera to drive. */
package org.wysaid.camera;

public class CameraInstance {

    private static CameraInstance instance;

    public static synchronized CameraInstance getInstance() {
        if (instance == null) {
            instance = new CameraInstance();
        }
        return instance;
    }

    public void stopCamera() {
    }

    public void setFocusMode(String focusMode) {
    }
}
