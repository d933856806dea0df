/*
 * A registration form that checks both fields and the confirmation, then calls the server's
 * register method through LoginActivity.request. A 1,UID,TOKEN reply is taken as a login through
 * LoginActivity.loggedIn. Results go to this class's own static response, which LoginActivity
 * overwrites when the user comes from the login form.
 */
package com.ixderen.gamesdk.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixderen.gamesdk.IResponse;
import com.ixderen.gamesdk.R;
import com.ixderen.gamesdk.http.HttpUserHelper;

/**
 * 注册界面; 注册成功即登录
 */
public class RegisterActivity extends Activity {
	/** 回调接口, 由 MSGameSDK 或登录界面设置 **/
	public static IResponse response;

	private EditText account, password, confirm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ixderen_register);
		account = (EditText) findViewById(R.id.register_account);
		password = (EditText) findViewById(R.id.register_pwd);
		confirm = (EditText) findViewById(R.id.register_confirm_pwd);
		findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				register();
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
		LoginActivity.respond(response, 301, "取消注册", "");
		finish();
	}

	private void register() {
		String name = account.getText().toString().trim();
		String pass = password.getText().toString().trim();
		if (!LoginActivity.filled(this, name, pass)) {
			return;
		}
		// Emptiness is checked before the match, so an empty password shows the password hint, not
		// the confirmation hint.
		if (!pass.equals(confirm.getText().toString().trim())) {
			Toast.makeText(this, R.string.ixderen_qingquerenmima, Toast.LENGTH_SHORT).show();
			return;
		}
		LoginActivity.request(this, "register", name, pass, new HttpUserHelper.TextListener() {
			public void onResult(String result) {
				if (LoginActivity.loggedIn(result)) {
					LoginActivity.respond(response, 302, "注册成功", result);
					finish();
				} else if (result.equals("2")) {
					LoginActivity.respond(response, 305, "账号已存在", result);
				} else {
					LoginActivity.respond(response, 303, "注册失败", result);
				}
			}
		});
	}
}
