/*
 * Drives the SDK from a single screen. onCreate runs the credential check, and five click handlers
 * open login, register, a fixed test payment, logout and account switching. Each handler passes an
 * IResponse that maps the SDK's numeric result codes to console output or toasts; codes missing
 * from a switch are ignored. Toasts use a static context set in onCreate.
 */
package com.ixderen.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

public class MainActivity extends Activity {
	/**
	 * This field is assigned in onCreate after init and read by the callbacks for toasts; because
	 * it is static, it keeps a reference to the last created instance.
	 */
	private static Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ixderen_main);
		// Init success arrives asynchronously, and until it does, every SDK call made by the click
		// handlers does nothing.
		init();
		context = this;
	}

	public void click1(View v) {
		startLoginActivity();
	}

	public void click2(View v) {
		startRegisterActivity();
	}

	public void click3(View v) {
		// The arguments map in order to gamecode, amount, serverNo, usercode, goodsName and
		// goodsId, so "test001" becomes usercode and the last "1" becomes the goodsId extra.
		startPayActivity("GIRL", "1", "qudao", "test001", "钻石", "1");
	}
	
	public void click4(View v) {
		MSGameSDK.loginOut();
	}
	
	public void click5(View v) {
		changeAccountActivity();
	}

	public void init() {
		// Code 1 means the server accepted the credentials; code 2 means rejection or a request
		// error, after which the other SDK calls stay disabled.
		MSGameSDK.init(this, "YOUR_APP_ID",
				"YOUR_APP_KEY", new IResponse() {
					public void onResponse(int resultCode, String resultDesc,
							Object extraData) {
						switch (resultCode) {
						case 1:
							// TODO 初始化成功
							System.out.println("init success");
							break;
						case 2:
							// TODO 初始化失败，请尝试重新初始化或重新验证
							System.out.println("init error");
							break;
						}
					}
				});
	}

	public void startLoginActivity() {
		MSGameSDK.login(MainActivity.this, MainActivity.this,
				new IResponse() {
					public void onResponse(int resultCode, String resultDesc,
							Object extraData) {
						switch (resultCode) {
						// Besides the login codes 101 to 103, this callback also accepts the
						// register success code 302.
						case 102:
							// TODO 登录成功
							System.out.println("login success:" + extraData);
							break;
						case 103:
							// TODO 登录失败
							System.out.println("login error");
							break;
						case 302:
							// TODO 注册成功
							System.out.println("register success:" + extraData);
							break;
						case 101:
							// TODO 取消登录
							Toast.makeText(context, "取消登录", Toast.LENGTH_SHORT).show();
							break;
						}
					}
				});
	}

	public void startRegisterActivity() {
		MSGameSDK.register(this, this, new IResponse() {

			public void onResponse(int resultCode, String resultDesc,
					Object extraData) {
				switch (resultCode) {
				// This switch handles register codes 301, 302, 303 and 305; any other code, such
				// as 304, is ignored.
				case 302:
					// TODO 注册成功
					System.out.println("register_success:" + extraData);
					break;
				case 303:
					// TODO 注册失败
					System.out.println("Register_Error");
					break;
				case 305:
					// TODO 已存在的账户
					System.out.println("Register_Account_Exist");
					break;
				case 301:
					// TODO 取消注册
					Toast.makeText(context, "取消注册", Toast.LENGTH_SHORT).show();
					break;
				}
			}
		});
	}

	public void changeAccountActivity() {
		MSGameSDK.changeAccount(this, this, new IResponse() {

			public void onResponse(int resultCode, String resultDesc,
					Object extraData) {
				// Account switching uses the login codes 101 to 103 but, unlike login, has no case
				// for 302.
				switch (resultCode) {
				case 102:
					// TODO 登录成功
					System.out.println("login success");
					break;
				case 103:
					// TODO 登录失败
					System.out.println("login error");
					break;
				case 101:
					// TODO 取消登录
					Toast.makeText(context, "取消登录", Toast.LENGTH_SHORT).show();
					break;
				}
			}
		});
	}

	public void startPayActivity(String gamecode, String amount, String serverNo,
			String usercode, String goodsName, String goodsId) {
		// goodsId is passed in the SDK's extInfo position, which the SDK sends on as the goodsId
		// extra.
		MSGameSDK.pay(this, this, gamecode, amount, serverNo, goodsName, goodsId,
				new IResponse() {
					public void onResponse(int resultCode, String resultDesc,
							Object extraData) {
						switch (resultCode) {
						case 201:
							// TODO 取消支付
							Toast.makeText(context, "取消支付", Toast.LENGTH_SHORT)
									.show();
							break;
						case 202:
							// TODO 支付成功
							Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
							break;
						case 203:
							// TODO 支付失败
							Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
							break;
						case 204:
							// TODO 支付超时
							Toast.makeText(context, "支付超时", Toast.LENGTH_SHORT).show();
							break;
						}
					}
				});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
