package com.kd19.game.qmcaichengyu.egame;

public final class R {
}
