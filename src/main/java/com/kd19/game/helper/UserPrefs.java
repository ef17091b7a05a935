/*
 * Stores user state and remote settings in the private SharedPreferences file named by prefsName:
 * the score, a first-use flag, level points (one plain slot and one per category), the sound and
 * loop switches, per-subject share flags and a share count keyed by today's date. Every setter
 * opens the file, writes its keys and commits synchronously. saveConfig copies an app config and
 * an ad config into fixed keys; getStringExtend later reads stringExtend6 as an a=b&c=d string,
 * and getGdtAppId falls back to a string resource when its entry is missing. Grades come from a
 * range list parsed once and cached in gradeList.
 */
package com.kd19.game.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.kd19.game.appwall.AdConfig;
import com.kd19.game.appwall.AppConfig;
import com.kd19.game.caibase.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户参数
 * 
 */
public class UserPrefs {
	/**
	 * Name of the SharedPreferences file that every method here opens.
	 */
	public static String prefsName = "USER_INFO";
	public static String gamePointKey = "userGamePointKey";
	public static String scoreKey = "userScoreKey";
	/**
	 * Key strings are the stored names, so changing one makes earlier saved values unreadable.
	 */
	public static String firstUseKey = "fristUseKey";
	/**
	 * Starting score, given once by initFirstUse.
	 */
	public static Long initialScore = 200L;
	public static String musicLoopKey = "openMusicloopKey";
	public static String soundKey = "openSoundKey";
	/**
	 * Prefix; the subject key is appended so each subject has its own flag.
	 */
	public static String firstSubjectShareKey = "fristSubjectShareKey";

	/**
	 * Cache filled by getGradeList on first use and returned as is afterward; it is public and
	 * mutable, so anything added to it changes later lookups.
	 */
	public static List<Map<String, Object>> gradeList = new ArrayList<Map<String, Object>>();

	/**
	 * A stored 0 or a missing key reads as 1, so callers never see point 0; the key is
	 * gamePointKey with the category string appended.
	 */
	public static int getGamePointByKey(Context context, String category) {
		int point = 1;
		SharedPreferences sp = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		point = sp.getInt(gamePointKey + category, 1);
		if (point == 0) {
			point = 1;
		}
		return point;
	}

	/**
	 * Splits on & and then on =, and the first pair whose name equals key wins: "a=1&b=2" with key
	 * b gives "2". A value holding = keeps only its first part ("b=x=y" gives "x"), and "b="
	 * splits into one part and is skipped. No match, null or empty input gives "".
	 */
	public static String getQueryValue(Context context, String s, String key) {
		if (s == null || "".equals(s))
			return "";
		String[] ss = s.split("&");
		if (ss == null || ss.length <= 0)
			return "";
		int i;
		for (i = 0; i < ss.length; i++) {
			if (ss[i] != null && !"".equals(ss[i])) {
				String[] ssResult = ss[i].split("=");
				if (ssResult != null && ssResult.length >= 2) {
					if (key.equals(ssResult[0])) {
						return ssResult[1];
					}
				}
			}
		}
		return "";
	}

	public static void initFirstUse(Context context) {
		// The flag is turned off only after the score is set, so the starting score is given once;
		// setScore overwrites whatever score was stored.
		if (UserPrefs.isFirstUse(context)) {
			UserPrefs.setScore(context, initialScore);
			UserPrefs.setFirstUse(context, false);
		}
	}

	/**
	 * Writes the plain gamePointKey, a separate slot from the per-category keys used by
	 * setGamePointByKey.
	 */
	public static void setGamePoint(Context context, int gamePoint) {
		SharedPreferences.Editor prefsEditor;

		SharedPreferences sp = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);

		prefsEditor = sp.edit();
		prefsEditor.putInt(gamePointKey, gamePoint);

