/*
 * Binds each answer map to an EditText with a delete button and keeps edits in the maps. When a
 * touch on an EditText is released, its row goes into selectedPosition. Gaining focus attaches the
 * shared text watcher and losing focus detaches it, so typing updates only the touched row's
 * "title". Delete clicks go to the Callback, with the row position as the tag.
 */
package com.evrenia.compass.tools.roulette2;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.evrenia.compass.tools.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OptionAdapter extends BaseAdapter
    implements View.OnClickListener, View.OnTouchListener, View.OnFocusChangeListener, View
    .OnLongClickListener {
  public final Callback callback;
  public final Context context;
  public final List items;
  /**
   * -1 means no row has been touched yet; the watcher ignores changes while it holds.
   */
  public int selectedPosition = -1;
  /**
   * One watcher is shared by all rows and is attached only to the focused EditText.
   */
  public final TextWatcher textWatcher = new MyTextWatcher() {
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      int pos = selectedPosition;
      if (pos != -1) {
        ((Map) items.get(pos)).put("title", s.toString());
      }
    }
  };

  public interface Callback {
    void click(View v);
  }

  public OptionAdapter(Context context, ArrayList items, Callback callback) {
    this.context = context;
    this.items = items;
    this.callback = callback;
  }

  public final int getCount() {
    return items.size();
  }

  public final Object getItem(int index) {
    return items.get(index);
  }

  public final long getItemId(int index) {
    return index;
  }

  public final View getView(int i, View view, ViewGroup parent) {
    ViewHolder holder;
    if (view == null) {
      view = LayoutInflater.from(context).inflate(R.layout.item_option, null);
      holder = new ViewHolder();
      holder.answerEdit = (EditText) view.findViewById(R.id.option_input_edt);
      holder.deleteButton = (ImageView) view.findViewById(R.id.option_delete);
      view.setTag(holder);
    } else {
      holder = (ViewHolder) view.getTag();
    }
    EditText edit = holder.answerEdit;
    edit.setOnTouchListener(this);
    edit.setOnFocusChangeListener(this);
    // The tag gives onTouch the row that this recycled view now shows.
    edit.setTag(i);

    int selected = selectedPosition;
    // Focus is settled before setText. Clearing focus detaches the watcher, so loading another
    // row's title into a recycled view does not overwrite the selected map.
    if (selected == -1 || i != selected) {
      edit.clearFocus();
    } else {
      edit.requestFocus();
    }
    edit.setText(((Map) items.get(i)).get("title").toString());
    // Puts the cursor after the last character.
    edit.setSelection(edit.length());
    ImageView delete = holder.deleteButton;
    delete.setOnClickListener(this);
    delete.setTag(i);
    return view;
  }

  public void onClick(View v) {
    callback.click(v);
  }

  public void onFocusChange(View v, boolean hasFocus) {
    EditText editText = (EditText) v;
    if (hasFocus) {
      editText.addTextChangedListener(this.textWatcher);
    } else {
      editText.removeTextChangedListener(this.textWatcher);
    }
  }

  public boolean onLongClick(View v) {
    return false;
  }

  public boolean onTouch(View v, MotionEvent event) {
    // Action 1 is MotionEvent.ACTION_UP, so the row is recorded when the finger lifts.
    if (event.getAction() == 1) {
      EditText editText = (EditText) v;
      selectedPosition = ((Integer) editText.getTag()).intValue();
    }
    // Returning false lets the EditText handle the touch as usual, taking focus and placing the
    // cursor.
    return false;
  }

  public class ViewHolder {
    public ImageView deleteButton;
    public EditText answerEdit;
  }
}
