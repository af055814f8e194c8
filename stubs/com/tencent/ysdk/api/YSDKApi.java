/* Stand-in for Tencent YSDK, which cannot be had here. */
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.UserToken;

import java.util.EnumSet;
import java.util.UUID;

/**
 * Stand-in for Tencent YSDK (sign-in, pay, share and anti-addiction), which cannot be had here.
 * Sign-in succeeds at once and is kept as the one login record. Neither QQ nor WeChat is installed
 * and every purchase answers unpaid, unless a test's own call says otherwise. The listeners set
 * here are kept in public fields.
 */
public class YSDKApi {
    private static final String TAG = "YSDKApi";
    private static final EnumSet<ePlatform> installed = EnumSet.noneOf(ePlatform.class);
    private static UserLoginRet record;
    private static PayRet nextPayRet;
    public static UserListener userListener;
    public static BuglyListener buglyListener;
    public static AntiAddictListener antiAddictListener;
    public static AntiRegisterWindowCloseListener antiRegisterWindowCloseListener;

    public static void init(boolean debug) {
        Log.d(TAG, "init");
    }

    public static boolean isPlatformInstalled(ePlatform platform) {
        return installed.contains(platform);
    }

    /** For tests: marks the platform's app as installed or not. */
    public static void setPlatformInstalled(ePlatform platform, boolean isInstalled) {
        if (isInstalled) installed.add(platform); else installed.remove(platform);
    }

    /** For tests: the PayRet that the next buyGoods answers with. */
    public static void setNextPayRet(PayRet ret) {
        nextPayRet = ret;
    }

    /**
     * OnLoginNotify runs before login returns, with made-up ids and tokens, unlike YSDK, which
     * answers only after the QQ or WeChat sign-in finishes.
     */
    public static void login(ePlatform platform) {
        UserLoginRet ret = new UserLoginRet();
        ret.flag = 0;
        ret.platform = platform.val();
        ret.open_id = UUID.randomUUID().toString();
        ret.pf = "ysdk-" + platform.name().toLowerCase();
        ret.pf_key = UUID.randomUUID().toString();
        // QQ signs in with an access and a pay token, WeChat with an access and a refresh token.
        int first = platform == ePlatform.QQ ? 1 : 3;
        ret.token.add(new UserToken(first, UUID.randomUUID().toString()));
        ret.token.add(new UserToken(first + 1, UUID.randomUUID().toString()));
        record = ret;
        userListener.OnLoginNotify(ret);
    }

    /**
     * Copies the login record into ret, or sets a non-zero flag when there is none, and returns
     * the record's platform code.
     */
    public static int getLoginRecord(UserLoginRet ret) {
        if (record == null) {
            ret.flag = 1;
            return 0;
        }
        ret.flag = record.flag;
        ret.platform = record.platform;
        ret.open_id = record.open_id;
        ret.pf = record.pf;
        ret.pf_key = record.pf_key;
        ret.token.addAll(record.token);
        return ret.platform;
    }

    public static void autoLogin() {
        UserLoginRet ret = new UserLoginRet();
        getLoginRecord(ret);
        userListener.OnLoginNotify(ret);
    }

    public static void logout() {
        record = null;
    }

    /**
     * Only openId is filled, and the answer comes before this returns, unlike YSDK, which fetches
     * the user's profile.
     */
    public static void queryUserInfo(ePlatform platform, UserRelationListener listener) {
        UserRelationRet ret = new UserRelationRet();
        ret.platform = platform.val();
        if (record != null && record.platform == ret.platform) {
            PersonInfo info = new PersonInfo();
            info.openId = record.open_id;
            ret.persons.add(info);
        } else {
            ret.flag = 1;
            ret.msg = "not logged in";
        }
        listener.OnRelationNotify(ret);
    }

    /**
     * OnPayNotify runs before buyGoods returns, unlike YSDK, which answers only after its payment
     * screen closes.
     */
    public static void buyGoods(String zoneId, String goodsTokenUrl, byte[] appResData, String ext, PayListener listener) {
        Log.d(TAG, "buyGoods zoneId=" + zoneId + ",goodsTokenUrl=" + goodsTokenUrl + ",icon bytes=" + appResData.length);
        PayRet ret = nextPayRet;
        nextPayRet = null;
        if (ret == null) {
            ret = new PayRet();
            ret.ret = 1;
            ret.flag = 4001;
            ret.payState = 1;
        }
        listener.OnPayNotify(ret);
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setBuglyListener(BuglyListener listener) {
        buglyListener = listener;
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
        antiAddictListener = listener;
    }

    public static void setAntiRegisterWindowCloseListener(AntiRegisterWindowCloseListener listener) {
        antiRegisterWindowCloseListener = listener;
    }

    public static void setAntiAddictLogEnable(boolean enable) {
        Log.d(TAG, "setAntiAddictLogEnable " + enable);
    }

    public static void setAntiAddictGameStart() {
        Log.d(TAG, "setAntiAddictGameStart");
    }

    public static void reportAntiAddictExecute(AntiAddictRet ret, long timestamp) {
        Log.d(TAG, "reportAntiAddictExecute type=" + ret.type + " at " + timestamp);
    }

    public static void showDebugIcon(Activity activity) {
        Log.d(TAG, "showDebugIcon");
    }

    /**
     * Only logs, whereas YSDK passes the result on to the QQ and WeChat sign-in flows.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + "," + resultCode);
    }
}
