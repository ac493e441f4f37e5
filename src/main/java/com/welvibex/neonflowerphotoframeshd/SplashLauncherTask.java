/*
 * A Runnable that opens MainActivity from the splash screen and then finishes it, so back cannot
 * return to the splash screen.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.content.Intent;

final class SplashLauncherTask implements Runnable{
	final SplashScreen splashScreen; 
	SplashLauncherTask(SplashScreen act){
		splashScreen = act; 
	} 
	@Override
	public final void run(){ 
		Intent intent = new Intent(splashScreen, MainActivity.class); 
		splashScreen.startActivity(intent); 
		splashScreen.finish(); 
	}
}
