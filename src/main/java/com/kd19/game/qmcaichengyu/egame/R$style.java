/*
 * Holds nine style and theme ids, with type byte 0x07 and entries 0 to 8. A theme id passed to
 * setTheme only affects views created afterwards, so it must be set before setContentView inflates
 * the layout.
 */
package com.kd19.game.qmcaichengyu.egame;

public final class R$style {
        public static final int CategoryTextView = 0x7f070002;
        public static final int MyDialogStyle = 0x7f070007;
        public static final int StatusBarBackground = 0x7f070000;
        public static final int Transparent = 0x7f070008;
        public static final int XTheme = 0x7f070006;
        public static final int XWindowTitle = 0x7f070001;
        public static final int city_button1 = 0x7f070004;
        public static final int city_button2 = 0x7f070005;
        public static final int city_linearLayout = 0x7f070003;
    }
