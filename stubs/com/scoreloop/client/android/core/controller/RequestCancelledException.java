/*
 * Stand-in for the leaderboard client's RequestCancelledException: a request that was cancelled.
 * The in-memory leaderboard never cancels one.
 */
package com.scoreloop.client.android.core.controller;

public class RequestCancelledException extends Exception {
}
