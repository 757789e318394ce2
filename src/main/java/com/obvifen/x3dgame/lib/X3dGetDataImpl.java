/*
 * Sends HTTP POST requests and turns their responses into strings, with gzip helpers and a form
 * encoder. The static doRequest and doRequestWithtime use HttpURLConnection and wrap every failure
 * in a new Exception. The instance doRequest overloads use the HttpClient from
 * X3dNetworkImpl.getHttpClient with the Context held by the singleton, and return null on failure
 * instead of throwing. One overload gzips a body from X3dAes.Encrypt and reverses both steps on
 * the reply. The other posts a sorted key=value string from buildInfo and returns the raw reply.
 */
package com.obvifen.x3dgame.lib;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;

public class X3dGetDataImpl {

	/**
	 * Built on the first getInstance call and kept for the process, so it holds the first Context
	 * passed; later calls ignore their argument.
	 */
	private static X3dGetDataImpl mInstance = null;
	private Context mContext = null;
	   
	/**
	 * Synchronized so that two threads cannot both see null and each build an instance.
	 */
	public synchronized static X3dGetDataImpl getInstance(Context context) {
        if (mInstance == null) {
        	mInstance = new X3dGetDataImpl(context);
        }
        return mInstance;
    }
	
	private X3dGetDataImpl(Context context) {
		mContext = context;
    }
	
	/**
	 * Copies the input through gzip in chunks of up to 1024 bytes. finish writes the gzip trailer,
	 * and close also closes the output stream passed in.
	 */
	public static void compress(InputStream inputStream, OutputStream output)
			throws Exception {
		GZIPOutputStream gzipOutputStream = new GZIPOutputStream(output);
		byte[] buf = new byte[1024];
		int num;
		while ((num = inputStream.read(buf, 0, buf.length)) != -1) {
			gzipOutputStream.write(buf, 0, num);
		}
		gzipOutputStream.finish();
		gzipOutputStream.close();
	}
	
	public static byte[] compress(byte[] bytes) throws Exception {
		
		byte[] result = null;
		ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		compress(bais, baos);
		// Read only after compress has finished and closed the gzip stream, so the bytes include
		// the complete trailer.
		result = baos.toByteArray();
		baos.flush();
		baos.close();
		bais.close();

		return result;
	}
	
