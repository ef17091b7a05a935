/*
 * Holds no constants: no attribute resources are declared for this package.
 */
package com.kd19.game.qmcaichengyu.egame;

public final class R$attr {
}
