package com.mivivia.wghl.fragment;

/**
 * Watches the personal form's quantity input, as PriceWatcher does its price.
 */
class QuantityWatcher extends PriceWatcher {

	/**
	 * Takes only a PersonFragment, so it cannot be attached to the trade form.
	 */
	QuantityWatcher(PersonFragment fragment) {
		super(fragment);
	}
}
