/*
 * Checks both directions of the WeChat pay bridge under Robolectric: WXPayUtils.pay either reports
 * a missing WeChat or starts WeChat with the payment fields, and WXPayEntryActivity turns a
 * returned PayResp into a Unity message, observed as log lines tagged UnityPlayer.
 */
package com.lannotor.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import cn.rendavex.ruoshibaodian.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXPayTest {
	/**
	 * JUnit makes a new instance per test, so each test starts with a fresh activity and nothing
	 * installed.
	 */
	private final Activity activity = Robolectric.setupActivity(Activity.class);

	@Test
	public void payTellsUnityWeChatIsMissingElseSendsWeChatTheValues() {
		// No com.tencent.mm package is installed yet, so this call yields the not-installed
		// message.
		WXPayUtils.pay(activity, "1", "2", "3", "4", "5");
		assertEquals("AndroidJavaClass.WeChatPayResult: 未安装微信", ShadowLog.getLogsForTag("UnityPlayer").get(0).msg);
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		shadowOf(activity.getPackageManager()).installPackage(weChat);
		weChat.applicationInfo.metaData = new Bundle();
		weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "Pay");
		WXPayUtils.pay(activity, "1", "2", "3", "4", "5");
		Bundle request = shadowOf(activity).getNextStartedActivity().getExtras();
		String sent = "";
		for (String key : new String[] {"partnerid", "prepayid", "noncestr", "timestamp", "sign", "packagevalue"}) {
			sent += request.getString("_wxapi_payreq_" + key) + " ";
		}
		// The five arguments land in order as partnerid, prepayid, noncestr, timestamp and sign,
		// packagevalue comes out as Sign=WXPay, and the loop leaves a trailing space.
		assertEquals("1 2 3 4 5 Sign=WXPay ", sent);
	}

	private String resultHeard(int errCode) {
		// Cleared so that get(0) below is this response's message.
		ShadowLog.clear();
		PayResp resp = new PayResp();
		resp.errCode = errCode;
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = activity.getPackageName();
		args.targetClassName = WXPayEntryActivity.class.getName();
		args.bundle = new Bundle();
		resp.toBundle(args.bundle);
		MMessageActV2.send(activity, args);
		// Replays the intent produced by send into the entry activity, adding the token extra the
		// SDK checks before it handles an intent.
		Robolectric.buildActivity(WXPayEntryActivity.class,
				new Intent(shadowOf(activity).getNextStartedActivity()).putExtra("wx_token_key", "com.tencent.mm.openapi.token")).setup();
		return ShadowLog.getLogsForTag("UnityPlayer").get(0).msg;
	}

	@Test
	public void entryActivityTellsUnityTheResult() {
		assertEquals("AndroidJavaClass.WeChatPayResult: 成功", resultHeard(0));
		assertEquals("AndroidJavaClass.WeChatPayResult: 失败", resultHeard(-2));
	}
}