	/**
	 * Sends a POST with no body, using 30-second connect and read timeouts. A non-200 status or
	 * any I/O error is rethrown as a new Exception whose message contains the cause. The
	 * connection is disconnected in finally on every path.
	 */
	public static String doRequest(String baseurl) throws Exception {
		HttpURLConnection connection = null;
		
		try {
			URL url = new URL(baseurl);
			connection = (HttpURLConnection) url.openConnection();
			// 设置连接主机超时（单位：毫秒）
			connection.setConnectTimeout(30000);
			// 设置从主机读取数据超时（单位：毫秒）
			connection.setReadTimeout(30000);
			connection.setDoInput(true);
			// 发送POST请求必须设置允许输出
			connection.setDoOutput(true);
			// 默认是 GET方式
			connection.setRequestMethod("POST");
			// 配置本次连接的Content-type，配置为application/x-www-form-urlencoded的	可以这样写
			connection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
			// responseCode返回200，说明访问成功
			if(connection.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				throw new Exception("Error occur when try to visit the url:"+url.getPath()+" using HttpURLConnection");
			}
			InputStream in = connection.getInputStream();
			// 将响应流转换成字符串
			BufferedReader reader = new BufferedReader(new InputStreamReader(in,"utf-8"));
			String line = null;
			StringBuffer strResult = new StringBuffer();
			// readLine drops line terminators, so a multi-line reply is joined with no separator:
			// "a\nb" becomes "ab".
			while ((line = reader.readLine()) != null) {
				strResult.append(line);
			}
			String result = strResult.toString();
			// 释放资源
			reader.close();
			in.close();
			return result;
		} catch (Exception e) {
			throw new Exception("Error occur execute HttpRemoteProxy.performImpl(), the caused by " + e);
		}finally{
			if(connection != null)
				connection.disconnect();
		}
	}
	
	
	/**
	 * Works like doRequest(String) but writes a form body and takes its timeout in seconds. For
	 * example, 15 gives 15000 ms for both connect and read.
	 */
	public static String doRequestWithtime(String baseurl, Map<String, String> params,int timeOutInSeconds) throws Exception{
		HttpURLConnection connection = null;
		
		try {
			URL url = new URL(baseurl);
		
			connection = (HttpURLConnection) url.openConnection();
		
			// 设置连接主机超时（单位：毫秒）
			connection.setConnectTimeout(timeOutInSeconds*1000);
			// 设置从主机读取数据超时（单位：毫秒）
			connection.setReadTimeout(timeOutInSeconds*1000);
			connection.setDoInput(true);
			// 发送POST请求必须设置允许输出
			connection.setDoOutput(true);
			// 默认是 GET方式
			connection.setRequestMethod("POST");
			// 配置本次连接的Content-type，配置为application/x-www-form-urlencoded的	可以这样写
			connection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
			// 获得output流，向服务器写入数据
            StringBuffer formBody = new StringBuffer();
            Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> element = it.next();
                // Entries with a null key or value are logged and left out of the body; they are
                // not sent as empty strings.
                if(element.getValue()==null||element.getKey()==null){
                	Log.e("tag", "elenment is null") ;
                	continue;
                }
                // Keys and values are URL-encoded as UTF-8, so the pair k and "v w" appends
                // "k=v+w&".
                formBody.append(URLEncoder.encode(element.getKey().toString(), "UTF-8"));
                formBody.append("=");
                formBody.append(URLEncoder.encode(element.getValue().toString(), "UTF-8"));
                formBody.append("&");
            }
            // Drops the trailing '&' only when something was appended, so an empty or all-null map
            // sends an empty body.
            if(formBody.length()>0){
            	formBody=formBody.deleteCharAt(formBody.length()-1);
            }
            // After URL encoding the body is pure ASCII, so the platform default charset gives the
            // same bytes.
            byte[] bytes = formBody.toString().getBytes();
            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(bytes);
            outputStream.flush();
            outputStream.close();			
			// responseCode返回200，说明访问成功
            if(connection.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				throw new Exception("Error occur when try to visit the url:"+url.getPath()+" using HttpURLConnection");
			}
			InputStream in = connection.getInputStream();
			// 将响应流转换成字符串
			BufferedReader reader = new BufferedReader(new InputStreamReader(in,"utf-8"));
			String line = null;
			StringBuffer strResult = new StringBuffer();
			while ((line = reader.readLine()) != null) {
				strResult.append(line);
			}
			String result = strResult.toString();
			// 释放资源
			reader.close();
			in.close();
			return result;
		} catch (Exception e) {
			throw new Exception("Error occur execute HttpRemoteProxy.performImpl(), the caused by " + e);
		}finally{
			if(connection != null)
				connection.disconnect();
		}
	}
	
	
	/**
	 * Sorts the keys in natural order and joins them as key=value pairs with '&', without URL
	 * encoding. For example, {b=2, a=1} gives "a=1&b=2". A null value is written as the text
	 * "null". The last pair is appended after the loop so that no trailing '&' appears.
	 */
	public String buildInfo(Map<String, String> param){
		if(param==null) return null;
		
		StringBuffer temp = new StringBuffer();
		Object[] keys = param.keySet().toArray();
		
		Arrays.sort(keys);
		for(int i=0; i<keys.length - 1; i++){
			temp.append(keys[i].toString());
			temp.append("=");
			temp.append(param.get(keys[i].toString()));
			temp.append("&");
		}
		temp.append(keys[keys.length-1].toString());
		temp.append("=");
		temp.append(param.get(keys[keys.length-1].toString()));
		
		return temp.toString();
	}
	
	/**
	 * Reads the whole stream in 4096-byte chunks and decodes it with the platform default charset,
	 * so it returns a String, not bytes. Any exception gives null, and the stream is not closed
	 * here.
	 */
	public String convertInputStreamToByteArray(InputStream in){
		if(in==null) return null;
		try{
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int size = 0;
			while((size=in.read(buffer))!=-1){
				bos.write(buffer, 0, size);
			}
			return new String(bos.toByteArray());
		}catch(Exception e){
			return null;
		}
	}
	
	/**
	 * Returns the inflated bytes, or null for null input or any IOException. Input that is not
	 * gzip fails as soon as the GZIPInputStream constructor reads the header.
	 */
	public static byte[] unzip(InputStream in) {
		
		if(in == null) return null;
		
		GZIPInputStream gis = null;
		ByteArrayOutputStream baos = null;
		try {
			gis = new GZIPInputStream(in);
			baos = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			while (true) {
				int len = gis.read(buf);
				// read returns -1 at the end of the stream; any value of 0 or less also ends the
				// loop.
				if (len <= 0)
					break;
				baos.write(buf, 0, len);
			}
			gis.close();
			baos.close();
		} catch (IOException e) {
			Log.e("test", String.valueOf(e.getLocalizedMessage()));
			return null;
		}
		return baos.toByteArray();
	}
	
	
	/**
	 * Returns null without sending anything if the client is null, or if the url or param is null
	 * or blank. The body is param as UTF-8, passed through X3dAes.Encrypt and then gzipped; the
	 * headers csd-g and csd-ae are both set to "1".
	 */
	public String doRequest(String url, String param){
    	HttpClient client = X3dNetworkImpl.getHttpClient(mContext);
    	if(client == null ) return null;    		
    	if(url == null || url.trim().equals("")) return null;
    	if(param == null || param.trim().equals("")) return null;
    	
    	HttpPost httpPost = new HttpPost(url);
    	httpPost.setHeader("content-type", "application/octet-stream");
    	httpPost.setHeader("csd-g", "1");
    	httpPost.setHeader("csd-ae", "1");
    	
    	HttpResponse response = null;
    	InputStream in = null;
    	try{
    		byte[] bytes = X3dAes.Encrypt(param.getBytes("utf-8"));
    		ByteArrayEntity entity = new ByteArrayEntity(compress(bytes));
    		httpPost.setEntity(entity);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	// Makes at most two attempts, with a 2-second pause between them. A thrown exception and a
    	// non-200 status both count as a failed attempt. An interrupt during the pause returns
    	// null at once.
    	for(int i = 0; i < 2; i++){
    		try{
    			response = client.execute(httpPost);
    			if(response != null && response.getStatusLine().getStatusCode() == 200){
    				in = response.getEntity().getContent();
    				break;
    			}
    		}catch(Exception e){
    		}
    		
    		// no wait after the last attempt
    		if(i == 1) break;
    		try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				return null;
			}
    	}
    	
    	// Undoes the request encoding in reverse order: gunzip, then X3dAes.Decrypt, then UTF-8
    	// decoding. If any step yields null, the method returns null.
    	if(in != null){
    		byte[] bytes = unzip(in);
    		if(bytes != null){
    			bytes = X3dAes.Decrypt(bytes);
    		}
    		if(bytes != null){
    			try {
					return new String(bytes,"utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					return null;
				}
    		}
    	}
    	return null;
    }
	
	/**
	 * Posts the buildInfo string as plain UTF-8 bytes, with no compression or encryption. A null
	 * client, a blank URL or a null map returns null.
	 */
	public String doRequest(String baseUrl,Map<String, String> params, String sign){
    	HttpClient client = X3dNetworkImpl.getHttpClient(mContext);
    	if(client == null ) return null;    		
    	if(baseUrl == null || baseUrl.trim().equals("")) return null;
    	if( params==null) return null;
    	
    	HttpPost httpPost = new HttpPost(baseUrl);
    	httpPost.setHeader("content-type", "application/octet-stream");

    	HttpResponse response = null;
    	InputStream in = null;
    	try{
    		byte[] bytes = buildInfo(params).getBytes("utf-8");
    		ByteArrayEntity entity = new ByteArrayEntity(bytes);
    		httpPost.setEntity(entity);
    	}catch(Exception e){
    		e.printStackTrace();
    		// If the body cannot be built, the method returns null before any request is made.
    		return null;
    	}
    	for(int i = 0; i < 2; i++){
    		try{
    			response = client.execute(httpPost);
    			if(response != null && response.getStatusLine().getStatusCode() == 200){
    				in = response.getEntity().getContent();
    				break;
    			}
    		}catch(Exception e){
    		}
    		
    		// no wait after the last attempt
    		if(i == 1) break;
    		try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				return null;
			}
    	}
    	
    	// Reads the reply as raw bytes, with no unzip or decrypt step. An IOException while
    	// reading leaves bytes null, so the method returns null.
    	if(in != null){
    		byte[] bytes = null;
    		ByteArrayOutputStream bout = new ByteArrayOutputStream();

    		try {
				byte[] buffer = new byte[1024];
		        int len = 0;
		        while ((len=in.read(buffer)) > 0) {
		    		bout.write(buffer, 0, len);
		        }
		        
		        bytes = bout.toByteArray();
		        in.close();
    			bout.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

    		if(bytes != null){
    			try {
					return new String(bytes,"utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					return null;
				}
    		}
    	}
    	return null;
    }

}
