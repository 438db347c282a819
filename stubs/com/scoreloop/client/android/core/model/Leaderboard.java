/*
 * Part of the stand-in for the leaderboard client: the leaderboard server itself, held in memory
 * in the process. The controllers ask it from the main looper and post its answers there.
 */
package com.scoreloop.client.android.core.model;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class Leaderboard {

	/** Refusal details of submitUser, as the activity reads them. */
	private static final int DETAIL_LOGIN_INVALID = 1;
	private static final int DETAIL_LOGIN_TOO_SHORT = 2;
	private static final int DETAIL_LOGIN_TAKEN = 4;
	private static final int DETAIL_EMAIL_INVALID = 8;
	private static final int DETAIL_EMAIL_TAKEN = 16;

	private static final int LOGIN_MIN_LENGTH = 3;
	private static final Pattern LOGIN_PATTERN = Pattern.compile("[\\p{L}\\p{N}_.-]+");
	private static final Pattern EMAIL_PATTERN = Pattern.compile("[^@\\s]+@([^@\\s.]+\\.)+[^@\\s.]{2,}");

	/** The stored users; a user's id is its place in this list plus one. */
	static final List<User> USERS = new ArrayList<User>();
	/** The best score of each user who submitted one, best first, equal results in the order they came. */
	static final List<Score> SCORES = new ArrayList<Score>();
	private static int sLastIdentifier;

	private Leaderboard() {
	}

	/** Stores a new user with a free generated login and no e-mail, and returns its client copy. */
	static User openSession() {
		int lNumber = USERS.size();
		String lLogin;
		do {
			lNumber++;
			lLogin = "player" + lNumber;
		} while (isTaken(lLogin, null, true));
		final User lUser = new User(USERS.size() + 1, lLogin, "");
		USERS.add(lUser);
		return new User(lUser);
	}

	/**
	 * Gives the score an identifier, the user and its rank, and keeps it if it beats the user's
	 * best.
	 */
	public static void submitScore(final Score pScore, final User pUser) {
		final User lStoredUser = USERS.get(pUser.mId - 1);
		pScore.mIdentifier = String.valueOf(++sLastIdentifier);
		pScore.mUser = new User(lStoredUser);

		int lRank = 1;
		Score lBest = null;
		for (final Score lScore : SCORES) {
			if (lScore.mUser == lStoredUser) {
				lBest = lScore;
			} else if (lScore.mResult >= pScore.mResult) {
				lRank++;
			}
		}
		pScore.mRank = lRank;

		if (lBest == null || pScore.mResult > lBest.mResult) {
			SCORES.remove(lBest);
			final Score lStored = new Score(pScore);
			lStored.mUser = lStoredUser;
			SCORES.add(lRank - 1, lStored);
		}
	}

	/** Copies of the stored scores, best first, each with its rank and a copy of its user. */
	public static List<Score> getRankedScores() {
		final List<Score> lScores = new ArrayList<Score>();
		for (final Score lStored : SCORES) {
			final Score lScore = new Score(lStored);
			lScore.mUser = new User(lStored.mUser);
			lScore.mRank = lScores.size() + 1;
			lScores.add(lScore);
		}
		return lScores;
	}

	/**
	 * Checks the login and e-mail set on the user. When they pass, they are stored; else the user
	 * gets back its stored ones.
	 * 
	 * @return the details of the refusal, or 0 when accepted
	 */
	public static int submitUser(final User pUser) {
		final User lStoredUser = USERS.get(pUser.mId - 1);
		final String lLogin = pUser.getLogin();
		final String lEmail = pUser.getEmailAddress();

		int lDetails = 0;
		if (!LOGIN_PATTERN.matcher(lLogin).matches()) {
			lDetails |= DETAIL_LOGIN_INVALID;
		}
		if (lLogin.length() < LOGIN_MIN_LENGTH) {
			lDetails |= DETAIL_LOGIN_TOO_SHORT;
		}
		if (isTaken(lLogin, lStoredUser, true)) {
			lDetails |= DETAIL_LOGIN_TAKEN;
		}
		if (lEmail.length() > 0) {
			if (!EMAIL_PATTERN.matcher(lEmail).matches()) {
				lDetails |= DETAIL_EMAIL_INVALID;
			}
			if (isTaken(lEmail, lStoredUser, false)) {
				lDetails |= DETAIL_EMAIL_TAKEN;
			}
		}

		if (lDetails == 0) {
			lStoredUser.setLogin(lLogin);
			lStoredUser.setEmailAddress(lEmail);
		} else {
			pUser.setLogin(lStoredUser.getLogin());
			pUser.setEmailAddress(lStoredUser.getEmailAddress());
		}
		return lDetails;
	}

	/** Whether a stored user other than pUser has this login (or e-mail), case aside. */
	private static boolean isTaken(final String pValue, final User pUser, final boolean pLogin) {
		for (final User lUser : USERS) {
			if (lUser != pUser
					&& pValue.equalsIgnoreCase(pLogin ? lUser.getLogin() : lUser.getEmailAddress())) {
				return true;
			}
		}
		return false;
	}
}
