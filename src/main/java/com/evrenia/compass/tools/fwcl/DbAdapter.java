/*
 * Cursor-backed list adapter that shows rows of the "list" table from FwclDBHelper's database, one
 * inflated fwcl_list_item per row with two address fields, a result and a last-modified time. It
 * starts with no cursor, so the list stays empty until refreshCursor is called, and it must be
 * called again after sortColumn or sortOrder change.
 */
package com.evrenia.compass.tools.fwcl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.evrenia.compass.tools.R;

public class DbAdapter extends CursorAdapter {

    public Cursor cursor;
    public String sortColumn = "position";
    public String sortOrder = "";
    public final FwclDBHelper dbHelper;

    public DbAdapter(Context context) {
        super(context, null, 0);
        dbHelper = new FwclDBHelper(context);
    }

    /**
     * Reads every row and column of "list" ordered by sortColumn followed by sortOrder. The
     * default empty sortOrder gives "position ", which SQLite sorts ascending.
     */
    public final void refreshCursor() {

        final SQLiteDatabase db = dbHelper.getDatabase();
        String orderBy = this.sortColumn + " " + this.sortOrder;
        this.cursor = db.query("list",
                null,
                null,
                null,
                null,
                null,
                orderBy);
        super.swapCursor(this.cursor);
    }

    /**
     * Columns are found by name, so a missing column makes getColumnIndexOrThrow throw
     * IllegalArgumentException.
     */
    @Override
    public final void bindView(View view, Context context, Cursor cursor) {

        TextView addr1 = view.findViewById(R.id.addr1);
        TextView addr2 = view.findViewById(R.id.addr2);
        TextView result9 = view.findViewById(R.id.result9);
        TextView lastModified = view.findViewById(R.id.lastModified);

        String valAddr1 = cursor.getString(cursor.getColumnIndexOrThrow("addr1"));
        String valAddr2 = cursor.getString(cursor.getColumnIndexOrThrow("addr2"));
        String valResult9 = cursor.getString(cursor.getColumnIndexOrThrow("result9"));
        String valLastModified = cursor.getString(cursor.getColumnIndexOrThrow("lastmodified"));

        addr1.setText(valAddr1);
        addr2.setText(valAddr2);
        result9.setText(valResult9);
        lastModified.setText(valLastModified);
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Passing the parent with attachToRoot false applies its layout params while leaving the
        // list to attach the row itself.
        return LayoutInflater.from(context).inflate(R.layout.fwcl_list_item, parent, false);
    }

}
