package com.evrenia.compass.tools.helper.sensorcontroller;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import java.util.List;

/**
 * The context is registered as the listener, so it must implement SensorEventListener.
 */
public class SensorController
{
	public final String tag = this.getClass().getSimpleName();
	public final SensorManager sensorManager;
	public final Context context;
	
	public SensorController(Context context, SensorManager sensorManager)
	{
		this.context = context;
		this.sensorManager = sensorManager;
	}
	
	//This method help you find available sensor from the sensors list you pass to it in order of preference.
	public final int findAvailableSensor(int[] sensorTypes)
	{
		// Stays 0 when no type is present or the array is empty; e.g.
		// {Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_ORIENTATION} returns the first found.
		int deviceSensorType = 0;
		List deviceSensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
		for (int i=0; i<sensorTypes.length; i++)
		{
			for(int j=0; j<deviceSensors.size(); j++)
			{
				if (sensorTypes[i] == ((Sensor) deviceSensors.get(j)).getType())
				{
					deviceSensorType = sensorTypes[i];
					String q = ""+(((Sensor) deviceSensors.get(j)).getName())+"  "+(((Sensor) deviceSensors.get(j)).getType());
					Log.d(tag,q);
					break;
				}
			}
			//This break stops the outer loop once a sensor has been found
			if (deviceSensorType!=0)
			{
				break;
			}
		}
		//We return here the best sensor we found after iterating the whole Sensors list, otherwise we return zero.
		return deviceSensorType;
	}
	
	public final void registerSensor(int sensorType)
	{
		try
		{
			// Register for sensor updates.
			if (sensorType!=0)
			{
				// A type of 0 means findAvailableSensor found nothing, so no listener is
				// registered.
				sensorManager.registerListener((SensorEventListener) context,  sensorManager.getDefaultSensor(sensorType), SensorManager.SENSOR_DELAY_GAME);
			}
		}
		catch (Exception e)
		{
			// Failures, such as a context that is not a SensorEventListener, are only printed.
			e.printStackTrace();
		}
	}
	
	public final void unregisterSensor(int sensorType)
	{
		try
		{
			// Unregister sensor if there is one.
			if (sensorType!=0)
			{
				// Unregisters from the same default sensor registerSensor used.
				sensorManager.unregisterListener((SensorEventListener) context, sensorManager.getDefaultSensor(sensorType));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
