// Stand-in for the TuSdk multi-editor: no editing UI; it cuts the picture (temp file, album record
// or bitmap) to its centre square, saves it as a temp JPEG and reports it with a handle fragment.
package org.lasque.tusdk.impl.components;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.components.TuSdkComponent;
import org.lasque.tusdk.modules.components.edit.TuEditActionType;

import java.io.File;

public class TuEditMultipleComponent extends TuSdkComponent {
    private final Activity activity;
    private final TuSdkComponentDelegate delegate;
    private final Option option = new Option();
    private Bitmap image;
    private TuSdkResult.ImageSqlInfo imageSqlInfo;
    private File tempFile;

    public TuEditMultipleComponent(Activity activity, TuSdkComponentDelegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    /** The stand-in always crops 1:1 to a temp file, so the options change nothing. */
    public static class Option {
        public Option editMultipleOption() { return this; }
        public Option editCuterOption() { return this; }
        public void disableModule(TuEditActionType type) {}
        public void setRatioTypeList(int[] types) {}
        public void setSaveToAlbum(boolean b) {}
        public void setSaveToTemp(boolean b) {}
        public void setAutoRemoveTemp(boolean b) {}
    }

    public Option componentOption() { return option; }

    public TuEditMultipleComponent setImage(Bitmap image) { this.image = image; return this; }

    public TuEditMultipleComponent setImageSqlInfo(TuSdkResult.ImageSqlInfo info) { this.imageSqlInfo = info; return this; }

    public TuEditMultipleComponent setTempFilePath(File file) { this.tempFile = file; return this; }

    public TuEditMultipleComponent setAutoDismissWhenCompleted(boolean b) { return this; }

    @Override
    public void showComponent() {
        Bitmap bmp = tempFile != null ? BitmapFactory.decodeFile(tempFile.getPath())
                : imageSqlInfo != null ? BitmapFactory.decodeFile(imageSqlInfo.path) : image;
        TuSdkResult result = TuSdkResult.of(activity, bmp, true);
        if (result != null) delegate.onComponentFinished(result, null, new TuFragment());
    }
}
