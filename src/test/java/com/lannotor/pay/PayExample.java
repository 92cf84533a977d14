/*
 * Runs one real pay call: the "pay" system property holds five space-separated values passed in
 * order to WXPayUtils.pay, with logs echoed to stdout.
 */
package com.lannotor.pay;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PayExample {
	@Test
	public void pay() {
		// Needs -Dpay with at least five words, or this line throws.
		String[] values = System.getProperty("pay").split(" ");
		ShadowLog.stream = System.out;
		WXPayUtils.pay(Robolectric.setupActivity(Activity.class), values[0], values[1], values[2], values[3], values[4]);
	}
}
