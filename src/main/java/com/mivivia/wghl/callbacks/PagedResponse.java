/*
 * Marker for paged responses; it adds nothing to Response.
 */
package com.mivivia.wghl.callbacks;

public interface PagedResponse extends Response {
}
