/*
 * Runs MainActivity under Robolectric against the stub platform SDK and checks its behaviour from
 * the outside. Each test gets a freshly set-up activity from start; calls that the page would make
 * reach the activity through the JavaScript interface named "Android" via page. Results are read
 * back from the last URL the WebView loaded, from log lines that the stub SDK and the stub
 * BaseModel write under the tags SYSSWLSDK and BaseModel, and from toasts and started activities.
 */
package com.sy7977.cqll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.sswl.sdk.SYSSWLSDK;
import com.sswl.sdk.callback.LogoutCallback;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Reads the same property, with the same default, as the stub SDK's login answer, so the URL
	 * expected here is the one that sign-in hands to the activity.
	 */
	private static final String GAME_URL = System.getProperty("sswl.game_url", "http://localhost:8080/");
	/**
	 * The stub BaseModel answers "game_sign is empty" when a request lacks a sign; the tests
	 * expect the activity to pass that text to the page as this URL.
	 */
	private static final String SIGN_ERROR = "javascript:checkSignError(\"game_sign is empty\")";

	private MainActivity activity;
	private WebView web;
	private ShadowWebView webView;

	@Before
	public void start() {
		// The first test expects the game URL to be loaded already by the end of setup().
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		web = activity.findViewById(R.id.webView);
		webView = shadowOf(web);
	}

	/** calls the page's bridge Android as the page would, then lets the answer come back */
	private void page(String method, String... args) throws Exception {
		Object bridge = webView.getJavascriptInterface("Android");
		// Invokes every public method whose name and parameter count match. For example,
		// page("h5Pay", json) reaches the one-argument h5Pay, and twelve strings reach the
		// twelve-argument one.
		for (Method m : bridge.getClass().getMethods()) {
			if (m.getName().equals(method) && m.getParameterCount() == args.length) {
				m.setAccessible(true);
				// The cast spreads the strings, so each becomes one argument rather than the whole
				// array becoming one.
				m.invoke(bridge, (Object[]) args);
			}
		}
		// The stub BaseModel posts its answer to the main looper; without idling, the SIGN_ERROR
		// load would not have happened yet when the assertions run.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> log(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
	}

	private static String lastPay() {
		List<String> pays = log("SYSSWLSDK").stream().filter(m -> m.startsWith("pay ")).collect(Collectors.toList());
		// Gives "" when nothing was paid, which lets a test assert that pay was never called.
		return pays.isEmpty() ? "" : pays.get(pays.size() - 1);
	}

	@Test
	public void startLoadsGameUrlAndHidesCoverWhenPageFinishes() {
		assertEquals(GAME_URL, webView.getLastLoadedUrl());
		View cover = activity.findViewById(R.id.iv);
		assertEquals(View.VISIBLE, cover.getVisibility());
		// Called by hand, so the test decides when the page counts as finished.
		webView.getWebViewClient().onPageFinished(web, GAME_URL);
		assertEquals(View.GONE, cover.getVisibility());
	}

	@Test
	public void gameLinksStayInGameViewAndOtherSitesOpenOutside() {
		webView.getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/pay.html");
		// An outside host must not replace the game page; it is expected to open in a separately
		// started activity with the URL as its data.
		assertEquals(GAME_URL, webView.getLastLoadedUrl());
		assertEquals("http://other.example/pay.html", shadowOf(activity).getNextStartedActivity().getDataString());
		webView.getWebViewClient().shouldOverrideUrlLoading(web, GAME_URL + "next.html");
		assertEquals(GAME_URL + "next.html", webView.getLastLoadedUrl());
	}

	@Test
	public void backTwiceWithinTwoSecondsFinishes() {
		// Both presses happen with no clock advance, so the second falls inside the two-second
		// window.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, back);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void permissionResultsReachSdk() {
		activity.onRequestPermissionsResult(7, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[] {PackageManager.PERMISSION_DENIED});
		activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
		List<String> sdk = log("SYSSWLSDK");
		// PERMISSION_DENIED is -1, and the stub logs the arrays through Arrays.toString, which
		// gives "[-1]".
		assertTrue(sdk.contains("applyPermission 7 [android.permission.WRITE_EXTERNAL_STORAGE] [-1]"));
		assertTrue(sdk.contains("removePermissionView 1"));
	}

	@Test
	public void payButtonPaysSampleOrderUnpaid() {
		activity.findViewById(R.id.bts).performClick();
		assertTrue(lastPay().startsWith("pay user_id=12345 game_role_id=1232 game_role_name=愤怒的小鸡 cp_trade_sn=20170102123231 money=0.01 money_type=CNY"));
	}

	private void checkRoleReport(String method, String json, String... args) throws Exception {
		// Step 1: JSON with an empty sign is sent to a model (log count 1), and the refusal comes
		// back as SIGN_ERROR.
		page(method, json.replace("SIGN", ""));
		assertEquals(SIGN_ERROR, webView.getLastLoadedUrl());
		// Step 2: JSON with a sign but no user_id must not reach any model, so the log count stays
		// at 1.
		page(method, json.replace("SIGN", "abc").replace("\"user_id\":\"u1\",", ""));
		assertEquals(1, log("BaseModel").size());
		// Step 3: the separate-argument form with an empty last argument (the sign) is sent (count
		// 2) and refused.
		page(method, args);
		assertEquals(SIGN_ERROR, webView.getLastLoadedUrl());
		// Reloading the game URL lets the next assertion show that the accepted request loaded no
		// error URL.
		web.loadUrl(GAME_URL);
		// Overwrites the caller's varargs array; its last element must be the sign.
		args[args.length - 1] = "abc";
		page(method, args);
		assertEquals(GAME_URL, webView.getLastLoadedUrl());
		// Three requests in total: steps 1 and 3, plus the signed call.
		assertEquals(3, log("BaseModel").size());
	}

	@Test
	public void createRoleReportsSignErrorToPage() throws Exception {
		checkRoleReport("createRole", "{\"user_id\":\"u1\",\"role_id\":\"r1\",\"time\":\"1\",\"game_sign\":\"SIGN\"}",
				"u1", "r1", "1", "");
		// Field order follows the request data constructor's LinkedHashMap, so this prefix check
		// depends on that order.
		assertTrue(log("BaseModel").get(0).startsWith("CreateRoleModel sends {app_channel=1, app_id=1, user_id=u1, role_id=r1"));
	}

	@Test
	public void roleOnlineReportsSignErrorToPage() throws Exception {
		checkRoleReport("roleOnline", "{\"user_id\":\"u1\",\"role_id\":\"r1\",\"time\":\"1\",\"game_sign\":\"SIGN\"}",
				"u1", "r1", "1", "");
		assertTrue(log("BaseModel").get(0).startsWith("RoleOnlineModel sends {app_channel=1, app_id=1, user_id=u1, role_id=r1"));
	}

	@Test
	public void roleLevelReportsSignErrorToPage() throws Exception {
		checkRoleReport("roleLevel", "{\"user_id\":\"u1\",\"role_id\":\"r1\",\"level\":\"5\",\"time\":\"1\",\"game_sign\":\"SIGN\"}",
				"u1", "r1", "5", "1", "");
		assertTrue(log("BaseModel").get(0).startsWith("RoleLevelModel sends {app_id=1, user_id=u1, role_id=r1, level=5"));
	}

	@Test
	public void h5PayJsonPaysPageOrder() throws Exception {
		page("h5Pay", "{\"user_id\":\"u9\",\"game_role_id\":\"r9\",\"game_role_name\":\"%E5%B0%8F%E9%B8%A1\",\"game_role_level\":\"3\","
				+ "\"cp_trade_sn\":\"T-77\",\"money\":\"6.00\",\"money_type\":\"CNY\",\"goods_id\":\"g2\",\"goods_name\":\"60+%E9%87%91%E5%B8%81\","
				+ "\"goods_desc\":\"d\",\"server\":\"s2\",\"time\":\"1\",\"game_sign\":\"abc\"}");
		// The percent-encoded names are expected to arrive decoded, with "+" turned into a space.
		assertEquals("pay user_id=u9 game_role_id=r9 game_role_name=小鸡 cp_trade_sn=T-77 money=6.00 money_type=CNY goods_id=g2"
				+ " goods_name=60 金币 goods_desc=d server=s2", lastPay());
	}

	@Test
	public void h5PayArgsWithSignPaysAndWithoutReportsError() throws Exception {
		// Index 11 is game_sign; an empty one must stop the order before pay.
		String[] order = {"u8", "r8", "%E5%B0%8F%E9%B8%A1", "T-88", "1.00", "CNY", "g1", "g", "d", "s3", "1", ""};
		page("h5Pay", order);
		assertEquals(SIGN_ERROR, webView.getLastLoadedUrl());
		assertEquals("", lastPay());
		order[11] = "abc";
		page("h5Pay", order);
		assertTrue(lastPay().startsWith("pay user_id=u8 game_role_id=r8 game_role_name=小鸡 cp_trade_sn=T-88 money=1.00"));
	}

	@Test
	public void logoutRecreatesAndSignsInAgain() throws Exception {
		// The stub keeps the callback in a private field without a getter. It is non-null only if
		// the activity registered it through logout.
		Field kept = SYSSWLSDK.class.getDeclaredField("logoutCallback");
		kept.setAccessible(true);
		((LogoutCallback) kept.get(SYSSWLSDK.getInstance())).onSuccess();
		shadowOf(Looper.getMainLooper()).idle();
		// One "gameUrl>>>" entry comes from the first sign-in and a second from the sign-in after
		// logout.
		assertEquals(2, log("gameUrl>>>").size());
	}
}
