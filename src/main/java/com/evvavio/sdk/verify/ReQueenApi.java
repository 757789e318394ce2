/*
 * Sends the given text as one form field named log. Any failure, including a missing config, is
 * caught and logged with e(), while the reply is logged only in debug mode.
 */
package com.evvavio.sdk.verify;

import com.evvavio.sdk.YHLogger;
import com.evvavio.sdk.YHSDK;
import com.obvifen.x3dgame.lib.X3dGetDataImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Uploads the error log to the SDK param YH_LOG_URL.
 */
public class ReQueenApi {
	public static void writeLogRequest(String log) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("log", log);
		try {
			String url = YHSDK.getInstance().getSDKParams().getString("YH_LOG_URL");
			YHLogger.getInstance().i("writeLogRequest:" + X3dGetDataImpl.doRequestWithtime(url, params, 15));
		} catch (Exception e) {
			YHLogger.getInstance().e("writeLogRequest failed:" + e.getMessage());
		}
	}
}
