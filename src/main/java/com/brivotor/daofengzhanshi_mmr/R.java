package com.brivotor.daofengzhanshi_mmr;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int a5_icon=0x7f020000;
    }
    public static final class id {
    	public static final int a5_sns_login_input_name=0x7f060000;
    	public static final int a5_sns_login_input_password=0x7f060001;
    	public static final int a5_sns_login_btn_sure=0x7f060002;
    	public static final int a5_sns_login_btn_register=0x7f060003;
    	public static final int a5_sns_login_btn_cancle=0x7f060004;
    	
    	//注册界面控件ID
    	public static final int a5_sns_reg_input_name=0x7f060005;
    	public static final int a5_sns_reg_input_nick=0x7f060006;
    	public static final int a5_sns_reg_input_pwd=0x7f060007;
    	public static final int a5_sns_reg_input_confirmpwd=0x7f060008;
    	
    	public static final int a5_sns_reg_opt_sex=0x7f060009;
    	public static final int a5_sns_reg_opt_sex_male=0x7f06000a;
    	public static final int a5_sns_reg_opt_sex_female=0x7f06000b;
    	public static final int a5_sns_reg_opt_sex_unknow=0x7f06000c;

    	public static final int a5_sns_reg_btn_reg=0x7f06000d;
    	public static final int a5_sns_reg_btn_back=0x7f06000e;
    	
    	//积分排行页面
    	public static final int a5_sns_top_title=0x7f06000f;
    	public static final int a5_sns_top_list=0x7f060010;
    	public static final int a5_sns_top_btn_prepage=0x7f060011;
    	public static final int a5_sns_top_btn_nextpage=0x7f060012;        
    	
    	public static final int a5_sns_top_ItemId=0x7f060013;
    	public static final int a5_sns_top_ItemName=0x7f060014;
    	public static final int a5_sns_top_ItemScore=0x7f060015;

    }
    public static final class layout {
         
    	public static final int a5_sns_login=0x7f030000;
    	public static final int a5_sns_register=0x7f030001;
    	public static final int a5_sns_top=0x7f030002;
    	public static final int a5_sns_top_item=0x7f030003;
    }
    public final static class array {
        public final static int a5_app_info_pay_types = 0x7f050000;
        
        public final static int a5_sms_fee_names = 0x7f050001;
        public final static int a5_sms_fee_moneys = 0x7f050002;
        public final static int a5_sms_fee_tips = 0x7f050003;
        public final static int a5_sms_fee_success_tips = 0x7f050004;
        public final static int a5_sms_fee_repeats = 0x7f050005;
        public final static int a5_sms_fee_activates = 0x7f050006;

        public final static int a5_sms_cm_fee_indexs = 0x7f050007;
        public final static int a5_sms_ct_codes = 0x7f050008;
        public final static int a5_sms_cte_codes = 0x7f050009;
        public final static int a5_sms_cu_codes = 0x7f05000a;
        public final static int a5_sms_mm_codes = 0x7f05000b;
        public final static int a5_sms_mmw_codes = 0x7f05000c;
        public final static int a5_sms_qq_index = 0x7f05000d;
    }
    public final static class string {
        /**
         * game version
         */
        public final static int a5_app_info_version = 0x7f040000;
        /**
         * game version name
         */
        public final static int a5_app_info_version_name = 0x7f040001;
        /**
         * game lib version
         */
        public final static int a5_app_info_lib_version = 0x7f040002;
        /**
         * game disclainmer
         */
        public final static int a5_app_info_disclainmer = 0x7f040003;
        /**
         * network flow desc
         */
        public final static int a5_app_info_network_flow_desc = 0x7f040004;
        /**
         * prompt
         */
        public final static int a5_app_info_prompt = 0x7f040005;
        /**
         * sms prompt
         */
        public final static int a5_app_info_sms_prompt= 0x7f040006;

        /**
         * cm key
         */
        public final static int a5_community_cm_key = 0x7f040007;
        /**
         * cm secret
         */
        public final static int a5_community_cm_secret = 0x7f040008;
        /**
         * cm app id
         */
        public final static int a5_community_cm_app_id = 0x7f040009;
        /**
         * ct game id
         */
        public final static int a5_community_ct_game_id = 0x7f04000a;
        /**
         * client id
         */
        public final static int a5_community_ct_client_id = 0x7f04000b;
        /**
         * client secret
         */
        public final static int a5_community_ct_client_secret = 0x7f04000c;
        /**
         * sound effect
         */
        public final static int a5_game_info_sound_effect = 0x7f04000d;

        /**
         * Main Activity Info
         */
        public final static int a5_game_info_package_name = 0x7f04000f;
        public final static int a5_game_info_main_activity = 0x7f04000e;
        /**
         * 游戏信息
         */
        public final static int a5_game_info_for = 0x7f040010;
        public final static int a5_game_info_name = 0x7f040011;
        public final static int a5_game_info_type = 0x7f040012;
        public final static int a5_game_info_company_name = 0x7f040013;
        public final static int a5_game_info_service_call_number = 0x7f040014;
        public final static int a5_game_info_service_mail = 0x7f040015;
        public final static int a5_game_info_pay_needs_confirm = 0x7f040016;
        public final static int a5_game_info_screen_orientation = 0x7f040017;
        /**
         * 免费设置
         */
        public final static int a5_sms_free_mode = 0x7f040018;
        /**
         * ct default id
         */
        public final static int a5_sms_ct_default_channel_id = 0x7f040019;
        /**
         * ct channel id
         */
        public final static int a5_sms_ct_channel_id = 0x7f04001a;
        public final static int a5_ct_community_bundID = 0x7f04001b;

        public final static int cpId = 0x7f04001d;
        public final static int appId = 0x7f04001e;
        public final static int cpCode = 0x7f04001f;
        public final static int bundID = 0x7f040020;
        public final static int a5_sms_cte_channel = 0x7f04001c;

		public final static int a5_sms_mm_app_id = 0x7f040021;
		public final static int a5_sms_mm_app_key = 0x7f040022;
		public final static int a5_sms_mmw_app_id = 0x7f040023;
		public final static int a5_sms_mmw_app_key = 0x7f040024;
		

        public final static int a5_sns_login_lb_name=0x7f040025;
        public final static int a5_sns_login_lb_password=0x7f040026;
        public final static int a5_sns_login_lb_sure=0x7f040027;
        public final static int a5_sns_login_lb_register=0x7f040028;
        public final static int a5_sns_login_lb_cancle=0x7f040029;
        public final static int a5_sns_login_lb_title=0x7f04002a;
        

        public final static int a5_sns_register_title=0x7f04002b;
        public final static int a5_sns_register_lb_account=0x7f04002c;
        public final static int a5_sns_register_lb_pwd=0x7f04002d;
        public final static int a5_sns_register_lb_nick=0x7f04002e;
        public final static int a5_sns_register_lb_confirmpwd=0x7f04002f;
        public final static int a5_sns_register_lb_male=0x7f040030;
        public final static int a5_sns_register_lb_female=0x7f040031;
        public final static int a5_sns_register_lb_unknow=0x7f040033;
        public final static int a5_sns_register_hint=0x7f040032;        
        
        
        public final static int	a5_weibo_config=0x7f040034;
        
        public final static int appkey_1=0x7f040035;
        public final static int redirect_url_1=0x7f040037;
        public final static int appsecret_1=0x7f040036;
        
        public final static int appkey_2=0x7f040038;
        public final static int redirect_url_2=0x7f04003a;
        public final static int appsecret_2=0x7f040039;
        
        public final static int appkey_4=0x7f04003b;
        
        public final static int a5_user_record_info_game_id=0x7f04003c;
        public final static int a5_user_record_info_report_url	= 0x7f04003d; 	
        public final static int a5_sns_url=        0x7f04003e;
    }  
}
