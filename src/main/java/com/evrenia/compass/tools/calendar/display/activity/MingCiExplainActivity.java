/*
 * Fills an explanation screen from intent extras: an optional title, a term from "keyStr"
 * explained through HuangLiExplainUtils.queryNounExplain, and a value from "valueStr" whose
 * explanation depends on the integer "cate" extra. Cate 0 looks up the whole value with
 * queryTaiShenExplain. Cate 1 splits it on a space and looks up two parts with queryPengZuExplain.
 * Cate 2 splits it on a fixed separator and queries the ChongExp table directly. All lookups run
 * on the calling thread inside onCreate.
 */
package com.evrenia.compass.tools.calendar.display.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.calendar.util.HuangLiExplainUtils;

public class MingCiExplainActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * Called from onClick for every click; only the back image finishes the activity, and any
     * other id is ignored.
     */
    public void eventTouch(View view) {
        int id = view.getId();
        if (R.id.backImageView == id) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        eventTouch(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain_discription);

        // Without a "title" extra, the layout's own title text stays as it is.
        String titleStr = getIntent().getStringExtra("title");
        if (titleStr != null) {
            ((TextView) findViewById(R.id.titleTextView)).setText(titleStr);
        }

        String keyString = getIntent().getStringExtra("keyStr");
        String value = getIntent().getStringExtra("valueStr");
        // Both keyStr and valueStr must be present. If either is null, no text view below is
        // filled, but the back listener at the end is still attached.
        if (keyString != null && value != null) {
            String keyValue = HuangLiExplainUtils.queryNounExplain(this, keyString);
            ((TextView) findViewById(R.id.explainTextView)).setText(keyValue);

            // An absent "cate" defaults to 0 and takes the queryTaiShenExplain path. Any value
            // other than 0, 1 or 2 matches no case, so only the key explanation is filled.
            int intExtra = getIntent().getIntExtra("cate", 0);
            switch (intExtra) {
                case 0: {
                    ((TextView) findViewById(R.id.valueTextView1)).setText(value);
                    String queryValue = HuangLiExplainUtils.queryTaiShenExplain(this, value);
                    ((TextView) findViewById(R.id.explainValueTextView1)).setText(queryValue);
                }
                break;
                case 1: {
                    // Splitting "A B" gives ["A", "B"] and fills both rows. A value without a
                    // space gives length 1 and leaves both value rows empty, and any parts after
                    // the second are ignored.
                    String[] split = value.split(" ");
                    if (split.length > 1) {
                        ((TextView) findViewById(R.id.valueTextView1)).setText(split[0]);

                        String explainValueStr = HuangLiExplainUtils.queryPengZuExplain(this, split[0]);
                        ((TextView) findViewById(R.id.explainValueTextView1)).setText(explainValueStr);

                        ((TextView) findViewById(R.id.valueTextView2)).setText(split[1]);
                        explainValueStr = HuangLiExplainUtils.queryPengZuExplain(this, split[1]);
                        ((TextView) findViewById(R.id.explainValueTextView2)).setText(explainValueStr);
                        // Only this branch makes the second row visible; cases 0 and 2 leave its
                        // visibility as the layout sets it.
                        findViewById(R.id.valueTextView2).setVisibility(View.VISIBLE);
                        findViewById(R.id.explainValueTextView2).setVisibility(View.VISIBLE);
                    }
                }
                break;
                case 2: {
                    ((TextView) findViewById(R.id.valueTextView1)).setText(value);

                    // Stays empty if anything in the try fails, because the catch swallows the
                    // exception. A value without the separator makes split[1] throw, and a query
                    // with no matching row also leaves it empty.
                    String explainStr = "";
                    try {
                        // For a value "X<sep>Y", split[0] is X, bound to animalR, and split[1] is
                        // Y, bound to animalC.
                        String[] split = value.split("日冲");
                        //查询
                        String queryString = "select * from ChongExp where animalR = ? and animalC = ?";

                        Log.e("DebugUtils", "日冲：" + queryString, null);

                        SQLiteDatabase db = HuangLiExplainUtils.openDatabase(this);
                        Cursor cursor = db.rawQuery(queryString, new String[]{split[0], split[1]});
                        // Only the first matching row is read, and its sDescribe column becomes
                        // the explanation.
                        if (cursor.getCount() > 0) {
                            cursor.moveToNext();
                            explainStr = cursor.getString(cursor.getColumnIndex("sDescribe"));
                        }
                        cursor.close();
                    } catch (Exception e) {
                    }

                    ((TextView) findViewById(R.id.explainValueTextView1)).setText(explainStr);
                }
                break;
            }
        }
        //返回
        findViewById(R.id.backImageView).setOnClickListener(this);
    }
}
