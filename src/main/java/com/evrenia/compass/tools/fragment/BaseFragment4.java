/*
 * Builds the settings screen. Two switches each store a festival preference as an int and announce
 * every change through a local broadcast. Two rows open a URL supplied by the host activity in
 * PPActivity, and one row passes feedback, tagged with the app name, to the host. The host must be
 * a BaseActivity, or the cast in onCreateView fails.
 */
package com.evrenia.compass.tools.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cc.common.SharePrefInstance;
import com.cc.common.ui.BaseActivity;
import com.cc.common.ui.PPActivity;
import com.cc.common.util.SharedPreferencesUtil;
import com.evrenia.compass.tools.R;

/**
 * Settings page: the festival switches that the almanac page reads (1 show, 2 hide), the user
 * agreement and privacy policy pages, and feedback by mail.
 */
public class BaseFragment4 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_settings, container, false);
        BaseActivity activity = (BaseActivity) requireActivity();
        // Each switch has its own preference key and broadcast action, and receivers tell changes
        // apart by the action and by the key extra.
        bindFestivalSwitch(v.findViewById(R.id.switch_fo_festivals), "pre_setting_fo_festivals", "com.evrenia.compass.tools.setting_fo_festivals");
        bindFestivalSwitch(v.findViewById(R.id.switch_dao_festivals), "pre_setting_dao_festivals", "com.evrenia.compass.tools.setting_dao_festivals");
        v.findViewById(R.id.row_user_agreement).setOnClickListener(view -> openPage(activity.loadUserUrl()));
        v.findViewById(R.id.row_privacy_policy).setOnClickListener(view -> openPage(activity.loadPrivacyUrl()));
        v.findViewById(R.id.row_feedback).setOnClickListener(view -> activity.sendFeedbackEmail(getString(R.string.app_name)));
        return v;
    }

    private void bindFestivalSwitch(CompoundButton button, String key, String action) {
        SharedPreferencesUtil prefs = SharePrefInstance.getInstance(requireContext()).prefs;
        // A missing key reads as 1, so a switch starts on. The state is set before the listener is
        // attached, so restoring it neither saves nor broadcasts.
        button.setChecked(prefs.getInt(key, 1) == 1);
        button.setOnCheckedChangeListener((view, checked) -> {
            int value = checked ? 1 : 2;
            prefs.saveInt(value, key);
            Intent intent = new Intent(action);
            intent.putExtra("broadcast_from_setting_changed_key", key);
            intent.putExtra("broadcast_from_setting_changed_value", value);
            // requireContext is called when the switch changes, so the fragment must still be
            // attached at that moment.
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
        });
    }

    private void openPage(String url) {
        Intent intent = new Intent(getActivity(), PPActivity.class);
        intent.putExtra("pp_url", url);
        startActivity(intent);
    }
}
