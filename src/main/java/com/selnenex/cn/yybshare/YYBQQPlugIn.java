/*
 * Shares images to QQ through the YSDK share API and reports outcomes as hub events. onCreate
 * registers four listeners. Three of them, on game login, main activity resume and the refresh
 * event, re-read whether QQ is installed and store that flag in the hub. The fourth handles share
 * requests: on the first request it registers the share callback, then each request parses its
 * JSON, decodes the Base64 image and shares to a friend or to QZone with the tag "qq", which the
 * callback checks before sending a result event.
 */
package com.selnenex.cn.yybshare;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.selnenex.sdkhub.SDKHubManager;
import com.selnenex.sdkhub.config.JsonConfigPlugIn;
import com.selnenex.sdkhub.events.ISDKEventHandler;
import com.selnenex.sdkhub.events.SDKHubEvent;
import com.selnenex.sdkhub.plugIn.PlugInBase;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.share.ShareApi;
import com.tencent.ysdk.module.share.ShareCallBack;
import com.tencent.ysdk.module.share.impl.ShareRet;

public class YYBQQPlugIn  extends PlugInBase {

    /**
     * Set false in onCreate and true on the first share request, so the share callback is
     * registered once per onCreate.
     */
    private boolean hasInit ;

	public YYBQQPlugIn() {
		setId(YYBQQDefine.ID_PLUGIN);
	}

	private void refreshStateInfo() {
		boolean isInstall = YSDKApi.isPlatformInstalled(ePlatform.QQ);
		Log.d(getId(), "--- YYBQQPlugIn  WX isInstall="+(isInstall?"true":"false"));
		// All three keys receive the same value, so share support is reported as true exactly when
		// QQ is installed.
		SDKHubManager.getInstance().setValue(YYBQQDefine.KEY_QQ_INSTALL, isInstall);
		SDKHubManager.getInstance().setValue(YYBQQDefine.KEY_QQ_SUPPORT_SHARE_ZONG, isInstall);
		SDKHubManager.getInstance().setValue(YYBQQDefine.KEY_QQ_SUPPORT_SHARE_QQ, isInstall);

	}
	
	@Override
	public void onCreate(JsonConfigPlugIn config) throws RuntimeException {
		super.onCreate(config);
		
		hasInit = false;
		
		addEventListener(new ISDKEventHandler() {
			@Override
			public void handleEvent(SDKHubEvent event) {
				refreshStateInfo();
			}

			@Override
			public String getInterestEventName() {
				return "event.game.login.done";
			}
		});

		addEventListener(new ISDKEventHandler() {
			@Override
			public void handleEvent(SDKHubEvent event) {
				refreshStateInfo();
			}

			@Override
			public String getInterestEventName() {
				return "sdkhub.event.mainActivityResume";
			}
		});
		
		
		addEventListener(
				new ISDKEventHandler() {
					@Override
					public void handleEvent(SDKHubEvent event) {
						refreshStateInfo();
					}
					@Override
					public String getInterestEventName() {
						return YYBQQDefine.EVENT_EXCUTE_REFRESH_STATE;
					}
		});


		addEventListener(
				new ISDKEventHandler() {
					@Override
					public void handleEvent(SDKHubEvent event) {

						// Registration comes before the share call below, so the callback is in
						// place before the first share starts.
						if(!hasInit)
						{
							hasInit = true;
							//注册分享回调
							ShareApi.getInstance().regShareCallBack(new ShareCallBack() {
								@Override
								public void onSuccess(ShareRet shareRet) {
									Log.d("=== yybqq Share", "分享成功！  分享路径：" + shareRet.shareType.name() + " 透传信息：" + shareRet.extInfo);
									// extInfo carries back the "qq" tag passed to the share calls
									// below; results with any other tag are only logged.
									if ("qq".equals(shareRet.extInfo))
										SDKHubManager.getInstance().getEventManager().notifyUnityEvent(this, YYBQQDefine.EVENT_EXCUTE_SHARE_RESULT, "finish", YYBQQDefine.ON_COMPLETE);
								}

								@Override
								public void onError(ShareRet shareRet) {
									Log.d("=== yybqq Share", "分享失败  分享路径：" + shareRet.shareType.name() + "  错误码：" + shareRet.retCode + " 错误信息：" + shareRet.retMsg + " 透传信息：" + shareRet.extInfo);
									// Error results send a message built from retCode and retMsg;
									// for code 3 and message "x" it is "error:3,errMsg=x", sent
									// with ON_FAILED.
									if ("qq".equals(shareRet.extInfo))
										SDKHubManager.getInstance().getEventManager().notifyUnityEvent(this, YYBQQDefine.EVENT_EXCUTE_SHARE_RESULT, "error:" + shareRet.retCode + ",errMsg=" + shareRet.retMsg, YYBQQDefine.ON_FAILED);
								}

								@Override
								public void onCancel(ShareRet shareRet) {
									Log.d("=== yybqq Share", "分享用户取消！  分享路  径：" + shareRet.shareType.name() + " 透传信息：" + shareRet.extInfo);
									if ("qq".equals(shareRet.extInfo))
										SDKHubManager.getInstance().getEventManager().notifyUnityEvent(this, YYBQQDefine.EVENT_EXCUTE_SHARE_RESULT, "cancle", YYBQQDefine.ON_CANCEL);
								}
							});
						}

						String msg = event.getMsg();

						Log.w(getId(), "--- yyb qqshare handleEvent : EVENT_EXCUTE_SHARE: " + msg);

						// Gson maps the message onto JsonQQShare by the SerializedName keys; an
						// absent key leaves its String null and scene 0, which picks the friend
						// share.
						JsonQQShare qqShare = SDKHubManager.gson.fromJson(msg, JsonQQShare.class);

						byte[] decode = Base64.decode(qqShare.image, Base64.DEFAULT);
						// decodeByteArray returns null for bytes that are not an image; the log
						// below records whether that happened.
						Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);

						Log.w(getId(), "--- yyb qqshare bitmap is null : " + (bitmap==null?"true":"false"));
						Log.w(getId(), "--- yyb qqshare title=" + qqShare.title + ",desc=" + qqShare.description);

						// Only QQ_SESSION shares to a QQ friend; every other scene goes to QZone.
						if (qqShare.scene == YYBQQDefine.QQ_SESSION) {
							//分享到QQ好友
							ShareApi.getInstance().shareToQQFriend(bitmap, qqShare.title, qqShare.description, "qq");
						} else {
							//分享到QQ空间
							ShareApi.getInstance().shareToQZone(bitmap, qqShare.title, qqShare.description, "qq");
						}


					}

					@Override
					public String getInterestEventName() {
						return YYBQQDefine.EVENT_EXCUTE_SHARE;
					}
				});

	}
}
