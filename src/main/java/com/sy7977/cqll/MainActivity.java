/*
 * Hosts an HTML5 game in a WebView once the SDK login succeeds, and passes the page's role and
 * payment events on to server-side sign checks. onCreate initializes the SDK and starts login. The
 * login callback stores the game URL and calls init, which configures and loads the WebView and
 * registers WebAppInterface as the page's JavaScript bridge. Each bridge method builds a request
 * data object and runs a model task with this activity as presenter, and the replies come back
 * through onModelSuccesses, which dispatches on the response name. Payment fields are kept in
 * activity fields between h5Pay and the sign-check reply, so the reply pays for whichever order
 * was stored last.
 */
package com.sy7977.cqll;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sswl.sdk.SYSSWLSDK;
import com.sswl.sdk.app.network.entity.request.CheckH5PaySignRequestData;
import com.sswl.sdk.app.network.entity.request.CreateRoleRequestData;
import com.sswl.sdk.app.network.entity.request.RoleLevelRequestData;
import com.sswl.sdk.app.network.entity.request.RoleOnlineRequestData;
import com.sswl.sdk.app.network.entity.response.CheckH5PaySignResponseData;
import com.sswl.sdk.app.network.entity.response.CreateRoleResponseData;
import com.sswl.sdk.app.network.entity.response.ResponseData;
import com.sswl.sdk.app.network.entity.response.RoleLevelResponseData;
import com.sswl.sdk.app.network.entity.response.RoleOnlineResponseData;
import com.sswl.sdk.app.network.model.BaseModel;
import com.sswl.sdk.app.network.model.CheckH5PaySignModel;
import com.sswl.sdk.app.network.model.CreateRoleModel;
import com.sswl.sdk.app.network.model.RoleLevelModel;
import com.sswl.sdk.app.network.model.RoleOnlineModel;
import com.sswl.sdk.app.network.present.BasePresent;
import com.sswl.sdk.callback.LoginCallback;
import com.sswl.sdk.callback.LogoutCallback;
import com.sswl.sdk.callback.PayCallback;
import com.sswl.sdk.callback.WritePermissionCallback;
import com.sswl.sdk.entity.response.LoginResponseData;
import com.sswl.sdk.util.AssetsUtil;
import com.sswl.sdk.util.DeviceUtil;
import com.sswl.sdk.util.MetadataHelper;
import com.sswl.sdk.util.ResourceUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter for every model it creates, so replies for all four request kinds arrive
 * in the same callbacks further down.
 */
public class MainActivity extends Activity implements BasePresent {

	/**
	 * Starting at zero means the first back press always shows the toast, because any real clock
	 * value is more than 2000 ms past it.
	 */
	private long firstTime = 0;//记录退出时间
	private WebView webView;
	private BaseModel mCheckH5PaySignModel = null;
	private BaseModel mCreateRoleModel = null;
	private BaseModel mRoleOnlineModel = null;
	private BaseModel mRoleLevelModel = null;
	private ImageView iv;
	private TextView tv;
	private Button bt;
	/**
	 * gameUrl is set only by the login callback, and both init and the link filter read it, so
	 * neither may run before login succeeds. The three decoded names are filled by h5Pay and used
	 * only for the SDK pay call.
	 */
	String gameUrl, mGameRoleName, mGoodsName, mGoodsDesc;
	/**
	 * The order fields start with sample values and are overwritten by each h5Pay call;
	 * onModelSuccesses reads them when the sign check replies.
	 */
	String mUser_id = "12345",mGame_role_id = "1232",mGame_role_name = "愤怒的小鸡",mGame_role_level = "5",
		mCp_trade_cn = "20170102123231",mMoney = "0.01",mMoney_type = "CNY",mGoods_id = "1",mGoods_name = "10 金币",mGoods_desc = "充值获得10 金币",
		mServer = "s1",mtime,msign;
	String user_id = "12345",money = "0.01",money_type = "CNY",goods_id = "1",server = "s1",cp_trade_cn = "20170102123231",
		goods_name = "10 金币",game_role_id = "1232",game_role_name = "愤怒的小鸡",goods_desc = "充值获得10 金币";
	/**
	 * These role report fields are written only by the positional bridge overloads; the JSON
	 * overloads use local variables with the same names instead.
	 */
	private String 	mApp_channel,mApp_id,mUser_id_cr,mRole_id,mTime,mGame_sign,mPlatform,
		mApp_id_rl,mUser_id_rl,mRole_id_rl,mLevel_rl,mTime_rl,mGame_sign_rl,mPlatform_rl;
	/**
	 * Appended to the app's internal files directory to form the WebView database and cache path.
	 */
	private static final String APP_CACHE_DIRNAME = "/7977webcache";
	/**
	 * A size in density-independent units that createWMParams scales by screen density.
	 */
	int floatIgSize = 40;

