/*
 * Four attribute names mapped to IDs; spanCount (0x7f010001) sits below reverseLayout
 * (0x7f010002), so value order is not name order.
 */
package com.mivivia.wghl;

public final class R$attr {
    public static final int layoutManager=0x7f010000;
    public static final int reverseLayout=0x7f010002;
    public static final int spanCount=0x7f010001;
    public static final int stackFromEnd=0x7f010003;
}
