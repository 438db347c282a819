/*
 * Base for a scene that loads assets in the background and then hands over to a stored next scene.
 * The constructor saves the next scene and starts an AsyncTaskLoader at once, so a subclass's
 * loadAssets runs as soon as it is built and onLoadingNextSceneComplete follows as the completion
 * step.
 */
package com.taltarix.engine;

import com.taltarix.axrde.activity.MainActivity;

import org.anddev.andengine.entity.scene.Scene;

public abstract class AbstractLoadingScene extends TuesdayScene
{
	private Scene mNextScene;

	public AbstractLoadingScene(final MainActivity pMainActivity, final Scene pNextScene)
	{
		super(pMainActivity);
		setNextScene(pNextScene);
		startLoading();
	}

	protected void startLoading()
	{
	
		IAsyncCallback callback = new IAsyncCallback(){

			@Override
			public void workToDo() {
				try{
					loadAssets();
				}catch (Exception ex){
					
				}
		
			}

			@Override
			public void onComplete() {
				onLoadingNextSceneComplete();
				
			}
			
		};

		new AsyncTaskLoader().execute(callback);
	
	
		
	}
	public abstract void loadAssets();

	public void setNextScene(Scene nextScene) {
		this.mNextScene = nextScene;
	}

	public Scene getNextScene() {
		return mNextScene;
	}
	  public abstract void onLoadingNextSceneComplete();

}
