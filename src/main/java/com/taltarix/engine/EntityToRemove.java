/*
 * Record of one entity queued to be detached from a given scene, with a flag for whether it must
 * also be unregistered as a touch area. TuesdayScene's update handler reads these records from the
 * activity's removal list and acts on each one.
 */
package com.taltarix.engine;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;

public class EntityToRemove {

	private Entity entity;
	private Scene scene;
	private boolean touchArea = false;

	public EntityToRemove(Entity pEntity, Scene pScene) {
		entity = pEntity;
		scene = pScene;
		
	}
	
	public EntityToRemove(Entity pEntity, Scene pScene, boolean pTouch) {
		entity = pEntity;
		scene = pScene;
		touchArea = pTouch;
		
	}

	public Entity getEntity() {
		return entity;
	}

	public void setEntity(Entity entity) {
		this.entity = entity;
	}

	public Scene getScene() {
		return scene;
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}

	public void setTouchArea(boolean touchArea) {
		this.touchArea = touchArea;
	}

	public boolean isTouchArea() {
		return touchArea;
	}

	

}
