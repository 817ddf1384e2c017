// Stand-in for the TuSdk camera options: only the view ratio acts (1 = square picture); the
// stand-in camera has no filters, album saving or capture gestures.
package org.lasque.tusdk.impl.components.camera;

public class TuCameraOption {
    public boolean enableFaceDetection;
    private float ratio;

    public void setCameraViewRatio(float ratio) { this.ratio = ratio; }

    public TuCameraFragment fragment() {
        TuCameraFragment fragment = new TuCameraFragment();
        fragment.square = ratio == 1;
        return fragment;
    }

    public void setSaveToTemp(boolean b) {}
    public void setSaveToAlbum(boolean b) {}
    public void setSaveToAlbumName(String name) {}
    public void setEnableFilters(boolean b) {}
    public void setShowFilterDefault(boolean b) {}
    public void setEnableFilterConfig(boolean b) {}
    public void setSaveLastFilter(boolean b) {}
    public void setAutoSelectGroupDefaultFilter(boolean b) {}
    public void setEnableFiltersHistory(boolean b) {}
    public void setEnableOnlineFilter(boolean b) {}
    public void setDisplayFiltersSubtitles(boolean b) {}
    public void setEnableCaptureWithVolumeKeys(boolean b) {}
    public void setEnableLongTouchCapture(boolean b) {}
    public void setEnablePreview(boolean b) {}
}
