/*
 * Settings dialog whose switches, radio groups, option rows and close button are wired in onCreate
 * to SettingClickListener, SwitchCheckedListener and RadioCheckedListener, each built with the
 * dialog and an integer tag. The plain fields hold the values the widgets should show, and
 * refreshState copies them into the widgets once ready is true. SettingCallback declares the
 * callbacks for these controls. refreshState needs the views found in onCreate, which is why
 * onCreate calls it last.
 */
package com.evrenia.compass.tools.compass.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Switch;

import com.evrenia.compass.tools.R;

import listeners.RadioCheckedListener;
import listeners.SettingClickListener;
import listeners.SwitchCheckedListener;

public class CompassSettingDialog extends Dialog {

    public Context context;
    public Switch soundSwitch;
    public Switch vibrateSwitch;
    public Switch autoSwitch;
    public RadioGroup scaleGroup;
    public RadioGroup trueNorthGroup;
    public View firstOption;
    public View secondOption;
    public View thirdOption;
    public View fourthOption;

    public boolean soundEnabled;
    public boolean vibrateEnabled;
    public boolean autoEnabled;
    /**
     * Matched against 1080 and 2160 in refreshState; any other value selects the middle button.
     */
    public int resolution;
    public boolean trueNorthEnabled;

    public SettingCallback callback;
    /**
     * refreshState leaves the widgets untouched while this is false; before onCreate the widget
     * fields are still null.
     */
    public boolean ready;

    public CompassSettingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public final void refreshState() {
        if (!ready) {
            return;
        }
        soundSwitch.setChecked(soundEnabled);
        vibrateSwitch.setChecked(vibrateEnabled);
        autoSwitch.setChecked(autoEnabled);
        int radioRadios = resolution;
        // For example, 1080 checks btn_lower, 2160 checks btn_higher, and 1440 or 0 checks
        // btn_mid.
        int modeGroup = 1080;
        if (radioRadios == modeGroup) {
            scaleGroup.check(R.id.btn_lower);
        } else {
            modeGroup = 2160;
            if (radioRadios == modeGroup) {
                scaleGroup.check(R.id.btn_higher);
            } else {
                scaleGroup.check(R.id.btn_mid);
            }
        }
        // true picks btn_true_north, false picks btn_magnetic_north.
        trueNorthGroup.check(trueNorthEnabled ? R.id.btn_true_north : R.id.btn_magnetic_north);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_compass_setting, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height fitted to the
        // content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -2);
        setContentView(contentView, params);
        soundSwitch = contentView.findViewById(R.id.switch_sound);
        vibrateSwitch = contentView.findViewById(R.id.switch_vibrate);
        autoSwitch = contentView.findViewById(R.id.switch_auto);
        scaleGroup = contentView.findViewById(R.id.group_scale);
        trueNorthGroup = contentView.findViewById(R.id.group_direction);
        firstOption = contentView.findViewById(R.id.os_first);
        secondOption = contentView.findViewById(R.id.os_second);
        thirdOption = contentView.findViewById(R.id.os_third);
        fourthOption = contentView.findViewById(R.id.os_fourfh);
        Button btnClose = contentView.findViewById(R.id.btn_close);
        // Tags only mean something within one listener class: SettingClickListener uses 0 to 3 for
        // the option rows and 4 for close, SwitchCheckedListener uses 0 to 2, and
        // RadioCheckedListener uses 0 and 1.
        int DIALOG_CLOSE = 4;
        btnClose.setOnClickListener(new SettingClickListener(this, DIALOG_CLOSE));
        int SOUND_SWITCH = 0;
        soundSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this, SOUND_SWITCH));
        int VIBRATE_SWITCH = 1;
        vibrateSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this, VIBRATE_SWITCH));
        int AUTO_SWITCH = 2;
        autoSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this, AUTO_SWITCH));
        int FIRST_OPTION = 0;
        firstOption.setOnClickListener(new SettingClickListener(this, FIRST_OPTION));
        int SECOND_OPTION = 1;
        secondOption.setOnClickListener(new SettingClickListener(this, SECOND_OPTION));
        int THIRD_OPTION = 2;
        thirdOption.setOnClickListener(new SettingClickListener(this, THIRD_OPTION));
        int FOURTH_OPTION = 3;
        fourthOption.setOnClickListener(new SettingClickListener(this, FOURTH_OPTION));
        int SCALE_GROUP = 0;
        scaleGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, SCALE_GROUP));
        int TRUE_NORTH_GROUP = 1;
        trueNorthGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, TRUE_NORTH_GROUP));
        // Listeners are attached before this call, so any switch or radio group that refreshState
        // changes reports the change to its listener as well.
        refreshState();
    }

    /**
     * Declares callbacks for the three toggles, the scale choice, three option rows, the north
     * mode and closing.
     */
    public interface SettingCallback {
        void onSoundToggled(boolean enabled);

        void onVibrateToggled(boolean enabled);

        void onAutoToggled(boolean enabled);

        void onScaleChanged(int size);

        void onFirstOptionClicked();

        void onSecondOptionClicked();

        void onThirdOptionClicked();

        void onTrueNorthToggled(boolean enabled);

        void onCloseRequested();
    }
}
