/*
 * Maps each layout resource name to a fixed int ID that Android code passes to calls taking a
 * layout resource, such as Activity.setContentView or LayoutInflater.inflate. The names appear in
 * alphabetical order and the values rise in steps of one, so every constant here has its own value
 * and no two layouts share an ID. Each field is a static final int with a literal initializer, so
 * Java treats it as a compile-time constant and copies the number into every class that reads it.
 * Editing a value here therefore leaves already-compiled callers holding the old number.
 */
package com.mivivia.wghl;

/**
 * Holds the layout IDs only as static fields, and callers read them directly, such as
 * R$layout.activity_main, without creating an object; being final, the class cannot be extended.
 */
public final class R$layout {
    /**
     * Lowest value in the run; each later name adds one, so activity_capture below is this value
     * plus 1.
     */
    public static final int activity_about_us = 2130903040;
    public static final int activity_capture = 2130903041;
    public static final int activity_choosecommudity_second = 2130903042;
    public static final int activity_choosecountry = 2130903043;
    public static final int activity_chooseseaport = 2130903044;
    public static final int activity_commoditylist = 2130903045;
    public static final int activity_community_home = 2130903046;
    public static final int activity_company = 2130903047;
    public static final int activity_customsdetail = 2130903048;
    public static final int activity_forgotpassword = 2130903049;
    public static final int activity_guidance = 2130903050;
    public static final int activity_login = 2130903051;
    public static final int activity_main = 2130903052;
    public static final int activity_mainifest = 2130903053;
    /**
     * activity_manifest and activity_mainifest above are separate names with separate values,
     * 2130903054 and 2130903053, so using one in place of the other loads a different layout.
     */
    public static final int activity_manifest = 2130903054;
    public static final int activity_manifestresult = 2130903055;
    public static final int activity_mycollect = 2130903056;
    public static final int activity_myportfolio = 2130903057;
    public static final int activity_news = 2130903058;
    public static final int activity_personalcenter = 2130903059;
    public static final int activity_personalinfo = 2130903060;
    public static final int activity_phoneregister = 2130903061;
    public static final int activity_pliciesdetails = 2130903062;
    public static final int activity_policies = 2130903063;
    public static final int activity_querty_shuijin = 2130903064;
    public static final int activity_querycustoms = 2130903065;
    public static final int activity_taxesestimated = 2130903066;
    public static final int activity_title = 2130903067;
    public static final int activity_tradeconditionsearch = 2130903068;
    public static final int activity_transport_query = 2130903069;
    public static final int activity_transport_result = 2130903070;
    public static final int activity_tuisongurldetails = 2130903071;
    /**
     * Entries from here sort after all activity_ names, and their values continue the same run
     * without a gap: 2130903071 for the last activity_ entry, then 2130903072 here.
     */
    public static final int adapter_banner_viewpager = 2130903072;
    public static final int adapter_commodity_item = 2130903073;
    public static final int adapter_company_item = 2130903074;
    public static final int adapter_customsdetail_item = 2130903075;
    public static final int autotextview = 2130903076;
    public static final int common_faildlayout = 2130903077;
    public static final int common_nodata_layout = 2130903078;
    public static final int common_progressbar = 2130903079;
    public static final int common_search_title = 2130903080;
    public static final int common_searchbar = 2130903081;
    public static final int common_share = 2130903082;
    public static final int common_text = 2130903083;
    public static final int common_titlebar = 2130903084;
    public static final int common_webview = 2130903085;
    public static final int comon_notify = 2130903086;
    public static final int customprogressdialog = 2130903087;
    public static final int customs_list = 2130903088;
    public static final int customs_list_item = 2130903089;
    public static final int dialog_common_bg = 2130903090;
    public static final int getui_notification = 2130903091;
    public static final int guide = 2130903092;
    public static final int include_mainifest_result = 2130903093;
    public static final int include_result_bottom = 2130903094;
    public static final int include_tradecondition_bottom = 2130903095;
    public static final int increment_popup_dialog = 2130903096;
    /**
     * incude_mainifest_conditions sorts after increment_popup_dialog because "incu" follows
     * "incr", which is why its value is one higher.
     */
    public static final int incude_mainifest_conditions = 2130903097;
    public static final int item_choosecommunity = 2130903098;
    public static final int item_common_str = 2130903099;
    public static final int item_list_index = 2130903100;
    public static final int item_mainifest_list = 2130903101;
    public static final int listfooter_arrow = 2130903102;
    public static final int listfooter_more = 2130903103;
    public static final int manifest_collect_item = 2130903104;
    public static final int manifest_result_item = 2130903105;
    public static final int manifest_result_posts_top = 2130903106;
    public static final int mylistview_head = 2130903107;
    public static final int myprogress_list_item = 2130903108;
    public static final int news_tabs = 2130903109;
    public static final int notification_inc = 2130903110;
    public static final int policies_list_item = 2130903111;
    public static final int port_footview = 2130903112;
    public static final int port_result_item = 2130903113;
    public static final int search_hot_griditem = 2130903114;
    public static final int select_item = 2130903115;
    public static final int set_time_dialog = 2130903116;
    public static final int sharetosina = 2130903117;
    public static final int splash = 2130903118;
    public static final int viewpager_point = 2130903119;
    /**
     * Highest value in the run, 80 more than activity_about_us, matching the 81 constants counted
     * from the first.
     */
    public static final int wb_webview = 2130903120;
}
