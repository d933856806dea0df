/*
 * Robolectric tests of the demo game's MainActivity: sign-in and payment through the SDK screens,
 * logout, and the update download. Each test builds the activity from its launcher intent and
 * waits for SDK init. The game side is observed only through the last log line under the Unity
 * tag, so login waits for that line to change and checks that it names the new uid and token. The
 * download test serves fixed bytes from a local HttpServer and checks that the installer intent
 * points at a file with those bytes.
 */
package com.melrilor.bdjt;

import static com.ixderen.gamesdk.Screens.await;
import static com.ixderen.gamesdk.Screens.opened;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.ixderen.gamesdk.MSGameSDK;
import com.ixderen.gamesdk.R;
import com.ixderen.gamesdk.Screens;
import com.ixderen.gamesdk.pay.PayActivity;
import com.ixderen.gamesdk.user.LoginActivity;
import com.ixderen.gamesdk.user.RegisterActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final Screens s = new Screens();
	private final MainActivity game;

	public MainActivityTest() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
		// Exactly one activity must answer this launcher intent before it is built.
		assertEquals(1, RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0).size());
		game = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
		await(() -> MSGameSDK.isInitSuccess);
	}

	private String unitySent() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
		// Returns an empty string when nothing has been logged yet, so the first login still sees
		// a change.
		return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
	}

	/** Sends the form and waits for Unity to be told of the new session. */
	private void login(Activity form, int button, int[] fields, String... texts) throws InterruptedException {
		String before = unitySent();
		Screens.send(form, button, fields, texts);
		// A change is seen even when the same uid logs in again, because the server issues a new
		// random token for each login.
		await(() -> !unitySent().equals(before));
		assertEquals("Main Camera comleteLogin login|" + LoginActivity.uid + "|" + LoginActivity.token, unitySent());
	}

	@Test
	public void loginsReachUnity() throws Exception {
		String account = "user" + System.nanoTime();
		game.startRegisterActivity();
		// The same account is used three times, for register, login and switch account, and each
		// must produce its own session line.
		login(opened(RegisterActivity.class), R.id.btn_register, Screens.REGISTER, account, "pw", "pw");
		game.startLoginActivity();
		login(opened(LoginActivity.class), R.id.btn_login, Screens.LOGIN, account, "pw");
		game.changeAccountActivity();
		login(opened(LoginActivity.class), R.id.btn_login, Screens.LOGIN, account, "pw");
	}

	@Test
	public void payAndLogout() throws Exception {
		s.registered(game);
		game.startPayActivity("ZCWL", "1", "qudao", "test001", "钻石", "0.01");
		PayActivity pay = opened(PayActivity.class);
		pay.findViewById(R.id.btnSubmitOrder).performClick();
		// The order reply comes from a background thread, so await keeps idling the main looper
		// until the toast appears.
		await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		game.startLogout();
		assertEquals("Main Camera completeLogout cancel", unitySent());
		assertFalse(MSGameSDK.isLogin);
	}

	private void download(String url) {
		game.download(url);
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void downloadSavesTheFileAndStartsTheInstaller() throws Exception {
		byte[] apk = "not really an apk".getBytes("UTF-8");
		HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		files.createContext("/game.apk", exchange -> {
			// Sending the exact byte count as the length gives the download a known size for its
			// progress bar.
			exchange.sendResponseHeaders(200, apk.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(apk);
			}
		});
		files.start();
		String base = "http://127.0.0.1:" + files.getAddress().getPort();
		try {
			download(base + "/game.apk");
			await(() -> shadowOf(game).peekNextStartedActivity() != null);
			Intent installer = shadowOf(game).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, installer.getAction());
			assertEquals("application/vnd.android.package-archive", installer.getType());
			// The installer's file URI leads to the saved file, whose bytes must equal what the
			// server sent.
			assertArrayEquals(apk, Files.readAllBytes(Paths.get(installer.getData().getPath())));
			// This path has no context, so the HttpServer answers 404 and the download ends in the
			// failure toast.
			download(base + "/missing.apk");
			await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			files.stop(0);
		}
		// An empty URL runs after the server has stopped because it never touches the network; it
		// only shows a toast that the version is current.
		game.download("");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
	}
}
