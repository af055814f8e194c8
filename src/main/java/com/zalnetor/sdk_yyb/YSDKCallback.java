/*
 * Adapts YSDK's user, crash-report, payment and anti-addiction callbacks into integer event codes
 * with a string payload, sent through one shared SDKBoardcastListener's receiveProcess. A
 * successful login becomes a JSON string built from the login return's tokens plus a Gson dump of
 * the whole object. Payment results report the current productItem's order id and also record a
 * purchase through ActionUtils. The listener must be given to the constructor, and productItem
 * must be set before a payment result arrives, since the handlers read both without null checks.
 * Anti-addiction notices share one static flag, so the report-and-kill step runs at most once.
 */
package com.zalnetor.sdk_yyb;

import android.util.Log;

import com.zalnetor.android_sdk_core.ProductItem;
import com.zalnetor.android_sdk_core.SDKBoardcastListener;
import com.google.gson.Gson;
import com.qq.gdt.action.ActionUtils;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.UserToken;
import com.tencent.ysdk.module.user.WakeupRet;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *YSDK的回调封装类
 * */
public class YSDKCallback {
    /**
     * Prefix for each nested listener's log tag, which appends the listener interface's simple
     * name.
     */
    private final String BASE_TAG="YSDKCallback";
    /**
     * Receives every event code; it must be non-null before any callback fires, because the
     * handlers call receiveProcess on it directly.
     */
    public SDKBoardcastListener listener=null;
    public Platform_YYB yyb;
    /**
     * The order being paid for; OnPayNotify reads its amount, ids and names, so it has to be
     * assigned before the payment result comes back.
     */
    public ProductItem productItem;

    public YSDKCallback(SDKBoardcastListener listener)
    {
        this.listener=listener;
    }
    public final UserListener sUserListener = new UserListener() {
        private final String TAG=BASE_TAG+"."+UserListener.class.getSimpleName();

        @Override
        public void OnLoginNotify(UserLoginRet ret) {
            Log.d(TAG, "OnLoginNotify: "+ret.toString());
            // Flag 0 sends code 1 with the JSON login payload; flags 2002 and 1001 send code 2
            // with the flag as text; 3105 sends code 20 with an empty payload; any other flag
            // sends code 3 with the flag.
            switch (ret.flag) {
                case 0:
                    //登录时，根据登录平台进入相应平台设置防沉迷状态
                    if (ret.getLoginType() != 2) {
                        YSDKApi.setAntiAddictGameStart();
                    }
                    Log.d(TAG, "OnLoginNotify: "+listener);

                    listener.receiveProcess(1, ToJson(ret));

                    break;

                case 2002:
                case 1001:
                    listener.receiveProcess(2,String.valueOf(ret.flag));
                    break;

                case 3105:
                    listener.receiveProcess(20,"");
                    break;
                default:
                    listener.receiveProcess(3,String.valueOf(ret.flag));
                    break;
            }
        }
        // Builds the success payload: uid and yybOpenId both hold open_id, and yybOpenkey comes
        // from the pay token on platform 1 or the access token on platform 2 and is absent
        // otherwise. Each entry in ret.token is then added under a key chosen by its type. A
        // JSONException stops the filling at that point but still returns whatever was added so
        // far.
        private String ToJson(UserLoginRet ret) {
            Log.d(TAG, "loginOkToResult: "+ret);
            JSONObject datajson = new JSONObject();
            try {
                datajson.put("uid", ret.open_id);
                datajson.put("token", ret.token);
                datajson.put("yybType", String.valueOf(ret.platform));
                datajson.put("yybOpenId", ret.open_id);
                switch (ret.platform) {
                    case 1: {
                        datajson.put("yybOpenkey", ret.getPayToken());
                        break;
                    }
                    // Case 2 has no break and falls into default, which only breaks, so the result
                    // is the same as breaking here.
                    case 2: {
                        datajson.put("yybOpenkey",ret.getAccessToken());
                    }
                    default:
                        break;
                }
                datajson.put("yybPf",ret.pf);
                datajson.put("yybPfKey", ret.pf_key);
                datajson.put("PayToken", ret.getPayToken());
                datajson.put("RefreshToken", ret.getRefreshToken());
                datajson.put("AccessToken", ret.getAccessToken());
                // The type-mapped keys differ from the fixed field names, so they never overwrite
                // them. Two tokens of the same type leave only the last value, since put replaces
                // an existing key.
                for (int i=0;i<ret.token.size();i++){
                    UserToken token = ret.token.get(i);
                    // Types outside 1 to 6 all share this key, so only the last such token
                    // survives.
                    String key="Token_Unkown";
                    switch (token.type) {
                        case 1:
                            key = "Token_QQ_Access";
                            break;
                        case 2:
                            key = "Token_QQ_Pay";
                            break;
                        case 3:
                            key = "Token_WX_Access";
                            break;
                        case 4:
                            key = "Token_WX_Refresh";
                            break;
                        case 5:
                            key = "Token_GUEST_PAY";
                            break;
                        case 6:
                            key="Token_Free_Login_Access";
                            break;
                    }
                    datajson.put(key,token.value);
                }
                Gson gson=new Gson();
                // The whole login return is stored as one escaped JSON string under verification,
                // not as a nested object.
                String verification= gson.toJson(ret);
                datajson.put("verification",verification);
            } catch (JSONException e) {
                Log.i("unity", "onLogin Exception:" + e.getMessage());
            }
            String strData=datajson.toString();
            // the result carries login tokens, so only its size is logged
            Log.d(TAG, "ToJson: length="+strData.length());
            return strData;
        }

        @Override
        public void OnWakeupNotify(WakeupRet ret) {
            Log.d(TAG, "OnWakeupNotify: "+ret.toString());
            // Only flag 3301 is acted on, sending code 20 as login flag 3105 does; every other
            // wakeup flag is only logged.
            switch (ret.flag)
            {
                case 3301:
                    listener.receiveProcess(20,"");
                    break;
            }
        }

        @Override
        public void OnRelationNotify(UserRelationRet ret) {
            Log.d(TAG, "OnRelationNotify: "+ret.toString());
            // Builds a text report for the log only; nothing is passed to the listener. Only the
            // first person is described, and a null or empty list yields a fixed marker line
            // instead.
            StringBuilder str = new StringBuilder();
            str.append("flag:");
            str.append(ret.flag);
            str.append("\n");
            str.append("msg:");
            str.append(ret.msg);
            str.append("\n");
            str.append("platform:");
            str.append(ret.platform);
            str.append("\n");

            if (ret.persons != null && ret.persons.size() > 0) {

                PersonInfo info = ret.persons.firstElement();

                str.append("UserInfoResponse json:");
                str.append("\n");
                str.append("nick_name: ");
                str.append(info.nickName);
                str.append("\n");
                str.append("open_id: ");
                str.append(info.openId);
                str.append("\n");
                str.append("userId: ");
                str.append(info.userId);
                str.append("\n");
                str.append("gender: ");
                str.append(info.gender);
                str.append("\n");
                str.append("picture_small: ");
                str.append(info.pictureSmall);
                str.append("\n");
                str.append("picture_middle: ");
                str.append(info.pictureMiddle);
                str.append("\n");
                str.append("picture_large: ");
                str.append(info.pictureLarge);
                str.append("\n");
                str.append("provice: ");
                str.append(info.province);
                str.append("\n");
                str.append("city: ");
                str.append(info.city);
                str.append("\n");
                str.append("country: ");
                str.append(info.country);
                str.append("\n");
            } else {
                str.append("ret.persons is bad");
            }
            Log.d(TAG, "OnRelationNotify"+ str.toString());
        }
    };

