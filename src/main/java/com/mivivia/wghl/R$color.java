/*
 * Maps color resource names to int IDs, which Android code turns into actual colors through
 * Resources.getColor or ContextCompat.getColor, or passes straight to setters that take a resource
 * ID. Each field is a static final int with a constant initializer, so javac copies the number
 * into every class that reads it, and changing a value here leaves the old copies in classes that
 * are not rebuilt. Values start at 0x7f060000 and rise by one down the listed name order, in which
 * uppercase letters and '_' sort before lowercase letters.
 */
package com.mivivia.wghl;

/** 系统颜色定义
 */
public final class R$color {
    /**
     * ConsultAsk_promptcolor takes the first slot, 0x7f060000, because its capital 'C' sorts
     * before every lowercase first letter below it.
     */
    public static final int ConsultAsk_promptcolor=0x7f060000;
    /**
     * 关于我们文字连接
     */
    public static final int aboutUs_textLink_color=0x7f060001;
    /**
     * <p>关于我们的文字
     */
    public static final int aboutUs_text_color=0x7f060002;
    /**
     * Android resource IDs are not guaranteed to stay the same from one build to the next, so
     * anything that must outlive an app update should store a color's name or resolved value, not
     * this number.
     */
    public static final int adapter_selectactivity_province_bg=0x7f060003;
    /**
     * 业务办理的背景
     */
    public static final int addition_background=0x7f060004;
    public static final int addition_dividingLine_color=0x7f060005;
    public static final int addition_test_color=0x7f060006;
    /**
     * ASD布局的内容颜色
     */
    public static final int askquestion_ASDLayoutTest_color=0x7f060007;
    public static final int askquestion_iamgebackground_color=0x7f060008;
    public static final int askquestion_prompt_bg_color=0x7f060009;
    public static final int askquestion_prompt_text_color=0x7f06000a;
    public static final int askquestion_text_hint=0x7f06000b;
    /**
     * background (0x7f06000c) and background_color (0x7f06000d) are separate entries, and the
     * similar names share nothing.
     */
    public static final int background=0x7f06000c;
    public static final int background_color=0x7f06000d;
    /**
     * An ID is not a color: TextView.setTextColor(int) reads its argument as an ARGB value, so
     * pass the result of getColor(R$color.black) there, not the raw 0x7f06000e.
     */
    public static final int black=0x7f06000e;
    public static final int blue=0x7f06000f;
    /**
     * commcon_contentTextColor comes before common_bg_gray because at the fifth letter 'c' sorts
     * before 'o'. References must use exactly this spelling.
     */
    public static final int commcon_contentTextColor=0x7f060010;
    public static final int common_bg_gray=0x7f060011;
    public static final int common_btn_blue=0x7f060012;
    public static final int common_btn_click_blue=0x7f060013;
    public static final int common_contentTitleColor=0x7f060014;
    public static final int common_divider_color=0x7f060015;
    public static final int common_green_color=0x7f060016;
    public static final int common_green_fresh=0x7f060017;
    public static final int common_line=0x7f060018;
    public static final int common_line_d1d1d1=0x7f060019;
    public static final int common_line_grey=0x7f06001a;
    public static final int common_listitem_normal=0x7f06001b;
    public static final int common_listitem_press=0x7f06001c;
    public static final int common_text_333333=0x7f06001d;
    public static final int common_text_666666=0x7f06001e;
    public static final int common_text_999999=0x7f06001f;
    public static final int common_text_hint=0x7f060020;
    public static final int common_title_background=0x7f060021;
    public static final int common_title_bar=0x7f060022;
    public static final int common_white=0x7f060023;
    public static final int common_yellow=0x7f060024;
    /**
     * commonnavigate_btn_separator follows common_yellow instead of sitting among the common_
     * names because '_' (0x5F) sorts before 'n' (0x6E). homebackground and homegridview come after
     * the home_ group for the same reason.
     */
    public static final int commonnavigate_btn_separator=0x7f060025;
    public static final int complaints_test_color=0x7f060026;
    public static final int darkgrey=0x7f060027;
    public static final int departments_parent_bg=0x7f060028;
    public static final int drug_LineColor=0x7f060029;
    public static final int drug_TitleColor=0x7f06002a;
    public static final int drug_name=0x7f06002b;
    public static final int experdetail_hint_color=0x7f06002c;
    public static final int experdetail_history_color=0x7f06002d;
    /**
     * 专业医生详情页面的名字
     */
    public static final int experdetail_name_color=0x7f06002e;
    public static final int experdetail_plusnum_text_color=0x7f06002f;
    /**
     * 专业问答显示内容时的内容
     */
    public static final int expert_contentTextColor=0x7f060030;
    /**
     * The trailing 2 makes this its own ID, 0x7f060031, one above expert_contentTextColor.
     */
    public static final int expert_contentTextColor2=0x7f060031;
    /**
     * 医生选择助手的字体背景颜色
     */
    public static final int expertcell_bg_color=0x7f060032;
    public static final int expertcell_bg_search=0x7f060033;
    public static final int expertcell_name=0x7f060034;
    public static final int expertcell_search_text=0x7f060035;
    public static final int expertcell_text=0x7f060036;
    public static final int expertcell_title_text=0x7f060037;
    public static final int expertdetail_table_text_color=0x7f060038;
    public static final int expertdetail_timetable_background=0x7f060039;
    public static final int expertdetail_title_text_color=0x7f06003a;
    public static final int expired_text_color=0x7f06003b;
    public static final int gold=0x7f06003c;
    public static final int green=0x7f06003d;
    public static final int half_alpha_black=0x7f06003e;
    public static final int home_btn_bg_color=0x7f06003f;
    public static final int home_btn_text2_color=0x7f060040;
    public static final int home_btn_text_color=0x7f060041;
    public static final int home_floodmsgview_text_color=0x7f060042;
    public static final int home_floodmsgview_text_color2=0x7f060043;
    public static final int home_gridview_text_color=0x7f060044;
    public static final int homebackground=0x7f060045;
    public static final int homegridview=0x7f060046;
    public static final int hospital_content_color=0x7f060047;
    public static final int illlayout_expand_bg=0x7f060048;
    /**
     * illnessText_Down_Color sorts before illnessdetailTextColor because capital 'T' (0x54) comes
     * before 'd' (0x64).
     */
    public static final int illnessText_Down_Color=0x7f060049;
    /**
     * 疾病详情的颜色
     */
    public static final int illnessdetailTextColor=0x7f06004a;
    public static final int illnessdetailTextLinkColor=0x7f06004b;
    public static final int interval_line=0x7f06004c;
    public static final int item=0x7f06004d;
    public static final int item_pressed=0x7f06004e;
    /**
     * light_grey (0x7f06004f) and lightgrey (0x7f060050) are distinct IDs, so choosing one by a
     * near-match of the name can give a different color.
     */
    public static final int light_grey=0x7f06004f;
    public static final int lightgrey=0x7f060050;
    /**
     * 医院列表下面矩形边框
     */
    public static final int list_border_color=0x7f060051;
    /**
     * 登入界面按钮颜色
     */
    public static final int login_btn_text_color=0x7f060052;
    public static final int login_checkBox_text_color=0x7f060053;
    /**
     * 主界面搜索按钮的颜色
     */
    public static final int main_serach_color=0x7f060054;
    public static final int myfavorites_detail_color=0x7f060055;
    public static final int myfavorites_title_color=0x7f060056;
    /**
     * 我预约的文字颜色
     */
    public static final int myplus_list_text_color=0x7f060057;
    public static final int myplus_list_titlebg_color=0x7f060058;
    public static final int myplus_listcell_text_color=0x7f060059;
    public static final int myplus_phonum_Color=0x7f06005a;
    public static final int myplus_phonum_LinkColor=0x7f06005b;
    public static final int myplus_time_color=0x7f06005c;
    public static final int myplusdetail_fontcolor=0x7f06005d;
    public static final int myplusdetail_line=0x7f06005e;
    public static final int myplusdetail_status_color=0x7f06005f;
    public static final int myquestion_listcell_test_color=0x7f060060;
    public static final int myquestion_listcell_time_color=0x7f060061;
    public static final int myquestion_userName_test_color=0x7f060062;
    /**
     * 附近医院距离文字的颜色
     */
    public static final int nearhospital_kilometer_color=0x7f060063;
    public static final int no_reply_text_color=0x7f060064;
    public static final int orange=0x7f060065;
    public static final int outpatienttime_background=0x7f060066;
    public static final int outpatienttime_text=0x7f060067;
    public static final int personal_info_background=0x7f060068;
    public static final int personcenter_background_color=0x7f060069;
    public static final int personcenter_text=0x7f06006a;
    public static final int personcentercell_bigsizetext_color=0x7f06006b;
    /**
     * 我的咨询时间的颜色
     */
    public static final int personcentercell_datetext_color=0x7f06006c;
    public static final int personcentercell_text_color=0x7f06006d;
    public static final int personcentercell_title_color=0x7f06006e;
    public static final int plusask_show_text_Color=0x7f06006f;
    public static final int plusask_text_Color=0x7f060070;
    public static final int possible_result_points=0x7f060071;
    /**
     * 价格颜色
     */
    public static final int price_orange=0x7f060072;
    public static final int red=0x7f060073;
    /**
     * registerTest sorts ahead of registersms_text1_color because capital 'T' precedes 's'.
     */
    public static final int registerTest=0x7f060074;
    public static final int registersms_text1_color=0x7f060075;
    public static final int replied_text_color=0x7f060076;
    public static final int result_view=0x7f060077;
    public static final int search_btn_text_color=0x7f060078;
    public static final int search_cleanquestion_btn_text_color=0x7f060079;
    /**
     * 无发回结果的颜色
     */
    public static final int search_noContent_text_color=0x7f06007a;
    public static final int searchlist_text_color=0x7f06007b;
    /**
     * 选城市自动定位的颜色
     */
    public static final int select_automatic_positioning_color=0x7f06007c;
    /**
     * 选择当前城市的颜色
     */
    public static final int select_city_color=0x7f06007d;
    /**
     * selected_tabtext (0x7f06007e) and unselected_tabtext (0x7f06008c) are independent entries,
     * placed far apart only by name order.
     */
    public static final int selected_tabtext=0x7f06007e;
    /**
     * 注册选择性别的背景
     */
    public static final int sex_bg_color=0x7f06007f;
    /**
     * sex_bg_color (0x7f06007f) and sex_pressed_bg_color (0x7f060080) are neighbors only because
     * of sort order; nothing in the values ties a pressed color to its base color.
     */
    public static final int sex_pressed_bg_color=0x7f060080;
    /**
     * 注册选择性别文字的颜色
     */
    public static final int sex_text_color=0x7f060081;
    public static final int sex_text_pressed_color=0x7f060082;
    public static final int status_red_color=0x7f060083;
    public static final int succeed_text=0x7f060084;
    /**
     * textColorHint is the app's own color ID, 0x7f060085, and has no connection to
     * android.R.attr.textColorHint in the platform's R class.
     */
    public static final int textColorHint=0x7f060085;
    /**
     * 最上面title 的颜色
     */
    public static final int title_backgroud_color=0x7f060086;
    public static final int title_btn_text_color=0x7f060087;
    public static final int title_layoutbackground_color=0x7f060088;
    /**
     * 最上面 的text颜色
     */
    public static final int title_text_color=0x7f060089;
    public static final int to_be_improved_text_color=0x7f06008a;
    public static final int transparent=0x7f06008b;
    public static final int unselected_tabtext=0x7f06008c;
    public static final int viewfinder_mask=0x7f06008d;
    /**
     * white holds the highest value here, 0x7f06008e, which is 142 above the first entry.
     */
    public static final int white=0x7f06008e;
}
