package com.taltarix.engine;

import android.os.AsyncTask;

/**
 * Runs each callback's workToDo in the background, then each onComplete on the UI thread.
 */
public class AsyncTaskLoader extends AsyncTask<IAsyncCallback, Void, IAsyncCallback[]> {

	@Override
	protected IAsyncCallback[] doInBackground(IAsyncCallback... pCallbacks) {
		for (IAsyncCallback callback : pCallbacks) {
			callback.workToDo();
		}
		return pCallbacks;
	}

	@Override
	protected void onPostExecute(IAsyncCallback[] pCallbacks) {
		for (IAsyncCallback callback : pCallbacks) {
			callback.onComplete();
		}
	}
}
