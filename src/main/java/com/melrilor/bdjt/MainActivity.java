/*
 * Connects a Unity game activity to a game SDK. It initializes the SDK in onCreate, then runs the
 * login, register, account-switch, payment and logout flows. Each flow's callback turns a numeric
 * result code into a toast, console output or a UnitySendMessage call to the "Main Camera" object.
 * Successful logins and registrations split extraData on commas and forward fields 1 and 2 as
 * "login|x|y". download posts an update check to the UI thread.
 */
package com.melrilor.bdjt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ixderen.gamesdk.IResponse;
import com.ixderen.gamesdk.MSGameSDK;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

	 /**
	  * Static so the anonymous callbacks can build toasts with it; it is assigned only in
	  * onCreate, after init() has already been called.
	  */
	 private static Context context;
	 /**
	  * Holds the URL from download so the posted Runnable can read it when it runs.
	  */
	 private String downurl = "";	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
		context = this;

	}
	
	public void click1(View v){
		startLoginActivity();
	}
	
	public void click2(View v){
		startRegisterActivity();
	}
	
	public void click3(View v){
		// Arguments fill startPayActivity's parameters in order, so "0.01" becomes goodsId and
		// "钻石" becomes goodsName.
		startPayActivity("ZCWL","1", "qudao", "test001","钻石","0.01");
	}
	
	public void click4(View v){
	}
	
	public void click5(View v){
		changeAccountActivity();
	}
	
	
	//init返回状态码
	public void init()
	{
		MSGameSDK.init(this, "YOUR_APP_ID", "YOUR_APP_KEY", new IResponse() {
			@Override
			public void onResponse(int resultCode, String resultDesc,Object extraData) {
				// Only codes 1 and 2 print anything; any other code is ignored.
				switch(resultCode){
				case 1:
					System.out.println("init success");
					break;
				case 2:
					System.out.println("init error");
				    break;
				}
			}
		});
	}
	
	
	//登录login返回状态码
	public void startLoginActivity()
	{
		MSGameSDK.login(this, this, new IResponse() {
			@Override
			public void onResponse(int resultCode,String resultDesc, Object extraData) {
				switch (resultCode) {
				case 101:
					Toast.makeText(context, "取消登录", Toast.LENGTH_SHORT).show();
					break;
				case 102:
					System.out.println("login back success:" + extraData);
					try {
						// Needs at least three comma-separated fields; for "a,b,c" Unity receives
						// "login|b|c". Fewer fields or a null extraData throw, and the catch shows
						// the login-error toast.
						String[] str =extraData.toString().split(",");
						UnityPlayer.UnitySendMessage("Main Camera", "comleteLogin", "login|"+str[1]+"|"+str[2]);
						} catch (Exception e) {
						Toast.makeText(context, "登录错误", Toast.LENGTH_SHORT).show();
					}
					break;
				case 103:
					System.out.println("login error");
					break;
				// A registration success reported through the login flow is forwarded exactly like
				// code 102; as the last case it needs no break.
				case 302:
					System.out.println("Register_Success:" + extraData);
					try {
						String[] str =extraData.toString().split(",");
						UnityPlayer.UnitySendMessage("Main Camera", "comleteLogin", "login|"+str[1]+"|"+str[2]);
						} catch (Exception e) {
						Toast.makeText(context, "登录错误", Toast.LENGTH_SHORT).show();
					}
					
				}

			}
		});

	}

	public void startRegisterActivity()
	{
		MSGameSDK.register(this, this, new IResponse(){
			@Override
			public void onResponse(int resultCode,String resultDesc, Object extraData) {
				switch (resultCode) {
				case 301:
					Toast.makeText(context, "取消注册", Toast.LENGTH_SHORT).show();
					break;
				// Register success reuses the login message, so Unity handles a new account the
				// same as a login.
				case 302:
					System.out.println("Register_Success");
					try {
						String[] str =extraData.toString().split(",");
						UnityPlayer.UnitySendMessage("Main Camera", "comleteLogin", "login|"+str[1]+"|"+str[2]);
						} catch (Exception e) {
						Toast.makeText(context, "登录错误", Toast.LENGTH_SHORT).show();
					}
					break;
				case 303:
					System.out.println("Register_Error");
					break;
				case 305:
					System.out.println("Register_Account_Exist");
					break;
				}
			}
		});
	}	
	
	public void changeAccountActivity()
	{
		MSGameSDK.changeAccount(this, this, new IResponse(){
			@Override
			public void onResponse(int resultCode,String resultDesc, Object extraData) {
				switch (resultCode) {
				case 101:
					Toast.makeText(context, "取消登录", Toast.LENGTH_SHORT).show();
					break;
				case 102:
					System.out.println("login success:" + extraData);
					try {
						// Unlike the other flows, a parse failure here is swallowed with no toast,
						// and the success toast appears only if the Unity message was sent.
						String[] str =extraData.toString().split(",");
						UnityPlayer.UnitySendMessage("Main Camera", "comleteLogin", "login|"+str[1]+"|"+str[2]);
						Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
						} catch (Exception e) {
						
					}
					break;
				case 103:
					System.out.println("login error");
					break;
				}

			}
		});
	}	
	
	public void startPayActivity(String gamecode,String amount, String serverNo,
			String usercode, String goodsName, String goodsId) 
			{
			Intent mIntent = new Intent();
			mIntent.setAction("com.shengpay.smc.ISFTCheckout");
			mIntent.setPackage(context.getPackageName());
			// Service must be eplicit from Android L
			context.startService(mIntent);
			MSGameSDK.pay(this, this,gamecode, amount, serverNo,goodsName,goodsId,new IResponse() {  
		        @Override  
		        public void onResponse(int resultCode, String resultDesc, Object extraData) {  
		                 switch (resultCode) { // 支付返回状态码处理
		                 case 201:
		                	 Toast.makeText(context, "取消支付", Toast.LENGTH_SHORT).show();
		                		break;
		                case 202:
		    				try {
		    					// Unity receives the goods name captured from this call's
		    					// parameters, not anything from extraData.
		    					UnityPlayer.UnitySendMessage("Main Camera", "comleteRecharge", goodsName);
		    					Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
		    					} catch (Exception e) {
		    					
		    				}
		                	break;
		                 case 203:
		                	 Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
		                	 
		                	 break;
		                 case 204:
		                	 Toast.makeText(context, "支付超时", Toast.LENGTH_SHORT).show();
		                	 break;
		                 }    
		             }      
		         }); 
			}
	
	
	public void startLogout()
	{
		try {
			// Unity is told first, and any exception is ignored, so the SDK logout below always
			// runs.
			UnityPlayer.UnitySendMessage("Main Camera", "completeLogout","cancel");
		} catch (Exception e) {

		}	
		
		MSGameSDK.loginOut();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	
	
	 /** * 软件升级 */ 
	  	public void  download(String downloadurl){
        downurl=downloadurl;
    	// The Runnable reads downurl when it runs, so a second download call made before then
    	// replaces the URL that both checks use.
    	runOnUiThread(new Runnable() {
    		public void run() {
                new UpdateManager(MainActivity.this).checkUpdate(true,downurl);  
     	     } 
	    });
	  }
	
	
}
