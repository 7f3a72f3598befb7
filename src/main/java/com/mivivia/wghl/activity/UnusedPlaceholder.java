/*
 * Declares an empty package-private class with no members.
 */
package com.mivivia.wghl.activity;

class UnusedPlaceholder {
}
