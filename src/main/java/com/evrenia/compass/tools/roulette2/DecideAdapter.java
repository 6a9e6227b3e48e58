/*
 * Binds each decide map to a row that shows its "question" text and an edit button. The button's
 * tag carries the row position, and its clicks go to the adapter, which forwards them to the
 * Callback so the owner can find the row from the tag. Rows are recycled through a ViewHolder kept
 * in the view's tag.
 */
package com.evrenia.compass.tools.roulette2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrenia.compass.tools.R;

import java.util.List;
import java.util.Map;

public class DecideAdapter extends BaseAdapter implements View.OnClickListener {

  public Context context;
  public List items;
  public Callback callback;
  public interface Callback {
    void clickEdit(View v);
  }

  public final int getCount() {
    return items.size();
  }

  public final Object getItem(int index) {
    return items.get(index);
  }

  public final long getItemId(int index) {
    // The position doubles as the id, so ids change whenever rows move.
    return index;
  }

  public final View getView(int i, View view, ViewGroup parent) {
    ViewHolder holder;
    if (view == null) {
      // Inflated with no parent, so layout params from the item root in XML are not applied.
      view = LayoutInflater.from(context).inflate(R.layout.item_decide, null);
      holder = new ViewHolder();
      holder.questionText = (TextView) view.findViewById(R.id.item_question);
      holder.editButton = (ImageView) view.findViewById(R.id.item_edit);
      view.setTag(holder);
    } else holder = (ViewHolder) view.getTag();

    // toString throws if a row has no "question" value.
    holder.questionText.setText(((Map) items.get(i)).get("question").toString());
    ImageView editButton = holder.editButton;
    editButton.setOnClickListener(this);
    // Re-tagged on every bind because a recycled button may still carry an earlier row's position.
    editButton.setTag(i);

    return view;
  }

  public void onClick(View v) {
    callback.clickEdit(v);
  }

  public class ViewHolder {
    public ImageView editButton;
    public TextView questionText;
  }
}
