/*
 * Loads, saves and deletes PNG images in the MaxRoulette folder of the app's external files
 * directory, one file per index, with the file name built by TextHelper from the index. All three
 * methods derive the same path, so an image saved under an index is the one that load returns and
 * delete removes.
 */
package com.evrenia.compass.tools.roulette.helper;

import app.geometry.TextHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RoulettePublic {
	// Load the image file
	public static Bitmap loadImage(Context context, int nIndex) {
		File outDir = context.getExternalFilesDir("MaxRoulette");
		File outFile = new File(outDir, TextHelper.buildStringWithInt(nIndex, "roulette_img_", ".png").toString());
		
		if (outFile.exists()) {
			// Also returns null if the file exists but cannot be decoded.
			return BitmapFactory.decodeFile(outFile.getAbsolutePath());
		}
		
		return null;
	}
	
	// Save the image file
	public static void saveImage(Context context, Bitmap bmp, int nIndex) {
		File outDir = context.getExternalFilesDir("MaxRoulette");
		File outFile = new File(outDir, TextHelper.buildStringWithInt(nIndex, "roulette_img_", ".png").toString());
		FileOutputStream out = null;
		
		try {
			out = new FileOutputStream(outFile);
			// PNG is lossless, so the quality value of 100 has no effect.
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public static void deleteImage(Context context, int nIndex) {
		File outDir = context.getExternalFilesDir("MaxRoulette");
		File outFile = new File(outDir, TextHelper.buildStringWithInt(nIndex, "roulette_img_", ".png").toString());
		
		if (outFile.exists()) {
			outFile.delete();
		}
	}
}
