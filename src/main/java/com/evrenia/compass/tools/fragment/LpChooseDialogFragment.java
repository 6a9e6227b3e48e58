package com.evrenia.compass.tools.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.compass.activity.CompassAct;
import com.evrenia.compass.tools.compass.views.CompassView;
import com.evrenia.compass.tools.compass.views.CompassView3D;

import java.util.ArrayList;

public class LpChooseDialogFragment extends Dialog implements BaseFragmentAdapterLp.ClickFragmentF {

    public RecyclerView recyclerView;
    public FragmentAdapterLp adapter;
    public final ArrayList<LiveItem> dataList = new ArrayList<>();
     public CompassAct compassAct;

    @Override
    public final void onItemClick(LiveItem item) {
        // iconResId is used as the dial drawable id, both for storage and for both compass views.
        int dialRes = item.iconResId;
        // 保存选中的罗盘并刷新2D与3D罗盘
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(compassAct).edit();
        editor.putInt("pref_compass_mluopanRes", dialRes);
        // commit() writes to disk synchronously on the calling thread, while apply() would write
        // in the background.
        editor.commit();
        CompassView compassView = compassAct.compassView;
        Resources resources = compassView.getResources();
        // The needle drawable is reloaded from the same fixed resource each time; only the dial
        // drawable depends on the choice.
        compassView.needleDrawable = resources.getDrawable(R.drawable.lp2d_needle);
        compassView.dialDrawable = resources.getDrawable(dialRes);
        CompassView3D compassView3D = compassAct.compassView3D;
        // The 3D view receives only the resource id and the texturesDirty flag, and no drawable is
        // loaded for it here.
        compassView3D.bgRes = dialRes;
        compassView3D.texturesDirty = true;
        dismiss();
    }

    @Override
    public final void dismiss() {
        // compassAct is null after dismiss, so onItemClick cannot run afterwards without a
        // NullPointerException.
        compassAct = null;
        super.dismiss();
    }

    public LpChooseDialogFragment(@NonNull Context context) {
        super(context);
         // The context must be a CompassAct, or this cast throws ClassCastException.
         compassAct = (CompassAct) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lp_choose);

        recyclerView = findViewById(R.id.recyclerView);


        FragmentAdapterLp lpAdapter = new FragmentAdapterLp();
        lpAdapter.imageSize = 0;
        lpAdapter.activity = compassAct;
        // Each cell gets a quarter of the screen width; a 1080 px screen gives 270.
        lpAdapter.imageSize = compassAct.screenWidth / 4;
        lpAdapter.items = dataList;
        // Two-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(compassAct, 2));
        lpAdapter.notifyDataSetChanged();
        adapter = lpAdapter;
        recyclerView.setAdapter(lpAdapter);
        adapter.clickListener = this;

    }



}
