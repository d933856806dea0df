package com.shengpay.smc.sdk.pay;

import android.app.Activity;

/**
 * Stand-in for Shengpay's payment library, a billing service that can't be had here.
 * It holds only what PayActivity calls, and answers every order unpaid.
 */
public class SMCPaymentClient {
	public static final int PAY_SUCCESS = 0;
	public static final int PAY_FAILED = 1;
	public static final int PAY_TIMEOUT = 2;

	/** Pays the order; answers PAY_SUCCESS, PAY_FAILED or PAY_TIMEOUT. */
	public static int pay(Activity activity, String orderNo, String amount) {
		return PAY_FAILED;
	}
}
