/*
 * Stand-in for the leaderboard client's UserController: loads the session user, or submits the
 * login and e-mail set on it to the in-memory Leaderboard, which checks them.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Leaderboard;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;

public class UserController extends RequestController {

	private User mUser;

	public UserController(final RequestControllerObserver pObserver) {
		super(pObserver);
	}

	public void loadUser() {
		final User lUser = Session.getCurrentSession().getUser();
		post(new Runnable() {
			@Override
			public void run() {
				mUser = lUser;
				mObserver.requestControllerDidReceiveResponse(UserController.this);
			}
		});
	}

	/** A refused login or e-mail is not kept: the user gets back its stored ones. */
	public void submitUser() {
		final User lUser = Session.getCurrentSession().getUser();
		post(new Runnable() {
			@Override
			public void run() {
				mUser = lUser;
				final int lDetails = Leaderboard.submitUser(lUser);
				if (lDetails == 0) {
					mObserver.requestControllerDidReceiveResponse(UserController.this);
				} else {
					mObserver.requestControllerDidFail(UserController.this,
							new RequestControllerException(lDetails));
				}
			}
		});
	}

	public User getUser() {
		return mUser;
	}
}
