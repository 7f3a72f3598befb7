/*
 * Integer IDs naming animation resources, for Android calls such as AnimationUtils.loadAnimation
 * or Activity.overridePendingTransition; values rise by one in name order.
 */
package com.mivivia.wghl;

public final class R$anim {
    public static final int common_progressbar_anim=0x7f040000;
    public static final int dialog_enter=0x7f040001;
    /**
     * 退出
     */
    public static final int dialog_exit=0x7f040002;
    public static final int popup_enter=0x7f040003;
    public static final int popup_exit=0x7f040004;
    /**
     * push_bottom_in is 0x7f040005, five above common_progressbar_anim, matching its sixth place
     * in the list.
     */
    public static final int push_bottom_in=0x7f040005;
    public static final int push_bottom_out=0x7f040006;
    public static final int push_left_in=0x7f040007;
    public static final int push_left_out=0x7f040008;
    public static final int push_right_in=0x7f040009;
    public static final int push_right_out=0x7f04000a;
    public static final int title_out=0x7f04000b;
}
