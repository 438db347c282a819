/*
 * Callback pair passed to AsyncTaskLoader: workToDo holds the background work and onComplete holds
 * the follow-up step.
 */
package com.taltarix.engine;

public interface IAsyncCallback {

	void workToDo();

	void onComplete();

}
