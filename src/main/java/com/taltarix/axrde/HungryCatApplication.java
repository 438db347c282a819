/*
 * On app start it reads the game name and version into static fields and creates a Scoreloop
 * client. It then rewrites the shared camera size and centre constants to match the screen's
 * aspect ratio, so code reading Constants.CAMERA_* afterwards gets the adjusted values.
 */
package com.taltarix.axrde;

import android.app.Application;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;

import com.scoreloop.client.android.core.model.Client;

public class HungryCatApplication extends Application {

	private final static String LOG_TAG = "CatjongApplication";
	private static Client scoreloopClient;
	private static final String SCORELOOP_GAME_SECRET = "YOUR_SCORELOOP_GAME_SECRET";
	private static final String SCORELOOP_GAME_ID = "YOUR_SCORELOOP_GAME_ID";
	
	public static String GAME_NAME;
	public static String GAME_VERSION;

	/**
	 * Gates every debug log line in adaptSizeConstants.
	 */
	public static Boolean SHOW_ALL_LOGS = false;        	

	@Override
	public void onCreate() {
		super.onCreate();
		GAME_NAME = getApplicationContext().getString(R.string.app_name);
		GAME_VERSION = getApplicationContext().getString(R.string.app_version);


		// Initialize the Scoreloop client
		scoreloopClient = new Client(this,SCORELOOP_GAME_ID, SCORELOOP_GAME_SECRET, null);

		adaptSizeConstants();
	}

	private void adaptSizeConstants(){
		DisplayMetrics dm = getResources().getDisplayMetrics();

		double lDeviceHeight;
		// Subtract the ad banner height except on small screens
		if ((getResources().getConfiguration().screenLayout 
				& Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL){
			lDeviceHeight = dm.heightPixels;
		} else {
			lDeviceHeight = dm.heightPixels - Constants.AD_HEIGHT;		
		}
		
		final int lDeviceWidth = dm.widthPixels;
		// lDeviceHeight is a double, so this is a floating-point ratio of height to width.
		final double lDeviceRatio = lDeviceHeight/lDeviceWidth;

		// The cast avoids integer division between the two int camera constants.
		final double lBasisRatio = Constants.CAMERA_HEIGHT/(double)Constants.CAMERA_WIDTH;

		if (SHOW_ALL_LOGS){
			Log.d(LOG_TAG+".adaptSizeConstants()","lDeviceHeight : "+lDeviceHeight);
			Log.d(LOG_TAG+".adaptSizeConstants()","lDeviceWidth : "+lDeviceWidth);
			Log.d(LOG_TAG+".adaptSizeConstants()","lDeviceRatio : "+lDeviceRatio);
			Log.d(LOG_TAG+".adaptSizeConstants()","lBasisRatio : "+lBasisRatio);
		}
			// 1 - Device is taller : we extend CAMERA_HEIGHT
			if (lDeviceRatio > lBasisRatio){
				// A taller screen keeps the camera width and stretches the height; for example,
				// width 480 at ratio 1.779 gives round(853.9) = 854.
				Constants.CAMERA_HEIGHT = (int) Math.round(Constants.CAMERA_WIDTH*lDeviceRatio);
			} 
			// 2 - Device has a different ratio : we extend CAMERA_WIDTH
			else if (lDeviceRatio > lBasisRatio){
				Constants.CAMERA_WIDTH = (int) Math.round(Constants.CAMERA_WIDTH*lDeviceRatio/lBasisRatio);
			} 
			else if (lDeviceRatio < lBasisRatio){
				// A wider screen keeps the height and stretches the width by basis/device; for
				// example, a basis ratio of 1.0 against a device ratio of 0.75 multiplies the
				// width by 1.333.
				Constants.CAMERA_WIDTH = (int) Math.round(Constants.CAMERA_WIDTH*lBasisRatio/lDeviceRatio);
			}
			else if (SHOW_ALL_LOGS){
				Log.d(LOG_TAG+".adaptSizeConstants()","No ratio modification required");
			}
			
			if (SHOW_ALL_LOGS){
				Log.d(LOG_TAG+".adaptSizeConstants()","Constants.CAMERA_HEIGHT : "+Constants.CAMERA_HEIGHT);
				Log.d(LOG_TAG+".adaptSizeConstants()","Constants.CAMERA_WIDTH : "+Constants.CAMERA_WIDTH);
			}
			
			// finally we adapt the camera center position
			Constants.CAMERA_CENTER_X = Constants.CAMERA_WIDTH/2;
			Constants.CAMERA_CENTER_Y = Constants.CAMERA_HEIGHT/2;
	}

}
