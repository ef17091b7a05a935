package com.kd19.game.custom;

import com.kd19.game.caibase.PassActivity;

/**
 * The pass screen under the name that its start names.
 */
public class CustomPassActivity extends PassActivity {
}
