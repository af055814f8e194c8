/*
 * Drives Platform_YYB, the platform that MainActivity creates in this build, through its game
 * calls and SDK callbacks. It checks the codes reported as event.platform.process, the blackboard
 * keys written, and the log lines. SDK results are steered through YSDKApi setters such as
 * setNextPayRet and through the listeners that YSDKApi holds. Login state carries over between
 * calls, so the login tests log out first.
 */
package com.zalnetor.sdk_yyb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Process;

import com.selnenex.cn.yybshare.Util;
import com.selnenex.danke.MainActivity;
import com.selnenex.danke.StartedApp;
import com.selnenex.sdkhub.SDKHubBlackBoard;
import com.selnenex.sdkhub.SDKHubManager;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.zalnetor.android_sdk_core.AbstractPlatform;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;

public class PlatformYYBTest extends StartedApp {
    /**
     * The order id o1 comes back as the message of every pay result.
     */
    private static final String PRODUCT = "{\"productName\":\"gems\",\"ProductAmount\":\"6\",\"orderId\":\"o1\"}";

    private AbstractPlatform platform() {
        return MainActivity.getPlatform();
    }

    private static Event result(int code, String msg) {
        // Every platform result reaches the game under this one name, because MainActivity's
        // receiveProcess forwards them all that way.
        return new Event("event.platform.process", msg, code);
    }

    private static boolean logged(String tag, String text) {
        // Matches by substring, so the text may be any part of a log line.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    private JSONObject loginResult() throws JSONException {
        // Reads only the latest event, so a login must be triggered right before. These tests
        // expect code 1 with a JSON body after each answered login.
        assertEquals(1, last().code());
        return new JSONObject(last().msg());
    }

    @Test
    public void appStartCreatesThePlatformAndWritesTheInstallKeys() {
        assertTrue(platform() instanceof Platform_YYB);
        SDKHubBlackBoard board = SDKHubManager.getInstance().getBlackBoard();
        try {
            YSDKApi.setPlatformInstalled(ePlatform.QQ, true);
            YSDKApi.setPlatformInstalled(ePlatform.WX, true);
            // create alone writes the wx key but not the qq key. The qq key appears only after
            // setup, which goes on through start and resume.
            Robolectric.buildActivity(MainActivity.class).create();
            assertTrue(board.getBoolValue("key.wx.installed"));
            assertFalse(board.getBoolValue("data.qq.install"));
            Robolectric.buildActivity(MainActivity.class).setup();
            assertTrue(board.getBoolValue("data.qq.install"));
        } finally {
            YSDKApi.setPlatformInstalled(ePlatform.QQ, false);
            YSDKApi.setPlatformInstalled(ePlatform.WX, false);
            // Runs setup again with both flags off, so startup sees both apps as not installed for
            // later tests.
            Robolectric.buildActivity(MainActivity.class).setup();
        }
    }

    @Test
    public void loginWithWeChatQQOrAnUnknownType() throws JSONException {
        // Logging out first drops any login record from earlier calls, so the login below is a new
        // one.
        platform().onLogout();
        platform().onLogin("1");
        JSONObject wx = loginResult();
        // Login type 1 answers with yybType 2 and type 2 answers with yybType 1, so the numbers
        // are swapped between request and result.
        assertEquals("2", wx.getString("yybType"));
        // yybOpenkey copies the access token for type 1 and the pay token for type 2.
        assertEquals(wx.getString("AccessToken"), wx.getString("yybOpenkey"));
        assertTrue(wx.has("Token_WX_Refresh"));
        platform().onLogout();
        platform().onLogin("2");
        JSONObject qq = loginResult();
        assertEquals("1", qq.getString("yybType"));
        assertEquals(qq.getString("PayToken"), qq.getString("yybOpenkey"));
        assertTrue(qq.has("Token_QQ_Pay"));
        platform().onLogout();
        events.clear();
        // Type 3 is not handled: it sends no event at all, not even a failure.
        platform().onLogin("3");
        assertTrue(events.isEmpty());
    }

    @Test
    public void autoLoginOnlyWithARecordOfTheRequestedType() throws JSONException {
        platform().onLogout();
        platform().onLogin("2");
        String uid = loginResult().getString("uid");
        // A second login of the same type reuses the record, so the uid stays the same.
        platform().onLogin("2");
        assertEquals(uid, loginResult().getString("uid"));
        // A different type does not reuse the record. The uid changes, and yybType 2 shows the
        // answer comes from a fresh type-1 login.
        platform().onLogin("1");
        assertNotEquals(uid, loginResult().getString("uid"));
        assertEquals("2", loginResult().getString("yybType"));
    }

    @Test
    public void logoutAndExit() {
        platform().onLogout();
        // This same code 20 also comes from login flag 3105 and wakeup flag 3301 in the listener
        // test below.
        assertEquals(result(20, ""), last());
        platform().exitGame();
        assertEquals(result(50, ""), last());
    }

    @Test
    public void roleDataGoesToGdt() {
        platform().LoginSendData("{\"roleId\":\"r1\"}");
        platform().CreateRoleSendData("{\"roleId\":\"r1\"}");
        // The role JSON appears verbatim in the GDTAction log line.
        assertTrue(logged("GDTAction", "onCreateRole {\"roleId\":\"r1\"}"));
    }

