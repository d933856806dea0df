/*
 * Shows the goods name and amount from the intent extras. On submit, it asks the server to create
 * an order for the session that LoginActivity holds, then passes the returned order number to
 * SMCPaymentClient.pay. Close, back and every order result end in the private finish(code, desc),
 * which reports to the static response and closes the screen.
 */
package com.ixderen.gamesdk.pay;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixderen.gamesdk.IResponse;
import com.ixderen.gamesdk.R;
import com.ixderen.gamesdk.http.HttpUserHelper;
import com.ixderen.gamesdk.user.LoginActivity;
import com.shengpay.smc.sdk.pay.SMCPaymentClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付界面: 向服务器下单, 再交给盛付通支付
 */
public class PayActivity extends Activity {
	/** 回调接口, 由 MSGameSDK 设置 **/
	public static IResponse response;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ixderen_pay);
		((TextView) findViewById(R.id.txt_subject)).setText(getIntent().getStringExtra("goodsName"));
		((TextView) findViewById(R.id.txt_amount)).setText(getIntent().getStringExtra("amount"));
		findViewById(R.id.btnSubmitOrder).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				order();
			}
		});
		findViewById(R.id.img_pay_close).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed() {
		finish(201, "取消支付");
	}

	private void order() {
		Map<String, Object> parameter = new HashMap<String, Object>();
		// These are LoginActivity's static session values, null after loginOut; the request's
		// String.valueOf sends a null as the text null.
		parameter.put("uid", LoginActivity.uid);
		parameter.put("token", LoginActivity.token);
		for (String key : new String[] { "gamecode", "amount", "serverNo", "goodsName", "goodsId" }) {
			parameter.put(key, getIntent().getStringExtra(key));
		}
		new HttpUserHelper().get(this, "order", parameter, new HttpUserHelper.TextListener() {
			public void onResult(String result) {
				// 回复 1,ORDERNO 为下单成功
				String[] reply = result.split(",");
				if (reply.length < 2 || !reply[0].equals("1")) {
					finish(203, "下单失败");
					return;
				}
				// Only PAY_SUCCESS and PAY_TIMEOUT get their own codes; any other result of pay
				// reports 203.
				switch (SMCPaymentClient.pay(PayActivity.this, reply[1],
						getIntent().getStringExtra("amount"))) {
				case SMCPaymentClient.PAY_SUCCESS:
					finish(202, "支付成功");
					break;
				case SMCPaymentClient.PAY_TIMEOUT:
					finish(204, "支付超时");
					break;
				default:
					finish(203, "支付失败");
				}
			}
		});
	}

	/**
	 * Overloads Activity.finish; every exit path calls this one so that the callback hears the
	 * outcome before the screen closes.
	 */
	private void finish(int code, String desc) {
		LoginActivity.respond(response, code, desc, "");
		finish();
	}
}
