/*
 * Shows the decides returned by the database manager's queryAll in a list, and lets the user pick
 * one, open one for editing or add a new one. The list object loaded in onCreate is handed to the
 * adapter, and update later refills that same object in place, so both keep seeing the same rows.
 * The activity registers with ObservableObject.instance in onCreate and leaves it in onDestroy;
 * while registered, each notification reloads every row from the database. Editing opens
 * OptionActivity, and adding opens AddDecideActivity through the result launcher.
 */
package com.evrenia.compass.tools.roulette2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.cc.common.SharePrefInstance;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.calendar.app.AppContext;
import com.evrenia.compass.tools.calendar.module.db.DBManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Lists saved decides from the database. Tapping a row saves its id as "decide_id" in the shared
 * preferences and returns it as "data_return" with RESULT_OK.
 */
public class DecideActivity extends BaseUpActivity
  implements DecideAdapter.Callback, Observer {

  public DecideAdapter adapter;
  /**
   * Rows are maps read by the keys "id", "question" and "answer". This same list instance is the
   * adapter's items, so it must be changed in place, never reassigned.
   */
  public List decides;
  /**
   * The row map tapped last; its "id" becomes the returned result.
   */
  public HashMap selected;

  /**
   * Launches AddDecideActivity; on RESULT_OK it reads the "resultCode" extra, which defaults to -1
   * when absent.
   */
  public final ActivityResultLauncher resultLauncher = registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object o) {
              ActivityResult result = (ActivityResult) o;
              if (result.getResultCode() == RESULT_OK) {
                Intent intent = result.getData();
                int resultCode = intent.getIntExtra("resultCode", -1);
              }
            }
          });

  @Override
  public void clickEdit(View v) {
    // The edit button's tag is the row position set in DecideAdapter.getView, so it indexes
    // straight into decides.
    Map map = (Map) decides.get((Integer) v.getTag());
    Intent intent = new Intent();
    intent.setClass(this, OptionActivity.class);
    intent.putExtra("id", (String) map.get("id"));
    intent.putExtra("answer", (String) map.get("answer"));
    intent.putExtra("question", (String) map.get("question"));
    // Request code 2 goes through the older startActivityForResult path rather than
    // resultLauncher.
    this.startActivityForResult(intent, 2);
  }

  @Override
  public void onBackPressed() {
    new Intent();
    // No setResult here, so the caller gets the default canceled result.
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_decide);
    ObservableObject.instance.addObserver(this);

    // The returned list becomes the shared list that update later clears and refills.
    decides = ((DBManager) AppContext.getInstance(this).getDbManager()).queryAll();

    final ListView list = ((ListView) findViewById(R.id.decide_listview));
    LayoutInflater.from(this);
    adapter = new DecideAdapter();
    adapter.context = this;
    adapter.items = decides;
    adapter.callback = this;
    list.setAdapter(adapter);

    list.setOnItemClickListener( new AdapterView.OnItemClickListener() {
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no header, so position indexes decides directly.
        selected = (HashMap) decides.get(position);
        DecideActivity activity = DecideActivity.this;
        String s = (String) activity.selected.get("id");
        // The choice is stored as "decide_id" before returning, so it is persisted even when the
        // caller ignores the result.
        SharePrefInstance.getInstance(activity).prefs.saveString("decide_id", s);
        Intent intent = new Intent();
        intent.putExtra("data_return", s);
        activity.setResult(RESULT_OK, intent);
        activity.finish();
      }
    });

    ((ImageView) findViewById(R.id.iv_add_decide)).setOnClickListener(v -> {
      Intent intent = new Intent();
      intent.setClass(this, AddDecideActivity.class);
      intent.putExtra("resultCode", 2);
      resultLauncher.launch(intent);
    });
  }

  @Override
  public void update(Observable o, Object arg) {
    // Logs id, question and answer of each row as it was before the reload.
    for (int i = 0; i < decides.size(); i++) {
      Map map = (Map) decides.get(i);
      String s = (String) map.get("id")
        + "\n" +(String) map.get("question")
        + "\n" + (String) map.get("answer");
      Log.d("DecideActivity ", s);
    }
    ArrayList list = ((DBManager)AppContext.getInstance(this).getDbManager()).queryAll();
    // Clear and addAll instead of assigning a new list, because adapter.items points at this
    // object; notifyDataSetChanged then redraws from the new contents.
    decides.clear();
    decides.addAll(list);
    adapter.notifyDataSetChanged();
  }

  @Override
  protected void onDestroy() {
    // Without this, the observable would keep notifying and holding the destroyed activity.
    ObservableObject.instance.deleteObserver(this);
    super.onDestroy();
  }
}
