package cn.dratalix.android;

public final class R {
    public static final class id {
        public static final int mingpin=0x7f07023d;
		public static final int neigou=0x7f07023c;
		public static final int newtip=0x7f070280;
		public static final int newtip_area=0x7f07027c;
		public static final int newtip_iv=0x7f07027d;//提示图标
		public static final int newtip_tv=0x7f07027e;//提示字
		public static final int imagev=0x7f070289;
		public static final int m_1=0x7f070249;
		public static final int m_2=0x7f07024a;
		public static final int mainlist=0x7f07024d;
		public static final int parent=0x7f070278;
		public static final int imageview=0x7f07027b;
		public static final int imageview2=0x7f070281;
        
        public static final int encode_failed=0x7f070008;
        public static final int encode_succeeded=0x7f070009;
        public static final int launch_product_query=0x7f07000a;
        
        public static final int imageView1=0x7f070016;
        public static final int main_guangjie_layout = 0x7f070032;//主界面逛街
        public static final int main_jingxuan_layout=0x7f07002e;//主界面精选
        public static final int main_youhuijuan_layout=0x7f070035;//主界面优惠券
        public static final int main_wodeaishang_layout=0x7f070038;//主界面个人中心
        public static final int linearLayout2=0x7f070087;
        public static final int main_neigou_tab_tv=0x7f07003e;
        public static final int main_buttom_tab_layout = 0x7f07002d;//底部tab布局
        public static final int jingxuan_header_miaosha_icon=0x7f070148;
        public static final int jingxuan_header_miaosha_title_tv=0x7f070149;
        public static final int jingxuan_header_miaosha_count_tv=0x7f07014b;
        public static final int jingxuan_header_view_parent_frameLayout=0x7f070146;
        public static final int jingxuan_item_tel_img=0x7f070155;
        public static final int jingxuan_item_tel_layout=0x7f070152;
        
        public static final int jingxuan_header_goneview_img=0x7f070145;
        public static final int jingxuan_item_layout_re=0x7f07014e;
        public static final int jingxuan_qr_tab=0x7f070158;//精选二维码
        public static final int jingxuan_gr_tab=0x7f070156;//精选个人中心
        public static final int jingxuan_search_tab=0x7f070157;//精选搜索
        public static final int jingxuan_item_type_icon=0x7f07014f;
        
        public static final int jingxuan_header_icon=0x7f070144;
        public static final int jingxuan_header_layout=0x7f070142;
        public static final int jingxuan_list=0x7f070141;//精选页列表
        public static final int jingxuan_header_miaosha_layout=0x7f070147;
        public static final int jingxuan_header_miaosha_time_tv=0x7f07014d;
       
        public static final int neigou_tab_neigou_layout=0x7f070159;//内购页签
        public static final int neigou_tab_neigou_tv=0x7f07015a;//内购页签文字
        public static final int neigou_tab_neigou_icon=0x7f07015b;
        public static final int neigou_tab_mingpin_layout=0x7f07015c;
        public static final int neigou_tab_mingpin_tv=0x7f07015d;
        public static final int neigou_tab_mingpin_icon=0x7f07015e;//名品图标
     
        public static final int maplayout_one=0x7f070165;
        public static final int map_viewfipper=0x7f070164;
        public static final int mapView=0x7f07015f;//地图
        public static final int mapTitle=0x7f070162;
        public static final int mapDesc=0x7f070163;
        
        public static final int miaosha_details_viewFlipper=0x7f070167;//秒杀详情轮播视图
        public static final int miaosha_details_frameLayout=0x7f070168;
        public static final int miaosha_kaishi_tv=0x7f070169;//秒杀详情开始时间
        public static final int miaosha_detail_shengyushuliang=0x7f07016a;//剩余数量
        public static final int miaosha_detail_putong_jifen=0x7f07016b;
        public static final int miaosha_detail_huiyuan_jifen=0x7f07016c;
        public static final int miaosha_detail_kaishi_bt=0x7f07016d;
        public static final int miaosha_detail_baoming_bt=0x7f07016e;
        public static final int miaosha_detail_finish_bt=0x7f07016f;
        public static final int miaosha_detail_zhongjiang_bt=0x7f070170;
        public static final int miaosha_detail_info=0x7f070171;//详情
        
