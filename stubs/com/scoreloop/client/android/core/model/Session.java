/*
 * Stand-in for the leaderboard client's Session: the session the Client opened, and its user.
 */
package com.scoreloop.client.android.core.model;

public class Session {

	static Session sCurrentSession;

	private final User mUser;

	Session(final User pUser) {
		mUser = pUser;
	}

	/** Null until a Client is created. */
	public static Session getCurrentSession() {
		return sCurrentSession;
	}

	public User getUser() {
		return mUser;
	}
}
