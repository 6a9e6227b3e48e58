package com.evrenia.compass.tools.calendar.util;

import android.content.Context;

import com.evrenia.compass.tools.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class JiRiDatabaseUtils {
    /**
     * Copies the raw jiridetail resource into app files once. An existing file returns true
     * without checking its contents. Any exception removes a partial copy and returns false.
     */
    public static boolean copyDatabase(Context context) {
        try {
            String databasePath = context.getFileStreamPath("jiridetail.sqlite").getPath();
            if (new File(databasePath).exists()) {
                return true;
            }
            try (InputStream inputStream = context.getResources().openRawResource(R.raw.jiridetail);
                 FileOutputStream fileOutputStream = new FileOutputStream(databasePath)) {
                byte[] buffer = new byte[8192];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read <= 0) {
                        return true;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
            }
        } catch (Exception e) {
            // a partial copy would pass the exists check above on the next call
            context.getFileStreamPath("jiridetail.sqlite").delete();
            return false;
        }
    }
}
