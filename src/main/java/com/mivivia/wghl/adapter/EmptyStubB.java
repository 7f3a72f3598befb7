/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.mivivia.wghl.adapter;

class EmptyStubB {

}
