/*
 * Places a prebuilt SQLite database from the app's assets in the app's databases folder, and
 * otherwise relies on SQLiteOpenHelper. The constructor sets the target folder. createDataBase
 * checks whether the file exists and, if it does not, calls copyDataBase, which streams the asset
 * to a temporary file, syncs it and renames it into place. onCreate and onUpgrade do nothing, so
 * tables and data come only from the copied file.
 */
package com.evrenia.compass.tools.luban.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DataBaseHelper extends SQLiteOpenHelper {
    
    /**
     * Static, so all instances share it, and each constructor call overwrites it with dataDir plus
     * /databases/.
     */
    public static String databasePath = "";
    public final String databaseName;
    public final Context context;
    public SQLiteDatabase database;

    public DataBaseHelper(Context context) {
        // Uses the same file name as the asset copied in copyDataBase, so the helper opens that
        // copy.
        super(context, "thuoc_lo_ban.sqlite", null, 1);
        this.databaseName = "thuoc_lo_ban.sqlite";
        String stringBuilder = new StringBuilder()
                .append(context.getApplicationInfo().dataDir)
                .append("/databases/")
                .toString();
        databasePath = stringBuilder;
        this.context = context;
    }

    @Override
    public void close() {
        synchronized (this) {
            SQLiteDatabase db = this.database;
            if (db != null) {
                db.close();
            }
            super.close();
        }
    }

    // Copies the bundled database from assets on first use.
    public void createDataBase() throws IOException {
        // An existing file is never replaced, so a changed asset only reaches installs that lack
        // the file.
        if (!new File(new StringBuilder()
                .append(databasePath)
                .append(this.databaseName)
                .toString()).exists()) {
            // Creates the databases directory so the output stream in copyDataBase can open the
            // path. No empty database is opened first, so no journal of it can shadow the copy.
            new File(databasePath).mkdirs();
            try {
                copyDataBase();
                Log.e("DataBaseHelper", "createDatabase database created");
            } catch (IOException e) {
                // The IOException becomes an Error, so its cause is dropped and callers get an
                // unchecked failure.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void copyDataBase() throws IOException {
        InputStream input = this.context
                .getAssets()
                .open(this.databaseName);
        String path = new StringBuilder()
                .append(databasePath)
                .append(this.databaseName)
                .toString();
        // Writes to a temporary file first, so the final path appears only once the copy is complete.
        File tempFile = new File(path + ".tmp");
        // Any .tmp file left by an earlier failed copy is truncated here.
        FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
        byte[] buffer = new byte[1024];
        while (true) {
            int read = input.read(buffer);
            if (read > 0) {
                fileOutputStream.write(buffer, 0, read);
            } else {
                fileOutputStream.flush();
                // Forces the bytes to storage before the rename, so the renamed file holds the
                // whole copy.
                fileOutputStream.getFD().sync();
                fileOutputStream.close();
                input.close();
                // If the rename fails, the temporary file is removed and the failure reaches
                // createDataBase as an IOException.
                if (!tempFile.renameTo(new File(path))) {
                    tempFile.delete();
                    throw new IOException("Could not move copied database into place");
                }
                return;
            }
        }
    }
}
