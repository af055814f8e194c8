/*
 * Wraps YSDK's ShareApi singleton. initCallback registers one callback that logs the result of
 * every share. Each share method forwards its image, link, title and summary unchanged to the
 * matching ShareApi call. The share methods register nothing themselves, so results are logged
 * only once initCallback has been called.
 */
package com.zalnetor.sdk_yyb;

import android.graphics.Bitmap;
import android.util.Log;

import com.tencent.ysdk.module.share.ShareApi;
import com.tencent.ysdk.module.share.ShareCallBack;
import com.tencent.ysdk.module.share.impl.ShareRet;

/**YSDK的分享类*/
public class YSDKShare {
    /**
     * Only logs: success, error and cancel each print the share channel and the pass-through info,
     * errors also add the code and message, and nothing is reported back to the caller.
     */
    ShareCallBack shareCallBack = new ShareCallBack() {
        @Override
        public void onSuccess(ShareRet shareRet) {
            Log.d("Share", "分享成功！  分享路径：" + shareRet.shareType.name() + " 透传信息：" + shareRet.extInfo);
        }

        @Override
        public void onError(ShareRet shareRet) {
            Log.d("Share", "分享失败  分享路径：" + shareRet.shareType.name() + "            错误码：" + shareRet.retCode + " 错误信息：" + shareRet.retMsg + " 透传信息：" + shareRet.extInfo);
        }

        @Override
        public void onCancel(ShareRet shareRet) {
            Log.d("Share", "分享用户取消！  分享路  径：" + shareRet.shareType.name() + " 透传信息：" + shareRet.extInfo);
        }
    };

    public void initCallback() {
        ShareApi.getInstance().regShareCallBack(shareCallBack);
    }
    /**
     * Share uses ShareApi's general share call, while the methods below each name one destination.
     */
    public void Share(Bitmap image,String targetUrl,String title,String summary) {
        ShareApi.getInstance().share(image,targetUrl,title,summary);
    }
    public void shareToWXFriend(Bitmap image,String targetUrl,String title,String summary) {
        ShareApi.getInstance().shareToWXFriend(image,targetUrl,title,summary);
    }
    public void shareToWXTimeline(Bitmap image,String targetUrl,String title,String summary) {
        ShareApi.getInstance().shareToWXTimeline(image,targetUrl,title,summary);
    }
    public void shareToQQFriend(Bitmap image,String targetUrl,String title,String summary) {
        ShareApi.getInstance().shareToQQFriend(image,targetUrl,title,summary);
    }
    public void shareToQZone(Bitmap image,String targetUrl,String title,String summary) {
        ShareApi.getInstance().shareToQZone(image,targetUrl,title,summary);
    }

}
