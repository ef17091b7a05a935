/*
 * Holds one version entry from the version server: the release number, the download and the
 * description for an update, plus the fields that describe a recommended app and how to open it.
 * Values go in through setters and come out through getters or the public fields. Strings the
 * server leaves out stay null and ints stay 0.
 */
package com.kd19.game.appwall;

/**
 * 版本信息: the first version the version server returns, as UserPrefs.saveConfig stores it.
 */
public class AppConfig {
	/**
	 * The tests send 2.0.0 against the game's own 1.0.0 to bring up the update dialog, and that
	 * dialog's message is the description.
	 */
	public String versionNumber;
	public String appUrl;
	public String appCommentUrl;
	public String appShareUrl;
	public String description;
	public int recommend;
	public int openInner;
	public String recommendUrl;
	public String recommendDescr;
	public String recommendSchemes;
	public int recommendDay;
	public String appstoreId;
	public String recommendAppstoreId;
	/**
	 * In the tests, 0 makes the recommended URL an APK that is downloaded and installed. 1 or 2
	 * opens the URL instead: in WebActivity through the weburl extra when recommendOpenInner is 1,
	 * otherwise as an ACTION_VIEW intent.
	 */
	public int recommendUrlType;
	public int recommendOpenInner;

	public String getVersionNumber() {
		return versionNumber;
	}

	public void setVersionNumber(String versionNumber) {
		this.versionNumber = versionNumber;
	}

	public String getAppUrl() {
		return appUrl;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}

	public void setAppCommentUrl(String appCommentUrl) {
		this.appCommentUrl = appCommentUrl;
	}

	public void setAppShareUrl(String appShareUrl) {
		this.appShareUrl = appShareUrl;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getRecommend() {
		return recommend;
	}

	public void setRecommend(int recommend) {
		this.recommend = recommend;
	}

	public void setOpenInner(int openInner) {
		this.openInner = openInner;
	}

	public String getRecommendUrl() {
		return recommendUrl;
	}

	public void setRecommendUrl(String recommendUrl) {
		this.recommendUrl = recommendUrl;
	}

	public String getRecommendDescr() {
		return recommendDescr;
	}

	public void setRecommendDescr(String recommendDescr) {
		this.recommendDescr = recommendDescr;
	}

	public String getRecommendSchemes() {
		return recommendSchemes;
	}

	public void setRecommendSchemes(String recommendSchemes) {
		this.recommendSchemes = recommendSchemes;
	}

	public void setRecommendDay(int recommendDay) {
		this.recommendDay = recommendDay;
	}

	public void setAppstoreId(String appstoreId) {
		this.appstoreId = appstoreId;
	}

	public void setRecommendAppstoreId(String recommendAppstoreId) {
		this.recommendAppstoreId = recommendAppstoreId;
	}

	public int getRecommendUrlType() {
		return recommendUrlType;
	}

	public void setRecommendUrlType(int recommendUrlType) {
		this.recommendUrlType = recommendUrlType;
	}

	public int getRecommendOpenInner() {
		return recommendOpenInner;
	}

	public void setRecommendOpenInner(int recommendOpenInner) {
		this.recommendOpenInner = recommendOpenInner;
	}
}
