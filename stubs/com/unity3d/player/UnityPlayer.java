package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for Unity's player: UnitySendMessage writes the object, method and message
 * that the game is sent to the log (tag "Unity").
 */
public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + " " + method + " " + message);
	}
}
