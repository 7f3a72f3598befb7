/*
 * Gives the raw resources beep and realm_properties consecutive int IDs.
 */
package com.mivivia.wghl;

public final class R$raw {
    public static final int beep = 2131034112;
    public static final int realm_properties = 2131034113;
}
