/*
 * String keys and integer codes shared by the QQ share plugin and the event hub: plugin and event
 * names to listen on, keys for values stored in the hub, scene choices, and result codes sent back
 * with share results.
 */
package com.selnenex.cn.yybshare;

public class YYBQQDefine {
    public static final String   ID_PLUGIN = "name.plugin.yybqq";
    public static final String   ID_OAUTH = "name.process.qq.oauth";
    public static final String   ID_SHARE = "name.process.qq.share";
    public static final String   ID_LOGOUT = "name.process.qq.logout";
    public static final String   ID_ADDGROUP = "name.process.qq.addgroup";

    public static final String   EVENT_QQ_ADDGROUP_RESULT = "event.qq.addgroup.result";

    /**
     * Several event names equal the ID_ names above, so EVENT_EXCUTE_SHARE and ID_SHARE name the
     * same event, as do the OAUTH and LOGOUT pairs.
     */
    public final static String   EVENT_EXCUTE_OAUTH = "name.process.qq.oauth";
    public final static String   EVENT_EXCUTE_OAUTH_SERVER = "name.process.qq.oauth.server";
    public final static String   EVENT_EXCUTE_SHARE = "name.process.qq.share";
    public final static String   EVENT_EXCUTE_SHARE_RESULT = "name.process.qq.share.result";
    public final static String   EVENT_EXCUTE_LOGOUT = "name.process.qq.logout";
    public final static String   EVENT_EXCUTE_ADDGROUP = "event.qq.addgroup";
    public final static String   EVENT_EXCUTE_REFRESH_STATE = "name.process.qq.refresh.state";

    /**
     * The share handler compares scene only with QQ_SESSION; any other value, including the
     * zone and shuoshuo values, shares to QZone.
     */
    public static final int     QQ_SESSION = 0;//分享到QQ聊天界面
    public static final int     QQ_ZONE = 1;//分享到QQ空间
    public static final int     QQ_SHUOSHUO = 2;//分享到QQ说说


    public static final String  KEY_QQ_OAUTH_PARAM_JSON_DATA = "data.qq.OAuthParamJson";
    /**
     * The QQ plugin stores one installed flag under this key and under both support keys below, so
     * all three always agree.
     */
    public static final String  KEY_QQ_INSTALL = "data.qq.install";
    public static final String KEY_QQ_API_DATA = "data.qq.api";
    public static final String KEY_QQ_SUPPORT_SHARE_ZONG = "data.qq.support.zone";
    public static final String KEY_QQ_SUPPORT_SHARE_QQ = "data.qq.support.qq";


    /**
     * Result codes sent as the numeric argument of share result events; the WeChat plugin sends
     * these same codes.
     */
    public static final int ON_COMPLETE = 0;
    public static final int ON_FAILED = -1;
    public static final int ON_CANCEL = -2;
    public static final int ON_FILE_SAVE_FAIL = -3;
    public static final int ON_API_FAIL = -4;

    public static final int IMAGE = 1;
    public static final int WEB = 2;
}
