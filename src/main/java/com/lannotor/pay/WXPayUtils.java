/*
 * Starts a WeChat payment for Unity from order fields the caller supplies, and tells Unity at once
 * when WeChat is missing.
 */
package com.lannotor.pay;

import android.app.Activity;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

public class WXPayUtils {

    public static void pay(Activity activity,String partnerid, String prepayid, String noncestr, String timestamp, String sign){
        Log.i("Unity", "进入微信支付");
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Without WeChat installed no request is sent, and Unity gets the not-installed string
        // instead.
        if (!api.isWXAppInstalled()){
            Log.i("Unity", "微信支付未安装");
            UnityPlayer.UnitySendMessage("AndroidJavaClass","WeChatPayResult","未安装微信");
            return;
        }

        // Only appId and packageValue are fixed here; every other field is copied as the caller
        // passed it.
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WECHAT_APP_ID";
        payReq.partnerId = partnerid;
        payReq.prepayId = prepayid;
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = noncestr;
        payReq.timeStamp = timestamp;
        payReq.sign = sign;

        api.sendReq(payReq);
        Log.i("Unity", "微信支付发起");


    }
}
