/*
 * Carries the version server's switch values as public int and String fields, filled one at a time
 * through setters. Only openApprecommend also has a getter, so other readers use the fields
 * directly. A field whose setter is never called keeps the Java default of 0 or null, so a switch
 * the server leaves out reads as 0.
 */
package com.kd19.game.appwall;

/**
 * 广告配置: the version server's versionconfig switches, as UserPrefs.saveConfig stores them.
 */
public class AdConfig {
	/**
	 * Each open* switch is a plain int; this class puts no range on it and gives no meaning to any
	 * particular value.
	 */
	public int openYoumi;
	public int openYoumiInner;
	public int openDomob;
	public int openDomobInner;
	public int openLimeiInner;
	public int openLimei;
	public int openDianruInner;
	public int openDianru;
	/**
	 * The tests send 1 here, together with recommend 1 in the version, when they expect the
	 * recommended-app dialog, and 0 when they expect the update dialog instead.
	 */
	public int openApprecommend;
	public int openComment;
	/**
	 * The numbered int and String extension slots have no meaning in this class; what each one
	 * holds depends on the code that reads it.
	 */
	public int intExtend1;
	public int intExtend2;
	public int intExtend3;
	public int intExtend4;
	public int intExtend5;
	public int intExtend6;
	public String stringExtend1;
	public String stringExtend2;
	public String stringExtend3;
	public String stringExtend4;
	public String stringExtend5;
	/**
	 * The tests send a query-style value here, such as gdtappid=4455&other=1, and then expect
	 * UserPrefs.getGdtAppId to return 4455.
	 */
	public String stringExtend6;
	public int openWall;
	public int openScreen;
	public int openBaijin;
	public int openQiucai;
	public int buyReceiptCheck;
	public int openCustomAd;

	public void setOpenYoumi(int openYoumi) {
		this.openYoumi = openYoumi;
	}

	public void setOpenYoumiInner(int openYoumiInner) {
		this.openYoumiInner = openYoumiInner;
	}

	public void setOpenDomob(int openDomob) {
		this.openDomob = openDomob;
	}

	public void setOpenDomobInner(int openDomobInner) {
		this.openDomobInner = openDomobInner;
	}

	public void setOpenLimeiInner(int openLimeiInner) {
		this.openLimeiInner = openLimeiInner;
	}

	public void setOpenLimei(int openLimei) {
		this.openLimei = openLimei;
	}

	public void setOpenDianruInner(int openDianruInner) {
		this.openDianruInner = openDianruInner;
	}

	public void setOpenDianru(int openDianru) {
		this.openDianru = openDianru;
	}

	public int getOpenApprecommend() {
		return openApprecommend;
	}

	public void setOpenApprecommend(int openApprecommend) {
		this.openApprecommend = openApprecommend;
	}

	public void setOpenComment(int openComment) {
		this.openComment = openComment;
	}

	public void setIntExtend1(int intExtend1) {
		this.intExtend1 = intExtend1;
	}

	public void setIntExtend2(int intExtend2) {
		this.intExtend2 = intExtend2;
	}

	public void setIntExtend3(int intExtend3) {
		this.intExtend3 = intExtend3;
	}

	public void setIntExtend4(int intExtend4) {
		this.intExtend4 = intExtend4;
	}

	public void setIntExtend5(int intExtend5) {
		this.intExtend5 = intExtend5;
	}

	public void setIntExtend6(int intExtend6) {
		this.intExtend6 = intExtend6;
	}

	public void setStringExtend1(String stringExtend1) {
		this.stringExtend1 = stringExtend1;
	}

	public void setStringExtend2(String stringExtend2) {
		this.stringExtend2 = stringExtend2;
	}

	public void setStringExtend3(String stringExtend3) {
		this.stringExtend3 = stringExtend3;
	}

	public void setStringExtend4(String stringExtend4) {
		this.stringExtend4 = stringExtend4;
	}

	public void setStringExtend5(String stringExtend5) {
		this.stringExtend5 = stringExtend5;
	}

	public void setStringExtend6(String stringExtend6) {
		this.stringExtend6 = stringExtend6;
	}

	public void setOpenWall(int openWall) {
		this.openWall = openWall;
	}

	public void setOpenScreen(int openScreen) {
		this.openScreen = openScreen;
	}

	public void setOpenBaijin(int openBaijin) {
		this.openBaijin = openBaijin;
	}

	public void setOpenQiucai(int openQiucai) {
		this.openQiucai = openQiucai;
	}

	public void setBuyReceiptCheck(int buyReceiptCheck) {
		this.buyReceiptCheck = buyReceiptCheck;
	}

	public void setOpenCustomAd(int openCustomAd) {
		this.openCustomAd = openCustomAd;
	}
}
