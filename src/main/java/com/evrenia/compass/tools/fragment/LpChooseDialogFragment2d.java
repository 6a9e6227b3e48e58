/*
 * Dialog for choosing a compass dial: onCreate shows dataList in a two-column grid through
 * FragmentAdapterLp2d and registers the dialog for clicks. A click stores the item's imageRes
 * under pref_compass_mluopanRes, shows it in the activity's dialImage, clears dialCache, hands the
 * id to the 3D view with dialChanged set, and then dismisses.
 */
package com.evrenia.compass.tools.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.compass.activity.Compass2d;
import com.evrenia.compass.tools.compass.views.CompassView3D;

import java.util.ArrayList;

public class LpChooseDialogFragment2d extends Dialog implements BaseFragmentAdapterLp2d.ClickFragmentF {

    public RecyclerView recyclerView;
    public FragmentAdapterLp2d adapter;
    public final ArrayList<LiveItem> dataList = new ArrayList<>();
     public Compass2d compass2dActivity;

    @Override
    public final void onItemClick(LiveItem item) {
        int dialRes = item.imageRes;
        // 保存选中的罗盘并刷新2D与3D罗盘
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(compass2dActivity).edit();
        editor.putInt("pref_compass_mluopanRes", dialRes);
        // commit writes the preference synchronously on the calling thread, so the choice is saved
        // before the views change.
        editor.commit();
        compass2dActivity.dialImage.setImageResource(dialRes);
        compass2dActivity.dialCache = null;
        CompassView3D compassView3D = compass2dActivity.compassView3D;
        compassView3D.dialRes = dialRes;
        // The 3D view receives only the id and this flag; no drawable is loaded for it here.
        compassView3D.dialChanged = true;
        dismiss();
    }

    @Override
    public final void dismiss() {
        // Cleared on every dismiss, so the activity is no longer reachable through this dialog
        // afterwards.
        compass2dActivity = null;
        super.dismiss();
    }

    public LpChooseDialogFragment2d(@NonNull Context context) {
        super(context);
         // Throws ClassCastException when the dialog is built from any other context.
         compass2dActivity = (Compass2d) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493008);

        recyclerView = findViewById(R.id.recyclerView);


        FragmentAdapterLp2d lp2dAdapter = new FragmentAdapterLp2d();
        lp2dAdapter.itemSize = 0;
        lp2dAdapter.context = compass2dActivity;
        // Each cell gets a quarter of the screen width, for example 1080 / 4 = 270; the 0 written
        // just above is replaced here.
        lp2dAdapter.itemSize = compass2dActivity.screenWidth / 4;
        lp2dAdapter.items = dataList;
        recyclerView.setLayoutManager(new GridLayoutManager(compass2dActivity, 2));
        lp2dAdapter.notifyDataSetChanged();
        adapter = lp2dAdapter;
        recyclerView.setAdapter(lp2dAdapter);
        // Set after the adapter is attached; clicks then reach onItemClick.
        adapter.clickListener = this;

    }



}
