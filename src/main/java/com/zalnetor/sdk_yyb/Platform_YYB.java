/*
 * Adapts the YSDK login and payment SDK, GDT ads and GDT action reporting to the AbstractPlatform
 * contract. onCreate initialises YSDK and registers one shared callback object, which onPay later
 * needs. Login chooses auto-login or a fresh WX or QQ login, while logout and exit report numeric
 * codes to the inherited listener. Ad calls go to a single AdsGDTRewardVideo after the listener
 * and activity are copied into it. Ad loading is ignored until the GDT SDK reports a successful
 * start.
 */
package com.zalnetor.sdk_yyb;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.zalnetor.android_sdk_core.AbstractPlatform;
import com.zalnetor.android_sdk_core.ProductItem;
import com.zalnetor.android_sdk_core.RoleInfo;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.UserRelationRet;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;

public class Platform_YYB extends AbstractPlatform {

    private AdsGDTRewardVideo adsRewardVideo;
    // --------defines
    private final static String TAG = "Platform_YYB";
    private final static String AdAppId = "YOUR_GDT_AD_APP_ID";
    private static boolean IsDebug = false;
    // --------local variables
    private YSDKCallback ysdkCallback = null;
    /**
     * Set only by the GDT start-success callback, which can run after InitAdSDK returns; until
     * then AdsRequestLoad does nothing.
     */
    private boolean _adInit = false;

    private RoleInfo roleInfo = null;

    public Platform_YYB() {
        super();
        this.adsRewardVideo = new AdsGDTRewardVideo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: " + _activtiy.getClass().getName());
        YSDKApi.init(false);
        initCallback();
        GDTAction.init(_activtiy, "YOUR_GDT_ACTION_SET_ID",
                "YOUR_GDT_ACTION_SECRET_KEY");
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume: ");


        if(IsDebug){
            YSDKApi.showDebugIcon(_activtiy);
        }
        // Reported on every resume, not only on first launch.
        GDTAction.logAction("START_APP");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) throws JSONException {
        Log.d(TAG, "onActivityResult: ");
        super.onActivityResult(requestCode, resultCode, data);
        YSDKApi.onActivityResult(requestCode, resultCode, data);//启用手q回传
    }

    /**
     * 设置系统回调
     */
    private void initCallback() {
        // This guard stops a second onCreate from replacing the callback object and registering
        // its listeners again, so a productItem already stored on it is kept.
        if (ysdkCallback != null) {
            return;
        }
        ysdkCallback = new YSDKCallback(_listener);
        ysdkCallback.yyb = this;
        YSDKApi.setUserListener(ysdkCallback.sUserListener);// 设置用户信息监听, 用于监听用监控登录态和票据刷新功能
        YSDKApi.setBuglyListener(ysdkCallback.sBugylyListener); // 设置bugly
        YSDKApi.setAntiAddictListener(ysdkCallback.sAntiAddictListener);// 设置防沉迷监听
        YSDKApi.setAntiRegisterWindowCloseListener(ysdkCallback.sRegisterWindowCloseListener);

        YSDKApi.setAntiAddictLogEnable(false);
    }

    private void api_queryUserInfo(ePlatform platform) {
        UserRelationListener relationListener = new UserRelationListener() {
            @Override
            public void OnRelationNotify(UserRelationRet userRelationRet) {
                Log.d(TAG, "OnRelationNotify: " + userRelationRet.toString());
            }
        };
        YSDKApi.queryUserInfo(platform, relationListener);
    }

