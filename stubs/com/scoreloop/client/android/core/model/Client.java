/*
 * Stand-in for the leaderboard client's Client: creating it opens the session, whose user is
 * registered on the in-memory Leaderboard.
 */
package com.scoreloop.client.android.core.model;

import android.content.Context;

public class Client {

	/**
	 * The game id and secret are not checked; the fourth argument (null in the game) is not used.
	 */
	public Client(final Context pContext, final String pGameId, final String pGameSecret,
			final Object pUnused) {
		Session.sCurrentSession = new Session(Leaderboard.openSession());
	}
}
