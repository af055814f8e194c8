/* Stand-in for Tencent YSDK, which cannot be had here: see stubs/com/tencent/ysdk/api/YSDKApi.java. */
package com.tencent.ysdk.module.share.impl;

public class ShareRet {
    public enum ShareType { ALL, QQ_FRIEND, QZONE, WX_FRIEND, WX_TIMELINE }

    public ShareType shareType;
    public int retCode;
    public String retMsg = "";
    public String extInfo;
}
