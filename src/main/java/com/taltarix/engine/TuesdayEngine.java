package com.taltarix.engine;

import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.options.EngineOptions;

/**
 * Engine that restarts when touched while stopped. All other touches go to the normal Engine
 * handling.
 */
public class TuesdayEngine extends Engine {

	public TuesdayEngine(final EngineOptions pEngineOptions) {
		super(pEngineOptions);
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pSurfaceMotionEvent) {
		// A touch down on a stopped engine restarts it and consumes the event
		if(pSurfaceMotionEvent.getAction() == MotionEvent.ACTION_DOWN && !this.isRunning()) {
			this.start();
			return true;
		} else {
			return super.onTouch(pView, pSurfaceMotionEvent);
		}
		
	}
}
