/*
 * Gson fills it from a QQ share event's JSON; the plugin decodes image as Base64 and reads only
 * image, title, description and scene.
 */
package com.selnenex.cn.yybshare;

import com.google.gson.annotations.SerializedName;

public class JsonQQShare {


    @SerializedName("image")
    String image;
    @SerializedName("title")
    String title;
    @SerializedName("description")
    String description;
    @SerializedName("imageURL")
    String imageURL;
    @SerializedName("weburl")
    String weburl;
    @SerializedName("scene")
    int scene;
    @SerializedName("shareType")
    int shareType;
}
