/*
 * Receives WeChat's callback intent, passes it to the WeChat API, and reports the result of a pay
 * request to Unity's WeChatPayResult method as a success or failure string.
 */
package cn.rendavex.ruoshibaodian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	@Override
	protected void onStart(){
		super.onStart();

		// A fresh API instance is built on every start, and handleIntent routes the launching
		// intent's response to onResp.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

		api.registerApp(null);
		try{
			api.handleIntent(getIntent(), this);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	//接收微信请求
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
	}
	//接收请求回调
	@Override
	public void onReq(BaseReq req) {

	}
	//发送请求回调
	@Override
	public void onResp(BaseResp resp) {
		Log.i("Unity", "微信支付结果：" + resp.getType());
		Log.i("Unity", "微信支付结果：" + resp.errCode);
		Log.i("Unity", "微信支付结果：" + resp.errStr);
		// finish only schedules closing, so the checks below still run and Unity still gets its
		// message.
		finish();
		// Other response types are only logged; ERR_OK sends the success string, and every other
		// code, including cancellation, sends failure.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
			if (resp.errCode == BaseResp.ErrCode.ERR_OK){
				UnityPlayer.UnitySendMessage("AndroidJavaClass","WeChatPayResult","成功");
			} else {
				UnityPlayer.UnitySendMessage("AndroidJavaClass","WeChatPayResult","失败");
			}

		}


	}

}
