/*
 * Edits one decide: its question and its comma-separated answers, each shown as an editable row.
 * onCreate reads the "id", "question", "answer" and "fromHome" extras, splits the answers into
 * maps keyed "title", and binds them through OptionAdapter, whose text watcher writes edits back
 * into those maps. Save joins the titles with commas, updates the record by id and broadcasts the
 * fixed action. Delete asks for confirmation, removes the record and broadcasts the same action.
 * The receiver registered for that action stays until onDestroy.
 */
package com.evrenia.compass.tools.roulette2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.calendar.app.AppContext;
import com.evrenia.compass.tools.calendar.module.db.DBManager;
import com.evrenia.compass.tools.calendar.module.db.IDBManager;

import java.util.ArrayList;
import java.util.HashMap;

public class OptionActivity extends BaseUpActivity implements OptionAdapter.Callback {
  /**
   * Each entry is a map with one "title" string; the adapter holds this same list.
   */
  public ArrayList answers;
  public OptionAdapter adapter;
  public ListView listView;
  public MyBroadcastReceiver receiver;
  public TextView questionView;
  public String decideId;
  /**
   * When true, the delete menu item is not offered.
   */
  public boolean fromHome;

  /**
   * Delete callback from OptionAdapter: the tag is the row position, and the size check ignores a
   * tag past the end.
   */
  public void click(View v) {
    int pos = (Integer) v.getTag();
    Log.d("OptionActivity ", pos + "");
    if (answers.size() > pos) {
      answers.remove(pos);
      Log.d("OptionActivity ", String.valueOf(answers.size()));
      adapter.notifyDataSetChanged();
    }
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_option);

    receiver = new MyBroadcastReceiver();
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.evrenia.compass.tools.roulette2.MyBroadcastReceiver");
    // Not exported, so only broadcasts sent from this app reach it.
    ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

    questionView = ((TextView) findViewById(R.id.decide_input_edt));
    listView = ((ListView) findViewById(R.id.decide_option_listview));
    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
      public void onScroll(AbsListView view, int firstVisibleItem,
                           int visibleItemCount, int totalItemCount) {}

      // Any change of scroll state hides the soft keyboard for the list's window.
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        InputMethodManager inputmengr = (InputMethodManager) OptionActivity.this.getSystemService(
                INPUT_METHOD_SERVICE
        );
        inputmengr.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }
    });
    LinearLayout footer = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.option_footer, null);
    // The footer is added before setAdapter, which older platform versions require.
    listView.addFooterView(footer);
    ((TextView) findViewById(R.id.add_option)).setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        // A new option starts with an empty title, which save writes as an empty field between
        // commas.
        HashMap map = new HashMap();
        map.put("title", "");
        answers.add(map);
        adapter.notifyDataSetChanged();
      }
    });
    Intent intent = getIntent();
    decideId = intent.getStringExtra("id");
    fromHome = intent.getBooleanExtra("fromHome", false);
    String question = intent.getStringExtra("question");
    questionView.setText(question);

    // String.split drops trailing empty strings, so "a,b," gives two options while "" gives one
    // empty option. A comma inside a title acts as a separator.
    String[] title = intent.getStringExtra("answer").split(",");
    answers = new ArrayList();

    for (byte i = 0; i < title.length; i++) {
      HashMap map = new HashMap();
      map.put("title", title[i]);
      this.answers.add(map);
    }
    adapter = new OptionAdapter(this, answers, this);
    listView.setAdapter(adapter);
  }

  public boolean onCreateOptionsMenu(Menu menu) {
    boolean result = super.onCreateOptionsMenu(menu);
    // Item ids 1, 2 and 3 are the ones matched in onOptionsItemSelected.
    menu.add(Menu.NONE, 1, Menu.NONE, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    if (!fromHome) {
      menu.add(Menu.NONE, 2, Menu.NONE, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
    menu.add(Menu.NONE, 3, Menu.NONE, R.string.cancel).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return result;
  }

  public void onDestroy() {
    super.onDestroy();
    // Pairs with the registerReceiver call in onCreate.
    unregisterReceiver(receiver);
  }

  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case 3:
        // Leaves without saving, so edits held in answers are discarded with the activity.
        super.onBackPressed();
        return false;
      case 2:
        deleteDecide();
        return false;
      case 1:
        save();
        return false;
      default:
        return false;
    }
  }

  private void save() {
    String s = "";
    // Each row is rebuilt by the adapter with no recycled view, so the EditText holds that map's
    // current "title". With titles "A" and "B" the loop builds "A,B,".
    for (byte i = 0; i < answers.size(); i++) {
      LinearLayout layout =
          (LinearLayout) ((LinearLayout) listView.getAdapter().getView(i, null, null));
      String title = ((EditText) layout.findViewById(R.id.option_input_edt)).getText().toString();
      Log.e("", title + " \n");
      s += title + ",";
    }

    // Drops the trailing comma, so "A,B," becomes "A,B". With no answers, s stays empty.
    if (s.length() > 0) {
      s = s.substring(0, s.length() - 1);
    }

    Log.d("Optionactivity", s + "");
    HashMap map = new HashMap();
    map.put("question", this.questionView.getText());
    map.put("answer", s);
    String question = this.questionView.getText().toString();
    ((DBManager)AppContext.getInstance(this).getDbManager())
        .updateById(this.decideId, question, s);
    // Sends the same action that the receiver registered in onCreate listens for.
    this.sendBroadcast(new Intent("com.evrenia.compass.tools.roulette2.MyBroadcastReceiver"));
    this.finish();
  }

  private void deleteDecide() {
    AlertDialog alertDialog = (new AlertDialog.Builder(this)).setTitle(R.string.notice).setMessage
            (R.string.delete_alert).setPositiveButton("确定", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        IDBManager manager = AppContext.getInstance(OptionActivity.this).getDbManager();
        // Deletes by the id taken from the launching intent.
        manager.deleteById(decideId);
        OptionActivity.this.sendBroadcast(new Intent(
                "com.evrenia.compass.tools.roulette2.MyBroadcastReceiver"));
        OptionActivity.this.finish();
      }
    }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    }).show();
    // getButton returns buttons only after show(), so the styling has to come after it.
    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.WHITE);
    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor("#F08080"));
    alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.parseColor("#999999"));
    alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setBackgroundColor(Color.parseColor("#dcdcdc"));
  }
}
