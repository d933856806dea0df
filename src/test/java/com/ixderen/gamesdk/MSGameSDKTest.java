/*
 * Robolectric tests that drive the SDK through MSGameSDK's entry points against the local
 * SdkServer that Screens starts. They check the result codes the callback receives. Each test
 * builds a fresh Screens, which clears the static login state, so tests that need a session first
 * call init and then registered. Screens are opened by taking the intent the SDK started and
 * building that activity. Replies from background threads are waited for by await, which idles the
 * main looper.
 */
package com.ixderen.gamesdk;

import static com.ixderen.gamesdk.Screens.await;
import static com.ixderen.gamesdk.Screens.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import com.ixderen.gamesdk.pay.PayActivity;
import com.ixderen.gamesdk.user.LoginActivity;
import com.ixderen.gamesdk.user.RegisterActivity;
import com.shengpay.smc.sdk.pay.SMCPaymentClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MSGameSDKTest {
	private final Screens s = new Screens();
	/**
	 * The field initializers run in order before each test, so Screens has reset the static state
	 * before host, a plain Activity used as context and caller, is built.
	 */
	private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

	public MSGameSDKTest() throws Exception {
	}

	private void init() throws InterruptedException {
		// The server reply is handled later on the main looper, so await idles it until
		// isInitSuccess holds or the time runs out.
		MSGameSDK.init(host, "YOUR_APP_ID", "YOUR_APP_KEY", s.response);
		await(() -> MSGameSDK.isInitSuccess);
	}

	@Test
	public void initAsksTheServer() throws Exception {
		init();
		// Code 1 is the first thing the callback receives after a successful init.
		assertEquals(1, (int) s.codes.get(0));
		MSGameSDK.init(host, "YOUR_APP_ID", "WRONG_KEY", s.response);
		await(() -> s.codes.size() == 2);
		assertEquals(2, (int) s.codes.get(1));
		assertFalse(MSGameSDK.isInitSuccess);
		// This points ixderen_server at port 1 on localhost, where the test expects no server. The
		// request fails, and init reports 2, the same as for a wrong key.
		shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName())
				.applicationInfo.metaData.putString("ixderen_server", "http://127.0.0.1:1/");
		MSGameSDK.init(host, "YOUR_APP_ID", "YOUR_APP_KEY", s.response);
		await(() -> s.codes.size() == 3);
		assertEquals(2, (int) s.codes.get(2));
	}

	@Test
	public void demoScreenStartsFromItsLauncherIntentAndItsButtonsWork() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(host.getPackageName());
		boolean listed = false;
		for (ResolveInfo info : host.getPackageManager().queryIntentActivities(launcher, 0)) {
			// This scans the package's launcher activities for MainActivity, so the test fails if
			// the manifest does not list it as a launcher.
			listed |= info.activityInfo.name.equals(MainActivity.class.getName());
		}
		assertTrue(listed);
		MainActivity demo = Robolectric.buildActivity(MainActivity.class,
				launcher.setClassName(host, MainActivity.class.getName())).setup().get();
		// No init() call is made in this test, so isInitSuccess turning true shows that creating
		// MainActivity starts init.
		await(() -> MSGameSDK.isInitSuccess);
		assertEquals("登录", ((TextView) demo.findViewById(R.id.btnStart)).getText());
		demo.findViewById(R.id.btnStart).performClick();
		assertFalse(LoginActivity.changeAccount);
		opened(LoginActivity.class);
		demo.findViewById(R.id.btnStart2).performClick();
		opened(RegisterActivity.class);
		demo.findViewById(R.id.btnStart3).performClick();
		assertEquals("账号还未登录,请先登录", ShadowToast.getTextOfLatestToast());
		// With isLogin false, pay only shows a toast; setting the flag directly is enough for the
		// next click to open PayActivity with the demo's order extras.
		MSGameSDK.isLogin = true;
		demo.findViewById(R.id.btnStart3).performClick();
		Intent order = opened(PayActivity.class).getIntent();
		assertEquals("qudao", order.getStringExtra("serverNo"));
		assertEquals("1", order.getStringExtra("goodsId"));
		demo.findViewById(R.id.btnStart4).performClick();
		assertFalse(MSGameSDK.isLogin);
		demo.findViewById(R.id.btnStart5).performClick();
		assertEquals("切换账号", ((TextView) opened(LoginActivity.class).findViewById(R.id.txt_title)).getText());
	}

	@Test
	public void registerLogsInAndAnExistingAccountIsRefused() throws Exception {
		init();
		String account = s.registered(host);
		// The register reply reaches the callback unchanged as extra data in the form 1,UID,TOKEN,
		// and it matches the session LoginActivity keeps.
		assertTrue(s.extra.toString().matches("1,\\d+,\\w+"));
		assertEquals(s.extra, "1," + LoginActivity.uid + "," + LoginActivity.token);
		assertTrue(MSGameSDK.isLogin);
		MSGameSDK.register(host, host, s.response);
		RegisterActivity form = opened(RegisterActivity.class);
		// A name that is already taken gets 305, and the form stays open for another name.
		assertEquals(305, s.submit(form, R.id.btn_register, Screens.REGISTER, account, "other", "other"));
		assertFalse(form.isFinishing());
	}

	@Test
	public void loginKeepsTheSessionAndAWrongPasswordKeepsTheForm() throws Exception {
		init();
		String account = s.registered(host);
		// registered already logged the account in; the flag is cleared so that the final assert
		// shows login setting it again.
		MSGameSDK.isLogin = false;
		MSGameSDK.login(host, host, s.response);
		LoginActivity form = opened(LoginActivity.class);
		assertEquals("账号登录", ((TextView) form.findViewById(R.id.txt_title)).getText());
		// A wrong password gives 103 and leaves the form open with isLogin false; the right
		// password on the same form then gives 102.
		assertEquals(103, s.submit(form, R.id.btn_login, Screens.LOGIN, account, "wrong"));
		assertFalse(form.isFinishing() || MSGameSDK.isLogin);
		assertEquals(102, s.submit(form, R.id.btn_login, Screens.LOGIN, account, "secret"));
		assertEquals(s.extra, "1," + LoginActivity.uid + "," + LoginActivity.token);
		assertTrue(form.isFinishing() && MSGameSDK.isLogin);
	}

	@Test
	public void changeAccountLogsInUnderItsTitle() throws Exception {
		init();
		String account = s.registered(host);
		MSGameSDK.changeAccount(host, host, s.response);
		LoginActivity form = opened(LoginActivity.class);
		assertEquals("切换账号", ((TextView) form.findViewById(R.id.txt_title)).getText());
		assertEquals(102, s.submit(form, R.id.btn_login, Screens.LOGIN, account, "secret"));
	}

	@Test
	public void formsToastOnEmptyFieldsAndCloseReportsCancel() throws Exception {
		init();
		MSGameSDK.login(host, host, s.response);
		LoginActivity login = opened(LoginActivity.class);
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
		((TextView) login.findViewById(R.id.edit_account)).setText("someone");
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		login.findViewById(R.id.img_close).performClick();
		MSGameSDK.register(host, host, s.response);
		RegisterActivity register = opened(RegisterActivity.class);
		// Three different texts fill the account, password and confirmation fields, so filled
		// passes but the confirmation check shows a toast.
		for (int i = 0; i < 3; i++) {
			((TextView) register.findViewById(Screens.REGISTER[i])).setText("someone" + i);
		}
		register.findViewById(R.id.btn_register).performClick();
		assertEquals("请确认密码", ShadowToast.getTextOfLatestToast());
		register.onBackPressed();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		// init's 1 is followed by login's 101 from the close button and register's 301 from back;
		// the sleep and idle let any late callback arrive before the list is compared.
		assertEquals("[1, 101, 301]", s.codes.toString());
		assertTrue(login.isFinishing() && register.isFinishing());
	}

	@Test
	public void registerLinkReportsToTheLoginsCallback() throws Exception {
		init();
		// The register callback is cleared first, so the assertSame below proves that the login
		// screen's link set it.
		RegisterActivity.response = null;
		MSGameSDK.login(host, host, s.response);
		LoginActivity login = opened(LoginActivity.class);
		login.findViewById(R.id.txt_username_register).performClick();
		assertTrue(login.isFinishing());
		assertSame(s.response, RegisterActivity.response);
		assertEquals(302, s.submit(opened(RegisterActivity.class), R.id.btn_register, Screens.REGISTER,
				"user" + System.nanoTime(), "secret", "secret"));
	}

	@Test
	public void loginOutDropsTheSession() throws Exception {
		init();
		s.registered(host);
		MSGameSDK.loginOut();
		assertFalse(MSGameSDK.isLogin);
		assertNull(LoginActivity.token);
		// With no session, pay starts no activity and only shows a toast.
		MSGameSDK.pay(host, host, "GIRL", "1", "1", "钻石", "", s.response);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals("账号还未登录,请先登录", ShadowToast.getTextOfLatestToast());
	}

	private PayActivity payScreen() throws InterruptedException {
		MSGameSDK.pay(host, host, "GIRL", "1", "1", "钻石", "", s.response);
		PayActivity pay = opened(PayActivity.class);
		assertEquals("钻石", ((TextView) pay.findViewById(R.id.txt_subject)).getText().toString());
		assertEquals("1", ((TextView) pay.findViewById(R.id.txt_amount)).getText().toString());
		return pay;
	}

	@Test
	public void payOrdersAndReportsTheUnpaidAnswerOrCancel() throws Exception {
		init();
		s.registered(host);
		PayActivity pay = payScreen();
		// Without the PaidClient shadow, this order path ends in 203, the same code as a refused
		// order.
		assertEquals(203, s.submit(pay, R.id.btnSubmitOrder, new int[0]));
		assertTrue(pay.isFinishing());
		payScreen().findViewById(R.id.img_pay_close).performClick();
		assertEquals(201, (int) s.codes.get(s.codes.size() - 1));
		// The server compares the token with the one it issued for the uid, so a token it never
		// issued gets reply 0 and again 203.
		LoginActivity.token = "stale";
		assertEquals(203, s.submit(payScreen(), R.id.btnSubmitOrder, new int[0]));
	}

	/** The billing service's answer for a paid order, set here among the tests alone. */
	@Implements(SMCPaymentClient.class)
	public static class PaidClient {
		@Implementation
		public static int pay(Activity activity, String orderNo, String amount) {
			return orderNo.isEmpty() ? SMCPaymentClient.PAY_FAILED : SMCPaymentClient.PAY_SUCCESS;
		}
	}

	@Test
	@Config(shadows = PaidClient.class)
	public void payReportsAPaidOrder() throws Exception {
		init();
		s.registered(host);
		assertEquals(202, s.submit(payScreen(), R.id.btnSubmitOrder, new int[0]));
	}

	@Test
	public void explicitIntentOnlyForTheOneMatchingService() {
		// Registers one service with a filter for the checkout action, so getExplicitIntent
		// resolves that action to the service's component and returns null for an action no
		// service handles.
		ComponentName service = new ComponentName(host, "com.shengpay.smc.PayService");
		shadowOf(host.getPackageManager()).addServiceIfNotPresent(service);
		shadowOf(host.getPackageManager()).addIntentFilterForService(service,
				new IntentFilter("com.shengpay.smc.ISFTCheckout"));
		assertEquals(service, MSGameSDK.getExplicitIntent(host,
				new Intent("com.shengpay.smc.ISFTCheckout")).getComponent());
		assertNull(MSGameSDK.getExplicitIntent(host, new Intent("none")));
	}
}
