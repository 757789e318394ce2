/*
 * Reports every method as supported and forwards each payment request to the shared HuoSuSDK
 * instance.
 */
package com.evvavio.sdk;

import android.app.Activity;

public class HuoSuPay implements IPay{
	public HuoSuPay(Activity activity){
	}
	
	@Override
	public boolean isSupportMethod(String methodName) {
		return true;
	}

	@Override
	public void pay(YHPayParams params) {
		HuoSuSDK.getInstance().pay(params);
	}
}
