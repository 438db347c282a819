/*
 * Stand-in for the leaderboard client's Score: a result with its minor result and level; the
 * in-memory Leaderboard gives a submitted or loaded score its identifier, user and rank.
 */
package com.scoreloop.client.android.core.model;

import java.util.Map;

public class Score {

	final Double mResult;
	private Double mMinorResult;
	private Integer mLevel;
	String mIdentifier;
	User mUser;
	Integer mRank;

	/** The context map is not used. */
	public Score(final Double pResult, final Map<String, Object> pContext) {
		mResult = pResult;
	}

	Score(final Score pScore) {
		this(pScore.mResult, null);
		mMinorResult = pScore.mMinorResult;
		mLevel = pScore.mLevel;
		mIdentifier = pScore.mIdentifier;
		mUser = pScore.mUser;
		mRank = pScore.mRank;
	}

	public Double getResult() {
		return mResult;
	}

	public Double getMinorResult() {
		return mMinorResult;
	}

	public void setMinorResult(final Double pMinorResult) {
		mMinorResult = pMinorResult;
	}

	public Integer getLevel() {
		return mLevel;
	}

	public void setLevel(final Integer pLevel) {
		mLevel = pLevel;
	}

	/** Null until the score has been submitted. */
	public String getIdentifier() {
		return mIdentifier;
	}

	public User getUser() {
		return mUser;
	}

	public Integer getRank() {
		return mRank;
	}
}
