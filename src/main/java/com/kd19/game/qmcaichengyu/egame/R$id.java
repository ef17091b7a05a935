/*
 * Gives each view id used in the app's layouts an int value. Code passes that value to
 * findViewById on an inflated layout or an activity to reach the view. Values have the form
 * 0x7f08xxxx, where 0x08 is the type byte for ids, and span 0x7f080000 to 0x7f080059. Fields are
 * listed by name in ASCII order, which puts the capitalized LinearLayout first. The values follow
 * a different order.
 */
package com.kd19.game.qmcaichengyu.egame;

/**
 * findViewById returns null when no view in the current view tree carries the id. An id from this
 * table is only useful against a view tree that contains a view with that id.
 */
public final class R$id {
        /**
         * Its value, entry 0x33, sits in the middle of the range even though the name sorts first.
         * Never derive one id from a neighboring field.
         */
        public static final int LinearLayout = 0x7f080033;
        public static final int ad_container = 0x7f080005;
        /**
         * Entry 1 comes directly after allpass_medal at entry 0, even though the names sort the
         * other way round.
         */
        public static final int allpass_congratulations = 0x7f080001;
        public static final int allpass_medal = 0x7f080000;
        public static final int allpass_replaygame = 0x7f080004;
        public static final int allpass_shareAllpass = 0x7f080003;
        public static final int allpass_success = 0x7f080002;
        public static final int app_logo = 0x7f08000b;
        public static final int backBtn = 0x7f080009;
        public static final int buttonSet = 0x7f08002a;
        public static final int buttonexitgame = 0x7f08002b;
        public static final int buttonmoregame = 0x7f08002c;
        public static final int buttonstartsingle = 0x7f080031;
        public static final int category_item_layout = 0x7f080008;
        public static final int category_item_scrollView = 0x7f080007;
        public static final int category_title = 0x7f08000a;
        public static final int categorylayout = 0x7f080006;
        public static final int colseSetButton = 0x7f08003d;
        public static final int contentText = 0x7f08001b;
        public static final int gradeNam = 0x7f080018;
        public static final int grade_congratulations = 0x7f080010;
        public static final int grade_continue = 0x7f080013;
        public static final int grade_medal = 0x7f08000f;
        public static final int grade_name = 0x7f080011;
        public static final int grade_share = 0x7f080012;
        /**
         * home_buy1 and home_buy2 take consecutive entries, 0x15 and 0x16.
         */
        public static final int home_buy1 = 0x7f080015;
        public static final int home_buy2 = 0x7f080016;
        public static final int home_share = 0x7f080017;
        public static final int home_shop = 0x7f08001c;
        public static final int home_tip_arrow = 0x7f080020;
        public static final int home_tip_remove = 0x7f080021;
        public static final int homelayout = 0x7f080014;
        public static final int image = 0x7f080055;
        public static final int imageShow = 0x7f080019;
        public static final int imageShowPop = 0x7f08001e;
        public static final int linearLayout_homeinput = 0x7f08001f;
        public static final int linearLayout_homeselect = 0x7f080022;
        /**
         * The three row ids take consecutive entries 0x23, 0x24 and 0x25 in row order.
         */
        public static final int linearLayout_homeselect_row1 = 0x7f080023;
        public static final int linearLayout_homeselect_row2 = 0x7f080024;
        public static final int linearLayout_homeselect_row3 = 0x7f080025;
        public static final int loopMusicSetButton = 0x7f080040;
        public static final int loopMusicTitle = 0x7f08003f;
        public static final int main_category_layout = 0x7f08002f;
        public static final int main_category_rootLayout = 0x7f08002d;
        public static final int main_category_scrollView = 0x7f08002e;
        public static final int main_center_layout = 0x7f080030;
        public static final int mainlayout = 0x7f080029;
        public static final int musicShow = 0x7f08001a;
        public static final int passImageGood = 0x7f080037;
        public static final int pass_descr = 0x7f080036;
        public static final int pass_descr_ScrollView = 0x7f080035;
        public static final int pass_medal_coin = 0x7f080039;
        public static final int pass_medal_text = 0x7f080038;
        public static final int pass_next = 0x7f08003b;
        public static final int pass_rightResult = 0x7f080034;
        public static final int pass_share = 0x7f08003a;
        public static final int passlayout = 0x7f080032;
        public static final int poptip_getword = 0x7f08001d;
        public static final int poptip_share = 0x7f080026;
        public static final int setaboutlayout = 0x7f08003c;
        public static final int setabouttitle = 0x7f08003e;
        public static final int shopColseButton = 0x7f080045;
        public static final int shopLinearLayout = 0x7f080044;
        /**
         * shop_goldcoinN and shop_priceN interleave. goldcoin1 is 0x47 and price1 is 0x48;
         * goldcoin2 is 0x49 and price2 is 0x4a. So goldcoinN = 0x7f080045 + 2N and priceN is one
         * more; for N = 6 that gives 0x51 and 0x52. The pattern holds in this table but is not a
         * rule the platform keeps, so look each id up by name.
         */
        public static final int shop_goldcoin1 = 0x7f080047;
        public static final int shop_goldcoin2 = 0x7f080049;
        public static final int shop_goldcoin3 = 0x7f08004b;
        public static final int shop_goldcoin4 = 0x7f08004d;
        public static final int shop_goldcoin5 = 0x7f08004f;
        public static final int shop_goldcoin6 = 0x7f080051;
        public static final int shop_price1 = 0x7f080048;
        public static final int shop_price2 = 0x7f08004a;
        public static final int shop_price3 = 0x7f08004c;
        public static final int shop_price4 = 0x7f08004e;
        public static final int shop_price5 = 0x7f080050;
        public static final int shop_price6 = 0x7f080052;
        public static final int shoplayout = 0x7f080043;
        public static final int shoptitle = 0x7f080046;
        public static final int skip_view = 0x7f08000d;
        public static final int soundSetButton = 0x7f080042;
        public static final int soundTitle = 0x7f080041;
        public static final int splash_container = 0x7f08000c;
        public static final int splash_holder = 0x7f08000e;
        public static final int text = 0x7f080056;
        public static final int travelGridView = 0x7f080054;
        public static final int travellayout = 0x7f080053;
        public static final int userGamePointText = 0x7f080027;
        public static final int userScoreBut = 0x7f080028;
        public static final int webTitle = 0x7f080059;
        public static final int web_backBtn = 0x7f080058;
        /**
         * Entry 0x57. Together with web_backBtn (0x58) and webTitle (0x59) it fills the top of the
         * id range.
         */
        public static final int webview = 0x7f080057;
    }