        public static final int miaosha_jilu_layout=0x7f070172;//秒杀详情记录布局
        public static final int miaosha_jilu_list=0x7f070173;
        public static final int miaosha_jilu_title=0x7f070174;
        
        public static final int miaosha_yanzheng_finish_userInifo_layout=0x7f07017d;
        public static final int miaosha_yanzheng_quetiontle=0x7f070177;
        public static final int miaosha_yanzheng_finish_message=0x7f07017c;
        public static final int miaosha_yanzhen_finish_config=0x7f070180;
        
        public static final int my_center_horizontallScrollView=0x7f070199;
        public static final int my_center_jifen_HorizontallLayout=0x7f07019a;
        
        public static final int neigou_detail_content_tv=0x7f0701eb;
        
        public static final int gr_baotuan_layout = 0x7f0700b9;//个人中心报团layout
        public static final int gr_youhuijuan_layout = 0x7f0700bb;//个人中心优惠卷layout
        public static final int gr_xiugai_lalyout = 0x7f0700bd;//个人中心修改资料
        public static final int image=0x7f0702bf;
        public static final int nickName=0x7f0702c0;
        public static final int gridView = 0x7f0702c1;
        public static final int listView=0x7f0702db;
        
        public static final int horizontalScrolView_list_id=0x7f070383;
        public static final int gr_edit_icon_imgButton=0x7f0701a2;
        public static final int gr_new_nick = 0x7f0701a3;//个人中心昵称
        public static final int gr_new_nicheng_edit_icon=0x7f0701a4;
        public static final int gr_new_aishang_geren_check_bt=0x7f0701a5;;
        public static final int gr_new_aishang_geren_checked_bt=0x7f0701a6;;
        public static final int gr_new_phone=0x7f07019d;;//个人中心电话layout
        public static final int gr_new_phone_tv=0x7f07019e;;
        public static final int gr_new_jihuo_tv=0x7f07019f;;//个人中心激活
        public static final int gr_new_edit_phone_bt=0x7f0701a1;//个人中心电话编辑
        public static final int gr_new_renwu_bt=0x7f07019b;;
        public static final int gr_new_dingdan_layout=0x7f070196;;//个人中心我的订单布局
        public static final int gr_new_go_icon=0x7f070197;;
        public static final int gr_new_goJiFen=0x7f070198;;//个人中心我的积分
        public static final int gr_new_guangzhu_shangchang_layout=0x7f070194;;//个人中心我的关注商场
        public static final int gr_new_guangzhu_pinpai_layout=0x7f070195;//个人中心我的关注品牌
        public static final int gr_new_shaidan_layout=0x7f070193;;//个人中心我的晒单布局
        public static final int gr_new_guanzhu_layout=0x7f070192;;//个人中心我的关注布局
        public static final int gr_new_kabao_layout=0x7f070190;;//个人中心卡包布局
        public static final int gr_new_myCardBao_tv=0x7f070191;;
        public static final int gr_jifen_layout=0x7f0701af;;//个人中心积分布局
        public static final int gr_dizhi_layout=0x7f0701b2;//个人中心地址布局
        
        public static final int inva_dialog_item_name=0x7f0700fb;
        
        public static final int main_maigou_layout_child=0x7f07003d;
        public static final int linearLayout1 = 0x7f07004b;
        public static final int main_framLayout=0x7f07002c;
        public static final int main_viewflipper=0x7f07002b;//主界面轮播
        public static final int imageView2=0x7f070081;
        public static final int altetor_title_left_layout = 0x7f070116;//头部左侧布局
        public static final int altetor_title_left_v2 = 0x7f070117;
        public static final int altetor_title_left_tv_v2 = 0x7f070118;//头部左侧文字
        public static final int altetor_title_right_layout = 0x7f070119;
        public static final int altetor_title_right_tv = 0x7f0700f6;//头部右侧文字
        public static final int altetor_title_right_attion_layout = 0x7f07011a;
        public static final int altetor_title_right_attion_ImageView = 0x7f07011b;
        public static final int altetor_title_miaosha_title_right = 0x7f07011c;
        
