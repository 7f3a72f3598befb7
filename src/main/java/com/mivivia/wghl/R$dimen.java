/*
 * Maps dimension resource names to int IDs. Resources.getDimension returns the size in pixels as a
 * float, getDimensionPixelSize rounds it to a whole pixel count, and getDimensionPixelOffset
 * truncates it. Values run upward from 0x7f070000 in name order, with one exception.
 */
package com.mivivia.wghl;

public final class R$dimen {
    /**
     * <p>关于我们的字体大小
     */
    public static final int aboutUs_contentText_size=0x7f070000;
    /**
     * activity_horizontal_margin breaks the name order: its 0x7f07002a is one above the 0x7f070029
     * of title_text_size, the last entry, so no ID can be worked out from a neighbor's value.
     */
    public static final int activity_horizontal_margin=0x7f07002a;
    public static final int addition_additionApplication_size=0x7f070001;
    /**
     * 业务办理的白线高度
     */
    public static final int addition_dividingLine_height=0x7f070002;
    /**
     * common_Title_styleSize comes before common_button_big_height because capital 'T' (0x54)
     * sorts before 'b' (0x62).
     */
    public static final int common_Title_styleSize=0x7f070003;
    public static final int common_button_big_height=0x7f070004;
    public static final int common_contentTextSize=0x7f070005;
    public static final int common_frame_height=0x7f070006;
    public static final int common_line_n_widthHight=0x7f070007;
    public static final int common_line_widthHight=0x7f070008;
    public static final int common_text_large_size=0x7f070009;
    /**
     * A resolved text size is in pixels, but TextView.setTextSize(float) reads its argument as sp,
     * so pass TypedValue.COMPLEX_UNIT_PX as the unit with the resolved value.
     */
    public static final int common_text_size=0x7f07000a;
    public static final int common_text_small_size=0x7f07000b;
    public static final int feedMessageDateSize=0x7f07000c;
    public static final int feedMessageSize=0x7f07000d;
    public static final int home_marge=0x7f07000e;
    public static final int home_tab_page=0x7f07000f;
    public static final int hospital_list_height=0x7f070010;
    public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f070011;
    public static final int login_btn_text_size=0x7f070012;
    public static final int login_errorText_size=0x7f070013;
    public static final int login_myQuestionPointText_size=0x7f070014;
    public static final int moreappTitleSize=0x7f070015;
    public static final int person_prompt_size=0x7f070016;
    public static final int quesMessageDateSize=0x7f070017;
    public static final int quesMessageSize=0x7f070018;
    public static final int refreshTextSize=0x7f070019;
    public static final int register_btn_sms_user_text_size=0x7f07001a;
    public static final int register_btn_text_size=0x7f07001b;
    public static final int register_errorText_size=0x7f07001c;
    public static final int resDialogTextSize=0x7f07001d;
    public static final int search_btn_test_size=0x7f07001e;
    public static final int search_failure_test_size=0x7f07001f;
    /**
     * search_failure_test_size2 has its own ID, 0x7f070020, and its value does not come from
     * search_failure_test_size.
     */
    public static final int search_failure_test_size2=0x7f070020;
    public static final int search_list_height=0x7f070021;
    public static final int search_noContent_text_size=0x7f070022;
    public static final int small_TextSize=0x7f070023;
    public static final int tab_bar_height=0x7f070024;
    public static final int tab_bar_text_size=0x7f070025;
    public static final int title_bar_height=0x7f070026;
    public static final int title_btn_text_size=0x7f070027;
    public static final int title_button_paddingheight=0x7f070028;
    public static final int title_text_size=0x7f070029;
}
