/*
 * Opens a share sheet for the whole app or for one subject, stores which reward applies in static
 * fields, then pays coins two seconds later. shareApp and shareSubject set context, _rewardMode,
 * _subjectKey and the buttons, then call scheduleReward. The timer's RewardTimerTask posts message
 * 1 to handler, whose handleMessage calls grantReward, and grantReward reads those same fields. A
 * second share before the delay ends overwrites the fields and cancels the earlier pending task,
 * so only the latest share is paid. No share callback is set here, so payment follows from the
 * timer alone.
 */
package com.kd19.game.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.kd19.game.caibase.R;

import java.util.Timer;

/**
 * 分享与金币奖励
 * 
 */
public class ShareReward {
	/**
	 * Activity of the latest share; grantReward and refreshButtons use it for prefs, toasts and
	 * the score, so it is held until the next share replaces it.
	 */
	public static Context context;
	/**
	 * Daemon timer with a single background thread, and its tasks run there rather than on the UI
	 * thread, which is why the reward goes through handler.
	 */
	static Timer timer = new Timer(true);
	/**
	 * Created when the class is initialised, so it is bound to the looper of the thread that first
	 * uses ShareReward, and grantReward runs on that thread.
	 */
	static Handler handler = new RewardHandler();
	/**
	 * The task still pending, kept so that scheduleReward can cancel it.
	 */
	private static RewardTimerTask timerTask = null;

	public static int _rewardMode = 0;// 0：每日分享，1：关卡分享，2：已通关的关卡分享，3：应用分享
	public static String _subjectKey = "";
	/**
	 * Coin-count button refreshed after payment; shareSubject sets it and shareApp clears it.
	 */
	private static Button coinButton = null;
	private static Button inviteButton = null;

	public static int getShareCount(Context context) {
		return UserPrefs.getShareCountToday(context);
	}

	public static Long getFirstRewardCoins() {
		return AppUtils.firstShareCoins;
	}

	public static void shareApp(Activity activity, String itemTitle) {
		context = activity;
		_rewardMode = 3;
		_subjectKey = "";
		coinButton = null;
		inviteButton = null;

		String title = activity.getString(R.string.share_allpass_title);
		String descr = activity.getString(R.string.share_allpass_descr);
		String siteUrl = activity.getString(R.string.share_app_url);

		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		// A non-empty itemTitle replaces both title and text; null or "" falls back to the string
		// resources.
		if (itemTitle != null && !"".equals(itemTitle)) {
			oks.setTitle(itemTitle);
			oks.setText(itemTitle);
		} else {
			oks.setTitle(title);
			oks.setText(descr);
		}
		oks.setImagePath(UiHelper.getShareImagePath(activity));
		oks.setUrl(siteUrl);
		oks.setSite(activity.getString(R.string.app_name));
		oks.setSiteUrl(siteUrl);

		oks.setSilent(true);
		oks.show(activity);
		// The countdown starts as soon as the sheet opens; nothing checks whether the user
		// actually shared.
		scheduleReward();
	}

	public static void shareSubject(Activity activity, String subjectKey,
			String subjectName, int isPass, Button btnCoin, String extend) {
		context = activity;
		// isPass 1 selects mode 2 and the passed-level strings; any other value gives mode 1.
		_rewardMode = (isPass == 1 ? 2 : 1);
		_subjectKey = subjectKey;
		coinButton = btnCoin;
		inviteButton = null;

		String baseUrl = activity.getString(R.string.share_subject_url);
		// Adds a slash so the key forms a path segment: a base of .../s with key abc gives
		// .../s/abc.
		if (!baseUrl.endsWith("/"))
			baseUrl = baseUrl + "/";
		String subjectUrl = baseUrl + _subjectKey;
		String title = (isPass == 1 ? activity
				.getString(R.string.share_subject_title_pass) : activity
				.getString(R.string.share_subject_title));
		String descr = (isPass == 1 ? activity
				.getString(R.string.share_subject_descr_pass) : activity
				.getString(R.string.share_subject_descr));

		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		// A non-empty extend becomes title and text, followed by the app download URL; the link
		// itself stays the subject URL.
		if (extend != null && !"".equals(extend)) {
			String shareTitle = extend + " 游戏下载地址: "
					+ activity.getString(R.string.share_app_url);
			oks.setTitle(shareTitle);
			oks.setText(shareTitle);
		} else {
			oks.setTitle(title);
			oks.setText(descr);
		}
		oks.setImagePath(UiHelper.getShareImagePath(activity));
		oks.setUrl(subjectUrl);
		oks.setSite(activity.getString(R.string.app_name));
		oks.setSiteUrl(subjectUrl);

		oks.setSilent(true);
		oks.show(activity);
		scheduleReward();
	}

