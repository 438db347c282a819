/*
 * Scene base tied to MainActivity that tracks its buttons and drains the activity's
 * deferred-removal queue on each frame. Each update posts a runnable to the update thread that
 * detaches every queued EntityToRemove from its own scene, unregistering it as a touch area when
 * flagged, and then drops the entry from the queue. Buttons enter the list through addButton or
 * attachChild. registerButtons and unRegisterButtons toggle the listed buttons as touch areas, and
 * onSceneTouchEvent releases the ones a touch misses.
 */
package com.taltarix.engine;

import com.taltarix.andengine.ui.NewButton;
import com.taltarix.axrde.activity.MainActivity;
import com.taltarix.engine.texture.TextureManager;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public class TuesdayScene extends Scene implements Scene.IOnSceneTouchListener {
	protected MainActivity mainActivity;
	private ArrayList<NewButton> mListOfButtons;

	public TuesdayScene(final MainActivity pMainActivity) {
		mainActivity = pMainActivity;
		mListOfButtons = new ArrayList<NewButton>();
		this.clearTouchAreas();
		this.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {

				mainActivity.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {

						// Iterates over a clone so that removing entries from the shared list
						// inside the loop cannot disturb the iteration; entries queued during this
						// pass wait for the next frame.
						@SuppressWarnings("unchecked")
						ArrayList<EntityToRemove> entityToRemoveListClone = (ArrayList<EntityToRemove>) mainActivity
								.getEntityToRemoveList().clone();
						for (EntityToRemove entityToRemove : entityToRemoveListClone) {

							if (entityToRemove.isTouchArea()) {
								entityToRemove
										.getScene()
										.unregisterTouchArea(
												(ITouchArea) entityToRemove
														.getEntity());
							}
							entityToRemove.getScene().detachChild(
									entityToRemove.getEntity());
							// A tracked button leaves its scene's list, so registerButtons does not
							// register the detached button again.
							if (entityToRemove.getScene() instanceof TuesdayScene) {
								((TuesdayScene) entityToRemove.getScene()).mListOfButtons
										.remove(entityToRemove.getEntity());
							}
							mainActivity.getEntityToRemoveList().remove(
									entityToRemove);
						}

					}
				});

			}
		});
	}

	public void unRegisterButtons() {

		for (NewButton button : mListOfButtons) {
			this.unregisterTouchArea(button);
		}
	}

	public void registerButtons() {
		for (NewButton button : mListOfButtons) {
			this.registerTouchArea(button);
		}
	}

	/**
	 * Registers the button's touch area at once, whereas attachChild only records the button.
	 */
	public void addButton(NewButton pNewButton) {
		mListOfButtons.add(pNewButton);
		this.registerTouchArea(pNewButton);
		
	}

	public MainActivity getMainActivity() {
		return mainActivity;
	}

	public void setMainActivity(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	public TextureManager getTextureManager() {
		return mainActivity.getCatjongTextureManager();
	}

	/**
	 * A NewButton attached here is tracked but not registered as a touch area until
	 * registerButtons is called.
	 */
	@Override
	public void attachChild(final IEntity pEntity)
			throws IllegalStateException {
		super.attachChild(pEntity);
		if(pEntity instanceof NewButton){
			mListOfButtons.add((NewButton) pEntity);
		}
	}

	/**
	 * Releases every tracked button that the event is not on, then returns false so the event is
	 * not consumed here.
	 */
	@Override
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {

		for (NewButton button : mListOfButtons) {
			if (!button.isTouch(pSceneTouchEvent)) {
				button.release();
			}
		}
		return false;
	}

}
