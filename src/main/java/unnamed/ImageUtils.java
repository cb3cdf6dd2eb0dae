/*
 * Static helpers for the image code. They close streams while ignoring errors, read and copy the
 * EXIF orientation tag, and turn a file or content Uri into a File. runWithProgress runs a task on
 * a new thread behind a progress dialog. The file helpers report the IO and permission failures
 * they catch through return values (0, false or null) instead of throwing them.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.zentevio.apps.member.utils.MonitoredActivity;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class ImageUtils {
    private static final String SCHEME_FILE = "file";
    private static final String SCHEME_CONTENT = "content";

    ImageUtils() {

    }

    /**
     * Closes the specified stream.
     *
     * @param stream The stream to close.
     */
    public static void closeSilently(Closeable stream) {
        try {
            // A null stream is skipped, and any Throwable from close is swallowed, not only
            // IOException.
            if (stream != null) stream.close();
        } catch (Throwable ex) {
            // Do nothing.
        }
    }


    /**
     * Get the rotation of the last photo. Return 0 if unavailable.
     */
    public static int getExifRotation(File imageFile) {
        if (imageFile == null) return 0;
        try {
            // An IOException while reading the file yields 0.
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            // We only recognize a subset of orientation tag values.
            switch (exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Any other tag value, including flips and an absent tag, yields
                // ORIENTATION_UNDEFINED, which is 0. The result is therefore always 0, 90, 180 or
                // 270.
                default:
                    return ExifInterface.ORIENTATION_UNDEFINED;
            }
        } catch (IOException ex) {
            return 0;
        }
    }

    /**
     * Copy exif orientation tag from source to destination file. Return true if
     * succeeds.
     */
    public static boolean copyExifOrientation(File source, File destination) {
        if (source == null || destination == null) return false;
        try {
            ExifInterface exifSource = new ExifInterface(source.getAbsolutePath());
            ExifInterface exifDest = new ExifInterface(destination.getAbsolutePath());
            // Only the orientation tag is copied. saveAttributes writes it into the destination
            // file, and an IOException there makes the method return false.
            exifDest.setAttribute(ExifInterface.TAG_ORIENTATION,
                    exifSource.getAttribute(ExifInterface.TAG_ORIENTATION));
            exifDest.saveAttributes();
            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    /**
     * Given the Uri, find a file path for the image.
     */
    public static File getFileFromUri(ContentResolver cr, Uri uri) {
        if (uri == null) return null;

        if (SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }

        if (SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                String[] projection = new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME};
                cursor = cr.query(uri, projection, null, null, null);
                if (cursor == null || !cursor.moveToFirst()) {
                    return null;
                }
                int columnIndex = -1;
                // Uris from the gallery3d provider are read from DISPLAY_NAME; all others are read
                // from DATA.
                if(uri.toString().startsWith("content://com.google.android.gallery3d")) {
                    columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME);
                } else {
                    columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                }

                // A missing column (-1), or an empty or null path, gives null instead of a File.
                if (columnIndex != -1) {
                    String filePath = cursor.getString(columnIndex);
                    if (!TextUtils.isEmpty(filePath)) {
                        return new File(filePath);
                    }
                }
                return null;
            } catch (SecurityException ex) {
                // Ignore.
            } finally {
                // The cursor is closed on every exit, including the early returns inside the try.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Reached for any scheme other than file or content, and after a SecurityException from
        // the query.
        return null;
    }

    /**
     * Shows an indeterminate, non-cancelable progress dialog, then runs the task on a new thread.
     * The dialog's dismissal is posted to the handler when the task ends, even if the task throws.
     */
    public static void runWithProgress(MonitoredActivity activity,
            String title, String message, Runnable task, Handler handler) {
        ProgressDialog dialog = ProgressDialog.show(activity,
                title, message, true, false);
        new Thread(new BackgroundTaskWithDialog(activity, task, dialog,
                handler)).start();
    }
}
