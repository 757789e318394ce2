/*
 * Splash screen that loads its layout and image by resource name at run time and fades the image
 * in over two seconds, with a SplashAnimationListener attached to the animation. startMainActivity
 * loads the game's main activity class by name.
 */
package com.evvavio.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SplashActivity extends Activity{
	// Opens the game's main activity and closes the splash screen
	static void startMainActivity(SplashActivity activity) {
		// If the class cannot be loaded, the stack trace is printed and finish is skipped, so the
		// splash stays open.
		try {
			Class<?> mainClass = Class.forName("com.obvifen.x3dgame.MainActivity");
			activity.startActivity(new Intent(activity, mainClass));
			activity.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(this.getResources().getIdentifier(
				"evvavio_splash", "layout", this.getPackageName()));
		
		AlphaAnimation animation = new AlphaAnimation(0f, 1.0f);
		animation.setRepeatMode(Animation.REVERSE);
		// With zero repeats the fade runs once, from transparent to opaque.
		animation.setRepeatCount(0);
		animation.setDuration(2000);
		
		int splash_img_id = this.getResources().getIdentifier(
				"evvavio_splash_img", "id", this.getPackageName());
		ImageView splashImg = findViewById(splash_img_id);		
		// If the layout has no "evvavio_splash_img" view, the first child of the
		// "evvavio_splash_layout" view is used.
		if(splashImg == null){
			int layout_id = this.getResources().getIdentifier(
					"evvavio_splash_layout", "id", this.getPackageName());
			RelativeLayout layout = findViewById(layout_id);
			// The first child must be an ImageView, or this cast throws.
			splashImg = (ImageView)layout.getChildAt(0);
		}	
		splashImg.setAnimation(animation);
        animation.setAnimationListener(new SplashAnimationListener(this));
	}
}
