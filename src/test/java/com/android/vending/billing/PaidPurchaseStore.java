package com.android.vending.billing;

import java.util.Arrays;

/**
 * Test code only: sets the billing stand-in paid for these products, or unpaid again with none.
 */
public final class PaidPurchaseStore {

	private PaidPurchaseStore() {
	}

	public static void own(final String... pProductIds) {
		PurchaseStore.OWNED.clear();
		PurchaseStore.OWNED.addAll(Arrays.asList(pProductIds));
	}
}