        public static final int my_dizhi_delete_bt=0x7f0701b4;//我的地址删除按钮
        
        public static final int altetor_title_tv=0x7f070080;
        
        public static final int jingxhuan_parent_item=0x7f07012f;
        public static final int jingxhuan_item=0x7f070130;
        
        public static final int info_chanyu_item_icon=0x7f0700f8;
        
        public static final int inva_spinner_list=0x7f0700fc;
        
        public static final int jifen_jilu_icon=0x7f070138;
        
        public static final int footer=0x7f070284;
        public static final int frameLayout1=0x7f0700a1;
        public static final int my_aszk_new_tilte_left_action=0x7f07007e;
        public static final int my_aszk_new_tilte_right_action=0x7f07007f;
        public static final int listInfo=0x7f070093;
        public static final int list_item_parent_layout = 0x7f070095;
        
        public static final int infochanyu_list=0x7f0700f7;
        public static final int altetor_rejister_new_alreadey_zhuche=0x7f070123;//已经注册
      
        public static final int pinpai_details_juan_layout=0x7f07009c;
        public static final int pinpai_details_juan_tv=0x7f07009d;
        public static final int main=0x7f0702bd;
        public static final int jifen_record_layout_list=0x7f070137;
        public static final int jifen_list=0x7f07012e;
        public static final int my_m_j_y_list=0x7f0701c6;
        public static final int altetor_rejister_new_getCode_bt=0x7f07011e;//获取验证码
        public static final int altetor_rejister_new_send_bt=0x7f070122;//注册
        
        public static final int loading_layout=0x7f070128;
        public static final int more_layout=0x7f070125;
        public static final int more_title=0x7f070182;
        public static final int more_icon=0x7f070181;
        
        public static final int listitem_bg=0x7f07001e;//列表项的背景
        public static final int item_view=0x7f070056;
        public static final int item_bg=0x7f070057;

        public static final int dizhi_name=0x7f0701aa;

        public static final int my_aishang_main_list=0x7f070188;//我的爱尚列表
        public static final int my_y_m_j_buttom=0x7f070135;
        
        public static final int link_root=0x7f07029b;

        public static final int neigou_detail_title_tv=0x7f0701e3;
        public static final int neigou_detail_down_bt=0x7f0701e7;
        public static final int neigou_detail_already_bt=0x7f0701e8;
        public static final int neigou_detail_zenvavan_bt=0x7f0701e9;
        public static final int neigou_detail_merchantsize_tv=0x7f0701ec;//详情页面商户数量
        public static final int neigou_detail_info_tv=0x7f0701f3;
        
        public static final int item_more_view_line=0x7f070126;
        public static final int linearLayout3=0x7f07010c;
        public static final int linearLayout4=0x7f0701f4;
        public static final int imageView41=0x7f070039;
        public static final int imageView42=0x7f07003a;
        public static final int imageView51=0x7f07003b;
        public static final int imageView52=0x7f07003c;
        public static final int landed_viewFlipper=0x7f070105;
        public static final int landed_layout1=0x7f070106;
        public static final int new_denglu_name_et=0x7f070107;
        public static final int new_denglu_pass_et=0x7f070108;
        public static final int new_degnlu_zhuche_bt=0x7f070109;
        public static final int new_denglu_degnlu_bt=0x7f07010a;
        public static final int landed_layout2=0x7f07010d;
        public static final int landed_layout3=0x7f070110;
        public static final int landed_getMima_yanzheng_et=0x7f070111;
        public static final int landed_getMima_yanzheng_bt=0x7f070112;
        public static final int landed_getMima_mima_et=0x7f070114;
        public static final int landed_getMima_mima_config_et=0x7f070115;

        public static final int my_shaidan_detail_title_right_icon=0x7f0701cd;
        public static final int my_shaidan_icon_tv=0x7f0701ce;
        public static final int my_shaidan_details_linearlayout=0x7f0701d3;
        public static final int my_shaidan_details_scroll=0x7f0701d2;

        public static final int jifen_jilu_myCount=0x7f070136;

        public static final int my_carbao_scrollView=0x7f070063;

        public static final int jingxuan_item_line_bg=0x7f070154;

