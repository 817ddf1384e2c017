/*
 * Robolectric shadow that replaces SoLoader's init and loadLibrary, so no native library is looked
 * up while tests run.
 */
package hs.csc.com.am;

import android.content.Context;
import com.facebook.soloader.SoLoader;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric has no nativeLibraryDir, so SoLoader.init NPEs: make it a no-op in tests. */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    @Implementation
    public static void init(Context context, int flags) {}

    @Implementation
    public static boolean loadLibrary(String shortName) {
        // Every library is reported as loaded, so callers carry on as if it were there.
        return true;
    }
}
