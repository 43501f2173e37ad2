/*
 * Copies the content behind a content Uri into a file in the app's cache directory. It first
 * queries the ContentResolver for the display name and size columns, then streams the content in 8
 * KB chunks and records the destination in cachePath. The return value reports whether the bytes
 * copied equal the reported size.
 */
package v8;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

public final class UriCopier {
    /**
     * Set after any complete copy, even one whose size does not match; unchanged when the method
     * returns false before copying.
     */
    public String cachePath = "";

    // Copies the content behind the uri into the cache dir; true when the copied size equals the reported size.
    public final boolean copyToCache(Context context, Uri fileUri) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            String fileName = "";
            long copiedSize = 0L;
            long fileSize;
            Cursor cursor;
            if (contentResolver != null && (cursor = contentResolver.query(fileUri, null, null, null, null)) != null) {
                Throwable cursorFailure = null;
                try {
                    cursor.moveToFirst();
                    int nameIndex = cursor.getColumnIndex("_display_name");
                    if (nameIndex >= 0) {
                        fileName = cursor.getString(nameIndex);
                    }
                    int sizeIndex = cursor.getColumnIndex("_size");
                    if (sizeIndex >= 0) {
                        fileSize = cursor.getLong(sizeIndex);
                    } else {
                        // A missing size column counts as 0, so any non-empty copy then returns
                        // false.
                        fileSize = 0L;
                    }
                } catch (Throwable e) {
                    cursorFailure = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor, cursorFailure);
                }
            } else {
                fileSize = 0L;
            }
            // Without a display name, whether from a missing column or a null query, nothing is
            // copied.
            if (StringsKt.isBlank(fileName)) {
                return false;
            }
            int dotIndex = StringsKt.indexOf(fileName, ".", 0, false);
            // The extension starts at the first dot: "clip.final.m4a" gives ".final.m4a", and a
            // name without a dot gives no extension.
            String extension = dotIndex >= 0 ? fileName.substring(dotIndex) : "";
            // Every call writes to the same cache_file name, overwriting the previous copy because
            // the stream does not append.
            File cacheFile = new File(context.getCacheDir(), "cache_file".concat(extension));
            InputStream inputStream = context.getContentResolver().openInputStream(fileUri);
            if (inputStream != null) {
                Throwable inputFailure = null;
                try {
                    OutputStream outputStream = new FileOutputStream(cacheFile, false);
                    Throwable outputFailure = null;
                    try {
                        byte[] buffer = new byte[8192];
                        for (int read = inputStream.read(buffer); read >= 0; read = inputStream.read(buffer)) {
                            outputStream.write(buffer, 0, read);
                            copiedSize += (long) read;
                        }
                        cachePath = cacheFile.getPath();
                    } catch (Throwable e) {
                        outputFailure = e;
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(outputStream, outputFailure);
                    }
                    // Compared after the output stream has been closed.
                    return copiedSize == fileSize;
                } catch (Throwable e) {
                    inputFailure = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(inputStream, inputFailure);
                }
            }
            // A null input stream from the resolver gives false without creating the cache file or
            // touching cachePath.
            return false;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
