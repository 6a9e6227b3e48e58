/*
 * Reuses the parent fragment's view and adds back navigation: the back icon is made visible and
 * each tap on it is forwarded to the hosting activity's back handling.
 */
package com.evrenia.compass.tools.lhl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.fragment.BaseFragmentLHL;

public class BaseFragmentLHLDetail extends BaseFragmentLHL {
    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        final View localView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);

        // The inherited layout must contain iv_back. Visibility is forced here, so the icon shows
        // whatever its initial state in that layout.
        localView.findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        localView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });

        return localView;
    }
}
