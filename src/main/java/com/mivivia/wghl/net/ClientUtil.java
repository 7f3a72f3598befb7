package com.mivivia.wghl.net;

import java.util.List;

public class ClientUtil {

	/** A customs bill number is digits only; the caller has already checked its length. */
	public static boolean checkBillNo(String bill) {
		// matches() needs the whole string to be digits, so an empty bill number gives false and a
		// null one throws.
		return bill.matches("[0-9]+");
	}

	/**
	 * Readies the chosen options (MyApplication.selectedOptions) before a chooser saves and returns them.
	 * An option is its code and name, and both go out as they are, so there is nothing to ready.
	 */
	public static void prepareSelectedOptions(List choices) {
	}
}
