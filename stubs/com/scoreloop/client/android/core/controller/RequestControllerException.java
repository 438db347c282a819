/*
 * Stand-in for the leaderboard client's RequestControllerException: a refusal from the server,
 * with its details as a bit mask.
 */
package com.scoreloop.client.android.core.controller;

public class RequestControllerException extends Exception {

	private final int mDetails;

	RequestControllerException(final int pDetails) {
		super("Request refused, details " + pDetails);
		mDetails = pDetails;
	}

	public boolean hasDetail(final int pDetail) {
		return (mDetails & pDetail) != 0;
	}
}