        public static final int my_guanzhu_pinpai_empty=0x7f0701b6;
        public static final int my_guanzhu_pinpai_list=0x7f0701b7;
        public static final int my_guanzhu_pinpai_item_icon=0x7f0701b8;
        public static final int my_guanzhu_pinpai_item_name=0x7f0701b9;
        public static final int my_guanzhu_radiogroup=0x7f0701d9;
        public static final int my_guanzhu_viewFlipper=0x7f0701dc;
        public static final int my_guanzhu_shangchang_empty=0x7f0701ba;
        public static final int my_guanzhu_shangchang_list=0x7f0701bb;
        public static final int my_guanzhu_shangchang_item_icon=0x7f0701bc;
        public static final int my_guanzhu_shangchang_item_name=0x7f0701bd;
        public static final int my_guanzhu_shangchang_item_adress=0x7f0701bf;
        public static final int my_shaidan_details_gridView=0x7f0701d1;
        public static final int my_shaidan_details_grid_item_img=0x7f0701d4;

        public static final int my_shaidan_cont_tv=0x7f0701d0;

        public static final int my_info_item_icon=0x7f0701c2;
        public static final int my_info_item_title=0x7f0701c3;

        public static final int my_miaosha_item_icon=0x7f0701c7;
        public static final int my_miaosha_item_title=0x7f0701c8;
        public static final int my_miaosha_item_info=0x7f0701c9;
        public static final int my_miaosh_item_baoming_icon=0x7f0701ca;
        public static final int imageView6=0x7f0701f2;
        public static final int my_miaosha_jifenLayout=0x7f0701c4;

        public static final int gj_shangchang_waiting=0x7f0700d3;
        public static final int gj_shangchang_error=0x7f0700d4;
        public static final int gj_pinpai_waiting=0x7f0700d7;
        public static final int gj_pinpai_error=0x7f0700d8;

        //内购
        public static final int neigou_list=0x7f0701dd;
        public static final int neigou_item_icon=0x7f0701de;
        public static final int imageView3=0x7f070388;
        public static final int neigou_item_title=0x7f0701e0;
        public static final int neigou_item_time=0x7f0701e1;
        public static final int neigou_item_juli=0x7f0701e2;


        public static final int normal=0x7f070000;
        public static final int monospace=0x7f070003;
        public static final int pinpai_item_icon1_layout=0x7f0700dc;
        public static final int imageView21=0x7f070033;
        public static final int imageView22=0x7f070034;
        public static final int imageView31=0x7f070036;
        public static final int imageView32=0x7f070037;
        public static final int pinpai_item_icon1_icon=0x7f0700dd;
        public static final int pinpai_item_icon1_tv=0x7f0700de;


        public static final int altetor_public_title_layout=0x7f07007d;
        public static final int altetor_public_title=0x7f0703ab;


        public static final int pinpai_details_action_bg=0x7f07009e;
        public static final int pinpai_details_infodetials=0x7f07009b;
        public static final int pinpai_details_infodetials_layout=0x7f07009a;
        public static final int pinpai_details_quanchangAction_layout=0x7f0700a3;
        public static final int pinpai_details_quanchang_action_bt=0x7f0700a0;


        public static final int altetor_rejister_new_phone_et=0x7f07011d;
        public static final int altetor_rejister_new_code_et=0x7f07011f;
        public static final int altetor_rejister_new_invaCode_et=0x7f070121;
        public static final int altetor_rejister_new_pw_et=0x7f070120;

        public static final int my_y_m_j_icon=0x7f070131;

        public static final int jihuo_change_bt=0x7f07013d;
        public static final int jihuo_yzm_bt=0x7f07013e;
        public static final int jihuo_yzm_edit=0x7f07013f;
        public static final int jihuo_finish=0x7f070140;

        public static final int pinpai_details_icon=0x7f0701f7;
        public static final int pinpai_details_img_layout=0x7f0701f6;
        public static final int pinpai_details_title=0x7f0701f8;
        public static final int pinpai_details_type=0x7f0701f9;

        public static final int miaosha_yanzheng_viewFlipper=0x7f070175;

    	public static final int list_complex_caption=0x7f070218;
    	public static final int list_complex_title=0x7f070217;
    	public static final int list_header_title=0x7f070219;
    	public static final int list_item_title=0x7f07021a;

