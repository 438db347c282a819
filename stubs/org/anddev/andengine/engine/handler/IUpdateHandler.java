// Stand-in for the engine's IUpdateHandler interface: called on every engine update.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(float pSecondsElapsed);

	public void reset();
}
