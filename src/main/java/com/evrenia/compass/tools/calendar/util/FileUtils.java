package com.evrenia.compass.tools.calendar.util;

import android.os.Environment;

import java.io.File;

/**
 * The folder of the plate-ruler (立极尺) pictures: Pictures/ljc on the shared storage, which the
 * app's FileProvider paths cover. LjcActivity writes there and LjcListActivity lists it.
 */
public class FileUtils {

    public static File getSaveDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ljc");
        // Called on every lookup, so the folder exists before anything is written there; an
        // existing folder is left as it is.
        dir.mkdirs();
        return dir;
    }

    public static File a() {
        return getSaveDir();
    }
}
