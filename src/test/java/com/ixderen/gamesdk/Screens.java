package com.ixderen.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ixderen.gamesdk.user.LoginActivity;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: the server stand-in, the callback's codes and the screens the SDK opens. */
public class Screens {
	public final List<Integer> codes = new ArrayList<>();
	public Object extra;
	public final IResponse response = (code, desc, extraData) -> {
		codes.add(code);
		extra = extraData;
	};

	/** Clears the SDK's state and starts the server stand-in on the manifest's port for the demo's app, once a run. */
	public Screens() throws Exception {
		MSGameSDK.isInitSuccess = MSGameSDK.isLogin = false;
		LoginActivity.loginOut();
		try {
			Class.forName("SdkServer").getMethod("main", String[].class)
					.invoke(null, (Object) new String[] { "18680", "YOUR_APP_ID", "YOUR_APP_KEY" });
		} catch (InvocationTargetException alreadyRunning) {
		}
	}

	/** Idles the main looper until done holds. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/** The activity of the given type that was started last, created and shown. */
	public static <A extends Activity> A opened(Class<A> type) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Fills the form's fields in order and clicks the button. */
	public static void send(Activity form, int button, int[] fields, String... texts) {
		for (int i = 0; i < fields.length; i++) {
			((EditText) form.findViewById(fields[i])).setText(texts[i]);
		}
		form.findViewById(button).performClick();
	}

	/** Sends the form and waits for the callback's code. */
	public int submit(Activity form, int button, int[] fields, String... texts) throws InterruptedException {
		int before = codes.size();
		send(form, button, fields, texts);
		await(() -> codes.size() > before);
		return codes.get(codes.size() - 1);
	}

	public static final int[] LOGIN = { R.id.edit_account, R.id.edit_pass };
	public static final int[] REGISTER = { R.id.register_account, R.id.register_pwd, R.id.register_confirm_pwd };

	/** Registers a new account through MSGameSDK, which logs it in; returns its name. */
	public String registered(Activity host) throws InterruptedException {
		String account = "user" + System.nanoTime();
		MSGameSDK.register(host, host, response);
		assertEquals(302, submit(opened(com.ixderen.gamesdk.user.RegisterActivity.class),
				R.id.btn_register, REGISTER, account, "secret", "secret"));
		return account;
	}
}
