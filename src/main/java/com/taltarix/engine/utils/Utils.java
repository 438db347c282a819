package com.taltarix.engine.utils;

import com.taltarix.axrde.Constants;

import org.anddev.andengine.entity.shape.RectangularShape;

/**
 * Places shapes on the camera.
 */
public class Utils {

	/**
	 * Centres the shape on the camera.
	 */
	public static void centerShape(RectangularShape pShape) {
		pShape.setPosition((Constants.CAMERA_WIDTH - pShape.getWidth()) / 2, (Constants.CAMERA_HEIGHT - pShape.getHeight()) / 2);
	}

	/**
	 * Centres the shape horizontally on the camera and keeps its y.
	 */
	public static void centerXShape(RectangularShape pShape) {
		pShape.setPosition((Constants.CAMERA_WIDTH - pShape.getWidth()) / 2, pShape.getY());
	}
}
