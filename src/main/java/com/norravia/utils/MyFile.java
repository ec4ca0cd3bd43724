package com.norravia.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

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
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new FileNotFoundException("Cannot open " + uri);
        FileUtils.copyStream(in, new FileOutputStream(file));
        return file;
    }
}
