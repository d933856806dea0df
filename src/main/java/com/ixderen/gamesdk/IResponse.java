package com.ixderen.gamesdk;

/**
 * SDK回调接口
 */
public interface IResponse {
	/**
	 * @param resultCode
	 *            状态码
	 * @param resultDesc
	 *            描述
	 * @param extraData
	 *            附加数据, 如登录时服务器的回复
	 */
	void onResponse(int resultCode, String resultDesc, Object extraData);
}