		// commit writes synchronously and blocks until the file is written, as does every setter
		// here.
		prefsEditor.commit();
	}

	public static void setGamePointByKey(Context context, int gamePoint,
			String category) {
		SharedPreferences.Editor prefsEditor;

		SharedPreferences sp = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);

		prefsEditor = sp.edit();
		prefsEditor.putInt(gamePointKey + category, gamePoint);

		prefsEditor.commit();
	}

	/**
	 * Every field goes into one editor and one commit, so all are written together. A null string
	 * field removes its key, and getPrefString then reads "".
	 */
	public static void saveConfig(Context context, AppConfig appConfig,
			AdConfig adConfig) {
		SharedPreferences.Editor prefsEditor;

		SharedPreferences sp = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);

		prefsEditor = sp.edit();
		prefsEditor.putString("versionNumber", appConfig.versionNumber);// 版本号
		prefsEditor.putString("appUrl", appConfig.appUrl);// 下载地址
		prefsEditor.putString("appCommentUrl", appConfig.appCommentUrl);// 评论地址
		prefsEditor.putString("appShareUrl", appConfig.appShareUrl);// 分享应用地址
		prefsEditor.putString("description", appConfig.description);// 说明
		prefsEditor.putInt("recommend", appConfig.recommend);// 是否推荐
		prefsEditor.putInt("openInner", appConfig.openInner);
		prefsEditor.putString("recommendUrl", appConfig.recommendUrl);// 推荐地址
		prefsEditor.putString("recommendDescr", appConfig.recommendDescr);// 推荐说明
		prefsEditor.putString("recommendSchemes", appConfig.recommendSchemes);// 推荐schemes
		prefsEditor.putInt("recommendDay", appConfig.recommendDay);// 推荐的天数间隔
		prefsEditor.putString("appstoreid", appConfig.appstoreId);// 此应用的appstore id
		prefsEditor.putString("recommendAppstoreid", appConfig.recommendAppstoreId);// 推荐应用的appstore id
		prefsEditor.putInt("recommendUrlType", appConfig.recommendUrlType);// 推荐的地址类型

		prefsEditor.putInt("recommendOpenInner", appConfig.recommendOpenInner);

		prefsEditor.putInt("openYoumi", adConfig.openYoumi);
		prefsEditor.putInt("openYoumiInner", adConfig.openYoumiInner);
		prefsEditor.putInt("openDomob", adConfig.openDomob);
		prefsEditor.putInt("openDomobInner", adConfig.openDomobInner);
		prefsEditor.putInt("openLimeiInner", adConfig.openLimeiInner);
		prefsEditor.putInt("openLimei", adConfig.openLimei);
		prefsEditor.putInt("openDianruInner", adConfig.openDianruInner);
		prefsEditor.putInt("openDianru", adConfig.openDianru);
		prefsEditor.putInt("openApprecommend", adConfig.openApprecommend);// 是否开启AppRecommend广告
		prefsEditor.putInt("openComment", adConfig.openComment);// 是否开启评论

		prefsEditor.putInt("intExtend1", adConfig.intExtend1);// 预留int字段1
		prefsEditor.putInt("intExtend2", adConfig.intExtend2);// 预留int字段2
		prefsEditor.putInt("intExtend3", adConfig.intExtend3);// 预留int字段3
		prefsEditor.putInt("intExtend4", adConfig.intExtend4);// 预留int字段4
		prefsEditor.putInt("intExtend5", adConfig.intExtend5);// 预留int字段5
		prefsEditor.putInt("intExtend6", adConfig.intExtend6);// 预留int字段6

		prefsEditor.putInt("openWall", adConfig.openWall);
		prefsEditor.putInt("openScreen", adConfig.openScreen);
		prefsEditor.putInt("openBaijin", adConfig.openBaijin);
		prefsEditor.putInt("openQiucai", adConfig.openQiucai);
		prefsEditor.putInt("buyReceiptCheck", adConfig.buyReceiptCheck);
		prefsEditor.putInt("openCustomAd", adConfig.openCustomAd);

		prefsEditor.putString("stringExtend1", adConfig.stringExtend1);
		prefsEditor.putString("stringExtend2", adConfig.stringExtend2);
		prefsEditor.putString("stringExtend3", adConfig.stringExtend3);
		prefsEditor.putString("stringExtend4", adConfig.stringExtend4);
		prefsEditor.putString("stringExtend5", adConfig.stringExtend5);
		prefsEditor.putString("stringExtend6", adConfig.stringExtend6);

		prefsEditor.commit();
	}

	public static boolean isFirstUse(Context context) {
		boolean isFirst = true;

		SharedPreferences sp = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// A missing key reads as true, so a fresh install counts as first use.
		isFirst = sp.getBoolean(firstUseKey, true);

		return isFirst;
	}

	public static void setScore(Context context, Long score) {
		SharedPreferences.Editor prefsEditor;

		SharedPreferences sp = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);

		prefsEditor = sp.edit();
		prefsEditor.putLong(scoreKey, score);

		prefsEditor.commit();
	}

	public static void setFirstSubjectShare(Context context, String subjectKey,
			boolean isFirstShare) {
		SharedPreferences.Editor prefsEditor;

		SharedPreferences sp = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);

		prefsEditor = sp.edit();
		// Writes only the given subject's flag; the other subjects keep their own.
		prefsEditor.putBoolean(firstSubjectShareKey + subjectKey,
				isFirstShare);

		prefsEditor.commit();
	}

	public static void setFirstUse(Context context, boolean isFirstUse) {
		SharedPreferences.Editor prefsEditor;

		SharedPreferences sp = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);

		prefsEditor = sp.edit();
		prefsEditor.putBoolean(firstUseKey, isFirstUse);

		prefsEditor.commit();
	}

	public static void setShareCountToday(Context context, int count) {
		SharedPreferences.Editor prefsEditor;

		SharedPreferences sp = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);

		prefsEditor = sp.edit();
		// The key holds today's date in the default time zone, so the count begins at 0 each
		// calendar day and earlier days' keys stay in the file.
		prefsEditor.putInt(
				"shareapp_count_"
						+ new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
				count);

		prefsEditor.commit();
	}

	public static void addScore(Context context, Long score) {
		SharedPreferences.Editor prefsEditor;
		// Reads the stored score and adds it to the amount before writing: 200 stored plus 50
		// writes 250.
		score += getScore(context);

		SharedPreferences sp = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);

		prefsEditor = sp.edit();
		prefsEditor.putLong(scoreKey, score);
		prefsEditor.commit();
	}

	public static void setMusicLoopOpen(Context context, boolean status) {
		SharedPreferences.Editor prefsEditor;

		SharedPreferences sp = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);

		prefsEditor = sp.edit();
		prefsEditor.putBoolean(musicLoopKey, status);

		prefsEditor.commit();
	}

	public static boolean isFirstSubjectShare(Context context, String subjectKey) {
		boolean isFirst = true;

		SharedPreferences sp = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// Reads true for a subject never written, so its first share is paid.
		isFirst = sp
				.getBoolean(firstSubjectShareKey + subjectKey, true);

		return isFirst;
	}

	/**
	 * Same 0-to-1 rule as getGamePointByKey, but on the plain key written by setGamePoint.
	 */
	public static int getGamePoint(Context context) {
		int point = 1;
		SharedPreferences sp = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		point = sp.getInt(gamePointKey, 1);
		if (point == 0) {
			point = 1;
		}
		return point;
	}

	/**
	 * Ranges are open at the start and closed at the end: with "20,50,x", point 20 is not matched
	 * but 50 is. Point 0 or below, or above the last end, gives "".
	 */
	public static String getGradeByPoint(Context context, int point) {
		List<Map<String, Object>> list = getGradeList(context);
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				// Entries parsed from a segment with fewer than three parts hold no keys, so get
				// returns null and toString throws; a non-numeric bound makes parseInt throw.
				String beginNum = list.get(i).get("beginnum").toString();
				String endNum = list.get(i).get("endnum").toString();
				// With the default list, point 20 falls in 0..20 and point 21 in 20..50.
				if (point > Integer.parseInt(beginNum)
						&& point <= Integer.parseInt(endNum)) {
					return list.get(i).get("grade").toString();
				}
			}
		}

		return "";
	}

	public static String getPrefString(Context context, String id) {
		String presult = "";
		SharedPreferences sp = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// A missing key gives ""; a key stored with another type makes getString throw.
		presult = sp.getString(id, "");

		return presult;
	}

	public static void setSoundOpen(Context context, boolean status) {
		SharedPreferences.Editor prefsEditor;

		SharedPreferences sp = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);

		prefsEditor = sp.edit();
		prefsEditor.putBoolean(soundKey, status);

		prefsEditor.commit();
	}

	public static long getScore(Context context) {
		long score = 0L;
		SharedPreferences sp = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// A missing key reads as 0; initFirstUse writes the starting score.
		score = sp.getLong(scoreKey, 0L);

		return score;
	}

	/**
	 * Matches the range start exactly: with the default list, begin 20 gives the second grade and
	 * begin 21 gives "".
	 */
	public static String getGradeByBegin(Context context, int begin) {
		List<Map<String, Object>> list = getGradeList(context);
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				String beginNum = list.get(i).get("beginnum").toString();
				if (begin == Integer.parseInt(beginNum)) {
					return list.get(i).get("grade").toString();
				}
			}
		}

		return "";
	}

	public static String getStringExtend(Context context, String key) {
		String presult = "";
		String rString = "";

		// Reads stringExtend6 as written by saveConfig; before any saveConfig, or when key is
		// absent, the result is "".
		rString = getPrefString(context, "stringExtend6");
		presult = UserPrefs.getQueryValue(context, rString, key);

		return presult;
	}

	public static boolean isMusicLoopOpen(Context context) {
		boolean isOpen = true;

		SharedPreferences sp = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// Loop music counts as on until the user turns it off.
		isOpen = sp.getBoolean(musicLoopKey, true);

		return isOpen;
	}

	public static boolean isSoundOpen(Context context) {
		boolean isOpen = true;

		SharedPreferences sp = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// Effects count as on until the user turns them off.
		isOpen = sp.getBoolean(soundKey, true);

		return isOpen;
	}

	public static int getShareCountToday(Context context) {
		int count = 0;
		SharedPreferences share = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// Same date key as setShareCountToday, so it reads 0 when nothing was counted today.
		String key = "shareapp_count_"
				+ new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		count = share.getInt(key, 0);
		return count;
	}

	public static void incrementShareCount(Context context) {
		// Adds one to today's counter: 2 stored today becomes 3.
		setShareCountToday(context, getShareCountToday(context) + 1);
	}

	public static String getGdtAppId(Context context) {
		String appId = getStringExtend(context, "gdtappid");
		// A gdtappid entry in stringExtend6 overrides the resource, and an empty entry falls back
		// to it.
		if (null == appId || "".equals(appId)) {
			appId = context.getString(R.string.GDTMobAd_APP_ID);
		}

		return appId;
	}

	public static String getGdtScreenId(Context context) {
		return context.getString(R.string.GDTMobAd_Screen_ID);
	}

	public static List<Map<String, Object>> getGradeList(Context context) {
		List<Map<String, Object>> rList = new ArrayList<Map<String, Object>>();
		// Once the cache has entries it is returned itself, not a copy.
		if (gradeList != null && gradeList.size() > 0) {
			rList = gradeList;
			return rList;
		}

		String raString = context.getString(R.string.gradeList);
		if (raString == null || "".equals(raString)) {
			// Built-in default used when the resource is empty: segments split by ; each hold
			// begin,end,grade.
			raString = "0,20,初学者;20,50,游学者;50,100,有学者;100,200,学霸;200,300,学魔;300,400,学神;400,550,俊才;550,700,初师;700,850,学师;850,1000,有道者;1000,1200,有智者;1200,1400,智者;1400,1600,仁师;1600,1800,仁者无惑;1800,2000,仁者无敌;2000,2200,尊者;2200,2500,大智尊;2500,2800,千古圣人";
		}

		String[] tempStrings = raString.split(";");
		if (tempStrings != null && tempStrings.length > 0) {
			for (int i = 0; i < tempStrings.length; i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				String[] tempStrings2 = tempStrings[i].split(",");
				// A segment with fewer than three parts still adds an empty map, so the list has
				// one entry per segment.
				if (tempStrings2 != null && tempStrings2.length >= 3) {
					map.put("beginnum", tempStrings2[0]);
					map.put("endnum", tempStrings2[1]);
					map.put("grade", tempStrings2[2]);

				}

				gradeList.add(map);
			}
		}

		rList = gradeList;
		return rList;
	}
}