    @Test
    public void payAnswersUnpaidUnlessTheTestPays() throws JSONException {
        // With no pay result set, the purchase answers 11 with the order id.
        platform().onPay(PRODUCT);
        assertEquals(result(11, "o1"), last());
        // A default PayRet set as the next result gives 10.
        YSDKApi.setNextPayRet(new PayRet());
        platform().onPay(PRODUCT);
        assertEquals(result(10, "o1"), last());
        // The amount of 6 from PRODUCT appears as 60 in the purchase log line.
        assertTrue(logged("GDTAction", "onPurchase gems 60 CNY success=true"));
        PayRet failed = new PayRet();
        failed.ret = 1;
        failed.flag = 4002;
        // A nonzero ret with flag 4002 turns the answer into 12.
        YSDKApi.setNextPayRet(failed);
        platform().onPay(PRODUCT);
        assertEquals(result(12, "o1"), last());
    }

    @Test(expected = JSONException.class)
    public void productWithoutNameThrows() throws JSONException {
        platform().onPay("{\"ProductAmount\":\"6\"}");
    }

    @Test
    public void adsLoadOneAtATimeThenShow() {
        platform().InitAdSDK();
        platform().InitAds("a");
        platform().InitAds("b");
        // Loads are queued one at a time. The load for b starts only after a answers, as the
        // CheckNext log line for b shows.
        platform().AdsRequestLoad("a");
        platform().AdsRequestLoad("b");
        // Loads answer on the main looper, so nothing arrives until the looper is idled.
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("AdsGDTRewardVideo", "CheckNext AdsLoad: b"));
        assertEquals(List.of(result(84, "a"), result(84, "b")), events);
        events.clear();
        platform().AdsShow("a");
        platform().AdsShow("a");
        // The first show plays the whole ad, giving 80, 83 and 82 in that order. The second show
        // of the already shown id adds no event.
        assertEquals(List.of(result(80, "a"), result(83, "a"), result(82, "a")), events);
    }

    @Test
    public void adWithAnEmptyIdFails() throws JSONException {
        platform().InitAdSDK();
        platform().InitAds("");
        platform().AdsRequestLoad("");
        // The empty id makes the load fail with code 85, and the message is JSON whose adId is
        // that empty id.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(85, last().code());
        assertEquals("", new JSONObject(last().msg()).getString("adId"));
    }

    @Test
    public void loginAndWakeupFlagsThroughTheRegisteredListener() {
        UserLoginRet ret = new UserLoginRet();
        ret.flag = 1001;
        // Calling the listener that YSDKApi holds acts as the SDK's login callback to the
        // platform.
        YSDKApi.userListener.OnLoginNotify(ret);
        // Flag 1001 gives code 2 with the flag as message. 3105 gives the same 20 as onLogout, and
        // an unlisted flag such as 9999 gives 3 with the flag.
        assertEquals(result(2, "1001"), last());
        ret.flag = 3105;
        YSDKApi.userListener.OnLoginNotify(ret);
        assertEquals(result(20, ""), last());
        ret.flag = 9999;
        YSDKApi.userListener.OnLoginNotify(ret);
        assertEquals(result(3, "9999"), last());
        events.clear();
        WakeupRet wakeup = new WakeupRet();
        wakeup.flag = 3301;
        YSDKApi.userListener.OnWakeupNotify(wakeup);
        // Wakeup flag 3301 gives exactly one event, the same code 20 as a logout.
        assertEquals(List.of(result(20, "")), events);
    }

    @Test
    public void crashMessageAndAntiAddictionInstruction() {
        // Only the fixed start of the crash message is checked.
        assertTrue(YSDKApi.buglyListener.OnCrashExtMessageNotify().startsWith("new Upload extra crashing message for bugly on "));
        AntiAddictRet ret = new AntiAddictRet();
        ret.type = 1;
        YSDKApi.antiAddictListener.onTimeLimitNotify(ret);
        // Type 1 on the time-limit callback logs no execute report. Type 2 on the login-limit
        // callback logs one and also kills the process.
        assertFalse(logged("YSDKApi", "reportAntiAddictExecute"));
        ret.type = 2;
        YSDKApi.antiAddictListener.onLoginLimitNotify(ret);
        assertTrue(logged("YSDKApi", "reportAntiAddictExecute type=2"));
        // ShadowProcess only records the kill, so the test run continues.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void ysdkShareReachesTheShareCallback() {
        YSDKShare share = new YSDKShare();
        share.initCallback();
        Bitmap image = Util.getBitmap(png(4, 3));
        share.Share(image, "url", "title", "summary");
        share.shareToQQFriend(image, "url", "title", "summary");
        share.shareToQZone(image, "url", "title", "summary");
        share.shareToWXFriend(image, "url", "title", "summary");
        share.shareToWXTimeline(image, "url", "title", "summary");
        // Share logs the target ALL and each named method logs its own target, with the summary
        // argument at the end of each success line.
        for (String target : new String[] {"ALL", "QQ_FRIEND", "QZONE", "WX_FRIEND", "WX_TIMELINE"}) {
            assertTrue(target, logged("Share", "分享成功！  分享路径：" + target + " 透传信息：summary"));
        }
    }

    @Test
    public void getBitmapDecodesTheImage() {
        Bitmap bitmap = Util.getBitmap(png(4, 3));
        assertEquals(4, bitmap.getWidth());
        assertEquals(3, bitmap.getHeight());
        // Bytes that are not an image give null rather than an exception.
        assertNull(Util.getBitmap(new byte[] {1, 2, 3}));
    }
}
