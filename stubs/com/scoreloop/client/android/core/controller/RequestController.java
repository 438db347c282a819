/*
 * Stand-in for the leaderboard client's RequestController, the base of the controllers: a request
 * is answered later, on the main looper, never inside the call.
 */
package com.scoreloop.client.android.core.controller;

import android.os.Handler;
import android.os.Looper;

public abstract class RequestController {

	protected final RequestControllerObserver mObserver;
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	RequestController(final RequestControllerObserver pObserver) {
		mObserver = pObserver;
	}

	/** Sends a request: it runs on the main looper once the current message is done. */
	void post(final Runnable pRequest) {
		mHandler.post(pRequest);
	}
}
