package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics service's agent: the screens report their resume and pause here,
 * and nothing is recorded or sent.
 */
public class MobclickAgent {

	/**
	 * Umeng's agent times the session from here to onPause; this stub ignores the context.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
