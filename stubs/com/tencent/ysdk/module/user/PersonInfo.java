/* Stand-in for Tencent YSDK, which cannot be had here: see stubs/com/tencent/ysdk/api/YSDKApi.java. */
package com.tencent.ysdk.module.user;

public class PersonInfo {
    public String nickName, openId, userId, gender, pictureSmall, pictureMiddle, pictureLarge, province, city, country;
}
