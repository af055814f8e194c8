/*
 * Plugin and event names and the hub value keys used by the WeChat share plugin; both keys receive
 * the same installed flag.
 */
package com.selnenex.cn.yybshare;

public class YYBWeChatDefine {
    public static final String   ID_PLUGIN = "name.plugin.wechat";
    public final static String   EVENT_EXCUTE_SHARE = "name.process.wx.share";
    public final static String   EVENT_EXCUTE_SHARE_RESULT = "name.process.wx.share.result";
    public final static String   EVENT_EXCUTE_REFRESH = "name.process.wx.refresh";

    public static final String  KEY_SUPPORT_VERSIOn = "key.wx.support.version";
    public static final String  KEY_IS_INSTALL = "key.wx.installed";
}
