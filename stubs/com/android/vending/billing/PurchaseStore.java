/*
 * Stand-in for the app store's billing service. It answers unpaid: the player owns no product.
 * There is no public way to set it paid; only test code may, from a class of this package under
 * src/test/java that fills OWNED.
 */
package com.android.vending.billing;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseStore {

	/** The product ids the player owns: none. */
	static final List<String> OWNED = new ArrayList<String>();

	private PurchaseStore() {
	}

	public static List<String> getOwnedProductIds(final Context pContext) {
		return new ArrayList<String>(OWNED);
	}
}
