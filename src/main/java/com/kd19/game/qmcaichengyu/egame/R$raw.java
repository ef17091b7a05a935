/*
 * Names six raw resources with type byte 0x04 and entries 0 to 5; they are opened by id through
 * Resources.openRawResource.
 */
package com.kd19.game.qmcaichengyu.egame;

public final class R$raw {
        public static final int cancel = 0x7f040000;
        public static final int coin = 0x7f040001;
        public static final int enter = 0x7f040002;
        public static final int haha = 0x7f040003;
        public static final int level_success = 0x7f040004;
        public static final int musicloop = 0x7f040005;
    }
