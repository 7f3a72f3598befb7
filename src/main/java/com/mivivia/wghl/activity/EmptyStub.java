/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.mivivia.wghl.activity;

class EmptyStub {}
