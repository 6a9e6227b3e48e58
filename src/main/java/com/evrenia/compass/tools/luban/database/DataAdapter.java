/*
 * Creates a DataBaseHelper and has it copy the bundled database into place during construction; an
 * IOException is logged and rethrown as an Error.
 */
package com.evrenia.compass.tools.luban.database;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

public class DataAdapter {
	public final DataBaseHelper helper;

	public static DataAdapter instance;

	public DataAdapter(Context ctx) {
		this.helper = new DataBaseHelper(ctx);
		try {
			this.helper.createDataBase();
		} catch (IOException e) {
			Log.e("DataAdapter", e.toString() + "  UnableToCreateDatabase");
			throw new Error("UnableToCreateDatabase");
		}
	}
}
