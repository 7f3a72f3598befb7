/*
 * Declares an empty class that holds no state and no behavior.
 */
package com.mivivia.wghl.net;

class EmptyMarker {
	
}
