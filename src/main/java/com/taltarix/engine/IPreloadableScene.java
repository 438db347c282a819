package com.taltarix.engine;

/**
 * Implemented by scenes that expose a preloadRessource step.
 */
public interface IPreloadableScene {
	public void preloadRessource();
}
