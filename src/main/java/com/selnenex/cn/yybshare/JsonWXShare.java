/*
 * Gson fills it from a WeChat share event's JSON; the plugin decodes image as Base64 and reads
 * only image, title, description and scene.
 */
package com.selnenex.cn.yybshare;

import com.google.gson.annotations.SerializedName;

public class JsonWXShare {


    @SerializedName("image")
    String image;
    @SerializedName("title")
    String title;
    @SerializedName("thumbImage")
    String thumbImage;
    @SerializedName("description")
    String description;
    @SerializedName("scene")
    int scene;
    @SerializedName("shareType")
    int shareType;
    @SerializedName("weburl")
    String weburl;

}
