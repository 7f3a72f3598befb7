package com.mivivia.wghl.fragment;

/**
 * Watches the trade form's price input, as PriceWatcher does the personal form's.
 */
class TradePriceWatcher extends PriceWatcher {

	/**
	 * Takes only a TradeFragment; the callbacks are PriceWatcher's, unchanged.
	 */
	TradePriceWatcher(TradeFragment fragment) {
		super(fragment);
	}
}
