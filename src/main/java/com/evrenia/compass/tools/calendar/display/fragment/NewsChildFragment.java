/*
 * One fragment per channel, created with its index, category and type as arguments. Its view binds
 * the news list to a ListView and shows news_empty while that list has no items.
 */
package com.evrenia.compass.tools.calendar.display.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.calendar.module.model.NewsCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * The news list of one channel. There is no news source, so the list stays empty.
 */
public class NewsChildFragment extends Fragment {
    public final List<String> news = new ArrayList<>();
    private ListView listView;

    /**
     * The arguments go in a Bundle so they survive the fragment being recreated. The category must
     * be Serializable for putSerializable.
     */
    public static NewsChildFragment newInstance(int index, NewsCategory category, int type) {
        NewsChildFragment fragment = new NewsChildFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putSerializable("category", category);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_child, container, false);
        listView = view.findViewById(R.id.news_list);
        listView.setEmptyView(view.findViewById(R.id.news_empty));
        // This call comes after listView is assigned, since loadCurrentCategoryNews does nothing
        // while listView is null.
        loadCurrentCategoryNews();
        return view;
    }

    /** Shows the news of this fragment's channel. */
    public void loadCurrentCategoryNews() {
        // Calls made before onCreateView has run are skipped.
        if (listView != null) {
            // The adapter wraps the news list itself. Items added to it later appear only after
            // notifyDataSetChanged or another call of this method.
            listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, news));
        }
    }
}