    @Override
    public void onLogin(String logintype) {
        Log.d(TAG, "onLogin: begin " + logintype);

        // Example: logintype "1" (WX) with a valid record returning 2 gives 3 - 2 = 1, a match, so
        // autoLogin runs. A QQ record (1) gives "2" instead and falls through to a fresh WX login.
        UserLoginRet ret = new UserLoginRet();
        // getLoginRecord fills ret and returns its platform code (1 QQ, 2 WX), the reverse of
        // logintype, so auto-login is used only when the cached record is valid and of the
        // requested type.
        int recordPlatform = YSDKApi.getLoginRecord(ret);
        // flag 0: 登录记录有效
        if (ret.flag == 0 && logintype.equals(String.valueOf(3 - recordPlatform))) {
            Log.e(TAG, "onLogin: 自动登录");
            YSDKApi.autoLogin();
            return;
        }

        if (logintype.equals("1")) {
            Log.d(TAG, "onLogin: WX");
            YSDKApi.login(ePlatform.WX);
        } else if (logintype.equals("2")) {
            Log.d(TAG, "onLogin: QQ");
            YSDKApi.login(ePlatform.QQ);
        } else {
            // Any other type, including an empty string, only logs the error; no login starts and
            // the listener is not told.
            Log.e(TAG, "onLogin: 无法识别 type " + logintype);
        }
    }

    @Override
    public void LoginSendData(String json) {
        // Each call replaces the stored role, and JSON that fails to parse still yields a RoleInfo
        // with its realm defaults.
        roleInfo = new RoleInfo();
        roleInfo.Init(json);
    }

    @Override
    public void onLogout() {
        YSDKApi.logout();
        // Reports code 20 with an empty payload straight after asking YSDK to log out, without
        // waiting for a logout result.
        _listener.receiveProcess(20, "");
    }

    @Override
    public void exitGame() {
        _listener.receiveProcess(50, "");
    }

    @Override
    public void onPay(String json) throws JSONException {
        Log.d(TAG, "onPay: " + json);
        // Throws before any purchase work if the JSON lacks productName or ProductAmount.
        ProductItem item = new ProductItem(json);

        Bitmap bmp = BitmapFactory.decodeResource(_activtiy.getResources(),
                R.drawable.pay_icon);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // PNG is lossless, so the quality value 100 has no effect; the resulting bytes are the pay
        // icon passed to buyGoods.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);

        byte[] pngDataArray = baos.toByteArray();

        // The item is stored on the shared callback before buyGoods runs, so ysdkCallback must
        // already exist from onCreate or this line throws NullPointerException.
        ysdkCallback.productItem = item;


        YSDKApi.buyGoods(item.get_ZoneId(), item.get_GoodsTokenUrl(), pngDataArray, item.get_passBackParams(), ysdkCallback.sPayListener);
    }

    @Override
    public void InitAdSDK() {
        initAds();
    }

    /**
     * 广点通Ads初始化
     */
    private void initAds() {
        // Registers the app id without starting, then starts asynchronously; a failed start is
        // only logged and leaves _adInit false.
        GDTAdSdk.initWithoutStart(_activtiy, AdAppId);
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                _adInit = true;
            }

            @Override
            public void onStartFailed(Exception e) {
                Log.e("gdt onStartFailed:", e.toString());
            }
        });
        GlobalSetting.setChannel(9);

    }

    @Override
    public void InitAds(String adsId) {
        Log.d(TAG, "InitAds: adsId:" + adsId);
        // The listener and activity are copied on every call because AdsGDTRewardVideo builds its
        // ad with the activity and reports through the listener.
        adsRewardVideo.listener = _listener;
        adsRewardVideo.activity = _activtiy;
        adsRewardVideo.InitAds(adsId);
    }

    @Override
    public void AdsRequestLoad(String adsId) {
        if (_adInit == false) {
            return;
        }
        Log.d(TAG, "AdsRequestLoad: adsId:" + adsId);
        adsRewardVideo.AdsLoad(adsId);
    }

    @Override
    public void AdsShow(String adsId) {
        // Not gated on _adInit, unlike loading; an ad that never loaded is still not shown because
        // AdsShow checks isValid.
        Log.d(TAG, "AdsShow: adsId" + adsId);
        adsRewardVideo.AdsShow(adsId);
    }

    @Override
    public void CreateRoleSendData(String json) {
        Log.d(TAG, "CreateRoleSendData: " + json);
        ActionUtils.onCreateRole(json);
    }
}