	Button bts;
	Button button,buttonPhone;
	/**
	 * Window manager and inflated view for the permission overlay; the cancel handler removes this
	 * same view, so the two must stay paired.
	 */
	private WindowManager floatWindowManager;
	private View view;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, otherwise the framework
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		// A test button that starts an SDK payment with fixed sample order values, without the
		// server sign check that h5Pay goes through.
		bts = this.findViewById(R.id.bts);
		bts.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SYSSWLSDK.getInstance().pay(getApplicationContext(), "12345",
						"1232", "愤怒的小鸡", "20170102123231",
						"0.01", "CNY", "1", "10金币",
						"充值获得 10金币", "s1", new PayCallback() {

							@Override
							public void onSuccess() {

							}

							@Override
							public void onError(com.sswl.sdk.entity.Error error) {

							}

							@Override
							public void onCancel() {

							}
						});
			}
		});

		SYSSWLSDK.getInstance().init(getApplicationContext());
		// Only a successful login supplies the game URL and builds the WebView; on error nothing
		// is loaded.
		SYSSWLSDK.getInstance().login(this, new LoginCallback() {

			@Override
			public void onSuccess(LoginResponseData loginResponseData) {
				gameUrl = loginResponseData.getGameUrl();
				Log.e("gameUrl>>>", gameUrl+":123");
				init();
			}

			@Override
			public void onError(com.sswl.sdk.entity.Error error) {

			}
		});

		// Registers the logout handler; a successful logout recreates the activity, which runs
		// onCreate again and so asks for a fresh login.
		SYSSWLSDK.getInstance().logout(
				new LogoutCallback() {

					@Override
					public void onSuccess() {
						MainActivity.this.recreate();
					}

					@Override
					public void onError(com.sswl.sdk.entity.Error error) {

					}
				});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back presses more than 2000 ms apart only show a toast and reset the timer; a second
		// press within 2000 ms finishes the activity. Example: presses at 10000 and 11500 differ
		// by 1500, so the activity finishes; presses at 10000 and 12500 differ by 2500, so only
		// the toast shows.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			long secondTime = System.currentTimeMillis();
			if (secondTime - firstTime > 2000) {
				Toast.makeText(MainActivity.this, "再按一次退出",
						Toast.LENGTH_SHORT).show();
				firstTime = secondTime;
				return true;
			} else {
				// After finish the event still falls through to super.onKeyUp below.
				finish();
			}
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

	public void init() {
		// iv is the loading image; it stays visible until a page finishes loading.
		iv = findViewById(R.id.iv);
		iv.setVisibility(View.VISIBLE);
		webView = this.findViewById(R.id.webView);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);//启用Javascript脚本
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setAllowFileAccess(true);
		//默认缓存模式
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		//开启Application Cache功能,并设置缓存最大值
		webSettings.setAppCacheMaxSize(200*1024*1024);//200M
		//开启DOM storage功能
		webSettings.setDomStorageEnabled(true);
		//开启DataBase 功能
		webSettings.setDatabaseEnabled(true);
		// The database and the application cache share this one directory under internal storage.
		String dir =  getFilesDir().getAbsolutePath() + APP_CACHE_DIRNAME;
		//设置数据库缓存路径
		webSettings.setDatabasePath(dir);
		//设置Application Caches 缓存目录
		webSettings.setAppCachePath(dir);
		//开启 Application Caches 功能
		webSettings.setAppCacheEnabled(true);
		webView.loadUrl(gameUrl);
		webView.setWebChromeClient(new WebChromeClient());
		// Exposes WebAppInterface to page scripts under the name Android; only methods marked
		// @JavascriptInterface can be called from the page.
		webView.addJavascriptInterface(new WebAppInterface(), "Android");
		webView.setWebViewClient(new WebViewClient(){
			/*
			 * 游戏站内链接调用loadUrl重新加载页面，站外链接交给浏览器打开
			 */
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Uri uri = Uri.parse(url);
				// Links on the same host as gameUrl stay in the WebView, and a link to any other
				// host is handed to an external app. Example: with the game on host A, a link to
				// host B fails the comparison, so an ACTION_VIEW intent is started.
				if (Uri.parse(gameUrl).getHost().equals(uri.getHost())) {
					view.loadUrl(url);
				} else {
					try {
						// If no installed app can handle the URI, the exception is only logged and
						// the link is dropped.
						startActivity(new Intent(Intent.ACTION_VIEW, uri));
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				}
				// Returning true in both branches means the WebView never performs the navigation
				// itself.
				return true;
			}

			//onLoadResource 在网页加载资源时调用
			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
			}

			//onPageFinished 在页面加载完成时调用
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Hides the loading image; this runs on every finished page, not only the first
				// one.
				iv.setVisibility(View.GONE);
			}
		});

	}

	/** js回调*/
	private class WebAppInterface {
		public WebAppInterface() {
		}

		/**
		 * Each bridge method has a JSON-string form and a positional form. Bridge calls arrive on
		 * a WebView background thread, not on the UI thread.
		 */
		@JavascriptInterface
		public void roleLevel(String jsonString) {
			Log.e("jsonString4", jsonString);
			try{
				// A missing key makes getString throw JSONException, which is only printed, so no
				// request is sent.
				JSONObject jo = new JSONObject(jsonString);
				String mApp_id_rl = MetadataHelper.getAppId(MainActivity.this);
				String mUser_id_rl = jo.getString("user_id");
				String mRole_id_rl = jo.getString("role_id");
				String mLevel_rl = jo.getString("level");
				String mTime_rl = jo.getString("time");
				String mGame_sign_rl = jo.getString("game_sign");
				Log.e("jsonString>role", jsonString+":11");
				String mPlatform_rl = "android";

				RoleLevelRequestData mRoleLevelRequestData = new RoleLevelRequestData(
						MainActivity.this, mApp_id_rl, mUser_id_rl, mRole_id_rl,
						mLevel_rl, mTime_rl, mGame_sign_rl, mPlatform_rl);
				// Replaces the previous role-level model; the reply is handled by the
				// RoleLevelResponseData branch of onModelSuccesses.
				mRoleLevelModel = new RoleLevelModel(MainActivity.this, mRoleLevelRequestData);
				mRoleLevelModel.executeTask();
			}catch (JSONException e) {
				e.printStackTrace();
			}
		}
		@JavascriptInterface
		public void roleLevel(String user_id , String role_id , String level , String time , String sign) {
			// Unlike the JSON form, this overload writes the activity fields, so each call's
			// values stay there until the next call.
			mApp_id_rl = MetadataHelper.getAppId(MainActivity.this);
			mUser_id_rl = user_id;
			mRole_id_rl = role_id;
			mLevel_rl = level;
			mTime_rl = time;
			mGame_sign_rl = sign;
			Log.e("jsonString>role>user_id", user_id);
			Log.e("jsonString>role>role_id", role_id);
			Log.e("jsonString>role>level", level);
			Log.e("jsonString>role>time", time);
			Log.e("jsonString>role>sign", sign);
			mPlatform_rl = "android";

			RoleLevelRequestData mRoleLevelRequestData = new RoleLevelRequestData(
					MainActivity.this, mApp_id_rl, mUser_id_rl, mRole_id_rl,
					mLevel_rl, mTime_rl, mGame_sign_rl, mPlatform_rl);
			mRoleLevelModel = new RoleLevelModel(MainActivity.this, mRoleLevelRequestData);
			mRoleLevelModel.executeTask();
		}

		@JavascriptInterface
		public void roleOnline(String jsonString) {
			Log.e("jsonString3", jsonString);
			try{
				JSONObject jo = new JSONObject(jsonString);
				String mUser_id_cr = jo.getString("user_id");
				String mRole_id = jo.getString("role_id");
				String mTime = jo.getString("time");
				String mGame_sign = jo.getString("game_sign");
				String mPlatform = "android";
				// The channel and app id come from the installed package rather than from the
				// page.
				String mApp_channel = AssetsUtil.getChannelId(MainActivity.this);
				String mApp_id = MetadataHelper.getAppId(MainActivity.this);
				RoleOnlineRequestData mRoleOnlineRequestData = new RoleOnlineRequestData(MainActivity.this,
						mApp_channel, mApp_id, mUser_id_cr, mRole_id, mTime, mGame_sign, mPlatform);
				// The reply is handled by the RoleOnlineResponseData branch of onModelSuccesses,
				// where only state "0" is reported back to the page.
				mRoleOnlineModel = new RoleOnlineModel(MainActivity.this, mRoleOnlineRequestData);
				mRoleOnlineModel.executeTask();
			}catch (JSONException e) {
				e.printStackTrace();
			}
		}
		@JavascriptInterface
		public void roleOnline(String user_id , String role_id , String time , String sign) {
			// Same request as the JSON form, but built from the shared activity fields.
			mApp_channel = AssetsUtil.getChannelId(MainActivity.this);
			mApp_id = MetadataHelper.getAppId(MainActivity.this);
			mUser_id_cr = user_id;
			mRole_id = role_id;
			mTime = time;
			mGame_sign = sign;
			mPlatform = "android";
			RoleOnlineRequestData mRoleOnlineRequestData = new RoleOnlineRequestData(MainActivity.this,
					mApp_channel, mApp_id, mUser_id_cr, mRole_id, mTime, mGame_sign, mPlatform);
			mRoleOnlineModel = new RoleOnlineModel(MainActivity.this, mRoleOnlineRequestData);
			mRoleOnlineModel.executeTask();
		}

		@JavascriptInterface
		public void createRole(String jsonString) {
			Log.e("jsonString2", jsonString);
			try{
				JSONObject jo = new JSONObject(jsonString);
				String mUser_id_cr = jo.getString("user_id");
				String mRole_id = jo.getString("role_id");
				String mTime = jo.getString("time");
				String mGame_sign = jo.getString("game_sign");
				String mApp_channel = AssetsUtil.getChannelId(MainActivity.this);
				String mApp_id = MetadataHelper.getAppId(MainActivity.this);
				String mPlatform = "android";
				CreateRoleRequestData mCreateRoleRequestData = new CreateRoleRequestData(MainActivity.this,
						mApp_channel, mApp_id, mUser_id_cr, mRole_id, mTime, mGame_sign, mPlatform);
				// Same shape as roleOnline, but it goes to a different model, and its reply is
				// handled by the CreateRoleResponseData branch.
				mCreateRoleModel = new CreateRoleModel(MainActivity.this, mCreateRoleRequestData);
				mCreateRoleModel.executeTask();
			}catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@JavascriptInterface
		public void createRole(String user_id , String role_id , String time , String sign) {
			Log.e("test","createRole");
			// Overwrites the same shared fields that the positional roleOnline uses; a later call
			// of either overwrites these values.
			mApp_channel = AssetsUtil.getChannelId(MainActivity.this);
			mApp_id = MetadataHelper.getAppId(MainActivity.this);
			mUser_id_cr = user_id;
			mRole_id = role_id;
			mTime = time;
			mGame_sign = sign;
			mPlatform = "android";
			CreateRoleRequestData mCreateRoleRequestData = new CreateRoleRequestData(MainActivity.this,
					mApp_channel, mApp_id, mUser_id_cr, mRole_id, mTime, mGame_sign, mPlatform);
			mCreateRoleModel = new CreateRoleModel(MainActivity.this, mCreateRoleRequestData);
			mCreateRoleModel.executeTask();
		}

		@JavascriptInterface
		public void h5Pay(String jsonString) {
			try {
				JSONObject jo = new JSONObject(jsonString);
				// The order is stored in activity fields because the SDK pay call happens later,
				// in onModelSuccesses, once the server has checked the sign. The JSON key
				// cp_trade_sn is stored in mCp_trade_cn.
				mUser_id = jo.getString("user_id");
				mGame_role_id= jo.getString("game_role_id");
				mGame_role_name= jo.getString("game_role_name");
				mGame_role_level= jo.getString("game_role_level");
				mCp_trade_cn= jo.getString("cp_trade_sn");
				mMoney= jo.getString("money");
				mMoney_type= jo.getString("money_type");
				mGoods_id= jo.getString("goods_id");
				mGoods_name= jo.getString("goods_name");
				mGoods_desc= jo.getString("goods_desc");
				mServer = jo.getString("server");
				mtime = jo.getString("time");
				msign = jo.getString("game_sign");
				String app_id = MetadataHelper.getAppId(MainActivity.this);
				try {
					// Only the decoded copies go to the pay call, and the sign check receives the
					// values as sent. Example: "a%20b" or "a+b" both decode to "a b". If decoding
					// throws, the decoded fields keep their previous values.
					mGameRoleName = URLDecoder.decode(mGame_role_name, "UTF-8");
					mGoodsName = URLDecoder.decode(mGoods_name, "UTF-8");
					mGoodsDesc = URLDecoder.decode(mGoods_desc, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// The server checks msign against these fields plus app_id; the reply is handled
				// by the CheckH5PaySignResponseData branch.
				CheckH5PaySignRequestData mCheckH5PaySignRequestData = new CheckH5PaySignRequestData(
						MainActivity.this ,mUser_id, mGame_role_id, mGame_role_name, mGame_role_level, mCp_trade_cn,
						mMoney, mMoney_type ,mGoods_id, mGoods_name, mGoods_desc, mServer, mtime, msign, app_id);
				mCheckH5PaySignModel = new CheckH5PaySignModel(MainActivity.this, mCheckH5PaySignRequestData);
				mCheckH5PaySignModel.executeTask();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@JavascriptInterface
		public void h5Pay(String user_id , String game_role_id , String game_role_name , String cp_trade_sn , String money , String money_type
				,String goods_id,String goods_name,String goods_desc,String server,String time,String sign) {
			Log.e("test","h5Pay");
			String app_id = MetadataHelper.getAppId(MainActivity.this);
			mUser_id = user_id;
			mGame_role_id= game_role_id;
			mGame_role_name= game_role_name;
			// This overload has no role level parameter, so the level is set to an empty string
			// before the sign check.
			mGame_role_level= "";
			mCp_trade_cn= cp_trade_sn;
			mMoney= money;
			mMoney_type= money_type;
			mGoods_id= goods_id;
			mGoods_name= goods_name;
			mGoods_desc= goods_desc;
			mServer = server;
			mtime = time;
			msign = sign;
			try {
				mGameRoleName = URLDecoder.decode(mGame_role_name, "UTF-8");
				mGoodsName = URLDecoder.decode(mGoods_name, "UTF-8");
				mGoodsDesc = URLDecoder.decode(mGoods_desc, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			CheckH5PaySignRequestData mCheckH5PaySignRequestData = new CheckH5PaySignRequestData(
					MainActivity.this ,mUser_id, mGame_role_id, mGame_role_name, mGame_role_level, mCp_trade_cn,
					mMoney, mMoney_type ,mGoods_id, mGoods_name, mGoods_desc, mServer, mtime, msign, app_id);
			mCheckH5PaySignModel = new CheckH5PaySignModel(MainActivity.this, mCheckH5PaySignRequestData);
			mCheckH5PaySignModel.executeTask();
		}
	}

	@Override
	public void detachView() {

	}

	@Override
	public void attachView(View view) {

	}

	/**
	 * View attachment is not tracked: attach and detach do nothing, and this method returns false.
	 */
	@Override
	public boolean isViewAttached() {
		return false;
	}

	@Override
	public void cancelTask(int tag) {

	}

	@Override
	public void onModelSuccess(ResponseData responseData) {

	}

	/**
	 * Dispatches on the response name string; a name that matches none of the four branches does
	 * nothing.
	 */
	@Override
	public void onModelSuccesses(ResponseData responseData ,String responseName) {
		if(responseName.equals("CheckH5PaySignResponseData")){
			CheckH5PaySignResponseData mCheckH5PaySignResponseData = (CheckH5PaySignResponseData)responseData;
			// A state of "1" means the sign matched, so the stored order is paid using the decoded
			// names. Any other state sends the server message back to the page.
			if(mCheckH5PaySignResponseData.getStates().equals("1")){
				SYSSWLSDK.getInstance().pay(this.getApplicationContext(), mUser_id,
						mGame_role_id, mGameRoleName, mCp_trade_cn,
						mMoney, mMoney_type, mGoods_id, mGoodsName,
						mGoodsDesc, mServer, new PayCallback() {

							@Override
							public void onSuccess() {

							}

							@Override
							public void onError(com.sswl.sdk.entity.Error error) {

							}

							@Override
							public void onCancel() {

							}
						});
			}else{
				// JSONObject.quote wraps the message in double quotes and escapes inner quotes and
				// backslashes, so checkSignError receives it as one JavaScript string literal.
				// Example: say "no" becomes "say \"no\"".
				webView.loadUrl("javascript:checkSignError("+JSONObject.quote(mCheckH5PaySignResponseData.getMsg())+")");
			}
		}else if(responseName.equals("CreateRoleResponseData")){
			CreateRoleResponseData mCreateRoleResponseData = (CreateRoleResponseData)responseData;
			// For role reports only state "0" counts as a failure worth showing; any other state
			// is silent.
			if(mCreateRoleResponseData.getStates().equals("0")){
				webView.loadUrl("javascript:checkSignError("+JSONObject.quote(mCreateRoleResponseData.getMsg())+")");
			}
		}else if(responseName.equals("RoleOnlineResponseData")){
			RoleOnlineResponseData mRoleOnlineResponseData = (RoleOnlineResponseData)responseData;
			if(mRoleOnlineResponseData.getStates().equals("0")){
				webView.loadUrl("javascript:checkSignError("+JSONObject.quote(mRoleOnlineResponseData.getMsg())+")");
			}
		}else if(responseName.equals("RoleLevelResponseData")){
			RoleLevelResponseData mRoleLevelResponseData = (RoleLevelResponseData)responseData;
			if(mRoleLevelResponseData.getStates().equals("0")){
				webView.loadUrl("javascript:checkSignError("+JSONObject.quote(mRoleLevelResponseData.getMsg())+")");
			}
		}
	}

	@Override
	public void onModelFail(Error error) {

	}

	/**申请权限*/
	private void AskForPermission() {

		// Shows a full-screen overlay that explains how to enable the storage permission. Cancel
		// removes the overlay, and Setting opens this app's system detail page.
		floatWindowManager = getWindowManager();

		view = getLayoutInflater()
				.inflate(
						ResourceUtil.getLayoutIdentifier(this, "min77_storage_permission_apply_folat_layout"),
						null);
		//取消  设置
		LinearLayout cancel_ll = view
				.findViewById(R.id.cancel_ll);
		LinearLayout setting_ll = view
				.findViewById(R.id.setting_ll);
		TextView tip_ll = view.findViewById(R.id.tip_ll);
		// The tip names this app, as read through DeviceUtil, so the user can find it in the
		// settings list.
		tip_ll.setText("在设置-应用-"+DeviceUtil.getAppName(this)+"-权限中开启读写手机存储权限，以正常保存信息。");

		cancel_ll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				floatWindowManager
						.removeView(view);

			}
		});

		setting_ll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						"android.settings.APPLICATION_DETAILS_SETTINGS");
				// The package: scheme tells the settings screen which app's details to show.
				intent.setData(Uri.parse("package:"
						+ MainActivity.this
						.getPackageName()));
				// Request code 1 comes back through onActivityResult, which passes it to
				// removePermissionView.
				startActivityForResult(
						intent,
						1);

			}
		});
		// The overlay is added to the activity's window manager with the full-screen params built
		// below.
		WindowManager.LayoutParams wmParams = createWMParams(this);
		floatWindowManager
				.addView(view, wmParams);
	}
	/**
	 * 创建浮动窗wmParams
	 */
	private WindowManager.LayoutParams createWMParams(Activity activity) {
		// Builds translucent layout params that cover the whole screen from its top-left corner.
		WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

		wmParams.format = PixelFormat.TRANSLUCENT;
		wmParams.gravity = Gravity.LEFT | Gravity.TOP;

		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay()
				.getMetrics(mDisplayMetrics);

		float scale = activity.getResources().getDisplayMetrics().density;

		// Converts the 40-unit field to pixels; for example, a density of 2.0 gives 80.
		int floatIgSize = (int) (this.floatIgSize * scale);

		// 铺满整个屏幕
		wmParams.width = getResources().getDisplayMetrics().widthPixels;
		// Width and height come from the current display metrics, so the overlay covers the screen
		// in its present orientation.
		wmParams.height = getResources().getDisplayMetrics().heightPixels;
		// With LEFT|TOP gravity, x=0 and y=0 pin the window to the top-left corner of the screen.
		wmParams.x = 0;
		wmParams.y = 0;
		return wmParams;
	}
	/**
	 * Static, so it is shared by every instance and outlives any single activity.
	 */
	static WritePermissionCallback mWritePermissionCallback;

	/**
	 * 设置当前应用申请读写权限回调函数。
	 *
	 * @param writePermissionCallback
	 */
	public static void onWritePermissionCallbackListen(
			WritePermissionCallback writePermissionCallback) {
		// Each call replaces any callback set before; only the last one is kept.
		mWritePermissionCallback = writePermissionCallback;
	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwards permission results to the SDK after the framework has handled them.
		SYSSWLSDK.getInstance().applyPermission(this,requestCode,permissions,grantResults);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every returning activity result, including the settings screen opened with code 1, lets
		// the SDK remove its permission view for that request code.
		SYSSWLSDK.getInstance().removePermissionView(requestCode);
	}

}
