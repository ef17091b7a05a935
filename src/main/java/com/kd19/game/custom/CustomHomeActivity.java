package com.kd19.game.custom;

import com.kd19.game.caibase.HomeActivity;

/**
 * The home screen under the name that its start names.
 */
public class CustomHomeActivity extends HomeActivity {
}
