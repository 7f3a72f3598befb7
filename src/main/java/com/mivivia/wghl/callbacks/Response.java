package com.mivivia.wghl.callbacks;

import com.mivivia.wghl.api.ErrorCode;

/**
 * Generic result receiver.
 *
 */
public interface Response {

	/**
	 * Query the error code of the response.
	 * 
	 * @return The error code.
	 *
	 * @see ErrorCode
	 */
	ErrorCode getError();

	/**
	 * Query the original response of the invoked API.
	 * 
	 * @return original response in string format.
	 */
	String getResponse();

	/**
	 * Check whether the response carries any data.
	 * 
	 * @return Whether the response carries any data.
	 */
	boolean hasData();
}
