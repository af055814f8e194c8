/*
 * Shares images to WeChat friends or the timeline through the YSDK share API and reports outcomes
 * as hub events. Three listeners, on main activity creation, game login and the refresh event,
 * store whether WeChat is installed in the hub. The share listener registers the share callback on
 * the first request, parses the JSON, decodes the Base64 image and shares with the tag "wechat",
 * which the callback checks before sending a result event.
 */
package com.selnenex.cn.yybshare;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.selnenex.sdkhub.SDKHubManager;
import com.selnenex.sdkhub.config.JsonConfigPlugIn;
import com.selnenex.sdkhub.events.ISDKEventHandler;
import com.selnenex.sdkhub.events.SDKHubEvent;
import com.selnenex.sdkhub.plugIn.PlugInBase;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.share.ShareApi;
import com.tencent.ysdk.module.share.ShareCallBack;
import com.tencent.ysdk.module.share.impl.ShareRet;

public class YYBWeChatPlugin extends PlugInBase {

	private IWXAPI api;
	/**
	 * Starts false in onCreate; the first share request sets it and registers the callback, and
	 * later requests skip that step.
	 */
	private boolean hasInit ;
	public YYBWeChatPlugin() {
		setId(YYBWeChatDefine.ID_PLUGIN);
	}

	private void refreshState()
	{
		boolean isInstall = YSDKApi.isPlatformInstalled(ePlatform.WX);
		Log.d(getId(), "--- YYBWeChatPlugin  WX isInstall="+(isInstall?"true":"false"));
		SDKHubManager.getInstance().setValue(YYBWeChatDefine.KEY_IS_INSTALL, isInstall);
		// The support-version key gets the installed flag itself, so both keys always hold the
		// same value.
		SDKHubManager.getInstance().setValue(YYBWeChatDefine.KEY_SUPPORT_VERSIOn, isInstall);
	}
	
	@Override
	public void onCreate(JsonConfigPlugIn config) {
		super.onCreate(config);
		hasInit = false;
		Log.d(getId(), "--- WXPlugIn onCreate");

		addEventListener(
				new ISDKEventHandler() {
					@Override
					public void handleEvent(SDKHubEvent event) {
						refreshState();
					}
					@Override
					public String getInterestEventName() {
						return "sdkhub.event.mainActivityCreate";
					}
		});

		addEventListener(
				new ISDKEventHandler() {
					@Override
					public void handleEvent(SDKHubEvent event) {
						refreshState();
					}
					@Override
					public String getInterestEventName() {
						return "event.game.login.done";
					}
		});
		
		addEventListener(
				new ISDKEventHandler() {
					@Override
					public void handleEvent(SDKHubEvent event) {
						refreshState();
					}
					@Override
					public String getInterestEventName() {
						return YYBWeChatDefine.EVENT_EXCUTE_REFRESH;
					}
		});
		
		addEventListener(
				new ISDKEventHandler() {
					@Override
					public void handleEvent(SDKHubEvent event) {
						Log.d(getId(), "--- wechat handleEvent: EVENT_EXCUTE_SHARE");

						if(!hasInit) {
							hasInit = true;
							//注册分享回调
							ShareApi.getInstance().regShareCallBack(new ShareCallBack() {
								@Override
								public void onSuccess(ShareRet shareRet) {
									Log.d("=== yyb wechat Share","分享成功！  分享路径：" + shareRet.shareType.name() + " 透传信息：" + shareRet.extInfo);
									// Only results tagged "wechat", the extInfo given to the share
									// calls below, send an event; others are just logged. Codes
									// come from YYBQQDefine, so success sends ON_COMPLETE, which
									// is 0.
									if ("wechat".equals(shareRet.extInfo))
										SDKHubManager.getInstance().getEventManager().notifyUnityEvent(this, YYBWeChatDefine.EVENT_EXCUTE_SHARE_RESULT, "finish", YYBQQDefine.ON_COMPLETE);
								}

								@Override
								public void onError(ShareRet shareRet) {
									Log.d("=== yyb wechat Share", "分享失败  分享路径：" + shareRet.shareType.name() + "  错误码：" + shareRet.retCode + " 错误信息：" + shareRet.retMsg + " 透传信息：" + shareRet.extInfo);
									// For retCode 3 and retMsg "x" the message is
									// "error:3,errMsg=x", sent with ON_FAILED, which is -1.
									if ("wechat".equals(shareRet.extInfo))
										SDKHubManager.getInstance().getEventManager().notifyUnityEvent(this, YYBWeChatDefine.EVENT_EXCUTE_SHARE_RESULT, "error:" + shareRet.retCode + ",errMsg=" + shareRet.retMsg, YYBQQDefine.ON_FAILED);
								}

								@Override
								public void onCancel(ShareRet shareRet) {
									Log.d("=== yyb  wechat Share", "分享用户取消！  分享路  径：" + shareRet.shareType.name() + " 透传信息：" + shareRet.extInfo);
									if ("wechat".equals(shareRet.extInfo))
										SDKHubManager.getInstance().getEventManager().notifyUnityEvent(this, YYBWeChatDefine.EVENT_EXCUTE_SHARE_RESULT, "cancle", YYBQQDefine.ON_CANCEL);
								}
							});
						}
						// Malformed JSON ends the request early with a result event carrying
						// "finish" and code -5, a value not defined in YYBQQDefine, and no share
						// starts; the callback is already registered by then.
						JsonWXShare wxshare = null;
						try {
							wxshare = SDKHubManager.gson.fromJson(event.getMsg(), JsonWXShare.class);
						} catch (JsonSyntaxException e) {
							Log.e(getId(), "excute: failed the wxPay param is not ok!");
							SDKHubManager.getInstance().getEventManager().notifyUnityEvent(this, YYBWeChatDefine.EVENT_EXCUTE_SHARE_RESULT, "finish", -5);
							return;
						}

						// Only JSON syntax errors are caught above; the image field must hold
						// Base64 text, which decodes to the bytes given to decodeByteArray.
						byte[] decode = Base64.decode(wxshare.image, Base64.DEFAULT);
						Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);

						Log.w(getId(), "--- yyb wechat bitmap is null : " + (bitmap==null?"true":false));

						// Scene 0 shares to a friend; any other value, 1 or otherwise, goes to the
						// timeline.
						if(wxshare.scene == 0)
						{
							//分享到微信好友
							ShareApi.getInstance().shareToWXFriend(bitmap, wxshare.title, wxshare.description,"wechat");
						}
						else
						{
							//分享到微信朋友圈
							ShareApi.getInstance().shareToWXTimeline(bitmap, wxshare.title, wxshare.description,"wechat");
						}

					}
					@Override
					public String getInterestEventName() {
						return YYBWeChatDefine.EVENT_EXCUTE_SHARE;
					}
		});
		
	}
}
