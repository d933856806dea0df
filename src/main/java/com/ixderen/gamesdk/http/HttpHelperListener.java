package com.ixderen.gamesdk.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器请求的回调, 在主线程调用
 */
public interface HttpHelperListener {
	/** 请求失败 **/
	void onError(JSONObject result) throws JSONException;

	/** JSON回复 **/
	void onResult(JSONObject result) throws JSONException;

	/** 其他回复 **/
	void onResult(String result) throws JSONException;
}
