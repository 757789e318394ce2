/*
 * Wraps the HuosdkManager third-party SDK behind one shared instance and reports each outcome to
 * YHSDK through numbered onResult codes. initSDK configures the manager on the UI thread,
 * registers activity, login and logout callbacks, and advances the SDKState field, which login and
 * pay compare by ordinal to gate their work. A login requested before initialization finishes is
 * remembered in loginAfterInit and replayed from the init success callback. Payment and role
 * submission turn YHPayParams or UserExtraData into a RoleInfo through getRoleInfo before calling
 * the manager.
 */
package com.evvavio.sdk;

import android.util.Log;
import android.view.View;

import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.SubmitRoleInfoCallBack;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnPaymentListener;
import com.evvavio.sdk.ui.GameExitDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class HuoSuSDK {
	/**
	 * Created lazily by getInstance; the pay and user wrappers share this one object and its
	 * state.
	 */
	public static HuoSuSDK instance = null;
	private HuosdkManager sdkManager;
	private String memberId;
	/**
	 * Read from the SDK parameters in parseSDKParams and copied into YHLogger.DEBUG_MODES on each
	 * init.
	 */
	private boolean DEBUG_MODES = false;
	
	/**
	 * Starts at StateDefault; init, login and their callbacks move it forward or back, and login
	 * and pay read it before acting.
	 */
	private SDKState state = SDKState.StateDefault;//SDK状态
	/**
	 * Set when login is called before init completes; initSuccess clears it and calls login again.
	 */
	private boolean loginAfterInit = false;
	private boolean listenersAdded = false;
	
	/**
	 * Creates the instance on the first call; later calls return that same object.
	 */
	public static HuoSuSDK getInstance(){
		if (instance == null){
			instance = new HuoSuSDK();
		}
		return instance;
	}

	/**
	 * Public entry that reads the debug flag from sdkParams, then runs the private initSDK, which
	 * login reuses without re-reading parameters.
	 */
	public void initSDK(SDKParams sdkParams){
		this.parseSDKParams(sdkParams);
		this.initSDK();
	}
	private void parseSDKParams(SDKParams sdkParams) {
		DEBUG_MODES = sdkParams.getBoolean("HuoSu_DEBUG_MODES");//调试模式
	}
	
	private void initSDK(){
		Log.e("evvavio", "DEBUG_MODES=="+DEBUG_MODES);
		// Sets the global logger flag both ways, so a later init with the flag off turns debug
		// logging back off.
		if(this.DEBUG_MODES == true){//开发调试模式打开
			YHLogger.DEBUG_MODES = true;
		}else{
			YHLogger.DEBUG_MODES = false;
		}
		
		YHLogger.getInstance().setTesting(4086,
				1, "initSDK()");
		// Initing stays below StateInited, so a login() during init only re-arms loginAfterInit.
		this.state = SDKState.StateIniting;
		YHLogger.getInstance().i("initSDK()");

		try{
			// The manager is fetched and configured inside this UI-thread task; the init callbacks
			// move state to StateInited on success or back to StateDefault on failure.
			YHSDK.getInstance().getContext().runOnUiThread(new Runnable(){
				public void run(){	
					sdkManager=HuosdkManager.getInstance();
					YHLogger.getInstance().i("sdkManager==" + sdkManager);
					sdkManager.setDirectLogin(false);
					sdkManager.setFloatInitXY(500, 200);//设置浮点的位置
					sdkManager.initSdk(YHSDK.getInstance().getContext(), new OnInitSdkListener() {

								@Override
								public void initSuccess(String code, String msg) {
									YHLogger.getInstance().e("initSdk="+msg);
									state = SDKState.StateInited;				
									YHLogger.getInstance().setTesting(4086, 1,
											"==初始化成功");
									YHLogger.getInstance().e("============初始化成功");
									// Code 1 reports init success; a pending login is then
									// replayed, and it now passes the StateInited check in login.
									YHSDK.getInstance().onResult(1, "初始化成功");
									if(loginAfterInit){
										loginAfterInit = false;
										login();
									}
								}
								@Override
								public void initError(String code, String msg) {
									YHLogger.getInstance().i(msg);		
									// Dropping back to StateDefault lets the next login call start
									// initialization again instead of waiting.
									state = SDKState.StateDefault;							
									YHLogger.getInstance().setTesting(4086, 1,
											"==初始化失败");
									YHLogger.getInstance().e("============初始化失败");
									YHSDK.getInstance().onResult(2, "初始化失败");
								}
					});
				}
			});
			
			// The activity callback is registered on every init, ahead of the once-only listener
			// guard below.
			YHSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter(){
				@Override
				public void onCreate() {
					super.onCreate();
					YHLogger.getInstance().i("onCreate()");				
				}
				
				@Override
				public void onResume() {			
					super.onResume();  
				}
				@Override
				public void onPause() {
				}
				@Override
				public void onDestroy() {  
					super.onDestroy();
					// Releases the manager's resources when the host activity is destroyed.
					sdkManager.recycle();
				}
			});
			
			// the listeners are added once; a later init after a failure keeps them
			if(listenersAdded) return;
			//添加登陆监听--s
			sdkManager.addLoginListener(new OnLoginListener() {	
					@Override
					public void loginSuccess(LogincallBack loginCallBack) {	
						YHLogger.getInstance().e("登陆成功 memId="+loginCallBack.mem_id);						
						// Logged-in state is what pay requires before it will start a payment.
						state = SDKState.StateLogined; 
						String token= loginCallBack.user_token;
						String userid= loginCallBack.mem_id;
						//json串
						String loginJson= "{}";
						try {
							JSONObject loginObj = new JSONObject();		
							loginObj.put("userid", userid);
							loginObj.put("token", token);
							loginJson = loginObj.toString();
						} catch (JSONException e) {
							YHLogger.getInstance().e("error exception:" + e.getMessage());
						}
						memberId = userid;
						YHLogger.getInstance().setTesting(4086,
										1, "Login success...");
						YHLogger.getInstance().i("Login success...");
						// Code 4 carries the member id; the JSON string then goes to
						// onLoginResult, and the floating view is shown last.
						YHSDK.getInstance().onResult(4, ""+loginCallBack.mem_id);
						YHSDK.getInstance().onLoginResult(loginJson);
						sdkManager.showFloatView();
					}

					@Override
					public void loginError(LoginErrorMsg loginErrorMsg) {
						YHLogger.getInstance().e(" code="+loginErrorMsg.code+"  msg="+loginErrorMsg.msg);
						// Returns to StateInited so a later login call goes straight to showLogin.
						state = SDKState.StateInited;
						YHLogger.getInstance().setTesting(4086,
										1,
										"Login onFailure...");
						YHLogger.getInstance().i("Login onFailure...");
						YHSDK.getInstance().onResult(5, "Login onFailure...");
					}				
				});
			//添加登陆监听--e
			
			sdkManager.addLogoutListener(new OnLogoutListener() {							
					@Override
					public void logoutSuccess(int type, String code, String msg) {
						YHLogger.getInstance().e("登出成功，类型type="+type+" code="+code+" msg="+msg);						
						// logout types 2 and 3 are both reported as an account switch
						if(type==2){
							try {
								YHSDK.getInstance().onSwitchAccount();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						
						if(type==3){
							try {
								YHSDK.getInstance().onSwitchAccount();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					@Override
					public void logoutError(int type, String code, String msg) {
						// Logout failures are only logged; no result code is sent.
						YHLogger.getInstance().e("登出失败，类型type="+type+" code="+code+" msg="+msg);						
					}
			});
			listenersAdded = true;
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
     * 调用HUOSU_SDK的登录接口
     */
	public void login(){
		// Before init completes the request is parked: from StateDefault a new init starts, while
		// in StateIniting it waits for initSuccess to call login again.
		if(this.state.ordinal() < SDKState.StateInited.ordinal()){
			this.loginAfterInit = true;
			if(this.state == SDKState.StateDefault) this.initSDK();
			return;
		}
		
		// Code 0 reports no network; state is left unchanged.
		if(!SDKTools.isNetworkAvailable(YHSDK.getInstance().getContext())){
			YHSDK.getInstance().onResult(0, "The network now is unavailable");
			return;
		}

		try{			
			sdkManager.showLogin(false);
		}catch(Exception e) {		
			e.printStackTrace();
			// If showLogin throws, state returns to StateInited and code 5 carries the exception
			// message.
			this.state = SDKState.StateInited;
			YHSDK.getInstance().onResult(5,e.getMessage() +  "Login onError...");
		}	
	}
	
	/**
	 * Forwards to the manager; exceptions are printed and no result code is sent.
	 */
	public void logout(){
		try {
			sdkManager.logout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void pay(YHPayParams params){
		// Only a logged-in session may pay; any earlier state is rejected with code 2.
		if(this.state.ordinal() < SDKState.StateLogined.ordinal()){
			YHSDK.getInstance().onResult(2, "The sdk is not inited.");
			return;
		}
		if(!SDKTools.isNetworkAvailable(YHSDK.getInstance().getContext())){
			YHSDK.getInstance().onResult(0, "The network now is unavailable");
			return;
		}
		
		try{
			CustomPayParam customPayParam =  new CustomPayParam();
			customPayParam.setCp_order_id(params.getOrderID());
			float num = Math.round(params.getPrice()*100)/100;
			customPayParam.setProduct_price(num);
			customPayParam.setProduct_count(params.getBuyNum());
			customPayParam.setProduct_id(params.getProductId());
			customPayParam.setProduct_name( params.getProductName());
			customPayParam.setProduct_desc( params.getProductDesc());
			
			// No exchange rate, currency or extension data is passed; the role details come from
			// the pay parameters through getRoleInfo.
			customPayParam.setExchange_rate(0);
			customPayParam.setCurrency_name("");
			customPayParam.setExt("");
			
			RoleInfo roleinfo = getRoleInfo(null, params);
			customPayParam.setRoleinfo(roleinfo);

			YHLogger.getInstance().e("CpOrderID==" + params.getOrderID());
			YHLogger.getInstance().e("Extension==" + params.getExtension());
			YHLogger.getInstance().e("Price==" + num);
			YHLogger.getInstance().e("getProductId==" + params.getProductId());
			YHLogger.getInstance().e("ProductName==" + params.getProductName());
			YHLogger.getInstance().e("ProductDesc==" + params.getProductDesc());
			YHLogger.getInstance().e("ServerId==" + params.getServerId());
			YHLogger.getInstance().e("ServerName==" + params.getServerName());
			YHLogger.getInstance().e("RoleId==" + params.getRoleId());
			YHLogger.getInstance().e("RoleName==" + params.getRoleName());
			//开始支付
			sdkManager.showPay(customPayParam,new OnPaymentListener() {						
					@Override
					public void paymentSuccess(PaymentCallbackInfo paymentcallbackinfo) {				
						YHLogger.getInstance().i("========支付成功=========");
						YHSDK.getInstance().onResult(10, "pay success");				
						YHLogger.getInstance().setTesting(4086, 1, "pay success");
					}

					@Override
					public void paymentError(PaymentErrorMsg paymenterrormsg){
						YHLogger.getInstance().i("========pay onPayFailure========="+paymenterrormsg.msg);				
						YHLogger.getInstance().setTesting(4086, 1, "pay onPayFailure");
						YHSDK.getInstance().onResult(11,  paymenterrormsg.msg);					
					}});
		}catch(Exception e) {
			e.printStackTrace();
			YHLogger.getInstance().i("========pay onPayFailure=========");				
			YHLogger.getInstance().setTesting(4086, 1, "pay onPayFailure");
			YHSDK.getInstance().onResult(11, e.getMessage() +  "--pay error");	
		}
	}
	/**
	 * Submits role data only for a non-null extraData; a null argument is ignored with no result
	 * code. Success reports 25, while a failed callback or an exception while building or sending
	 * the RoleInfo reports 26.
	 */
	public void submitExtraData(UserExtraData extraData){
		if(extraData!=null){
			try {				
				YHLogger.getInstance().e("Role_type===" + extraData.getDataType());
				
				RoleInfo roleInfo = getRoleInfo(extraData, null);								
				sdkManager.setRoleInfo(roleInfo, new SubmitRoleInfoCallBack() {					
						@Override
						public void submitSuccess() {
							YHLogger.getInstance().i("----------->>> 提交扩展数据成功：");
							YHSDK.getInstance().onResult(25, "--user info submit onSuccess--");	
						}
					
						@Override
						public void submitFail( String msg) {
							YHLogger.getInstance().e("扩展参数提交失败"+msg);
							YHSDK.getInstance().onResult(26, "--user info submit onFailure--");
						}
				});
				
			} catch (Exception e) {
				e.printStackTrace();
				YHLogger.getInstance().e("扩展参数提交失败");
				YHSDK.getInstance().onResult(26, "--user info submit onFailure--");
			}
		}
	}
	
	/**
	 * Checks only the network, not SDKState; exceptions from switchAccount are printed without a
	 * result code.
	 */
	public void switchLogin(){
		if(!SDKTools.isNetworkAvailable(YHSDK.getInstance().getContext())){
			YHSDK.getInstance().onResult(0, "WARNING:The network now is unavailable");
			return;
		}else{
			try {	
				Log.e("evvavio", "====switchLogin()=====");
				sdkManager.switchAccount();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Shows a confirm dialog: confirming releases the manager, reports onSureQuitResult, finishes
	 * the activity and ends the process, while cancelling reports onCancelQuitResult. If the
	 * dialog cannot be created or shown, the app finishes and exits without asking.
	 */
	public void exitSDK(){
		try {
			final GameExitDialog mGameExitDialog=new GameExitDialog(YHSDK.getInstance().getContext());
			mGameExitDialog.setPositiveOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mGameExitDialog.dismiss();
					sdkManager.recycle();
					YHSDK.getInstance().onSureQuitResult();
					YHSDK.getInstance().getContext().finish();
					System.exit(0);
				}
			});
			mGameExitDialog.setNegativeOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mGameExitDialog.dismiss();
					//返回取消代码
					YHSDK.getInstance().onCancelQuitResult();
				}
			});
			mGameExitDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
			YHSDK.getInstance().getContext().finish();
			System.exit(0);
		}
	}

	/**
	 * Builds role info from extraData when it is non-null, otherwise from payParams; with both
	 * null only the timestamps are set. Role type 1, VIP 0 and an empty party name are fixed in
	 * both branches.
	 */
	private RoleInfo getRoleInfo(UserExtraData extraData,YHPayParams payParams){
		RoleInfo roleInfo = new RoleInfo();
		if(extraData!=null){
			YHLogger.getInstance().e("Role_type===" + extraData.getDataType());
			YHLogger.getInstance().e("getOthers===" + extraData.getOthers());

			roleInfo.setRole_type(1);
			roleInfo.setRole_vip(0);//vip级别
			roleInfo.setServer_id(""+extraData.getServerID());
			roleInfo.setServer_name(extraData.getServerName());
			roleInfo.setRole_id(extraData.getRoleID());
			roleInfo.setRole_name(extraData.getRoleName());
			roleInfo.setParty_name("");
			roleInfo.setRole_level(Integer.valueOf(extraData.getRoleLevel()));
			float num = Math.round(extraData.getMoneyNum()*100)/100;
			roleInfo.setRole_balence(num);
		}else{
			if(payParams!=null){
				roleInfo.setRole_type(1);
				roleInfo.setRole_vip(0);//vip级别
				roleInfo.setServer_id(payParams.getServerId());
				roleInfo.setServer_name(payParams.getServerName());
				roleInfo.setRole_id(payParams.getRoleId());
				roleInfo.setRole_name(payParams.getRoleName());
				roleInfo.setParty_name("");
				roleInfo.setRole_level(payParams.getRoleLevel());
				// Pay requests send a balance of 0.
				roleInfo.setRole_balence(0);
			}
		}
		// Both times are whole seconds since the epoch as strings, e.g. 1234567 ms gives "1234";
		// each is read separately, so the two can differ by one second.
		roleInfo.setRolelevel_ctime(""+System.currentTimeMillis()/1000L);
		roleInfo.setRolelevel_mtime(""+System.currentTimeMillis()/1000L);
		return roleInfo;
	}

	/**
	 * Declaration order matters because login and pay compare ordinals: StateDefault <
	 * StateIniting < StateInited < StateLogin < StateLogined.
	 */
	enum SDKState {
		StateDefault, StateIniting, StateInited, StateLogin, StateLogined
	}
}
