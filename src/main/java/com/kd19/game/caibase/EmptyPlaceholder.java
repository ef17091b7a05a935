package com.kd19.game.caibase;

/**
 * 占位类
 */
class EmptyPlaceholder {
}
