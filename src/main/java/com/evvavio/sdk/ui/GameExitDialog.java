/*
 * Finds its layout and buttons by resource name at runtime, so evvavio_exit_dialog,
 * evvavio_exit_sure and evvavio_exit_cancel must exist in the app's package. Listeners can only be
 * set after construction, because the constructor inflates the content.
 */
package com.evvavio.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * Asks the player to confirm leaving the game; layout evvavio_exit_dialog.
 */
public class GameExitDialog extends Dialog {
	public GameExitDialog(Context context) {
		super(context);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(resId("evvavio_exit_dialog", "layout"));
	}

	private int resId(String name, String type) {
		return getContext().getResources().getIdentifier(name, type, getContext().getPackageName());
	}

	public void setPositiveOnClickListener(View.OnClickListener listener) {
		findViewById(resId("evvavio_exit_sure", "id")).setOnClickListener(listener);
	}

	public void setNegativeOnClickListener(View.OnClickListener listener) {
		findViewById(resId("evvavio_exit_cancel", "id")).setOnClickListener(listener);
	}
}
