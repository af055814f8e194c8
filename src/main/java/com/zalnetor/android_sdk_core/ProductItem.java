/*
 * Parses a JSON order description into read-only product and payment fields. The constructor is
 * the only writer, and any key that is absent leaves its field null. Only "productName" and
 * "ProductAmount" are required, so the constructor throws JSONException when either is missing or
 * the text is not a JSON object.
 */
package com.zalnetor.android_sdk_core;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductItem {
    private String _productId;
    private String _productName;
    private String _productType; //商品类型
    private String _amount; // 金额
    private String _accountId;//用户id
    private String _callbackInfo;//通知callbackInfo
    private String _sign;//通知签名
    private String _orderUniqueId; // 订单号
    private String _notifyUrl;
    private String _productDesc;
    private String _passBackParams;
    /**
     * Read from the "GoodsTokenUrl" key and null when that key is absent; account, callback info
     * and sign are stored the same way but have no getter.
     */
    public String  get_GoodsTokenUrl(){
        return GoodsTokenUrl;
    }
    private String GoodsTokenUrl;
    public String  get_ZoneId(){
        return ZoneId;
    }
    private String ZoneId;

    /**
     * Keys are case-sensitive and mixed in style, for example "productId" but "ProductDesc" and
     * "ZoneId", so a caller sending "productDesc" leaves _productDesc null.
     */
    public ProductItem(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);
        if(obj.has("productId")){
            _productId = obj.getString("productId");
        }
        // Unlike the guarded keys below, these two reads have no has() check, so a missing key
        // stops construction.
        _productName = obj.getString("productName");
        _amount = obj.getString("ProductAmount"); // 金额
        if(obj.has("orderId")) {
            _orderUniqueId = obj.getString("orderId"); // 订单号
        }
        if(obj.has("notifyUrl")) {
            _notifyUrl = obj.getString("notifyUrl");
        }
        if(obj.has("ProductDesc")) {
            _productDesc = obj.getString("ProductDesc");
        }
        if(obj.has("passBackParams")) {
            _passBackParams = obj.getString("passBackParams");
        }
        if(obj.has("accountId")) {
            _accountId = obj.getString("accountId"); //用户id
        }
        if(obj.has("callbackInfo")) {
            _callbackInfo = obj.getString("callbackInfo"); //通知callbackInfo
        }
        if(obj.has("sign")) {
            _sign = obj.getString("sign"); //通知签名
        }
        if(obj.has("ZoneId")) {
            ZoneId = obj.getString("ZoneId");
        }
        if(obj.has("GoodsTokenUrl")) {
            GoodsTokenUrl = obj.getString("GoodsTokenUrl");
        }
        if(obj.has("ProductType")) {
            _productType = obj.getString("ProductType"); //商品类型
        }
    }
    public String get_productId() {
        return _productId;
    }

    public String get_productName() {
        return _productName;
    }

    public String get_amount() {
        return _amount;
    }

    public String get_orderUniqueId() {
        return _orderUniqueId;
    }

    public String get_notifyUrl() {
        return _notifyUrl;
    }

    public String get_productDesc() {
        return _productDesc;
    }

    public String get_passBackParams() {
        return _passBackParams;
    }

    public String get_productType() {
        return _productType;
    }
}
