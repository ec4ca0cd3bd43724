/*
 * Moves data between content URIs, local files, Base64 text and the MediaStore. Paths and names
 * are resolved from a URI through the content resolver, and files or bitmaps are read into Base64.
 * Content is copied into a temp folder under external storage, which deleteUploadDirectory removes
 * again. The image helpers scale an image with the Compressor library, insert the result into the
 * MediaStore and return its new URI, or null when reading or compressing fails.
 */
package com.norravia.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.util.Log;

import id.zelory.compressor.Compressor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Objects;

public class FileUtils {
    /**
     * This is the chunk size for copyStream's read buffer and for both of its buffered streams.
     */
    public static final int BUFFER_SIZE = 2048;
    private static final String TAG = "FileUtils";
    /**
     * The path is relative to the external storage root; getFilePathFromURI writes copies here and
     * deleteUploadDirectory deletes the whole folder, taking earlier copies with it.
     */
    private static final String DIR_TEMP = "/LootLy/TEMP";

    /**
     * Reads the MediaStore DATA column of the first row; callers get the text "Not found" instead
     * of null when there is no cursor, no row or no value, and getFileName checks for that text.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst())
                path = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
            cursor.close();
        }
        return path == null ? "Not found" : path;
    }

    public static String getFileName(Context context, Uri uri) {
        String result = null;
        // A null MIME type means the resolver has no type for the URI, so the name comes from a
        // path rather than from the DISPLAY_NAME column.
        if (context.getContentResolver().getType(uri) == null) {
            String path = null;
            if (context != null) {
                path = getFilePathFromUri(context, uri);
            }
            if (path == null || path.equals("Not found")) {
                String filemanagerstring = uri.toString();
                int cut = filemanagerstring.lastIndexOf('/');
                result = uri.toString().substring(cut + 1);
            } else {
                File file = new File(path);
                result = file.getName();

            }
        } else {
            // DISPLAY_NAME is the name the provider reports in the first row; with no cursor, the
            // result stays null.
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                cursor.moveToFirst();
                result = cursor.getString(nameIndex);
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Returns "" when the file is empty, missing (length 0) or unreadable, logging the reason;
     * otherwise the whole file is held in memory before encoding.
     */
    public static String toBase64(String mCurrentPhotoPath) {
        String base64 = "";
        try {
            if (new File(mCurrentPhotoPath).length() > 0) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                try (FileInputStream fis = new FileInputStream(new File(mCurrentPhotoPath))) {
                    byte[] buf = new byte[1024];
                    int n;
                    // Copies 1024-byte chunks until read returns -1; the last chunk may be
                    // shorter, so only n bytes are written each time.
                    while (-1 != (n = fis.read(buf)))
                        baos.write(buf, 0, n);
                }
                byte[] imageBytes = baos.toByteArray();
                // Base64.DEFAULT wraps the encoded text into lines.
                base64 = Base64
                        .encodeToString(
                                imageBytes,
                                Base64.DEFAULT
                        );
            } else
                Log.d("File Size: ", "File is corrupted/broken");
        } catch (Exception e) {
            Log.d("WHILE ENCODING IMAGE: ", e.getMessage());
        }
        return base64;
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG at quality 90 drops any transparency, so the bytes differ from the source image.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    public static Uri getUriFromBitmap(Context context, Bitmap b) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 75, bytes);
        // insertImage stores the bitmap itself in the MediaStore under a title of "TEMP%" plus the
        // current millis; the returned content URI string is parsed back into a Uri.
        return Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), b, "TEMP%" + java.lang.System.currentTimeMillis(), null));
    }

    public static void deleteUploadDirectory() {
        File dir = new File(Environment.getExternalStorageDirectory() + DIR_TEMP);
        deleteRecursive(dir);
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory; each outcome
     * is logged, and a failed delete does not stop the walk.
     */
    private static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : Objects.requireNonNull(fileOrDirectory.listFiles()))
                deleteRecursive(child);
        }
        if (fileOrDirectory.delete())
            Log.d(TAG, "deleteRecursive: File is deleted successfully");
        else
            Log.e(TAG, "deleteRecursive: Failed to delete file");
    }

    /**
     * fileType is appended as is, so it needs its own dot: ".pdf" gives a name like <millis>.pdf;
     * copy reports failures only to the log, so the returned path says nothing about whether the
     * copy succeeded.
     */
    public static String getFilePathFromURI(Context context, Uri contentUri, String fileType) {
        String absolutePath = "";

        File file = new File(Environment.getExternalStorageDirectory() + DIR_TEMP);
        // mkdirs creates the folder and any missing parents in one call.
        if (!file.exists()) {
            file.mkdirs();
        }
        File newFile = new File(file + File.separator + Calendar.getInstance().getTimeInMillis() + fileType);
        copy(context, contentUri, newFile);
        absolutePath = newFile.getAbsolutePath();

        Log.d(TAG, "getFilePathFromURI: absolutePath = " + absolutePath);
        return absolutePath;
    }

    private static void copy(Context context, Uri srcUri, File dstFile) {

        // try-with-resources closes the input stream even if copying throws; a null stream returns
        // before dstFile is created.
        try (InputStream inputStream = context.getContentResolver().openInputStream(srcUri)) {
            if (inputStream == null) return;
            OutputStream outputStream = new FileOutputStream(dstFile);
            copyStream(inputStream, outputStream);
            inputStream.close();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "copy: " + e.getMessage());
        }
    }

    /**
     * Each pass reads at most BUFFER_SIZE bytes and writes exactly count of them; flush pushes out
     * the last partial buffer before the streams close.
     */
    static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        BufferedInputStream in = new BufferedInputStream(input, BUFFER_SIZE);
        BufferedOutputStream out = new BufferedOutputStream(output, BUFFER_SIZE);
        int count;
        try {
            while ((count = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, count);
            }
            out.flush();

        } finally {
            // Each close has its own try, so a failing output close still lets the input close;
            // both errors are logged, not rethrown.
            try {
                out.close();
            } catch (IOException e) {
                Log.e(e.getMessage(), String.valueOf(e));
            }
            try {
                in.close();
            } catch (IOException e) {
                Log.e(e.getMessage(), String.valueOf(e));
            }
        }

    }

    /**
     * Scales the image to fit within 640 wide by 480 high as WEBP, then inserts it into the
     * MediaStore. A failure to get the File for priUri shows a toast, while a compression failure
     * is only logged; either way the method returns null.
     */
    public static Uri convertImage(Context mContext, Uri priUri, String tempPath) {
        Uri secUri = null;
        try {
            File actualImage = MyFile.from(mContext, priUri);
            Bitmap compressedImage;
            try {
                compressedImage = new Compressor(mContext)
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(100)
                        .setCompressFormat(Bitmap.CompressFormat.WEBP)
                        .compressToBitmap(actualImage);
                secUri = FileUtils
                        .getUriFromBitmap(
                                mContext,
                                compressedImage
                        );
            } catch (IOException e) {
                Log.e(TAG, "convertImage: " + e.getMessage());
            }
        } catch (IOException e) {
            e.printStackTrace();
            Alerts.toast(mContext, e.getMessage());
        }
        return secUri;
    }

    /**
     * Follows the same steps as convertImage, with a 240 by 240 bound.
     */
    public static Uri convertProfileImage(Context mContext, Uri priUri, String tempPath) {
        Uri secUri = null;
        try {
            File actualImage = MyFile.from(mContext, priUri);
            Bitmap compressedImage;
            try {
                compressedImage = new Compressor(mContext)
                        .setMaxWidth(240)
                        .setMaxHeight(240)
                        .setQuality(100)
                        .setCompressFormat(Bitmap.CompressFormat.WEBP)
                        .compressToBitmap(actualImage);
                secUri = FileUtils
                        .getUriFromBitmap(
                                mContext,
                                compressedImage
                        );
            } catch (IOException e) {
                Log.e(TAG, "convertImage: " + e.getMessage());
            }
        } catch (IOException e) {
            e.printStackTrace();
            Alerts.toast(mContext, e.getMessage());
        }
        return secUri;
    }

    public static Uri convertBitmapToUri(Context mContext, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Every call uses the same title, so repeated calls add separate MediaStore entries that
        // share one title.
        return Uri.parse(MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap, "TEMP%" + "GAMETOSA", null));
    }
}
