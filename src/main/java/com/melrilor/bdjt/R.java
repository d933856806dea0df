package com.melrilor.bdjt;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int demo_base_info=0x7f040000;
        public static final int demo_btn_text=0x7f040001;
        public static final int ixderen_bg=0x7f040012;
        public static final int ixderen_black=0x7f040005;
        public static final int ixderen_blue=0x7f04000d;
        public static final int ixderen_color_000000=0x7f040019;
        public static final int ixderen_color_333333=0x7f040013;
        public static final int ixderen_color_666666=0x7f040018;
        public static final int ixderen_color_999999=0x7f040015;
        public static final int ixderen_color_account_balance=0x7f04001d;
        public static final int ixderen_color_account_name=0x7f04001c;
        public static final int ixderen_color_custom_hotline=0x7f04001b;
        public static final int ixderen_color_f08f1e=0x7f04001f;
        public static final int ixderen_color_fdf2db=0x7f040016;
        public static final int ixderen_color_ff3300=0x7f040014;
        public static final int ixderen_color_orangeyellow=0x7f04001a;
        public static final int ixderen_color_text_hint=0x7f040020;
        public static final int ixderen_dark_gray=0x7f040007;
        public static final int ixderen_deep_blue=0x7f04000b;
        public static final int ixderen_deep_gray=0x7f040008;
        public static final int ixderen_gamesdk_white=0x7f040017;
        public static final int ixderen_gray=0x7f040009;
        public static final int ixderen_gray_blue=0x7f04000c;
        public static final int ixderen_light_gray=0x7f04000a;
        public static final int ixderen_lighter_gray=0x7f040011;
        public static final int ixderen_orange=0x7f04000e;
        public static final int ixderen_pager_sliding_background_tab_pressed=0x7f040003;
        public static final int ixderen_paycenter_color_61B11F=0x7f04001e;
        public static final int ixderen_red=0x7f04000f;
        public static final int ixderen_rice_white=0x7f040010;
        public static final int ixderen_transparent=0x7f040006;
        public static final int ixderen_white=0x7f040004;
        public static final int translucent_background=0x7f040002;
    }
    public static final class drawable {
        public static final int app_banner=0x7f020000;
        public static final int app_icon=0x7f020001;
        public static final int bg_bar_button=0x7f020002;
        public static final int bg_button=0x7f020003;
        public static final int btn_normal=0x7f020021;
        public static final int btn_pressed=0x7f020022;
        public static final int clr_normal=0x7f02001f;
        public static final int clr_pressed=0x7f020020;
        public static final int ic_launcher=0x7f020004;
        public static final int icon=0x7f020005;
        public static final int icon_arrow_right=0x7f020006;
        public static final int layout_border=0x7f020007;
        public static final int ixderen_account_icon_fold1=0x7f020008;
        public static final int ixderen_account_icon_fold2=0x7f020009;
        public static final int ixderen_account_icon_unfold1=0x7f02000a;
        public static final int ixderen_account_icon_unfold2=0x7f02000b;
        public static final int ixderen_account_icon_unfold_selector=0x7f02000c;
        public static final int ixderen_bg_light_gray_round=0x7f02000d;
        public static final int ixderen_bg_white_round=0x7f02000e;
        public static final int ixderen_btn_yellow_font=0x7f02000f;
        public static final int ixderen_btn_yellow_normal=0x7f020010;
        public static final int ixderen_btn_yellow_pressed=0x7f020011;
        public static final int ixderen_btn_yellow_selector=0x7f020012;
        public static final int ixderen_icon_back1=0x7f020013;
        public static final int ixderen_icon_back2=0x7f020014;
        public static final int ixderen_icon_back_selector=0x7f020015;
        public static final int ixderen_icon_close1=0x7f020016;
        public static final int ixderen_icon_close2=0x7f020017;
        public static final int ixderen_icon_close_selector=0x7f020018;
        public static final int ixderen_icon_text_clear1=0x7f020019;
        public static final int ixderen_icon_text_clear2=0x7f02001a;
        public static final int ixderen_icon_text_clear_selector=0x7f02001b;
        public static final int ixderen_loadingmotion=0x7f02001c;
        public static final int ixderen_progress_loading=0x7f02001d;
        public static final int ixderen_progress_loading_xml=0x7f02001e;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class id {
        public static final int btnStart=0x7f090000;
        public static final int btnStart2=0x7f090001;
        public static final int btnStart3=0x7f090002;
        public static final int btnStart4=0x7f090003;
        public static final int btnStart5=0x7f090004;
        public static final int btnSubmitOrder=0x7f090032;
        public static final int btn_login=0x7f090013;
        public static final int btn_register=0x7f090037;
        public static final int edit_account=0x7f09000c;
        public static final int edit_pass=0x7f09000f;
        public static final int edt_focus=0x7f09000a;
        public static final int id_listview=0x7f09001b;
        public static final int img_account_del=0x7f09000d;
        public static final int img_arrow=0x7f09000e;
        public static final int img_back=0x7f090005;
        public static final int img_close=0x7f090007;
        public static final int img_pass_confirm_del=0x7f090036;
        public static final int img_pass_del=0x7f090010;
        public static final int img_pay_close=0x7f090018;
        public static final int img_pay_sftk_close=0x7f09001d;
        public static final int lin_account=0x7f090015;
        public static final int lin_account_pass=0x7f09000b;
        public static final int lin_buttons=0x7f090012;
        public static final int lin_view=0x7f090008;
        public static final int line_sftk_czfs=0x7f090027;
        public static final int line_sftk_czje=0x7f09002f;
        public static final int line_sftk_czzh=0x7f09002c;
        public static final int line_sftk_ddbh=0x7f090029;
        public static final int ixderen_sftk_amount=0x7f090021;
        public static final int ixderen_sftk_edit_kahao=0x7f090023;
        public static final int ixderen_sftk_edit_mima=0x7f090024;
        public static final int ixderen_sftk_subject=0x7f090020;
        public static final int ixderen_sftk_submit=0x7f090025;
        public static final int register_account=0x7f090033;
        public static final int register_confirm_pwd=0x7f090035;
        public static final int register_pwd=0x7f090034;
        public static final int sftk_account_pass=0x7f090022;
        public static final int sftk_confirm=0x7f090026;
        public static final int sftk_step1=0x7f09001e;
        public static final int sftk_subject_pass=0x7f09001f;
        public static final int sv_view=0x7f090009;
        public static final int txt_amount=0x7f09001a;
        public static final int txt_auto_account=0x7f090016;
        public static final int txt_find_pass=0x7f090011;
        public static final int txt_name=0x7f09001c;
        public static final int txt_now_logining=0x7f090017;
        public static final int txt_sftk_czfs=0x7f090028;
        public static final int txt_sftk_czje=0x7f090031;
        public static final int txt_sftk_czje_lab=0x7f090030;
        public static final int txt_sftk_czzh=0x7f09002e;
        public static final int txt_sftk_czzh_lab=0x7f09002d;
        public static final int txt_sftk_ddbh=0x7f09002b;
        public static final int txt_sftk_ddbh_lab=0x7f09002a;
        public static final int txt_subject=0x7f090019;
        public static final int txt_title=0x7f090006;
        public static final int txt_username_register=0x7f090014;
        public static final int update_progress=0x7f090038;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int ixderen_login=0x7f030001;
        public static final int ixderen_login_auto=0x7f030002;
        public static final int ixderen_main=0x7f030003;
        public static final int ixderen_pay=0x7f030004;
        public static final int ixderen_pay_list_item=0x7f030005;
        public static final int ixderen_pay_sftk=0x7f030006;
        public static final int ixderen_register=0x7f030007;
        public static final int zcwl_softupdate_progress=0x7f030008;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int Ensure=0x7f060017;
        public static final int app_name=0x7f060007;
        public static final int ixderen_account_go_login=0x7f060012;
        public static final int ixderen_account_login=0x7f06000e;
        public static final int ixderen_account_login_forgot_pass=0x7f06000d;
        public static final int ixderen_account_login_title=0x7f060009;
        public static final int ixderen_account_reg=0x7f060011;
        public static final int ixderen_account_reg_title=0x7f060010;
        public static final int ixderen_account_username_register=0x7f06000f;
        public static final int ixderen_autologin_now_logining=0x7f060014;
        public static final int ixderen_image=0x7f060008;
        public static final int ixderen_pay_title=0x7f060013;
        public static final int ixderen_qingquerenmima=0x7f06000c;
        public static final int ixderen_qingshurumima=0x7f06000b;
        public static final int ixderen_qingshuruzhanghao=0x7f06000a;
        public static final int ixderen_qingshuruzhifujine=0x7f060015;
        public static final int ixderen_qingxuanzezhifufangshi=0x7f060016;
        public static final int radiobutton1=0x7f060000;
        public static final int radiobutton2=0x7f060001;
        public static final int radiobutton3=0x7f060002;
        public static final int radiobutton4=0x7f060003;
        public static final int radiobutton5=0x7f060004;
        public static final int radiobutton6=0x7f060005;
        public static final int radiobutton7=0x7f060006;
        public static final int sftk_czfs=0x7f060020;
        public static final int sftk_czje=0x7f060023;
        public static final int sftk_czzh=0x7f060022;
        public static final int sftk_ddbh=0x7f060021;
        public static final int sftk_order_confirm=0x7f06001f;
        public static final int sftk_order_submit=0x7f060024;
        public static final int sftk_qingshurujine=0x7f06001d;
        public static final int sftk_qingshurukahao=0x7f06001b;
        public static final int sftk_qingshurumima=0x7f06001c;
        public static final int sftk_querenzhifu=0x7f06001e;
        public static final int sftk_title=0x7f06001a;
        public static final int switch_account=0x7f060025;
        public static final int t_0=0x7f060018;
        public static final int t_kaishizhifu=0x7f060026;
        public static final int t_kong=0x7f060019;
        public static final int t_tuichu=0x7f060027;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int UnityThemeSelector=0x7f070009;
        public static final int demo_btn=0x7f070003;
        public static final int demo_layout=0x7f070002;
        public static final int flow_test_pay_border_layout=0x7f070005;
        public static final int flow_test_pay_edittext=0x7f070007;
        public static final int flow_test_pay_layout=0x7f070004;
        public static final int flow_test_pay_textview=0x7f070006;
        public static final int translucent=0x7f070008;
    }
}
