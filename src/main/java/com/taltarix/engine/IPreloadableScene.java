package com.taltarix.engine;

/**
 * Implemented by scenes that expose a preloadResource step.
 */
public interface IPreloadableScene {
	public void preloadResource();
}
