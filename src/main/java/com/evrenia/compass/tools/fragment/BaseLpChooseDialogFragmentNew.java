/*
 * Dialog that lists dataList in a grid through FragmentAdapterCsj: the constructor casts the
 * context to CompassActNew, and onCreate inflates dialog_lp_choose, builds the adapter over the
 * list and registers the dialog as its click listener. A click only dismisses, and dismiss clears
 * the activity reference before closing.
 */
package com.evrenia.compass.tools.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.compass.activity.CompassActNew;

import java.util.ArrayList;

public class BaseLpChooseDialogFragmentNew extends Dialog implements
        BaseFragmentAdapterCsj.ClickFragmentF {

    public RecyclerView recyclerView;
    public FragmentAdapterCsj adapter;
    public final ArrayList<LiveItem> dataList = new ArrayList<>();
    public CompassActNew activity;

    @Override
    public final void onItemClick(LiveItem item) {
        dismiss();
    }

    @Override
    public final void dismiss() {
        // Cleared before the dialog closes so the dialog no longer holds the activity afterwards.
        activity = null;
        super.dismiss();
    }




    public BaseLpChooseDialogFragmentNew(@NonNull Context context) {
        super(context);
        // Throws ClassCastException when the dialog is built from any other context.
        activity = (CompassActNew) context;

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lp_choose);

        recyclerView = findViewById(R.id.recyclerView);


        adapter = new FragmentAdapterCsj(
                activity,
                recyclerView,
                dataList
        );
        recyclerView.setAdapter(adapter);
        adapter.clickListener = this;

    }
}
