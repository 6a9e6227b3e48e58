package com.evrenia.compass.tools.leveler.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.cc.common.help.HelperManager;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.helper.sensorcontroller.SensorController;
import com.evrenia.compass.tools.leveler.views.LevelView;

public class LevelerAct extends BaseUpActivity implements SensorEventListener
{
	//Variables
	public final String tag = this.getClass().getSimpleName(); // for debug

	public RelativeLayout rootLayout; // root layout
	public LevelView levelView; // level view
	public ImageButton calibrateButton; // calibrate button
	public ImageButton lockButton; // lock button
	public ImageButton colorButton; // color button

	public float rawPitch = 0; // raw pitch in degrees
	public float rawRoll = 0; // raw roll in degrees
	public float pitchOffset = 0; // pitch offset in degrees
	public float rollOffset = 0; // roll offset in degrees	

	public float calPitch; // calibrated pitch angle offset
	public float calRoll; // calibrated roll angle offset

	/**
	 * Row 0 holds pitch and row 1 holds roll, with the last five readings each and index 4 the
	 * newest. The table starts at zeros, so the first averages are pulled toward 0: a first
	 * reading of 10° averages to 2°.
	 */
	public final float[][] history = new float[2][5]; // history table

	public boolean paused = false; // leveler is paused or not
	public boolean keepScreenOn = false; // keep screen always on or not
	public int mode; // how to draw level lines
	public int colorIndex; // drawing color index, 0 to 2
	public String theme;

