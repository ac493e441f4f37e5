/*
 * Shows the splash layout and, after 2000 ms, runs SplashLauncherTask on this thread's Handler to
 * move on. Back is ignored meanwhile. If setContentView throws, no task is posted.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class SplashScreen extends Activity{

	@Override 
	protected void onCreate(Bundle savedInstanceState) 
	{ 
		super.onCreate(savedInstanceState); 
		try{
			setContentView(R.layout.splash_screen); 
			Handler handler = new Handler(); 
			handler.postDelayed(new SplashLauncherTask(this), 2000); 
		}catch(Exception e){}

	} 
	@Override 
	public void onBackPressed() { 
		// Back is ignored while the splash screen is shown.
	}
}
