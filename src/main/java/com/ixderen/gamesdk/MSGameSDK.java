/*
 * Provides static entry points that a game calls to check its app credentials, open the login,
 * account-switch and register screens, start a payment, and log out. init must run first. Its
 * asynchronous server check sets the shared isInitSuccess flag, and every other entry point does
 * nothing while that flag is false, without calling the caller's callback. Screens are started
 * with explicit Intents, and the caller's IResponse is handed over through static fields on the
 * target activity, so only the latest callback per screen is kept. Payment also requires the
 * static isLogin flag to be true.
 */
package com.ixderen.gamesdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.Toast;

import com.ixderen.gamesdk.http.HttpHelperListener;
import com.ixderen.gamesdk.http.HttpUserHelper;
import com.ixderen.gamesdk.pay.PayActivity;
import com.ixderen.gamesdk.user.LoginActivity;
import com.ixderen.gamesdk.user.RegisterActivity;
import com.shengpay.smc.sdk.pay.SMCPaymentClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK快速接入
 * 
 */
public class MSGameSDK extends Activity {
	/** 用户是否初始化成功 **/
	public static boolean isInitSuccess = false;
	/** 用户是否登录 **/
	public static boolean isLogin = false;

	/**
	 * 初始化
	 * 
	 * @param activity
	 * @param gameID
	 *            游戏ID
	 * @param gamekey
	 *            秘钥key
	 * @param response
	 *            回调接口
	 */
	public static void init(final Activity activity, String gameID, String gamekey,
			final IResponse response) {
		// The id and key are sent under the keys appid and appkey to the checkplatform request.
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("appid", gameID);
		parameter.put("appkey", gamekey);
		HttpUserHelper httpUserHelper = new HttpUserHelper();
		httpUserHelper.get(activity, "checkplatform", parameter,
				new HttpHelperListener() {

					// A failed request is reported with result code 2, the same code as a rejected
					// credential check, so callers cannot tell the two apart.
					public void onError(JSONObject result) throws JSONException {
						isInitSuccess = false;
						if (response != null) {
							response.onResponse(2, "", "");
						}

					}

					// Only the String overload decides the outcome; a JSON result leaves
					// isInitSuccess unchanged and calls no callback.
					public void onResult(JSONObject result) throws JSONException {
					}

					public void onResult(String result) throws JSONException {
						// The body "0" means rejection and reports code 2; any other body, such as
						// "1", counts as success and reports code 1, with empty description and
						// data in both cases.
						if (result.equals("0")) {
							isInitSuccess = false;
							if (response != null) {
								response.onResponse(2, "", "");
							}
						} else {
							isInitSuccess = true;
							if (response != null) {
								response.onResponse(1, "", "");
							}
						}

					}
				});
	}

	/**
	 * 用户登录
	 * 
	 * @param context
	 * @param response
	 */
	public static void login(Context context, Activity activity,
			IResponse response) {
		// Before init succeeds this call is a silent no-op: no screen opens and the callback is
		// never called.
		if (isInitSuccess) {

			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
			// The callback travels through a static field rather than the Intent, so a second
			// login call replaces the first caller's callback.
			LoginActivity.response = response;
			// False selects plain login mode; changeAccount opens the same screen with this flag
			// set to true.
			LoginActivity.changeAccount = false;
		}
	}

	/**
	 * 切换账号
	 * 
	 * @param context
	 * @param response
	 */
	public static void changeAccount(Context context, Activity activity,
			IResponse response) {
		if (isInitSuccess) {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
			LoginActivity.response = response;
			LoginActivity.changeAccount = true;
		}
	}

	/**
	 * 退出账号
	 */
	public static void loginOut() {
		// If init has not succeeded, neither LoginActivity.loginOut nor the reset of isLogin runs.
		if (isInitSuccess) {
			LoginActivity.loginOut();
			isLogin = false;
		}
	}

	/**
	 * 注册界面
	 * 
	 * @param context
	 * @param activity
	 * @param response
	 */
	public static void register(Context context, Activity activity,
			IResponse response) {
		if (isInitSuccess) {
			Intent intent = new Intent(activity, RegisterActivity.class);
			activity.startActivity(intent);
			// Uses the same static handoff as login, so it replaces any earlier register callback.
			RegisterActivity.response = response;
		}
	}

	/**
	 * 支付接口
	 * 
	 * @param context
	 * @param activity
	 * @param gamecode
	 *            游戏code
	 * @param amount
	 *            金额
	 * @param serverNo
	 * @param goodsName
	 *            物品名称
	 * @param extInfo
	 * @param response
	 *            回调接口
	 */
	public static void pay(Context context, Activity activity,
			String gamecode, String amount, String serverNo,
			String goodsName, String extInfo, final IResponse response) {
		// 可以根据业务情况先判断用户是否已经登录
		if (isInitSuccess) {
			// When the user is not logged in, a toast is shown and the payment callback is never
			// called.
			if (!isLogin) {
				Toast.makeText(context, "账号还未登录,请先登录", Toast.LENGTH_SHORT)
						.show();
			} else {
				System.out.println(SMCPaymentClient.class);
				Intent intent = new Intent(activity, PayActivity.class);
				intent.putExtra("gamecode", gamecode);
				intent.putExtra("amount", amount);

				intent.putExtra("serverNo", serverNo);
				intent.putExtra("goodsName", goodsName);
				// extInfo is stored under the extra key goodsId, not under its own name.
				intent.putExtra("goodsId", extInfo);
				activity.startActivity(intent);
				// Like the other screens, the payment callback is held in one static field, so the
				// last pay call wins.
				PayActivity.response = response;
			}
		}
	}

	/** 转换隐式Intent为显式Intent */
	public static Intent getExplicitIntent(Context context, Intent implicitIntent) {
		// 根据Intent查找匹配的服务 
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);
		// 判断是否找到匹配的服务
		if (resolveInfo == null || resolveInfo.size() != 1) {
			// Both zero matches and several matches return null, for example when two services
			// answer the same action; callers must check for null.
			return null;
		}
		// 获取组件信息  
		ResolveInfo serviceInfo = resolveInfo.get(0);
		String packageName = serviceInfo.serviceInfo.packageName;
		String className = serviceInfo.serviceInfo.name;
		ComponentName component = new ComponentName(packageName, className);
		// 生成表述应用组件的显式Intent  
		Intent explicitIntent = new Intent(implicitIntent);
		// 设置Intent的android:component属性  
		explicitIntent.setComponent(component);
		// The copy constructor keeps the original action, data and extras, and only the component
		// is added.
		return explicitIntent;
	}

}
