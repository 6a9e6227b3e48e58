/*
 * A dialog listing the names from yunshi_names. Tapping a row parses the entry at the same
 * position of yunshi_pages as a page number, passes it to the listener, then dismisses.
 */
package com.evrenia.compass.tools.calendar.display.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evrenia.compass.tools.R;

/**
 * Menu of the fortune pages: picking a sign reports its page of the PDF and closes the menu.
 */
public class DialogYunShiMenu extends Dialog {

    public interface OnEventTouchListener {
        void onPage(int page);
    }

    private final OnEventTouchListener listener;

    public DialogYunShiMenu(Context context, int themeResId, OnEventTouchListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two arrays are matched by index. yunshi_pages needs at least as many entries as
        // yunshi_names, each an integer string, or the click throws.
        final String[] pages = getContext().getResources().getStringArray(R.array.yunshi_pages);
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1,
                getContext().getResources().getStringArray(R.array.yunshi_names)));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The listener runs before dismiss, while the dialog is still showing.
            listener.onPage(Integer.parseInt(pages[position]));
            dismiss();
        });
        setContentView(list);
    }
}
