/*
 * A login form that also serves for switching accounts, plus static helpers that RegisterActivity
 * reuses. filled checks the fields, request sends the account and password to a server method, and
 * loggedIn parses a 1,UID,TOKEN reply into the static session and sets MSGameSDK.isLogin. respond
 * forwards a code only when a callback is set. response, changeAccount, uid and token are static,
 * so every instance and the other screens share them, and they outlive the screen.
 */
package com.ixderen.gamesdk.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixderen.gamesdk.IResponse;
import com.ixderen.gamesdk.MSGameSDK;
import com.ixderen.gamesdk.R;
import com.ixderen.gamesdk.http.HttpHelperListener;
import com.ixderen.gamesdk.http.HttpUserHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录界面, 也用于切换账号
 */
public class LoginActivity extends Activity {
	/** 回调接口, 由 MSGameSDK 设置 **/
	public static IResponse response;
	/** true 时标题为切换账号 **/
	public static boolean changeAccount = false;
	/** 当前会话, 未登录时为 null **/
	public static String uid, token;

	private EditText account, password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ixderen_login);
		((TextView) findViewById(R.id.txt_title)).setText(changeAccount
				? R.string.switch_account : R.string.ixderen_account_login_title);
		account = (EditText) findViewById(R.id.edit_account);
		password = (EditText) findViewById(R.id.edit_pass);
		findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				login();
			}
		});
		findViewById(R.id.txt_username_register).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 注册界面向登录的回调报告, 登录因此收到302
				RegisterActivity.response = response;
				startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
				// The screen closes with finish() rather than onBackPressed, so no 101 cancel is
				// reported when the user moves to registration.
				finish();
			}
		});
		findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed() {
		respond(response, 101, "取消登录", "");
		finish();
	}

	private void login() {
		String name = account.getText().toString().trim();
		String pass = password.getText().toString().trim();
		if (filled(this, name, pass)) {
			request(this, "login", name, pass, new HttpUserHelper.TextListener() {
				public void onResult(String result) {
					if (loggedIn(result)) {
						respond(response, 102, "登录成功", result);
						finish();
					} else {
						Toast.makeText(LoginActivity.this, "账号或密码错误", Toast.LENGTH_SHORT).show();
						respond(response, 103, "登录失败", result);
					}
				}
			});
		}
	}

	/** 退出账号: 丢弃当前会话 **/
	public static void loginOut() {
		uid = null;
		token = null;
	}

	/** 回复为 1,UID,TOKEN 时记下会话并置为已登录 **/
	static boolean loggedIn(String result) {
		// For example, 1,10001,ab3f gives uid 10001 and token ab3f. A reply of 0 or 1,10001
		// returns false and leaves the old session and isLogin unchanged; fields after the third
		// are ignored.
		String[] reply = result.split(",");
		if (reply.length < 3 || !reply[0].equals("1")) {
			return false;
		}
		uid = reply[1];
		token = reply[2];
		MSGameSDK.isLogin = true;
		return true;
	}

	/** 账号或密码为空时提示并返回 false **/
	static boolean filled(Context context, String name, String pass) {
		// The account is checked first, so with both fields empty only the account hint shows.
		// Callers pass trimmed text, so spaces alone count as empty, and 0 here means no hint.
		int hint = name.length() == 0 ? R.string.ixderen_qingshuruzhanghao
				: pass.length() == 0 ? R.string.ixderen_qingshurumima : 0;
		if (hint != 0) {
			Toast.makeText(context, hint, Toast.LENGTH_SHORT).show();
		}
		return hint == 0;
	}

	static void request(Context context, String method, String name, String pass,
			HttpHelperListener listener) {
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("account", name);
		parameter.put("password", pass);
		new HttpUserHelper().get(context, method, parameter, listener);
	}

	/** 回调不为空时报告结果 **/
	public static void respond(IResponse response, int code, String desc, Object extraData) {
		if (response != null) {
			response.onResponse(code, desc, extraData);
		}
	}
}
