package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's player activity: the engine can't be had here, so the game's
 * activity runs on a plain Activity.
 */
public class UnityPlayerActivity extends Activity {
}