    public final BuglyListener sBugylyListener = new BuglyListener() {
        private final String TAG=BASE_TAG+"."+BuglyListener.class.getSimpleName();

        // Returns the extra message handed to YSDK's Bugly hook, stamped with the device's local
        // time as yyyy-MM-dd HH:mm:ss. SimpleDateFormat is not thread-safe, so creating it per
        // call keeps concurrent calls independent.
        @Override
        public String OnCrashExtMessageNotify() {
            Log.d(TAG, "OnCrashExtMessageNotify");
            Date now = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String nowStr = formatter.format(now);
            String currentTime = "new Upload extra crashing message for bugly on "
                    + nowStr;
            return currentTime;
        }

        @Override
        public byte[] OnCrashExtDataNotify() {
            Log.d(TAG, "OnCrashExtDataNotify");
            // No extra binary data is supplied.
            return null;
        }
    };

    public final PayListener sPayListener = new PayListener() {

        private final String TAG=BASE_TAG+"."+PayListener.class.getSimpleName();

        @Override
        public void OnPayNotify(PayRet ret) {
            Log.d(TAG, "OnPayNotify: " + ret.toString());

            // Integer.valueOf throws NumberFormatException for a non-integer amount such as "6.5",
            // and since this runs before any branch, no event code is sent then. The amount is
            // multiplied by 10 (for example "6" becomes 60) and passed to every onPurchase call.
            int price=Integer.valueOf(productItem.get_amount())*10;
            // A zero ret selects by payState and also records a purchase; a non-zero ret selects
            // by flag and only notifies the listener, with no onPurchase call.
            if (ret.ret == 0) {
                switch (ret.payState) {
                    // Only this case passes true as the last onPurchase argument; every other
                    // payState passes false for the same item.
                    case 0:
                        //支付成功
                        listener.receiveProcess(10, productItem.get_orderUniqueId());
                        // The listener is told first, so it still receives code 10 if onPurchase
                        // throws.
                        ActionUtils.onPurchase(productItem.get_productType(),productItem.get_productName(), productItem.get_productId(), 1, "unknown", "CNY", price, true);
                        break;
                    case 1:
                        //支付取消，用户取消支付
                        Log.d(TAG, "OnPayNotify: 用户取消支付："+ret.errorCode);
                        listener.receiveProcess(11,productItem.get_orderUniqueId());
                        ActionUtils.onPurchase(productItem.get_productType(),productItem.get_productName(), productItem.get_productId(), 1, "unknown", "CNY", price, false);
                        break;
                    case 2:
                        //支付异常
                        Log.d(TAG, "OnPayNotify: 支付异常："+ret.errorCode);
                        listener.receiveProcess(12,productItem.get_orderUniqueId());
                        ActionUtils.onPurchase(productItem.get_productType(),productItem.get_productName(), productItem.get_productId(), 1, "unknown", "CNY", price, false);
                        break;
                    case -1:
                        //支付结果未知，建议查询余额
                        Log.d(TAG, "OnPayNotify: 用户支付结果未知，建议查询余额："+ret.errorCode);
                        listener.receiveProcess(10,productItem.get_orderUniqueId());
                        ActionUtils.onPurchase(productItem.get_productType(),productItem.get_productName(), productItem.get_productId(), 1, "unknown", "CNY", price, false);
                        break;
                    default:
                        Log.d(TAG, "OnPayNotify: 支付异常错误："+ret.errorCode);
                        listener.receiveProcess(12,productItem.get_orderUniqueId());
                        ActionUtils.onPurchase(productItem.get_productType(),productItem.get_productName(), productItem.get_productId(), 1, "unknown", "CNY", price, false);
                        break;
                }
            } else {
                // Flag 4001 maps to code 11, as payState 1 does; 4002, 3100 and any other flag map
                // to code 12.
                switch (ret.flag) {
                    case 4001:
                        Log.d(TAG, "OnPayNotify: 用户取消支付:"+ret.errorCode);
                        listener.receiveProcess(11,productItem.get_orderUniqueId());
                        break;
                    case 4002:
                        Log.d(TAG, "OnPayNotify: 支付失败，参数错误:"+ret.errorCode);
                        listener.receiveProcess(12,productItem.get_orderUniqueId());
                        break;
                    case 3100:
                        Log.d(TAG, "OnPayNotify: 登录态过期，请重新登录:"+ret.errorCode);
                        listener.receiveProcess(12,productItem.get_orderUniqueId());
                        break;
                    default:
                        Log.d(TAG, "OnPayNotify: 支付异常错误:"+ret.errorCode);
                        listener.receiveProcess(12,productItem.get_orderUniqueId());
                        break;
                }
            }
        }
    };

