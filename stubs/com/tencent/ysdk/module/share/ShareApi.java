/* Stand-in for Tencent YSDK, which cannot be had here: see stubs/com/tencent/ysdk/api/YSDKApi.java. */
package com.tencent.ysdk.module.share;

import android.graphics.Bitmap;

import com.tencent.ysdk.module.share.impl.ShareRet;

import java.util.ArrayList;

/**
 * Each share answers at once, to every registered callback: onSuccess with the target and the
 * last argument as extInfo, or onError when there is no image.
 */
public class ShareApi {
    private static final ShareApi instance = new ShareApi();
    private final ArrayList<ShareCallBack> callBacks = new ArrayList<ShareCallBack>();

    public static ShareApi getInstance() {
        return instance;
    }

    public void regShareCallBack(ShareCallBack callBack) {
        callBacks.add(callBack);
    }

    /**
     * The title and desc are ignored, unlike YSDK, which puts them in the shared message.
     */
    public void share(Bitmap image, String title, String desc, String extInfo) {
        answer(ShareRet.ShareType.ALL, image, extInfo);
    }

    public void shareToQQFriend(Bitmap image, String title, String desc, String extInfo) {
        answer(ShareRet.ShareType.QQ_FRIEND, image, extInfo);
    }

    public void shareToQZone(Bitmap image, String title, String desc, String extInfo) {
        answer(ShareRet.ShareType.QZONE, image, extInfo);
    }

    public void shareToWXFriend(Bitmap image, String title, String desc, String extInfo) {
        answer(ShareRet.ShareType.WX_FRIEND, image, extInfo);
    }

    public void shareToWXTimeline(Bitmap image, String title, String desc, String extInfo) {
        answer(ShareRet.ShareType.WX_TIMELINE, image, extInfo);
    }

    private void answer(ShareRet.ShareType type, Bitmap image, String extInfo) {
        ShareRet ret = new ShareRet();
        ret.shareType = type;
        ret.extInfo = extInfo;
        if (image == null) {
            ret.retCode = -1;
            ret.retMsg = "no image";
        }
        // onCancel is never called, whereas YSDK uses it when the user backs out of sharing.
        for (ShareCallBack callBack : callBacks) {
            if (image == null) callBack.onError(ret); else callBack.onSuccess(ret);
        }
    }
}