        public static final int pinpai_details_pinpaiAction_layout=0x7f0700a2;
        public static final int pinpai_details_pinpai_action_bt=0x7f07009f;

        public static final int dizhi_info=0x7f0701ab;
        public static final int dlCon=0x7f07035a;
        public static final int edit=0x7f0702be;
        public static final int empty=0x7f0701c5;
        public static final int empty_noData=0x7f070052;
        public static final int empty_shangchang_fendian=0x7f07023a;
        public static final int error_sousuo=0x7f070051;
        public static final int error_view=0x7f0700c5;
        public static final int father1=0x7f0702a7;
        public static final int father2=0x7f0702a9;
        public static final int fendian_adress=0x7f0700c8;
        public static final int fendian_item_title_layout=0x7f0700c6;
        public static final int fendian_list=0x7f0700c9;
        public static final int fendian_title=0x7f0700c7;
        public static final int gr_new_jifen_tv=0x7f0701a0;
        public static final int gr_new_nicheng_tv=0x7f070030;
        public static final int gr_popu_changeInfo=0x7f0700cc;
        public static final int gr_popu_changeInfo_layout=0x7f0700cb;
        public static final int gr_popu_more=0x7f0700ce;
        public static final int gr_popu_more_layout=0x7f0700cd;
        public static final int gr_popu_zhuxiao=0x7f0700d0;
        public static final int gr_popu_zhuxiao_layout=0x7f0700cf;
        public static final int guangjie_pinpai_drawList=0x7f0700d9;
        public static final int guangjie_pinpai_layout=0x7f0700d6;
        public static final int guangjie_shangchang_drawList=0x7f0700d5;
        public static final int guangjie_shangchang_item_addr=0x7f0700e8;
        public static final int guangjie_shangchang_item_download=0x7f0700e9;
        public static final int guangjie_shangchang_item_icon=0x7f0700e6;
        public static final int guangjie_shangchang_item_juan=0x7f0700ea;
        public static final int guangjie_shangchang_item_shanjiao=0x7f0700eb;
        public static final int guangjie_shangchang_item_title=0x7f0700e7;
        public static final int guangjie_shangchang_layout=0x7f0700d2;
        public static final int guangjie_shangchang_type_icon=0x7f0700e5;
        public static final int guangjie_spinner_area_bt=0x7f0700ec;
        public static final int guangjie_spinner_ordy_bt=0x7f0700ed;
        public static final int guangjie_title_left_layout=0x7f0700ef;
        public static final int guangjie_title_left_line=0x7f0700f1;
        public static final int guangjie_title_left_tv=0x7f0700f0;
        public static final int guangjie_title_right_layout=0x7f0700f2;
        public static final int guangjie_title_right_line=0x7f0700f4;
        public static final int guangjie_title_right_search_layout=0x7f0700f5;
        public static final int guangjie_title_right_tv=0x7f0700f3;
        public static final int guangjie_viewFlipper=0x7f0700d1;
        public static final int gz_aszk=0x7f070185;
        public static final int gz_tengxun=0x7f070187;
        public static final int gz_xinlang=0x7f070186;
        public static final int h_1=0x7f070247;
        public static final int h_2=0x7f070248;
        public static final int header=0x7f070282;
        public static final int imageView11=0x7f07002f;
        public static final int imageView12=0x7f070031;
        public static final int imageView4=0x7f0701f0;
        public static final int imageView5=0x7f0701ea;
        public static final int info=0x7f070394;
        public static final int info_chanyu_item_name=0x7f0700f9;
        public static final int invite_friends_a_tv=0x7f0700fe;
        public static final int invite_friends_chenggonghaoyout_tv=0x7f070101;
        public static final int invite_friends_code=0x7f070104;
        public static final int invite_friends_layout_list=0x7f070102;
        public static final int invite_friends_q_tv=0x7f0700fd;
        public static final int invite_friends_start_bt=0x7f070100;
        public static final int invite_friends_tle=0x7f070103;
        public static final int invite_friends_yqm_tv=0x7f0700ff;
        public static final int altetor_bendi_item2_icon=0x7f0701be;
        public static final int altetor_bendi_item2_name=0x7f0701c0;
        public static final int altetor_webView=0x7f070124;
        public static final int jifen_jilu_comForm=0x7f070139;
        public static final int jifen_jilu_integralCount=0x7f07013a;
        public static final int jifen_jilu_recDate=0x7f07013b;
        public static final int jifen_text_info=0x7f0700fa;
        public static final int jihuo_phone_tv=0x7f07013c;
        public static final int jingxuan_header_guangao_frameLayout=0x7f070143;
        public static final int jingxuan_item_line_view=0x7f070153;
        public static final int landed_getMima_phoneNO_et=0x7f07010e;
        public static final int landed_layout2_textview=0x7f07010f;
        public static final int landed_layout4=0x7f070113;
        public static final int like_content_fl_1=0x7f070222;
        public static final int like_fl=0x7f070221;
        public static final int like_ll=0x7f070224;
        public static final int like_sv=0x7f070223;
        public static final int list=0x7f070286;
        public static final int list1=0x7f0702a2;
        public static final int list2=0x7f0702a4;
        public static final int list3=0x7f0702a6;
        public static final int list_1=0x7f0702a8;
        public static final int list_2=0x7f0702aa;
        public static final int miaosha_yanzheng_finish_adress=0x7f07017f;
        public static final int miaosha_yanzheng_finish_name=0x7f07017e;
        public static final int miaosha_yanzheng_finish_title=0x7f07017b;
        public static final int myCenterLayout=0x7f07018f;
        public static final int myScrollView=0x7f070012;
        public static final int my_aishang_title=0x7f070189;
        public static final int my_aishang_yonghu_state=0x7f07018b;
        public static final int my_aishang_yonghu_state_tv=0x7f07018a;
        public static final int my_center_icon=0x7f07019c;
        public static final int my_dizhi_layout=0x7f0701a9;
        public static final int my_dizhi_onelayout=0x7f0701a8;
        public static final int my_guanzhu_pinpai=0x7f0701db;
        public static final int my_guanzhu_shangchang=0x7f0701da;
        public static final int my_info_list=0x7f0701c1;
        public static final int my_miaosha_youhuijuan=0x7f0701cb;
        public static final int my_shaidan_details_list_item_address=0x7f0701d7;
        public static final int my_shaidan_details_list_item_icon=0x7f0701d6;
        public static final int my_shaidan_details_list_item_time=0x7f0701d5;
        public static final int my_shaidan_details_list_item_zhan=0x7f0701d8;
        public static final int my_shaidan_name_tv=0x7f0701cf;
        public static final int my_y_m_j_center=0x7f070133;
        public static final int my_y_m_j_curCount=0x7f070134;
        public static final int my_y_m_j_title=0x7f070132;
        public static final int myview=0x7f07024e;
        public static final int neigou_detail_discount1=0x7f0701e4;
        public static final int neigou_detail_discount2=0x7f0701e5;
        public static final int neigou_detail_discount3=0x7f0701e6;
        public static final int neigou_detail_merchant_address_tv=0x7f0701ee;
        public static final int neigou_detail_merchant_go_tv=0x7f0701f1;
        public static final int neigou_detail_merchant_map=0x7f0701ef;
        public static final int neigou_detail_merchant_title_tv=0x7f0701ed;
        public static final int neigou_item_guoqi_icon=0x7f0701df;
        public static final int new_denglu_lipin_tv=0x7f0701f5;
        public static final int new_denglu_wangjimime_tv=0x7f07010b;
        public static final int pb_loading=0x7f0701fa;
        public static final int pinaiactin_detials_title=0x7f070166;
        public static final int pinpai_detail_item_info_tv=0x7f070233;
        public static final int pinpai_detail_item_time_tv=0x7f070234;
        public static final int pinpai_detail_item_title_tv=0x7f070232;
        public static final int pinpai_item_icon2_icon=0x7f0700e0;
        public static final int pinpai_item_icon2_layout=0x7f0700df;
        public static final int pinpai_item_icon2_tv=0x7f0700e1;
        public static final int pinpai_item_icon3_icon=0x7f0700e3;
        public static final int pinpai_item_icon3_layout=0x7f0700e2;
    }
}
