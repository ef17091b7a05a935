/*
 * Lists each layout resource as an int id for setContentView or LayoutInflater.inflate. Those
 * calls build the view tree whose views are then reached through the R$id values. Ids have the
 * form 0x7f03xxxx, with type byte 0x03, and take one entry each from 0x00 to 0x1d, thirty layouts
 * in all. Here numeric order matches name order.
 */
package com.kd19.game.qmcaichengyu.egame;

public final class R$layout {
        public static final int allpass = 0x7f030000;
        public static final int banner = 0x7f030001;
        public static final int category = 0x7f030002;
        public static final int category_item = 0x7f030003;
        public static final int category_title = 0x7f030004;
        public static final int gdt_splash = 0x7f030005;
        public static final int grade = 0x7f030006;
        public static final int home = 0x7f030007;
        public static final int home_center = 0x7f030008;
        public static final int home_getwordtip_pop = 0x7f030009;
        public static final int home_imageshow_pop = 0x7f03000a;
        public static final int home_input = 0x7f03000b;
        public static final int home_removewordtip_pop = 0x7f03000c;
        public static final int home_select = 0x7f03000d;
        public static final int home_sharetip_pop = 0x7f03000e;
        public static final int home_title = 0x7f03000f;
        public static final int main = 0x7f030010;
        public static final int main_category = 0x7f030011;
        public static final int main_center = 0x7f030012;
        public static final int notice = 0x7f030013;
        public static final int pass = 0x7f030014;
        public static final int pass_descr_pop = 0x7f030015;
        public static final int setabout = 0x7f030016;
        public static final int shop = 0x7f030017;
        public static final int splash = 0x7f030018;
        public static final int travel = 0x7f030019;
        public static final int travel_item = 0x7f03001a;
        public static final int travel_title = 0x7f03001b;
        /**
         * Worked split: web is 0x7f03001c, so its entry is 28, making it the 29th layout.
         */
        public static final int web = 0x7f03001c;
        public static final int web_title = 0x7f03001d;
    }
