/*
 * Builds a shop screen with a background, a title, a wrapped description and one button per star
 * pack, stacked in a list view that is centered on screen. Each pack button carries a star icon,
 * the pack's star count to the icon's left and the displayed price near the right edge. Every pack
 * other than the first also gets a promo badge. The listeners given to the buttons do nothing on
 * touch or action, and the extra parameter map is accepted but never read.
 */
package com.taltarix.axrde.scene;

import com.taltarix.andengine.ui.NewButton;
import com.taltarix.axrde.Constants;
import com.taltarix.axrde.R;
import com.taltarix.axrde.activity.MainActivity;
import com.taltarix.axrde.model.ShopItems;
import com.taltarix.engine.TuesdayLayoutGameActivity;
import com.taltarix.engine.TuesdayScene;
import com.taltarix.engine.texture.Textures;
import com.taltarix.engine.utils.Utils;
import com.taltarix.engine.view.ListView;

import java.util.Map;

import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class ShopScene extends TuesdayScene {

	public ShopScene(TuesdayLayoutGameActivity pMainActivity,
			Map<String, Integer> pExtraParamMap) {
		// The cast requires the activity to be a MainActivity, or a ClassCastException is thrown.
		super((MainActivity) pMainActivity);
		layoutInit();
	}

	private void layoutInit() {
		Sprite myBackground = new Sprite(0, 0, getTextureManager()
				.getTexture(Textures.BG_MAINMENU));
		// Centers a wider background horizontally with x = -(width - CAMERA_WIDTH) / 2; a 960-wide
		// image on an 800 camera sits at x = -80, cropping 80 on each side.
		myBackground.setPosition((-(myBackground.getWidth() - Constants.CAMERA_WIDTH) / 2), 0);
		this.setBackground(new SpriteBackground(myBackground));

		mainActivity.setTitle(mainActivity.getResources().getString(
				R.string.shop_title));

		ListView listView = new ListView(Constants.CAMERA_HEIGHT / 30);
		// Wraps the description to five sixths of the camera width using the same font that
		// renders it, so the measured line widths match what is drawn.
		String desc = AchievementScene.getNormalizedText(getTextureManager().getFont(
				Textures.FONT_SHOWG_WHITE_30), mainActivity
				.getResources().getString(R.string.shop_desc), Constants.CAMERA_WIDTH * 5 / 6);
		Text descTxt = new Text(0, 0, getTextureManager().getFont(
				Textures.FONT_SHOWG_WHITE_30), desc);
		listView.addItem(descTxt);

		// Larger packs use larger fonts for their star count.
		listView.addItem(displayButton(ShopItems.STARS_1, Textures.FONT_SHOWG_WHITE_30));
		listView.addItem(displayButton(ShopItems.STARS_2, Textures.FONT_SHOWG_WHITE_34));
		listView.addItem(displayButton(ShopItems.STARS_3, Textures.FONT_SHOWG_WHITE_42));

		// All items are added before display is called, and centering runs last, after the list is
		// attached.
		listView.display();
		attachChild(listView);

		Utils.centerShape(listView);
	}

	/**
	 * Builds one pack button, registers it with the scene through addButton, and returns it so the
	 * caller can add it to the list. Child positions below are relative to the button.
	 */
	private NewButton displayButton(ShopItems pShopItem, int pStarsFont) {

		final NewButton itemButton = new NewButton(0, 0, Textures.BUTTON_OPTION_ITEM_00, new NewButton.IButtonListener() {

			@Override
			public void onButtonTouched(TouchEvent pSceneTouchEvent) {
			}

			@Override
			public void doAction() {
			}
		});
		Sprite starSprite = new Sprite(0, 0, getTextureManager().getTexture(
				Textures.STAR_TEXTURE));
		// Star left edge at one third of the button width, vertically centered.
		starSprite.setPosition(itemButton.getWidth() / 3, itemButton.getHeight()
				/ 2 - starSprite.getHeight() / 2);
		itemButton.attachChild(starSprite);
		
		Text starsTxt = new Text(0, 0, getTextureManager().getFont(
				pStarsFont), String.valueOf(pShopItem.starsToAdd));
		// Right-aligns the count so it ends a quarter of a star width left of the star.
		starsTxt.setPosition(starSprite.getX() - starSprite.getWidth() / 4
				- starsTxt.getWidth(), itemButton.getHeight() / 2
				- starsTxt.getHeight() / 2);

		itemButton.attachChild(starsTxt);
		
		Text priceTxt = new Text(0, 0, getTextureManager().getFont(
			Textures.FONT_SHOWG_WHITE_30), String.valueOf(pShopItem.realPriceDisplayed));
		// The price's right edge sits at 90% of the button width.
		priceTxt.setPosition(itemButton.getWidth()*9/10 - priceTxt.getWidth(), itemButton.getHeight() / 2
			- priceTxt.getHeight() / 2);
		
		itemButton.attachChild(priceTxt);
		
		if(pShopItem != ShopItems.STARS_1) {
			Sprite promoSprite = new Sprite(0, 0, getTextureManager().getTexture(
					Textures.PROMO_LITTLE));
			itemButton.attachChild(promoSprite);
			// The badge's left edge uses the same 90% mark, so it sits just right of the price;
			// subtracting 0.6 of its height instead of half raises it slightly above center.
			promoSprite.setPosition(itemButton.getWidth()*9/10,
				itemButton.getHeight() / 2 - promoSprite.getHeight() * 0.6f);
		}
	
		addButton(itemButton);
		return itemButton;
	}
}
