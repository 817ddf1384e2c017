/*
 * Helpers for app meta-data lookup, recursive file deletion, zip extraction into a directory and
 * phone-number format checking. The methods share no state; unzip checks each entry's resolved
 * path against the target directory before writing.
 */
package hs.csc.com.am.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件工具类
 */
public final class FileUtil {

    /**
     * Returns the value of the named, string-valued apk meta-data,
     * or null if no attribute exists matching key.
     *
     * @param context
     * @param key
     * @return
     */
    public static String getMetaDataString(final Context context, final String key) {
        ApplicationInfo appInfo = null;

        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reads from the meta-data Bundle that the GET_META_DATA flag fills in; a missing key
        // gives null.
        return appInfo.metaData.getString(key);
    }

    /**
     * 清除所有文件缓存
     *
     * @param fileOrDirectory
     */
    public static void deleteRecursively(File fileOrDirectory) {
        // Children go first because File.delete removes only empty directories.
        if (fileOrDirectory.isDirectory()) {
            for (File f : fileOrDirectory.listFiles()) {
                deleteRecursively(f);
            }
        }
        fileOrDirectory.delete();
    }

    public static void unzip(InputStream in, String outDir) {
        ZipInputStream zip;
        String name = "";
        String canonicalDir;

        try {
            File file = new File(outDir);

            if (!file.isDirectory()) {
                file.mkdirs();
            }
            zip = new ZipInputStream(in);
        } catch (Exception e) {
            // A failure while creating the directory or wrapping the stream logs and returns
            // before any entry is read.
            Log.e("", "Unzip exception", e);
            return;
        }

        try {
            try {
                canonicalDir = new File(outDir).getCanonicalPath();
                // The trailing separator keeps a sibling such as /data/outer from passing the
                // prefix check for /data/out.
                if (!canonicalDir.endsWith(File.separator)) {
                    canonicalDir += File.separator;
                }
                ZipEntry entry;

                while ((entry = zip.getNextEntry()) != null) {
                    name = entry.getName();
                    // Joining with outDir and later canonicalizing resolves ".." segments, so the
                    // check below compares real locations.
                    name = new File(outDir, name).getPath();

                    // 跳过会写到目标目录之外的条目
                    if (!new File(name).getCanonicalPath().startsWith(canonicalDir)) {
                        continue;
                    }

                    if (entry.isDirectory()) {
                        File file = new File(name);
                        if (!file.isDirectory()) {
                            file.mkdirs();
                        }
                    } else {
                        new File(name).getParentFile().mkdirs();
                        // append false overwrites an existing file of the same name.
                        FileOutputStream output = new FileOutputStream(name, false);

                        try {
                            int length = 0;
                            byte[] buffer = new byte[1024];

                            // read returns -1 at the end of the current entry, which ends this
                            // copy without touching the next entry.
                            while ((length = zip.read(buffer)) > 0) {
                                output.write(buffer, 0, length);
                            }
                        } finally {
                            output.close();
                        }
                    }
                }
            } finally {
                zip.close();
            }
        } catch (Exception e) {
            // Any exception stops extraction at that entry; files already written stay on disk.
            Log.e("", "Unzip exception", e);
        }
    }

    /**
     * 判断是否为手机号
     *
     * @param input
     * @return 是手机号：true，否：false
     */
    public static boolean isPhoneNumber(final String input) {
        // Accepts exactly 11 digits: a 1, then 3 to 9, then nine more; a second digit of 2 or any
        // extra character fails.
        final String patternStr = "^1[3-9]\\d{9}$";
        final Pattern pattern = Pattern.compile(patternStr);
        return pattern.matcher(input).matches();
    }
}