	/**
	 * Pays the reward once the player is back from the share sheet; a pending payment of an
	 * earlier share is cancelled.
	 */
	private static void scheduleReward() {
		// Cancelling a task that already ran has no effect; a new task is made each time because a
		// TimerTask can be scheduled only once.
		if (timerTask != null)
			timerTask.cancel();
		timerTask = new RewardTimerTask();
		timer.schedule(timerTask, 2000);
	}

	public static Long getNextRewardCoins() {
		return AppUtils.nextShareCoins;
	}

	public static void recordShare(Context context) {
		UserPrefs.incrementShareCount(context);
	}

	public static int getRewardLimit() {
		return AppUtils.dailyShareLimit;
	}

	/**
	 * Counts the share about to be paid: 0 shares today gives shared 1 and the first-share amount,
	 * and 1 share gives shared 2 and the next amount. Once shared reaches the limit the result is
	 * 0, so with a limit of 3, two counted shares give shared 3 and 0 coins.
	 */
	public static Long getNextReward(Context context) {
		int shared = getShareCount(context) + 1;
		if (shared >= getRewardLimit()) {
			return 0L;
		}

		if (shared == 1) {
			return getFirstRewardCoins();
		} else {
			return getNextRewardCoins();
		}
	}

	public static void grantReward() {
		// Mode 0 pays by today's share count and increments that count only when coins are paid.
		if (_rewardMode == 0) {
			Long reward = getNextReward(context);
			if (reward > 0) {

				UserPrefs.addScore(context, reward);

				recordShare(context);

				Toast.makeText(context, "你已获得" + reward + "金币", Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(context, "金币今天已送完了，明天再来拿吧",
						Toast.LENGTH_SHORT).show();
			}
		} else if (_rewardMode == 1 || _rewardMode == 2) {
			// The per-subject flag reads true for an unseen key, so each subject key pays once;
			// modes 1 and 2 pay the same amount.
			if (UserPrefs.isFirstSubjectShare(context, _subjectKey)) {
				UserPrefs.setFirstSubjectShare(context, _subjectKey, false);
				UserPrefs.addScore(context, AppUtils.subjectShareCoins);
				Toast.makeText(context,
						"你已获得" + AppUtils.subjectShareCoins + "金币",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, "已经送过了金币了，下一关再来拿吧",
						Toast.LENGTH_SHORT).show();
			}
		} else if (_rewardMode == 3) {
			// Mode 3 pays on every share, with no daily or per-subject limit.
			UserPrefs.addScore(context, AppUtils.appShareCoins);
			Toast.makeText(context, "你已获得" + AppUtils.appShareCoins + "金币",
					Toast.LENGTH_SHORT).show();
		}

		// Runs for every mode and after the score change, so the button shows the new total.
		refreshButtons();
	}

	/**
	 * The score text comes straight from prefs; the invite label shows the next daily-share amount
	 * at size 18, or a plain label at size 22 once that amount is 0.
	 */
	private static void refreshButtons() {
		if (coinButton != null) {
			coinButton.setText(UserPrefs.getScore(context) + "");
		}

		if (inviteButton != null) {
			Long reward = getNextReward(context);
			if (reward > 0) {
				inviteButton.setText("  " + "邀请好友" + " +" + reward + "金币");
				inviteButton.setTextSize(18);
			} else {
				inviteButton.setText("邀请好友");
				inviteButton.setTextSize(22);
			}
		}
	}
}
