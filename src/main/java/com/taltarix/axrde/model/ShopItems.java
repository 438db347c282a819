/*
 * Lists the purchasable shop items with their store product id, star amount, shown price and promo
 * label, and maps a store product id back to its item.
 */
package com.taltarix.axrde.model;

public enum ShopItems {
	STARS_1(0, "stars1", 20, "0.99$", ""), STARS_2(1, "110_stars_promo", 110,
			"2.48$", "(+10%)"), STARS_3(2, "360_stars_promo", 360, "7.48$",
			"(+20%)"), NO_PUB(3, "no_ads", 0, "0.99$", "");

	public int id;
	public String playId;
	public String realPriceDisplayed;
	public String promo;
	/**
	 * 0 for NO_PUB, which grants no stars.
	 */
	public int starsToAdd;

	private ShopItems(int pId, String pPlayId, int pStarsToAdd,
			String pRealPriceDisplayed, String pPromo) {
		id = pId;
		playId = pPlayId;
		realPriceDisplayed = pRealPriceDisplayed;
		starsToAdd = pStarsToAdd;
		promo = pPromo;
	}

	/**
	 * Linear scan over values(); returns null when nothing matches, and pId must not be null,
	 * since equals is called on it.
	 */
	public static ShopItems getShopItemByPlayId(String pId) {

		int size = ShopItems.values().length;

		ShopItems shopTmp = null;
		for (int i = 0; i < size; i++) {
			shopTmp = ShopItems.values()[i];
			if (shopTmp.playId != null && pId.equals(shopTmp.playId)) {
				return shopTmp;
			}
		}

		return null;
	}
}
