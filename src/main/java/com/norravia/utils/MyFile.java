package com.norravia.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a content Uri, such as a picked image, into a real file that file-based code can read.
 */
public class MyFile {

    /**
     * Copies the content at the Uri into a new temporary file in the app's cache dir and returns
     * that file.
     */
    public static File from(Context context, Uri uri) throws IOException {
        File file = File.createTempFile("MyFile", null, context.getCacheDir());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new FileNotFoundException("Cannot open " + uri);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        }
        return file;
    }
}