	// Sensor settings
	public SensorController sensorController = null; // sensor controller
	public int sensorId; // sensor used

	
	//Event Handlers
	// On create
	@Override
	public final void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);

		setContentView(R.layout.leveler);

		sensorController = new SensorController(this, (SensorManager)getSystemService(SENSOR_SERVICE));

		// Find a sensor from list
		sensorId = sensorController.findAvailableSensor(new int[] { 9, 3, 1 });
		// A result of 0 is treated as no sensor. Dialog 100 finishes the activity on OK, but the
		// rest of setup still runs first.
		if (sensorId == 0) // no sensor
			showDialog(100);

		// Find layout elements
		rootLayout = findViewById(R.id.lvLayoutRoot);
		levelView = findViewById(R.id.lvLevelView);
		calibrateButton = findViewById(R.id.lvImageButton1);
		lockButton = findViewById(R.id.lvImageButton2);
		colorButton = findViewById(R.id.lvImageButton3);

		// Pitch and roll angle calibration
		calibrateButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// The view shows pitchOffset + calPitch - pitch, so this zeroes the display at the
				// current reading. For example, raw 3° and cal 1° give an offset of 2°, and 2 + 1
				// - 3 = 0. The offset is not saved, so onResume keeps it but a new instance starts
				// at 0.
				pitchOffset = rawPitch - calPitch;
				rollOffset = rawRoll - calRoll;
			}
		});

		// Lock and unlock orientation sensor
		lockButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// The lock button and onResume read paused. onResume registers the sensor only
				// when it is false.
				if (paused) // lock -> unlock
				{
					sensorController.registerSensor(sensorId);
					lockButton.setImageResource(R.drawable.ic_lock_outline_white_24);
					paused = false;
				}
				else // unlock -> lock
				{
					sensorController.unregisterSensor(sensorId);
					lockButton.setImageResource(R.drawable.ic_lock_open_white_24);
					paused = true;
				}
			}
		});

		// Cycle between drawble colors
		colorButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Switch to next color on pressed
				if (colorIndex > 1)
					colorIndex = 0;
				else
					colorIndex++;
				// Cycles 0, 1, 2, 0. Any stored value above 1 also wraps to 0.
				levelView.setColor(colorIndex);
				switch (colorIndex)
				{
					case 0:
						colorButton.setColorFilter(res.getColor(R.color.leveler_arrow_color));
						break;
					case 1:
						colorButton.setColorFilter(res.getColor(R.color.compass_compass_color));
						break;
					case 2:
						colorButton.setColorFilter(res.getColor(R.color.compass_scale_color));
						break;
					default:
						break;
				}

				// Save selected drawable color
				SharedPreferences sets = PreferenceManager.getDefaultSharedPreferences(LevelerAct.this);
				SharedPreferences.Editor editor = sets.edit();
				editor.putInt("pref_leveler_color", colorIndex);
				editor.commit();
			}
		});
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

	// Create dialogs
	@Override
	public final Dialog onCreateDialog(int id)
	{
		// Dialog ids 2 and 3 match the menu item ids added in onCreateOptionsMenu. Id 100 is the
		// no-sensor dialog. Any other id gets null.
		final String[] items = res.getStringArray(R.array.leveler_dialog_mode_item);

		if (id == 2)
		{
			return new AlertDialog.Builder(this).setTitle(R.string.leveler_dialog_mode_title).setItems(items, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// Save selected leveler mode
					SharedPreferences sets = PreferenceManager.getDefaultSharedPreferences(LevelerAct.this);
					SharedPreferences.Editor editor = sets.edit();
					editor.putInt("pref_leveler_mode", which);
					editor.commit();

					// Reset draw mode
					mode = which;
					levelView.setMode(mode);
					levelView.invalidate();
				}
			}).create();
		}
		else if (id == 3)
		{
			return new AlertDialog.Builder(this).setTitle(R.string.leveler_dialog_calibration_title).setMessage(R.string.leveler_dialog_calibration_message).setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// Makes the current averaged reading the new zero and clears the button
					// offsets. Both values are saved and reloaded in onResume.
					pitchOffset = 0;
					rollOffset = 0;
					calPitch = rawPitch;
					calRoll = rawRoll;
					SharedPreferences sets = PreferenceManager.getDefaultSharedPreferences(LevelerAct.this);
					SharedPreferences.Editor editor = sets.edit();
					editor.putFloat("pref_leveler_cali_pitch", calPitch);
					editor.putFloat("pref_leveler_cali_roll", calRoll);
					editor.commit();
				}
			}).setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
				}
			}).create();
		}
		else if (id == 100)
		{
			return new AlertDialog.Builder(this).setTitle(R.string.dialog_no_sensor_title).setMessage(R.string.dialog_no_sensor_message).setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					finish();
				}
			}).create();
		}
		return null;
	}
		
	// Create option menus
	@Override
	public final boolean onCreateOptionsMenu(Menu menu)
	{
		boolean supRetVal = super.onCreateOptionsMenu(menu);
		// These item ids must stay equal to the cases in onOptionsItemSelected and the ids in
		// onCreateDialog.
		menu.add(0, 2, 0, R.string.action_leveler_mode).setIcon(R.drawable.ic_lvel_24);
		menu.add(0, 3, 0, R.string.action_leveler_calibration).setIcon(R.drawable.ic_calibration_white_24);

		return supRetVal;
	}
	
	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		Log.i(tag, "onDestroy()");
	}
	
	// Menu item is selected
	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		final int menuId = item.getItemId();
					
		switch(menuId)
		{
			case 1:
				return false;
			case 2: // Select leveler mode
				showDialog(2);
				return false;
			case 3: // Show calibrate dialog
				showDialog(3);
				return false;
			default:
				return false;   	
		}    
	}
	
	@Override
	public final void onPause()
	{
		super.onPause();
		// Stops sensor events while the activity is not in the foreground. onResume registers
		// again.
		sensorController.unregisterSensor(sensorId);
		Log.i(tag, "onPause()");		
	}

	// On resume
	@Override
	public final void onResume()
	{
		super.onResume();

		SharedPreferences sets = PreferenceManager.getDefaultSharedPreferences(this);

		// User preferences
		calPitch = sets.getFloat("pref_leveler_cali_pitch", 0f);
		calRoll = sets.getFloat("pref_leveler_cali_roll", 0f);
		keepScreenOn = sets.getBoolean("pref_leveler_keep_screen_on", false);
		mode = sets.getInt("pref_leveler_mode", 0);
		colorIndex = sets.getInt("pref_leveler_color", 0);
		theme = sets.getString("pref_leveler_theme", "light");

		// Only modes 0 and 1 are accepted. colorIndex is not range-checked here; an out-of-range
		// value falls to the default branch below and leaves the button filter unchanged.
		if (mode > 1) mode = 0; // check mode value

		if (keepScreenOn)
		{
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		else
		{
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		// Any theme other than "dark", including an unknown value, gives the white background.
		if (theme.equals("dark"))
			rootLayout.setBackgroundColor(res.getColor(R.color.grey));
		else
			rootLayout.setBackgroundColor(res.getColor(R.color.white));

		// When unlocked, resets rawPitch and rawRoll to 0 until the first sensor event. A calibration
		// before then uses 0. The history table is not cleared.
		if (!paused)
			updateAngles(0f, 0f);

		if (!paused)
			sensorController.registerSensor(sensorId);
		levelView.setMode(mode);
		levelView.setColor(colorIndex);
		levelView.setTheme(theme);
		levelView.invalidate();
		switch (colorIndex)
		{
			case 0:
				colorButton.setColorFilter(res.getColor(R.color.leveler_arrow_color));
				break;
			case 1:
				colorButton.setColorFilter(res.getColor(R.color.compass_compass_color));
				break;
			case 2:
				colorButton.setColorFilter(res.getColor(R.color.compass_scale_color));
				break;
			default:
				break;
		}

		HelperManager.getInstance(this).tryShowAd(this, false);
	}

	// On sensor value changed
	@Override
	public final void onSensorChanged(SensorEvent event)
	{
		// Calculate pitch and roll angles
		float pitch = (float)Math.toDegrees(Math.atan2(event.values[1], event.values[2]));
		// Angles come from atan2 of the x or y value against z. Values of (0, 0, 9.8) give 0° on
		// both axes, and y = 9.8 with z = 0 gives a pitch of 90°.
		float roll = (float)Math.toDegrees(Math.atan2(event.values[0], event.values[2]));

		// Save history values and shift records
		float[][] tmp = new float[5][5]; // temp table
		for (int i = 0;i < 5;i++)
		{
			tmp[0][i] = history[0][i];
			tmp[1][i] = history[1][i];
		}
		// Drops the oldest sample at index 0 and shifts the rest down, leaving index 4 free for
		// the new reading.
		for (int i = 0;i < 4;i++)
		{
			history[0][i] = tmp[0][i+1];
			history[1][i] = tmp[1][i+1];			
		}
		history[0][4] = pitch;
		history[1][4] = roll;

		// Calculate average values
		final float[] average = new float[2];
		for (int i = 0;i < 5;i++)
		{
			average[0] = average[0] + history[0][i];
			average[1] = average[1] + history[1][i];
		}
		// Always divides by 5, including while the table still holds startup zeros.
		average[0] = average[0] / 5;
		average[1] = average[1] / 5;

		Log.d(tag, "average[0] = " + average[0] + "  average[1] = " + average[1]);

		updateAngles(average[0], average[1]);
	}
	
	@Override
	public final void onStop()
	{
		super.onStop();
		Log.i(tag, "onStop()");
	}


	//Methods
	// Update view of new angle values
	public final void updateAngles(float pitch, float roll)
	{
		// The raw values are stored even if the view is missing, because calibration reads them.
		rawPitch = pitch;
		rawRoll = roll;
		if (levelView != null)
		{
			// The sign is inverted: a reading above the calibrated zero is drawn as a negative
			// angle.
			levelView.setPitch(pitchOffset + calPitch - pitch);
			levelView.setRoll(rollOffset + calRoll - rawRoll);
			levelView.invalidate();
		}
	}
}
