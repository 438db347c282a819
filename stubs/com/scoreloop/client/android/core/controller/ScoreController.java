/*
 * Stand-in for the leaderboard client's ScoreController: submits the session user's score to the
 * in-memory Leaderboard.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Leaderboard;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;

public class ScoreController extends RequestController {

	private Score mScore;

	public ScoreController(final RequestControllerObserver pObserver) {
		super(pObserver);
	}

	public void submitScore(final Score pScore) {
		final User lUser = Session.getCurrentSession().getUser();
		post(new Runnable() {
			@Override
			public void run() {
				Leaderboard.submitScore(pScore, lUser);
				mScore = pScore;
				mObserver.requestControllerDidReceiveResponse(ScoreController.this);
			}
		});
	}

	/** The last submitted score, with its identifier, user and rank. */
	public Score getScore() {
		return mScore;
	}
}
