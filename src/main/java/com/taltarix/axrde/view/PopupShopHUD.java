/*
 * Shows a shop overlay: a popup titled "Shop" slides in from the left, the same way as the
 * end-of-level popup, and a back button returns to the previous scene. The back button is
 * touchable at once, and the animation's listener does nothing, so nothing here waits for the
 * slide to end.
 */
package com.taltarix.axrde.view;

import com.taltarix.andengine.ui.NewButton;
import com.taltarix.andengine.ui.Popup;
import com.taltarix.axrde.Constants;
import com.taltarix.axrde.activity.MainActivity;
import com.taltarix.engine.texture.Textures;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseBackInOut;

public class PopupShopHUD extends HUD {
	private MainActivity parentActivity;
	public PopupShopHUD(MainActivity pParentActivity, int pNumberOfstar) {
		super();
		this.parentActivity = pParentActivity;
		final String title = "Shop";

		// Unlike PopupHUD, the size and position are fixed: always the tall 8/13 height at one
		// eighth down the screen.
		int popupSize = (Constants.CAMERA_HEIGHT * 8) / 13;
		float popupY = Constants.CAMERA_HEIGHT / 8;

		final Popup popup = new Popup(0f, 0f, (Constants.CAMERA_WIDTH * 2) / 3,
				popupSize, parentActivity.getCatjongTextureManager()
						.getPopupTextures());
		// Starts one camera width off screen to the left, so the move modifier can slide it in.
		popup.setPosition(-Constants.CAMERA_WIDTH, popupY);

		// title
		Text titleTxt = new Text(0, 0, parentActivity.getCatjongTextureManager()
				.getFont(Textures.FONT_SHOWG_WHITE_42), title, HorizontalAlign.CENTER);
		// The title is centred horizontally and sits one top-piece height above the popup's top
		// piece.
		titleTxt.setPosition(popup.getCenterX() - titleTxt.getWidth() / 2,
				popup.getTop().getY() - popup.getTop().getHeight());
		popup.attachChild(titleTxt);

		NewButton backButton = new NewButton(0, 0,
				Textures.BUTTON_BACK_00,
				new NewButton.IButtonListener() {
					@Override
					public void onButtonTouched(TouchEvent pSceneTouchEvent) {
					}

					@Override
					public void doAction() {
						parentActivity.backToPreviousScene();
					}
				});
		// Same spot as the end-of-level back button, at 1/20 of the width and 9/10 of the height,
		// attached to the HUD so it does not slide.
		backButton.setPosition(Constants.CAMERA_WIDTH / 20,
				(Constants.CAMERA_HEIGHT * 9) / 10);
		registerTouchArea(backButton);
		attachChild(backButton);

		attachChild(popup);

		// Popup animation
		popup.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier,
					final IEntity pItem) {
			}

			@Override
			public void onModifierFinished(final IModifier<IEntity> pEntityModifier,
					final IEntity pEntity) {
			}

		},new MoveModifier(1,
				-Constants.CAMERA_WIDTH, Constants.CAMERA_WIDTH / 29, popup.getY(), popup
						.getY(), EaseBackInOut.getInstance())));
	}

}
