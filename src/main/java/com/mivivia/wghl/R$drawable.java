/*
 * Maps drawable resource names to int IDs for calls such as ImageView.setImageResource,
 * View.setBackgroundResource or ContextCompat.getDrawable. Values start at 0x7f020000 and rise by
 * one in name order, ending with yellow_seach at 0x7f020080. As in the other ID groups, each field
 * is a compile-time constant, so a class that reads one keeps its own copy of the number until it
 * is rebuilt.
 */
package com.mivivia.wghl;

public final class R$drawable {
    /**
     * all_btn, first in name order, holds the base value 0x7f020000. Passing 0 instead of an ID to
     * View.setBackgroundResource removes the background and loads nothing.
     */
    public static final int all_btn=0x7f020000;
    public static final int all_button_only_bg=0x7f020001;
    public static final int all_button_only_bg_2=0x7f020002;
    public static final int arrow_down=0x7f020003;
    public static final int arrow_up=0x7f020004;
    public static final int barcodeicon=0x7f020005;
    public static final int barcodescan=0x7f020006;
    public static final int barcodescan_selected=0x7f020007;
    public static final int bg_high_edittext=0x7f020008;
    /**
     * bitmap_trade_condition_choose (0x7f020009) and trade_condition_choose (0x7f020075) are
     * different images with separate IDs, as are their unchoose counterparts.
     */
    public static final int bitmap_trade_condition_choose=0x7f020009;
    public static final int bitmap_trade_condition_unchoose=0x7f02000a;
    public static final int bitmap_yellow_search=0x7f02000b;
    /**
     * Drawables loaded from the same ID share their constant state by default, so call mutate()
     * before changing the tint or alpha on one view, or the change can show up wherever this image
     * is used.
     */
    public static final int blue_btn=0x7f02000c;
    public static final int blue_edittext_bg=0x7f02000d;
    public static final int btn_black_corners=0x7f02000e;
    public static final int btn_blue_normal=0x7f02000f;
    public static final int btn_blue_press=0x7f020010;
    public static final int btn_getaccount_normal=0x7f020011;
    public static final int btn_getaccount_pressed=0x7f020012;
    public static final int btn_gray_corners=0x7f020013;
    public static final int btn_login_for_qq_normal=0x7f020014;
    public static final int btn_login_for_qq_pressed=0x7f020015;
    public static final int btn_quickques1=0x7f020016;
    public static final int btn_quickques2=0x7f020017;
    public static final int btn_red_corners=0x7f020018;
    public static final int btn_sub_normal=0x7f020019;
    public static final int btn_sub_pressed=0x7f02001a;
    public static final int btn_title_expert_disable=0x7f02001b;
    public static final int btn_white_corners=0x7f02001c;
    /**
     * icon_share
     */
    public static final int click_image_share_pengyouquan=0x7f02001d;
    public static final int click_image_share_weixin=0x7f02001e;
    public static final int click_image_share_xinlang=0x7f02001f;
    public static final int collected=0x7f020020;
    /**
     * 评论按钮下面的框
     */
    public static final int comment_edit_bg=0x7f020021;
    public static final int comment_text_white_bg=0x7f020022;
    /**
     * 返回按钮
     */
    public static final int common_back=0x7f020023;
    /**
     * conrners is spelled as written in this name and its dialog_ relatives; a reference that uses
     * any other spelling fails to compile.
     */
    public static final int common_conrners_selector=0x7f020024;
    public static final int common_conrners_top_selector=0x7f020025;
    public static final int common_large_arrow_right=0x7f020026;
    public static final int common_list_selector=0x7f020027;
    /**
     * 网络请求数据或获取大图后转圈效果
     */
    public static final int common_loading_bg=0x7f020028;
    /**
     * 确认按钮
     */
    public static final int common_okbtn_selector=0x7f020029;
    /**
     * 搜索图片
     */
    public static final int common_search=0x7f02002a;
    /**
     * 搜索输入框
     */
    public static final int common_search_edittext=0x7f02002b;
    public static final int common_text_grey_selector=0x7f02002c;
    /**
     * 相机相册
     */
    public static final int customs_camera=0x7f02002d;
    /**
     * 删除
     */
    public static final int delete=0x7f02002e;
    public static final int dialog_conrners_bottom_left_selector=0x7f02002f;
    public static final int dialog_conrners_bottom_right_selector=0x7f020030;
    public static final int dialog_lins=0x7f020031;
    public static final int dialog_vertical=0x7f020032;
    /**
     * 输入框
     */
    public static final int edit_bg=0x7f020033;
    public static final int erweima=0x7f020034;
    public static final int footer_down=0x7f020035;
    public static final int footer_up=0x7f020036;
    public static final int forgotpassword_edittext_bg=0x7f020037;
    public static final int getaccount_btn_bg=0x7f020038;
    public static final int hgzs=0x7f020039;
    public static final int history=0x7f02003a;
    public static final int hot=0x7f02003b;
    public static final int hot_search_btn=0x7f02003c;
    public static final int hot_search_btn_press=0x7f02003d;
    /**
     * ic_launcher sits at 0x7f02003e only because of name order, between hot_search_btn_press and
     * icon_baoguan.
     */
    public static final int ic_launcher=0x7f02003e;
    public static final int icon_baoguan=0x7f02003f;
    public static final int icon_cangdan=0x7f020040;
    public static final int icon_commudity=0x7f020041;
    public static final int icon_company=0x7f020042;
    public static final int icon_zhengci=0x7f020043;
    public static final int icon_zhuanguandan=0x7f020044;
    public static final int iv_refresh_clock=0x7f020045;
    /**
     * jiantou_down (0x7f020046) and arrow_down (0x7f020003) are separate IDs, and the same holds
     * for the _up pair.
     */
    public static final int jiantou_down=0x7f020046;
    public static final int jiantou_up=0x7f020047;
    public static final int kd_deliver_icon=0x7f020048;
    public static final int kd_sucess_icon=0x7f020049;
    public static final int load_splash=0x7f02004a;
    public static final int lock=0x7f02004b;
    public static final int login_for_qq_btn=0x7f02004c;
    /**
     * QQ登录的图标
     */
    public static final int login_for_qq_icon=0x7f02004d;
    /**
     * 新浪登录的图标
     */
    public static final int login_for_weibo_icon=0x7f02004e;
    public static final int main_cangdan=0x7f02004f;
    public static final int main_personal=0x7f020050;
    public static final int main_qiye=0x7f020051;
    public static final int main_saomiao=0x7f020052;
    public static final int main_shangping=0x7f020053;
    public static final int main_shuijin=0x7f020054;
    public static final int main_zhuanguan=0x7f020055;
    /**
     * mm_title_back_btn sorts ahead of its _focused, _normal and _pressed siblings (0x7f020057 to
     * 0x7f020059) by plain letter order. The values carry no link between these four names.
     */
    public static final int mm_title_back_btn=0x7f020056;
    public static final int mm_title_back_focused=0x7f020057;
    public static final int mm_title_back_normal=0x7f020058;
    public static final int mm_title_back_pressed=0x7f020059;
    public static final int mmtitle_bg_alpha=0x7f02005a;
    /**
     * news_collect, news_notcollect, notcollect and collected each have their own ID, so using one
     * in place of another compiles but shows a different image.
     */
    public static final int news_collect=0x7f02005b;
    public static final int news_load_faild=0x7f02005c;
    public static final int news_notcollect=0x7f02005d;
    public static final int newspoint_img=0x7f02005e;
    public static final int nodata=0x7f02005f;
    public static final int notcollect=0x7f020060;
    /**
     * pengyouquan (0x7f020061) and pengyouquan_pressed (0x7f020062) are independent IDs; nothing
     * here pairs a pressed image with its base, and the weixin and xinlang pairs below work the
     * same way.
     */
    public static final int pengyouquan=0x7f020061;
    public static final int pengyouquan_pressed=0x7f020062;
    public static final int phone=0x7f020063;
    public static final int point=0x7f020064;
    public static final int point_normal=0x7f020065;
    public static final int point_press=0x7f020066;
    public static final int prompt_right=0x7f020067;
    public static final int pulltorefresh_down_arrow=0x7f020068;
    /**
     * 按钮
     */
    public static final int register_btn=0x7f020069;
    public static final int register_btn_normal=0x7f02006a;
    public static final int register_btn_pressed=0x7f02006b;
    /**
     * 搜索界面中的删除按钮
     */
    public static final int search_del_img=0x7f02006c;
    public static final int search_hot_icon=0x7f02006d;
    public static final int search_icon_img=0x7f02006e;
    public static final int sharetosina_bg=0x7f02006f;
    public static final int shuijin=0x7f020070;
    public static final int sina_cancle_img=0x7f020071;
    public static final int sina_sub_img=0x7f020072;
    public static final int submit_btn=0x7f020073;
    /**
     * 标题右上角的放大径
     */
    public static final int title_home_fangdajing=0x7f020074;
    public static final int trade_condition_choose=0x7f020075;
    public static final int trade_condition_unchoose=0x7f020076;
    /**
     * 底部小圆点
     */
    public static final int viewpager_point1=0x7f020077;
    public static final int viewpager_point2=0x7f020078;
    /**
     * webview_progress_bg and webview_progress_second_bg both come before webview_progressbar_bg
     * (0x7f02007b) because '_' sorts before 'b'. Within the first two, 'b' before 's' gives
     * 0x7f020079 and 0x7f02007a.
     */
    public static final int webview_progress_bg=0x7f020079;
    public static final int webview_progress_second_bg=0x7f02007a;
    public static final int webview_progressbar_bg=0x7f02007b;
    public static final int weixin=0x7f02007c;
    public static final int weixin_pressed=0x7f02007d;
    public static final int xinlang=0x7f02007e;
    public static final int xinlang_pressed=0x7f02007f;
    /**
     * yellow_seach, the last and highest ID, has no connection to bitmap_yellow_search at
     * 0x7f02000b, even though the names are alike.
     */
    public static final int yellow_seach=0x7f020080;
}
