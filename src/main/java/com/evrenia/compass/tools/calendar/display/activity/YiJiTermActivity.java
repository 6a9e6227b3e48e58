/*
 * Shows two lists of yi and ji terms, taken from the space-separated "yi" and "ji" intent extras.
 * Each term is paired with an explanation looked up by that term in a JSON object built from
 * ResUtils.readString. A term missing from the JSON uses itself as its explanation. If the JSON
 * cannot be read or parsed, both lists stay empty. Each list gets its own Adapter, which copies
 * its items when built and colors titles green for yi and red for ji.
 */
package com.evrenia.compass.tools.calendar.display.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.calendar.module.model.KeyValueEntity;
import com.evrenia.compass.tools.calendar.util.ResUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class YiJiTermActivity extends BaseActivity
        implements View.OnClickListener {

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

    /**
     * Filled once in onCreate and then copied into the adapters, so later changes to these lists
     * do not reach the ListViews.
     */
    public ArrayList<KeyValueEntity> yiList;
    public ArrayList<KeyValueEntity> jiList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yiji_term_layout);

        yiList = new ArrayList<>();
        jiList = new ArrayList<>();

        // Stays null on any exception from reading or parsing. Both lists then stay empty, but the
        // back listener and both adapters are still set up.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(ResUtils.readString(this));
        } catch (Exception e) {}
        if (jsonObject != null) {
            if (getIntent().getStringExtra("yi") != null) {
                // Splitting on a single space turns "A  B" into ["A", "", "B"]. The trim check
                // drops the empty token, leaving two entries. Each key is the token as split, not
                // trimmed.
                String[] yi = getIntent().getStringExtra("yi").split(" ");
                for (String _yi : yi) {
                    if (_yi.trim().length() > 0) {
                        KeyValueEntity entity = new KeyValueEntity();
                        entity.key = _yi;
                        try {
                            // A key missing from the JSON makes getString throw JSONException, so
                            // the catch below is what falls back to the term itself.
                            entity.value = jsonObject.getString(_yi) != null ? jsonObject.getString(_yi) : _yi;
                        } catch (JSONException e) {
                            entity.value = _yi;
                        }
                        yiList.add(entity);
                    }
                }
            }
            if (getIntent().getStringExtra("ji") != null) {
                // Same handling as for yi: blank tokens are skipped, and a missing key falls back
                // to the term.
                String[] ji = getIntent().getStringExtra("ji").split(" ");
                for (String _ji : ji) {
                    if (_ji.trim().length() > 0) {
                        KeyValueEntity entity = new KeyValueEntity();
                        entity.key = _ji;
                        try {
                            entity.value = jsonObject.getString(_ji) != null ? jsonObject.getString(_ji) : _ji;
                        } catch (JSONException e) {
                            entity.value = _ji;
                        }
                        jiList.add(entity);
                    }
                }
            }
        }

        //返回
        findViewById(R.id.backImageView).setOnClickListener(this);

        // Both lists use the same Adapter class; only isYi differs, and it decides the title
        // color.
        Adapter adapter = new Adapter(yiList, true);
        ListView listView = findViewById(R.id.yiListView);
        listView.setAdapter(adapter);

        adapter = new Adapter(jiList, false);
        listView = findViewById(R.id.jiListView);
        listView.setAdapter(adapter);
    }

    public class Adapter extends BaseAdapter {

        /**
         * The adapter's own copy of the items, filled in the constructor, so it does not share the
         * caller's list.
         */
        public final ArrayList<KeyValueEntity> items = new ArrayList<>();
        /**
         * Must be non-null, since getView unboxes it to choose the color.
         */
        public final Boolean isYi;

        public Adapter(ArrayList<KeyValueEntity> items, Boolean isYi) {
            this.items.clear();
            this.items.addAll(items);
            this.isYi = isYi;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses a recycled row through its holder tag and inflates only when none is given. The
         * title shows the term and the value shows its explanation.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            viewHolder holder;
            if (null == convertView) {
                convertView = getLayoutInflater().inflate(R.layout.item_yiji_term_list_layout, null);
                holder = new viewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.yiji_term_title);
                holder.valueView = (TextView) convertView.findViewById(R.id.valueTextView);
                convertView.setTag(holder);
            } else {
                holder = (viewHolder) convertView.getTag();
            }
            // Set on every bind, so a recycled row always carries this adapter's color.
            holder.titleView.setTextColor(getResources().getColor(isYi ? R.color.green_yi : R.color.red_light_ji));
            KeyValueEntity entity = items.get(position);
            holder.titleView.setText(entity.key);
            holder.valueView.setText(entity.value);
            return convertView;
        }

        public class viewHolder {

            public TextView titleView;
            public TextView valueView;
        }
    }
}
