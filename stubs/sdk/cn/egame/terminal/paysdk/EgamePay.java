/*
 * Stand-in for the Egame billing SDK, which no package registry serves and which is not rebuilt
 * here: no payment is ever taken, so every purchase answers unpaid (failed, or cancelled when a
 * test asks for that) unless a test's own call sets the answer to paid.
 */
package cn.egame.terminal.paysdk;

import android.content.Context;

import java.util.Map;

public class EgamePay {
	public static final int FAILED = 0;
	public static final int CANCELLED = 1;
	public static final int PAID = 2;
	/** The error code that an unpaid purchase reports. */
	public static final int NOT_PAID = -1;

	private static int answer = FAILED;

	/** For tests only: how the next purchases end. */
	public static void setAnswer(int nextAnswer) {
		answer = nextAnswer;
	}

	public static void pay(Context context, Map<String, String> params, EgamePayListener listener) {
		if (answer == PAID) {
			listener.paySuccess(params);
		} else if (answer == CANCELLED) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, NOT_PAID);
		}
	}
}
