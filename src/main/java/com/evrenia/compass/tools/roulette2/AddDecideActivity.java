/*
 * Lets the user enter a question and a growing list of option rows, then saves them as one
 * database record whose answer is the options joined by commas. Rows live in the options list of
 * maps, which OptionAdapter renders, and the adapter reports delete taps back through click. The
 * done menu item checks the input, reads each row's text, inserts the record, broadcasts the
 * registered action and closes the screen, while cancel only closes it. The receiver registered in
 * onCreate is unregistered in onDestroy.
 */
package com.evrenia.compass.tools.roulette2;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.calendar.app.AppContext;
import com.evrenia.compass.tools.calendar.module.db.DBManager;

import java.util.ArrayList;
import java.util.HashMap;

public class AddDecideActivity extends BaseUpActivity implements OptionAdapter.Callback {
    /**
     * Each element is a HashMap with a "title" key; the list is passed to the adapter, and this
     * activity calls notifyDataSetChanged after each change.
     */
    public ArrayList options;
    public OptionAdapter adapter;
    public MyBroadcastReceiver receiver;
    public EditText questionInput;
    public ListView listView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_decide_add);
        //注册广播接收器
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.evrenia.compass.tools.roulette2.MyBroadcastReceiver");
        // Registered as not exported, so only broadcasts from this app reach it; onDestroy
        // unregisters it.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        options = new ArrayList<HashMap>();
        // Starts with one blank row so the form opens with an input for the first option.
        HashMap map = new HashMap();
        map.put("title", "");
        options.add(map);

        questionInput = findViewById(R.id.question_input);
        listView = findViewById(R.id.option_list);
        adapter = new OptionAdapter(this, options, this);
        listView.setAdapter(adapter);

        LinearLayout footer = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.base_decide_option_footer, null);
        listView.addFooterView(footer);

        TextView addButton = findViewById(R.id.add);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap map = new HashMap();
                map.put("title", "");
                // Appends a blank row, which the list shows after notifyDataSetChanged.
                options.add(map);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        // Item id 1 is handled as done and id 3 as cancel in onOptionsItemSelected.
        menu.add(Menu.NONE, 1, Menu.NONE, getResources().getString(R.string.done)).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(Menu.NONE, 3, Menu.NONE, getResources().getString(R.string.cancel)).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return result;
    }

    @Override
    public void click(View view) {
        // The row's tag holds its position, set by the adapter; because it is cast to int,
        // remove(int) drops the element at that position, not a matching object.
        int index = (int) view.getTag();
        Log.d("OptionActivity ", "删除角标 " + index);
        // A tag at or past the end of the list removes nothing.
        if (options.size() > index) {
            options.remove(index);
            Log.d("OptionActivity ", String.valueOf(options.size()));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case 1:
                // Checks run in order: an empty question is reported first, then fewer than two
                // option rows; only when both pass is anything saved.
                if (TextUtils.isEmpty(questionInput.getText())) {//问题输入框为空
                    Toast toast = Toast.makeText(AddDecideActivity.this, "请输入决定的问题", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 0);
                    toast.show();
                } else if (options.size() < 2) {
                    Toast toast = Toast.makeText(AddDecideActivity.this, "至少需要两个选项哦", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 0);
                    toast.show();
                } else {
                    int counter = options.size();
                    String result = "";

                    //遍历所有item
                    for (int t = 0; t < counter; t++) {
                        // Asks the adapter for a new view of row t, with no recycled view and no
                        // parent, and reads the option text from its EditText.
                        LinearLayout optionLL = (LinearLayout) listView.getAdapter().getView(t, null, null);
                        EditText editText = optionLL.findViewById(R.id.option_input_edt);
                        String s = editText.getText().toString();
                        Log.e("遍历所有item ", s + " \n");
                        result += editText.getText().toString() + ",";
                    }
                    // Drops the trailing comma, so rows "Yes" and "No" build "Yes,No," and are
                    // stored as "Yes,No".
                    if (result.length() > 0) {
                        result = result.substring(0, result.length() - 1);
                    }

                    DBManager dbManager = (DBManager) AppContext.getInstance(this).getDbManager();
                    String question = questionInput.getText().toString();
                    String answer = result;
                    // Stores the question and the comma-joined answers; BaseRoulette2Act later
                    // splits this answer on commas to get its slices.
                    dbManager.insertRecord(question, answer);

                    Intent intent = new Intent("com.evrenia.compass.tools.roulette2.MyBroadcastReceiver");
                    // Sends the same action this activity registered for in onCreate, after the
                    // insert has been made.
                    sendBroadcast(intent);

                    this.finish();
                }
                break;
            case 3:
                this.finish();
                break;
        }
        // Returns false for both handled ids as well as for any other item.
        return false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
