/*
 * Stand-in for the leaderboard client's ScoresController: loads a range of the in-memory
 * Leaderboard's scores, ranked by result.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Leaderboard;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.User;

import java.util.ArrayList;
import java.util.List;

public class ScoresController extends RequestController {

	private int mRangeLength = 10;
	private List<Score> mScores = new ArrayList<Score>();
	/** Index of the first score of the loaded range, the end of that range, and the scores then. */
	private int mStart;
	private int mEnd;
	private int mScoreCount;

	public ScoresController(final RequestControllerObserver pObserver) {
		super(pObserver);
	}

	public void setRangeLength(final int pRangeLength) {
		mRangeLength = pRangeLength;
	}

	/** Loads the range that holds the user's score, or the first range if the user has none. */
	public void loadRangeForUser(final User pUser) {
		post(new Runnable() {
			@Override
			public void run() {
				final List<Score> lScores = Leaderboard.getRankedScores();
				int lIndex = 0;
				for (int i = 0; i < lScores.size(); i++) {
					if (lScores.get(i).getUser().equals(pUser)) {
						lIndex = i;
						break;
					}
				}
				answer(lScores, lIndex - lIndex % mRangeLength);
			}
		});
	}

	/** Loads the range whose first score has this rank (1 is the best). */
	public void loadRangeAtRank(final int pRank) {
		post(new Runnable() {
			@Override
			public void run() {
				answer(Leaderboard.getRankedScores(), pRank - 1);
			}
		});
	}

	private void answer(final List<Score> pScores, final int pStart) {
		mScoreCount = pScores.size();
		mStart = pStart;
		mEnd = pStart + mRangeLength;
		mScores = new ArrayList<Score>(pScores.subList(Math.min(mStart, mScoreCount),
				Math.min(mEnd, mScoreCount)));
		mObserver.requestControllerDidReceiveResponse(this);
	}

	public List<Score> getScores() {
		return mScores;
	}

	public boolean hasNextRange() {
		return mEnd < mScoreCount;
	}

	public boolean hasPreviousRange() {
		return mStart > 0 && mScoreCount > 0;
	}
}
