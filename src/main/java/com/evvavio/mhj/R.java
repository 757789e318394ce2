package com.evvavio.mhj;

public final class R {
    public static final class anim {
        public static final int webus_in_from_right=0x7f040000;
        public static final int webus_loading_anim=0x7f040001;
        public static final int webus_out_to_right=0x7f040002;
        public static final int x3dgame_waiting_anim=0x7f040003;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
        public static final int toolbar_height=0x7f050002;
        public static final int webus_header_height=0x7f050003;
        public static final int webus_btn_size=0x7f050004;
        public static final int webus_btn_bg_width=0x7f050005;
        public static final int webus_btn_margin=0x7f050006;
    }
    public static final class drawable {
        public static final int app_banner=0x7f020000;
        public static final int app_icon=0x7f020001;
        public static final int bg_light=0x7f020002;
        public static final int close_web=0x7f020003;
        public static final int comm_circular_bg=0x7f020004;
        public static final int comm_custom_progress=0x7f020005;
        public static final int comm_loadingdialog=0x7f020006;
        public static final int comm_message=0x7f020007;
        public static final int comm_mobile=0x7f020008;
        public static final int comm_mobile_getcode=0x7f020009;
        public static final int comm_mobile_key=0x7f02000a;
        public static final int comm_teenager_frame_style=0x7f02000b;
        public static final int comm_user_new=0x7f02000c;
        public static final int comm_wreal_c=0x7f02000d;
        public static final int comm_wreal_s=0x7f02000e;
        public static final int ic_launcher=0x7f02000f;
        public static final int icon=0x7f020010;
        public static final int left_web=0x7f020011;
        public static final int push_icon=0x7f020012;
        public static final int refresh_web=0x7f020013;
        public static final int right_web=0x7f020014;
        public static final int splash_=0x7f020015;
        public static final int titlebar_bkg=0x7f020016;
        public static final int toolbar_back_bkg=0x7f020017;
        public static final int toolbar_bg=0x7f020018;
        public static final int webus_backward_gray=0x7f020019;
        public static final int webus_backward_light=0x7f02001a;
        public static final int webus_backward_sel=0x7f02001b;
        public static final int webus_btn_back=0x7f02001c;
        public static final int webus_btn_close=0x7f02001d;
        public static final int webus_btn_forw=0x7f02001e;
        public static final int webus_btn_relo=0x7f02001f;
        public static final int webus_chat=0x7f020020;
        public static final int webus_close_light=0x7f020021;
        public static final int webus_close_sel=0x7f020022;
        public static final int webus_dialog=0x7f020023;
        public static final int webus_error=0x7f020024;
        public static final int webus_forward_gray=0x7f020025;
        public static final int webus_forward_light=0x7f020026;
        public static final int webus_forward_sel=0x7f020027;
        public static final int webus_loading=0x7f020028;
        public static final int webus_redot=0x7f020029;
        public static final int webus_reload_light=0x7f02002a;
        public static final int webus_reload_sel=0x7f02002b;
        public static final int x3dgame_waiting_1=0x7f02002c;
    }
    public static final class id {
        public static final int back=0x7f060034;
        public static final int close=0x7f060037;
        public static final int comm_real_cancle=0x7f06000c;
        public static final int comm_real_cancle_without_phone=0x7f060017;
        public static final int comm_real_confirm=0x7f06000d;
        public static final int comm_real_confirm_without_phone=0x7f060018;
        public static final int comm_real_line=0x7f060000;
        public static final int comm_real_line_without_phone=0x7f06000e;
        public static final int comm_real_middle=0x7f06000b;
        public static final int comm_real_middle_without_phone=0x7f060016;
        public static final int comm_real_mobile_getcodeBtn=0x7f060009;
        public static final int comm_real_mobile_message=0x7f06000a;
        public static final int comm_real_mobile_num=0x7f060008;
        public static final int comm_real_people_lileft=0x7f060005;
        public static final int comm_real_people_lileft_without_phone=0x7f060013;
        public static final int comm_real_people_liright=0x7f060007;
        public static final int comm_real_people_liright_without_phone=0x7f060015;
        public static final int comm_real_people_readline=0x7f060006;
        public static final int comm_real_people_readline_without_phone=0x7f060014;
        public static final int comm_real_prople=0x7f060004;
        public static final int comm_real_prople_without_phone=0x7f060012;
        public static final int comm_real_user_lileft=0x7f060001;
        public static final int comm_real_user_lileft_without_phone=0x7f06000f;
        public static final int comm_real_user_liright=0x7f060003;
        public static final int comm_real_user_liright_without_phone=0x7f060011;
        public static final int comm_real_user_readline=0x7f060002;
        public static final int comm_real_user_readline_without_phone=0x7f060010;
        public static final int comm_teenager_confirm_message=0x7f060039;
        public static final int comm_teenager_confirm_no=0x7f06003b;
        public static final int comm_teenager_confirm_title=0x7f060038;
        public static final int comm_teenager_confirm_yes=0x7f06003a;
        public static final int forward=0x7f060035;
        public static final int mysplash=0x7f06001d;
        public static final int playout=0x7f06002d;
        public static final int r_toolbar=0x7f060032;
        public static final int refresh=0x7f060036;
        public static final int teenager_confirm_message=0x7f06001a;
        public static final int teenager_confirm_no=0x7f06001c;
        public static final int teenager_confirm_title=0x7f060019;
        public static final int teenager_confirm_yes=0x7f06001b;
        public static final int titlebar=0x7f060030;
        public static final int toolbar=0x7f060033;
        public static final int toolbar_holder=0x7f06002f;
        public static final int webView=0x7f060031;
        public static final int webus_btn_back=0x7f060025;
        public static final int webus_btn_blank=0x7f060028;
        public static final int webus_btn_close=0x7f060024;
        public static final int webus_btn_forward=0x7f060026;
        public static final int webus_btn_reload=0x7f060027;
        public static final int webus_chat_number=0x7f06001e;
        public static final int webus_dialog_cancel=0x7f06001f;
        public static final int webus_dialog_confirm=0x7f060020;
        public static final int webus_loading_dialog_layout=0x7f060021;
        public static final int webus_loading_img=0x7f060022;
        public static final int webus_webview_error=0x7f06002a;
        public static final int webus_webview_layout=0x7f060023;
        public static final int webus_webview_page=0x7f060029;
        public static final int x3dgame_waiting_dialog_layout=0x7f06002b;
        public static final int x3dgame_waiting_img=0x7f06002c;
        public static final int webview_framelayout=0x7f06002e;
    }
    public static final class layout {
        public static final int comm_loading_dialog=0x7f030000;
        public static final int comm_real_view=0x7f030001;
        public static final int comm_real_view_without_phone=0x7f030002;
        public static final int comm_teenager_confirm_layout=0x7f030003;
        public static final int mysplash=0x7f030004;
        public static final int webus_confirm_view=0x7f030005;
        public static final int webus_loading_dialog=0x7f030006;
        public static final int webus_webview=0x7f030007;
        public static final int x3dgame_waiting_dialog=0x7f030008;
        public static final int x3dgame_webview=0x7f030009;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int comsdk_product_environment_config_url_prefix=0x7f070001;
        public static final int webus_demo=0x7f070002;
        public static final int webus_contact_us=0x7f070003;
        public static final int webus_loading=0x7f070004;
        public static final int webus_btn_close=0x7f070005;
        public static final int webus_btn_back=0x7f070006;
        public static final int webus_btn_forward=0x7f070007;
        public static final int webus_btn_reload=0x7f070008;
        public static final int webus_btn_confirm=0x7f070009;
        public static final int webus_btn_cancel=0x7f07000a;
        public static final int webus_chat_desc1=0x7f07000b;
        public static final int webus_chat_desc2=0x7f07000c;
        public static final int webview_error_desc1=0x7f07000d;
        public static final int webview_error_desc2=0x7f07000e;
        public static final int comm_wsure_titile=0x7f07000f;
        public static final int comm_sure_wreal=0x7f070010;
        public static final int comm_cancle_wcancle=0x7f070011;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080001;
        public static final int AppTheme=0x7f080002;
        public static final int TeenagerConfirmDialog=0x7f080003;
        public static final int x3dgame_waiting_dialog=0x7f080004;
        public static final int UnityThemeSelector=0x7f080005;
        public static final int webus_loading_dialog=0x7f080006;
        public static final int CommTeenagerConfirmDialog=0x7f080007;
        public static final int comm_login_dialog=0x7f080000;
    }
}
