package com.mivivia.wghl.net;

public class ClientUtil {

	/** A customs bill number is digits only; the caller has already checked its length. */
	public static boolean checkBillNo(String bill) {
		return bill.matches("[0-9]+");
	}
}
