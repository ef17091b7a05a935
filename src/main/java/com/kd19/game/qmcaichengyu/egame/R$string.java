/*
 * Maps each string resource to an int id. Callers pass the id to getString on a Context or
 * Resources object to get the text for the current configuration; the text itself is not stored
 * here. Ids have the form 0x7f06xxxx, with type byte 0x06, and span 0x7f060000 to 0x7f060093.
 * Every value fetched this way comes back as a String. Entries such as DB_VERSION or
 * isEncryptionImage therefore need parsing wherever a caller wants a number or a flag.
 */
package com.kd19.game.qmcaichengyu.egame;

/**
 * Fields are listed in ASCII order by name, so names that start with an uppercase letter come
 * first. The values are not in field order.
 */
public final class R$string {
        /**
         * This block of five keys holds entries 0x86 to 0x8a. The splash id at 0x89 comes before
         * the splash description at 0x8a in value, even though name order puts the description
         * first.
         */
        public static final int BaiduMobAd_APP_ID = 0x7f060086;
        public static final int BaiduMobAd_Banner_ID = 0x7f060087;
        public static final int BaiduMobAd_Screen_ID = 0x7f060088;
        public static final int BaiduMobAd_Splash_Descr = 0x7f06008a;
        public static final int BaiduMobAd_Splash_ID = 0x7f060089;
        /**
         * getString returns this value as text. A caller comparing versions has to parse it, and
         * if the text is not numeric, Integer.parseInt throws NumberFormatException.
         */
        public static final int DB_VERSION = 0x7f060073;
        public static final int GDTMobAd_APP_ID = 0x7f06008c;
        public static final int GDTMobAd_Banner_ID = 0x7f06008d;
        public static final int GDTMobAd_Screen_ID = 0x7f06008e;
        public static final int GDTMobAd_Splash_ID = 0x7f06008f;
        public static final int Mobisage_channel = 0x7f06008b;
        public static final int QHMobAd_Banner_ID = 0x7f060090;
        public static final int QHMobAd_opentest = 0x7f060091;
        public static final int UMENG_APPKEY = 0x7f060084;
        public static final int UMENG_CHANNEL = 0x7f060085;
        public static final int alldata_fromnet = 0x7f060076;
        public static final int app_ename = 0x7f06006c;
        public static final int app_name = 0x7f06006d;
        public static final int app_no = 0x7f06006f;
        public static final int app_num = 0x7f06006e;
        public static final int baiduapikey = 0x7f060082;
        public static final int baiduscreenid = 0x7f060083;
        /**
         * Entry 0 is the lowest string id. cancel, finish, sharing, share_to and share take
         * entries 0 to 4 in that order.
         */
        public static final int cancel = 0x7f060000;
        /**
         * 0x93 (147 decimal) is the highest string entry, so the entries run from 0 to 0x93, 148
         * slots in all.
         */
        public static final int click_to_skip = 0x7f060093;
        public static final int finish = 0x7f060001;
        public static final int game_notice_descr = 0x7f060081;
        public static final int gradeList = 0x7f060075;
        /**
         * Like every entry here, this resolves for the current configuration, so a caller building
         * an address from it gets whatever the resource holds for the active locale.
         */
        public static final int image_url = 0x7f060074;
        public static final int isEncryptionImage = 0x7f060092;
        public static final int list_friends = 0x7f060009;
        public static final int mobile_type = 0x7f060070;
        public static final int multi_share = 0x7f060005;
        public static final int open_create_point = 0x7f060072;
        public static final int open_loop_sound = 0x7f060071;
        public static final int pull_to_refresh = 0x7f06000b;
        public static final int refreshing = 0x7f06000d;
        public static final int release_to_refresh = 0x7f06000c;
        public static final int select_one_plat_at_least = 0x7f060008;
        public static final int shake2share = 0x7f06000e;
        /**
         * share (0x04) and ssdk_oks_share (0x10) are separate resources. The same goes for pairs
         * such as share_completed and ssdk_oks_share_completed. Editing one text leaves the other
         * unchanged, so code must pick the id whose text it actually means to show.
         */
        public static final int share = 0x7f060004;
        public static final int share_allpass_descr = 0x7f060080;
        public static final int share_allpass_title = 0x7f06007f;
        public static final int share_app_descr = 0x7f060079;
        public static final int share_app_title = 0x7f060077;
        public static final int share_app_url = 0x7f060078;
        public static final int share_canceled = 0x7f060007;
        public static final int share_completed = 0x7f060006;
        public static final int share_failed = 0x7f06000a;
        public static final int share_subject_descr = 0x7f06007b;
        public static final int share_subject_descr_pass = 0x7f06007d;
        public static final int share_subject_title = 0x7f06007a;
        public static final int share_subject_title_pass = 0x7f06007c;
        public static final int share_subject_url = 0x7f06007e;
        public static final int share_to = 0x7f060003;
        public static final int sharing = 0x7f060002;
        /**
         * Names with the ssdk_ prefix occupy entries 0x0f to 0x6b. The ones ending in
         * _client_inavailable sit together at 0x1f to 0x2b, thirteen entries, and the per-platform
         * names follow from 0x2c.
         */
        public static final int ssdk_alipay = 0x7f06005a;
        public static final int ssdk_alipay_client_inavailable = 0x7f06002a;
        public static final int ssdk_alipaymoments = 0x7f06005b;
        public static final int ssdk_bluetooth = 0x7f06004e;
        public static final int ssdk_dingding = 0x7f06005e;
        public static final int ssdk_douban = 0x7f06003b;
        public static final int ssdk_dropbox = 0x7f060045;
        public static final int ssdk_email = 0x7f060036;
        public static final int ssdk_evernote = 0x7f06003d;
        public static final int ssdk_facebook = 0x7f060032;
        public static final int ssdk_facebookmessenger = 0x7f060057;
        public static final int ssdk_facebookmessenger_client_inavailable = 0x7f06002b;
        public static final int ssdk_flickr = 0x7f060043;
        public static final int ssdk_foursquare = 0x7f060040;
        /**
         * female (0x6a) follows male (0x69) in value, the reverse of their name order.
         */
        public static final int ssdk_gender_female = 0x7f06006a;
        public static final int ssdk_gender_male = 0x7f060069;
        public static final int ssdk_google_plus_client_inavailable = 0x7f060020;
        public static final int ssdk_googleplus = 0x7f06003f;
        public static final int ssdk_instagram = 0x7f060047;
        public static final int ssdk_instagram_client_inavailable = 0x7f060023;
        public static final int ssdk_instapager_email_or_password_incorrect = 0x7f060056;
        public static final int ssdk_instapager_login_html = 0x7f06000f;
        public static final int ssdk_instapaper = 0x7f060051;
        public static final int ssdk_instapaper_email = 0x7f060052;
        public static final int ssdk_instapaper_login = 0x7f060054;
        public static final int ssdk_instapaper_logining = 0x7f060055;
        public static final int ssdk_instapaper_pwd = 0x7f060053;
        public static final int ssdk_kaixin = 0x7f060035;
        public static final int ssdk_kakaostory = 0x7f06004c;
        public static final int ssdk_kakaostory_client_inavailable = 0x7f060027;
        public static final int ssdk_kakaotalk = 0x7f06004b;
        public static final int ssdk_kakaotalk_client_inavailable = 0x7f060026;
        public static final int ssdk_laiwang = 0x7f060058;
        public static final int ssdk_laiwang_client_inavailable = 0x7f060029;
        public static final int ssdk_laiwangmoments = 0x7f060059;
        public static final int ssdk_line = 0x7f06004d;
        public static final int ssdk_line_client_inavailable = 0x7f060025;
        public static final int ssdk_linkedin = 0x7f06003e;
        public static final int ssdk_meipai = 0x7f06005f;
        public static final int ssdk_mingdao = 0x7f06004a;
        public static final int ssdk_mingdao_share_content = 0x7f060063;
        public static final int ssdk_neteasemicroblog = 0x7f06003a;
        /**
         * The ssdk_oks_ names run from 0x10 to 0x1b. Worked split: ssdk_oks_share = 0x7f060010
         * gives entry 0x10, which is 16 decimal.
         */
        public static final int ssdk_oks_cancel = 0x7f060015;
        public static final int ssdk_oks_confirm = 0x7f060017;
        public static final int ssdk_oks_contacts = 0x7f060018;
        public static final int ssdk_oks_multi_share = 0x7f060016;
        public static final int ssdk_oks_pull_to_refresh = 0x7f060019;
        public static final int ssdk_oks_refreshing = 0x7f06001b;
        public static final int ssdk_oks_release_to_refresh = 0x7f06001a;
        public static final int ssdk_oks_share = 0x7f060010;
        public static final int ssdk_oks_share_canceled = 0x7f060014;
        public static final int ssdk_oks_share_completed = 0x7f060013;
        public static final int ssdk_oks_share_failed = 0x7f060012;
        public static final int ssdk_oks_sharing = 0x7f060011;
        public static final int ssdk_pinterest = 0x7f060042;
        public static final int ssdk_pinterest_client_inavailable = 0x7f060022;
        public static final int ssdk_plurk = 0x7f06005c;
        public static final int ssdk_pocket = 0x7f060050;
        public static final int ssdk_qq = 0x7f060041;
        public static final int ssdk_qq_client_inavailable = 0x7f060021;
        public static final int ssdk_qzone = 0x7f06002e;
        public static final int ssdk_renren = 0x7f060034;
        public static final int ssdk_share_to_facebook = 0x7f060062;
        public static final int ssdk_share_to_googleplus = 0x7f060065;
        public static final int ssdk_share_to_mingdao = 0x7f060064;
        public static final int ssdk_share_to_qq = 0x7f060061;
        public static final int ssdk_share_to_qzone = 0x7f060060;
        public static final int ssdk_share_to_qzone_default = 0x7f060066;
        public static final int ssdk_share_to_youtube = 0x7f060068;
        public static final int ssdk_shortmessage = 0x7f060037;
        public static final int ssdk_sinaweibo = 0x7f06002c;
        public static final int ssdk_sohumicroblog = 0x7f060038;
        public static final int ssdk_sohusuishenkan = 0x7f060039;
        /**
         * This is the highest ssdk_ entry, at 0x6b. The remaining names take entries 0x6c to 0x93.
         */
        public static final int ssdk_symbol_ellipsis = 0x7f06006b;
        public static final int ssdk_tencentweibo = 0x7f06002d;
        public static final int ssdk_tumblr = 0x7f060044;
        public static final int ssdk_twitter = 0x7f060033;
        public static final int ssdk_use_login_button = 0x7f060067;
        public static final int ssdk_vkontakte = 0x7f060046;
        public static final int ssdk_website = 0x7f06001d;
        public static final int ssdk_wechat = 0x7f06002f;
        public static final int ssdk_wechat_client_inavailable = 0x7f06001f;
        public static final int ssdk_wechatfavorite = 0x7f060031;
        public static final int ssdk_wechatmoments = 0x7f060030;
        public static final int ssdk_weibo_oauth_regiseter = 0x7f06001c;
        public static final int ssdk_weibo_upload_content = 0x7f06001e;
        public static final int ssdk_whatsapp = 0x7f06004f;
        public static final int ssdk_whatsapp_client_inavailable = 0x7f060028;
        public static final int ssdk_yixin = 0x7f060048;
        public static final int ssdk_yixin_client_inavailable = 0x7f060024;
        public static final int ssdk_yixinmoments = 0x7f060049;
        public static final int ssdk_youdao = 0x7f06003c;
        public static final int ssdk_youtube = 0x7f06005d;
    }