    /**
     * Static, so it is shared by every YSDKCallback instance; once set it stays true, since
     * nothing in this class resets it.
     */
    private static boolean mAntiAddictExecuteState = false;
    private static void changeExecuteState(boolean executeState) {
        mAntiAddictExecuteState = executeState;
    }
    /**
     * Acts only on type 2: the first such notice reports the execution to YSDK with the current
     * time in milliseconds, then kills the app's own process. The report must come before
     * killProcess, because nothing runs after that call. Setting the flag first means a second
     * notice arriving before the process dies does nothing. Other types are ignored here.
     */
    public static void executeInstruction(AntiAddictRet antiAddictRet) {
        if (antiAddictRet.type == 2) {
            if (!mAntiAddictExecuteState) {
                changeExecuteState(true);
                YSDKApi.reportAntiAddictExecute(antiAddictRet, System.currentTimeMillis());
                android.os.Process.killProcess(android.os.Process.myPid());
            }

        }

    }
    public final AntiAddictListener sAntiAddictListener = new AntiAddictListener() {
        private final String TAG=BASE_TAG+"."+PayListener.class.getSimpleName();

        /**
         * 累计时长回调
         */
        @Override
        public void onTimeLimitNotify(AntiAddictRet antiAddictRet) {
            Log.d(TAG, "onTimeLimitNotify: "+antiAddictRet.toString());
            // Time-limit and login-limit notices go through the same handler, so either can end
            // the process.
            executeInstruction(antiAddictRet);
        }

        @Override
        public void onLoginLimitNotify(AntiAddictRet antiAddictRet) {
            Log.d(TAG, "onLoginLimitNotify: "+antiAddictRet.toString());
            executeInstruction(antiAddictRet);
        }
    };
    public final AntiRegisterWindowCloseListener sRegisterWindowCloseListener = new AntiRegisterWindowCloseListener() {
        private final String TAG=BASE_TAG+"."+PayListener.class.getSimpleName();
        /**
         * 关闭注册窗口回调
         */
        @Override
        public void onWindowClose() {
            // Closing the registration window is only logged; no event code is sent.
            Log.d(TAG, "onWindowClose: ");
        }
    };

}
