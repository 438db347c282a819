/*
 * Stand-in for the leaderboard client's User: the client's copy of a user stored on the in-memory
 * Leaderboard. Two User objects are equal when they stand for the same stored user.
 */
package com.scoreloop.client.android.core.model;

public class User {

	final int mId;
	private String mLogin;
	private String mEmailAddress;

	User(final int pId, final String pLogin, final String pEmailAddress) {
		mId = pId;
		mLogin = pLogin;
		mEmailAddress = pEmailAddress;
	}

	User(final User pUser) {
		this(pUser.mId, pUser.mLogin, pUser.mEmailAddress);
	}

	public String getLogin() {
		return mLogin;
	}

	public void setLogin(final String pLogin) {
		mLogin = pLogin;
	}

	public String getEmailAddress() {
		return mEmailAddress;
	}

	public void setEmailAddress(final String pEmailAddress) {
		mEmailAddress = pEmailAddress;
	}

	public String getDisplayName() {
		return mLogin;
	}

	@Override
	public boolean equals(final Object pObject) {
		return pObject instanceof User && ((User) pObject).mId == mId;
	}

	@Override
	public int hashCode() {
		return mId;
	}
}
