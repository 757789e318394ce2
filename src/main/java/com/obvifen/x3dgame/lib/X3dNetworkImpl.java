/*
 * Builds a new Apache HttpClient on each call after a connectivity check through SDKTools, so
 * callers must handle the offline result.
 */
package com.obvifen.x3dgame.lib;

import android.content.Context;

import com.evvavio.sdk.SDKTools;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class X3dNetworkImpl {
	/**
	 * Milliseconds: 30000 is 30 seconds, used for both the connect timeout and the socket read
	 * timeout.
	 */
	private static final int TIMEOUT_MS = 30000;

	/**
	 * Returns null when there is no network.
	 */
	public static HttpClient getHttpClient(Context context) {
		if (!SDKTools.isNetworkAvailable(context)) {
			return null;
		}
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, TIMEOUT_MS);
		HttpConnectionParams.setSoTimeout(params, TIMEOUT_MS);
		return new DefaultHttpClient(params);
	}
}
