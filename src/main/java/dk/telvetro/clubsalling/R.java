package dk.telvetro.clubsalling;

public final class R {
  private R() {
  }

  public static final class anim {
    private anim() {
    }

    public static int empty_animation = 2130771999;

    public static int fade_in = 2130772000;

    public static int fade_out = 2130772001;

    public static int slide_from_bottom_in = 2130772020;

    public static int slide_from_bottom_out = 2130772021;

    public static int slide_from_left_in = 2130772022;

    public static int slide_from_left_out = 2130772023;

    public static int slide_from_right_in = 2130772024;

    public static int slide_from_right_out = 2130772025;

    public static int slide_in_down = 2130772026;

    public static int slide_in_left = 2130772027;

    public static int slide_in_right = 2130772028;

    public static int slide_in_up = 2130772029;

    public static int slide_out_down = 2130772030;

    public static int slide_out_left = 2130772031;

    public static int slide_out_rignt = 2130772032;

    public static int slide_out_up = 2130772033;
  }

  public static final class attr {
    private attr() {
    }

    public static int avatarSize = 2130968655;

    public static int avatarSrc = 2130968656;

    public static int backgroundColor = 2130968660;

    public static int calendarHeight = 2130968766;

    public static int colorCurrentDay = 2130968880;

    public static int colorDayName = 2130968881;

    public static int colorMonthName = 2130968884;

    public static int colorNormalDay = 2130968885;

    public static int colorPreviousDay = 2130968910;

    public static int colorSelectedDayBackground = 2130968925;

    public static int colorSelectedDayText = 2130968926;

    public static int corner = 2130968983;

    public static int currentDaySelected = 2130969034;

    public static int drawRoundRect = 2130969111;

    public static int enablePreviousDay = 2130969140;

    public static int firstMonth = 2130969207;

    public static int headerMonthHeight = 2130969278;

    public static int labelBottomPadding = 2130969384;

    public static int labelCenterPadding = 2130969385;

    public static int labelSrc = 2130969386;

    public static int labelTopPadding = 2130969388;

    public static int lastMonth = 2130969393;

    public static int primaryText = 2130969852;

    public static int primaryTextColor = 2130969853;

    public static int primaryTextSize = 2130969854;

    public static int primaryTextStyle = 2130969855;

    public static int ratio = 2130969877;

    public static int secondaryText = 2130969916;

    public static int secondaryTextColor = 2130969917;

    public static int secondaryTextSize = 2130969918;

    public static int secondaryTextStyle = 2130969919;

    public static int selectedDayRadius = 2130969923;

    public static int showLabel = 2130969948;

    public static int textSizeDay = 2130970128;

    public static int textSizeDayName = 2130970129;

    public static int textSizeMonth = 2130970130;

    public static int toolbar_bg_color = 2130970187;

    public static int toolbar_closable = 2130970188;

    public static int toolbar_navicon_color = 2130970189;

    public static int toolbar_navigable = 2130970190;

    public static int toolbar_title = 2130970191;

    public static int toolbar_title_color = 2130970192;
  }

  public static final class color {
    private color() {
    }

    public static int colorAccent = 2131099707;

    public static int colorPrimary = 2131099708;

    public static int colorPrimaryDark = 2131099709;

    public static int color_accent = 2131099711;

    public static int color_primary = 2131099712;

    public static int color_primary_dark = 2131099713;

    public static int color_validation_error = 2131099714;

    public static int color_validation_ok = 2131099715;

    public static int cs_brand_goal_donut_alldone = 2131099744;

    public static int cs_brand_goal_donut_done = 2131099745;

    public static int cs_brand_goal_donut_pending = 2131099746;

    public static int cs_calendar_day_booked = 2131099747;

    public static int cs_calendar_day_current = 2131099748;

    public static int cs_calendar_day_refular = 2131099749;

    public static int cs_calendar_day_selected = 2131099750;

    public static int cs_calendar_dayofweek = 2131099751;

    public static int cs_calendar_month = 2131099752;

    public static int cs_danger = 2131099753;

    public static int cs_danger_darker = 2131099754;

    public static int cs_gold = 2131099755;

    public static int cs_gold_light = 2131099756;

    public static int cs_grey = 2131099757;

    public static int cs_grey_for_kightgray_bg = 2131099758;

    public static int cs_grey_light = 2131099759;

    public static int cs_map_geofence_circle_fill = 2131099760;

    public static int cs_map_geofence_circle_stroke = 2131099761;

    public static int cs_maroon = 2131099762;

    public static int cs_olive = 2131099763;

    public static int cs_olive_dark = 2131099764;

    public static int cs_olive_light = 2131099765;

    public static int cs_screen_background = 2131099766;

    public static int cs_white = 2131099767;

    public static int ic_launcher_background = 2131099820;

    public static int navbar_icon_active = 2131101076;

    public static int navbar_icon_normal = 2131101077;

    public static int navbar_text_active = 2131101078;

    public static int navbar_text_normal = 2131101079;

    public static int normal_day = 2131101080;

    public static int normal_dow = 2131101081;

    public static int selected_day_background = 2131101119;

    public static int selected_day_text = 2131101120;

    public static int zui_avatar_view_text_color = 2131101187;

    public static int zui_color_accent = 2131101191;

    public static int zui_color_black_07 = 2131101192;

    public static int zui_color_black_100 = 2131101193;

    public static int zui_color_black_12 = 2131101194;

    public static int zui_color_black_13 = 2131101195;

    public static int zui_color_black_34 = 2131101196;

    public static int zui_color_black_38 = 2131101197;

    public static int zui_color_black_54 = 2131101198;

    public static int zui_color_black_60 = 2131101199;

    public static int zui_color_black_87 = 2131101200;

    public static int zui_color_grey_400 = 2131101202;

    public static int zui_color_light_grey = 2131101203;

    public static int zui_color_platinum = 2131101204;

    public static int zui_color_primary = 2131101205;

    public static int zui_color_primary_dark = 2131101206;

    public static int zui_color_red_300 = 2131101207;

    public static int zui_color_red_600 = 2131101208;

    public static int zui_color_transparent = 2131101210;

    public static int zui_color_white_100 = 2131101211;

    public static int zui_color_white_60 = 2131101212;

    public static int zui_color_white_80 = 2131101213;

    public static int zui_divider_color = 2131101214;

    public static int zui_error_background_color = 2131101215;

    public static int zui_error_text_color = 2131101216;

    public static int zui_icon_background_color = 2131101217;

    public static int zui_notification_indicator_color = 2131101222;

    public static int zui_progress_toolbar_background_color = 2131101223;

    public static int zui_response_bubble_color = 2131101224;

    public static int zui_text_color_dark_primary = 2131101225;

    public static int zui_text_color_dark_secondary = 2131101226;

    public static int zui_text_color_light_primary = 2131101227;

    public static int zui_text_color_light_primary_dark = 2131101228;

    public static int zui_text_color_light_white = 2131101229;

    public static int zui_window_background_color = 2131101230;
  }

  public static final class dimen {
    private dimen() {
    }

    public static int calendar_height = 2131165284;

    public static int design_bottom_navigation_active_text_size = 2131165319;

    public static int design_bottom_navigation_text_size = 2131165328;

    public static int dsg_toolbar_height = 2131165366;

    public static int feature_receipts_rcptslistrow_margin_bottom = 2131165370;

    public static int feature_receipts_rcptslistrow_margin_left = 2131165371;

    public static int feature_receipts_rcptslistrow_margin_right = 2131165372;

    public static int feature_receipts_rcptslistrow_margin_top = 2131165373;

    public static int feature_receipts_rcptslistrow_overlapping_vertical = 2131165374;

    public static int feature_redesign_receipts_pager_horizontal_padding = 2131165375;

    public static int feature_redesign_receipts_rcptslistrow_margin_bottom = 2131165376;

    public static int feature_redesign_receipts_rcptslistrow_margin_top = 2131165377;

    public static int header_month_height = 2131165379;

    public static int login_artimage2title_spacing = 2131165393;

    public static int login_form_text_pagetitle_fontsize = 2131165394;

    public static int login_landing_text_welcome_fontsize = 2131165395;

    public static int margin_myday_booked_bottombtnotextmargin_top = 2131165784;

    public static int margin_myday_dashboard_inprogress_hexagon_bottom = 2131165785;

    public static int margin_myday_dashboard_inprogress_hexagon_text = 2131165786;

    public static int margin_myday_intro_gotomydaybtn_bottom = 2131165787;

    public static int margin_myday_intro_payloadimage_bottom = 2131165788;

    public static int margin_myday_intro_payloadimage_bottom_terms_s11 = 2131165789;

    public static int membershipcard_fullscreen_logo_margin_top = 2131166086;

    public static int membershipcard_hintdialog_font_header = 2131166087;

    public static int membershipcard_hintdialog_font_text = 2131166088;

    public static int membershipcard_hintdialog_logo_margin_bottom = 2131166089;

    public static int membershipcard_hintdialog_logo_margin_top = 2131166090;

    public static int myday_fullterms_text_terms_toppadding = 2131166289;

    public static int myday_perioddetails_calendarpage_padding_hor = 2131166290;

    public static int myday_perioddetails_calendarpage_padding_ver = 2131166291;

    public static int myday_perioddetails_scrollbuttons_margin_top = 2131166292;

    public static int myday_perioddetails_scrollbuttons_size_h = 2131166293;

    public static int myday_perioddetails_scrollbuttons_size_w = 2131166294;

    public static int myday_perioddetails_text_name_mergintop = 2131166295;

    public static int profile_card2actions_space = 2131166324;

    public static int selected_day_radius = 2131166330;

    public static int selected_day_radius_h = 2131166331;

    public static int text_myday_actionbutton_bottom_margin = 2131166336;

    public static int text_myday_subtitle_card = 2131166337;

    public static int text_myday_titie2button_spacing = 2131166338;

    public static int text_myday_title_card = 2131166339;

    public static int text_size_day = 2131166340;

    public static int text_size_day_name = 2131166341;

    public static int text_size_month = 2131166342;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int art_barcode = 2131230845;

    public static int art_clubsalling_logo_new = 2131230846;

    public static int art_logo = 2131230847;

    public static int art_logo_gold = 2131230848;

    public static int art_logo_gold_small = 2131230849;

    public static int art_logo_gold_small_whitesuffix = 2131230850;

    public static int art_logo_negative = 2131230851;

    public static int art_logo_short = 2131230852;

    public static int art_logo_splash = 2131230853;

    public static int art_membershipcard_hint = 2131230854;

    public static int art_mock_lancome = 2131230855;

    public static int art_sallinglogo = 2131230856;

    public static int bg_benefits_gold = 2131230871;

    public static int bg_bottom_fadeout_gradient = 2131230872;

    public static int bg_bottomsheet_top = 2131230873;

    public static int bg_brands_gift_badge = 2131230874;

    public static int bg_btn_square_black = 2131230875;

    public static int bg_btn_square_black_solid = 2131230876;

    public static int bg_btn_square_black_t = 2131230877;

    public static int bg_btn_square_danger = 2131230878;

    public static int bg_btn_square_danger_t = 2131230879;

    public static int bg_btn_square_gold = 2131230880;

    public static int bg_btn_square_gold_solid = 2131230881;

    public static int bg_btn_square_gold_solid_pressed = 2131230882;

    public static int bg_btn_square_grey = 2131230883;

    public static int bg_btn_square_olive = 2131230884;

    public static int bg_btn_square_olive_dark = 2131230885;

    public static int bg_btn_square_olive_disabled = 2131230886;

    public static int bg_btn_square_olive_pressed = 2131230887;

    public static int bg_btn_square_olive_radio_disabled = 2131230888;

    public static int bg_btn_square_olive_t = 2131230889;

    public static int bg_btn_square_white = 2131230890;

    public static int bg_btn_square_white_solid = 2131230891;

    public static int bg_btn_square_white_solid_d = 2131230892;

    public static int bg_btn_square_white_solid_t = 2131230893;

    public static int bg_btn_square_white_t = 2131230894;

    public static int bg_button_dashlines = 2131230895;

    public static int bg_cornerbadge_lefttop = 2131230896;

    public static int bg_dashboard_set = 2131230897;

    public static int bg_field_smsdigit_normal = 2131230898;

    public static int bg_field_smsdigit_selected = 2131230899;

    public static int bg_frontcard_period = 2131230900;

    public static int bg_gold_texture = 2131230901;

    public static int bg_image_error_fallback = 2131230902;

    public static int bg_inputtext = 2131230903;

    public static int bg_intro_card = 2131230904;

    public static int bg_membership_card = 2131230905;

    public static int bg_membership_card_qr = 2131230906;

    public static int bg_membership_card_standalone = 2131230907;

    public static int bg_membership_qr_bg = 2131230908;

    public static int bg_minicard = 2131230909;

    public static int bg_shadow = 2131230910;

    public static int bg_splash = 2131230911;

    public static int bg_splash_gradient = 2131230912;

    public static int bg_splash_set = 2131230913;

    public static int bg_top_fadeout_gradient = 2131230914;

    public static int bg_top_fadeout_to_black_gradient = 2131230915;

    public static int bg_white_circle = 2131230916;

    public static int feature_scanner_bottomsheet_scanresult = 2131230982;

    public static int fg_frontcard_normal = 2131230983;

    public static int fg_frontcard_pressed = 2131230984;

    public static int ic_arrow_back_black_24dp = 2131230997;

    public static int ic_arrow_back_white_24dp = 2131230998;

    public static int ic_baseline_add_24 = 2131230999;

    public static int ic_calendar_black_24dp = 2131231000;

    public static int ic_chevron_left_black_24dp = 2131231007;

    public static int ic_chevron_left_grey_24dp = 2131231008;

    public static int ic_chevron_left_white_24dp = 2131231009;

    public static int ic_chevron_right_black_24dp = 2131231010;

    public static int ic_chevron_right_grey_24dp = 2131231011;

    public static int ic_chevron_right_white_24dp = 2131231012;

    public static int ic_close_black_24dp = 2131231015;

    public static int ic_close_round = 2131231016;

    public static int ic_confirmation_number_black_24dp = 2131231017;

    public static int ic_cookie = 2131231018;

    public static int ic_cs_profile = 2131231019;

    public static int ic_gift = 2131231020;

    public static int ic_gift_gave = 2131231021;

    public static int ic_gift_small = 2131231022;

    public static int ic_gold_girlface = 2131231023;

    public static int ic_hexagon = 2131231024;

    public static int ic_hexagon_black = 2131231025;

    public static int ic_hexagon_empty = 2131231026;

    public static int ic_hexagon_empty_white = 2131231027;

    public static int ic_hexagon_empty_white_thin = 2131231028;

    public static int ic_hexagon_gold = 2131231029;

    public static int ic_hexagon_solid = 2131231030;

    public static int ic_hexagone_large = 2131231031;

    public static int ic_icon_chat = 2131231032;

    public static int ic_info_black_24dp = 2131231033;

    public static int ic_launcher_background = 2131231035;

    public static int ic_list_chevron_right = 2131231036;

    public static int ic_map_mylocaiton = 2131231040;

    public static int ic_myday_periods = 2131231045;

    public static int ic_nav_benefits = 2131231046;

    public static int ic_nav_benefits_active = 2131231047;

    public static int ic_nav_forseide = 2131231048;

    public static int ic_nav_forseide_active = 2131231049;

    public static int ic_nav_gift = 2131231050;

    public static int ic_nav_gift_active = 2131231051;

    public static int ic_nav_myday = 2131231052;

    public static int ic_nav_myday_active = 2131231053;

    public static int ic_nav_profile = 2131231054;

    public static int ic_nav_profile_active = 2131231055;

    public static int ic_nav_selector_benefits = 2131231056;

    public static int ic_nav_selector_forside = 2131231057;

    public static int ic_nav_selector_gift = 2131231058;

    public static int ic_nav_selector_myday = 2131231059;

    public static int ic_nav_selector_profile = 2131231060;

    public static int ic_nav_selector_shop = 2131231061;

    public static int ic_nav_shop = 2131231062;

    public static int ic_nav_shop_active = 2131231063;

    public static int ic_notification = 2131231064;

    public static int ic_person_black_24dp = 2131231065;

    public static int ic_profile_receipt = 2131231066;

    public static int ic_profile_user = 2131231067;

    public static int ic_punch_gift_enabled = 2131231068;

    public static int ic_punch_guft_disabled = 2131231069;

    public static int ic_punch_hole_empty = 2131231070;

    public static int ic_punch_hole_filled = 2131231071;

    public static int ic_sb_icon_barcode = 2131231072;

    public static int ic_sb_icon_heart = 2131231073;

    public static int ic_sb_icon_receipt = 2131231074;

    public static int ic_section_collapse = 2131231076;

    public static int ic_section_expand = 2131231077;

    public static int ic_social_fb = 2131231078;

    public static int ic_social_instagram = 2131231079;

    public static int ic_social_linkedin = 2131231080;

    public static int ic_splash = 2131231081;

    public static int ic_storebox_card = 2131231082;

    public static int ic_storebox_delete = 2131231083;

    public static int ic_time_clock_circle_alternate = 2131231085;

    public static int ic_triangle_right = 2131231086;

    public static int img_membershipcard_logo = 2131231087;

    public static int large_app_icon = 2131231089;

    public static int member = 2131231134;

    public static int navbar_selector_icontint = 2131231182;

    public static int navbar_selector_texttint = 2131231183;

    public static int selector_btn_left = 2131231208;

    public static int selector_btn_right = 2131231209;

    public static int selector_btn_square_black = 2131231210;

    public static int selector_btn_square_danger = 2131231211;

    public static int selector_btn_square_gold = 2131231212;

    public static int selector_btn_square_gold_solid = 2131231213;

    public static int selector_btn_square_gold_solid_text = 2131231214;

    public static int selector_btn_square_olive = 2131231215;

    public static int selector_btn_square_olive_dark = 2131231216;

    public static int selector_btn_square_olive_radio = 2131231217;

    public static int selector_btn_square_white = 2131231218;

    public static int selector_btn_square_white_solid = 2131231219;

    public static int selector_btn_text_square_black_solid = 2131231220;

    public static int selector_btn_text_square_danger_solid = 2131231221;

    public static int selector_btn_text_square_olive_solid = 2131231222;

    public static int selector_btn_text_square_olive_solid_radio = 2131231223;

    public static int selector_btn_text_square_white_solid = 2131231224;

    public static int selector_fg_frontcard = 2131231225;

    public static int selector_field_smsdigit = 2131231226;

    public static int selector_menu_item = 2131231227;

    public static int small_notif_icon = 2131231228;

    public static int small_notif_icon_white = 2131231229;

    public static int stroke_line = 2131231232;
  }

  public static final class id {
    private id() {
    }

    public static int AppVersion = 2131296257;

    public static int NoBenefitsPeriodStubText = 2131296275;

    public static int NoBenefitsPeriodStubTitle = 2131296276;

    public static int S02_Header = 2131296281;

    public static int S20_HasBenefitsLeftSubtitle = 2131296282;

    public static int S20_Text = 2131296283;

    public static int S20_Title = 2131296284;

    public static int S21_BenefitLink = 2131296285;

    public static int S21_Logo = 2131296286;

    public static int S21_Title = 2131296287;

    public static int S27_Logo = 2131296288;

    public static int S27_Text = 2131296289;

    public static int S27_Title = 2131296290;

    public static int S29_Text = 2131296291;

    public static int S29_Title = 2131296292;

    public static int actionsRoot = 2131296362;

    public static int addCardSpinner = 2131296380;

    public static int addCardWebview = 2131296381;

    public static int april = 2131296398;

    public static int august = 2131296409;

    public static int bdayCalHeaders = 2131296426;

    public static int bdayPicker = 2131296427;

    public static int bdayTitle = 2131296428;

    public static int benefitCardRootMini = 2131296437;

    public static int bold = 2131296440;

    public static int bookedDatInfoRoot = 2131296441;

    public static int brandCardsTitle = 2131296450;

    public static int btnActivate = 2131296456;

    public static int btnActivateAalborg = 2131296457;

    public static int btnActivateAarhus = 2131296458;

    public static int btnAddBookingToCalendar = 2131296459;

    public static int btnAddCard = 2131296460;

    public static int btnAddCardText = 2131296461;

    public static int btnAddFirstCard = 2131296462;

    public static int btnAgreeRedeem = 2131296463;

    public static int btnBack = 2131296464;

    public static int btnBenefitsReadMore = 2131296465;

    public static int btnBookDay = 2131296466;

    public static int btnCallUs = 2131296467;

    public static int btnCancel = 2131296468;

    public static int btnCancelMyDay = 2131296469;

    public static int btnCards = 2131296470;

    public static int btnCardsSeparator = 2131296471;

    public static int btnChat = 2131296472;

    public static int btnChatDivider = 2131296473;

    public static int btnClose = 2131296474;

    public static int btnCloseMembershipCard = 2131296475;

    public static int btnCloseWizard = 2131296476;

    public static int btnConfirmRedeem = 2131296477;

    public static int btnContactUs = 2131296478;

    public static int btnCookieConsent = 2131296479;

    public static int btnDeactivate = 2131296480;

    public static int btnDeleteCard = 2131296481;

    public static int btnEnterCard = 2131296482;

    public static int btnEnterOtherCard = 2131296483;

    public static int btnErasePersonalData = 2131296484;

    public static int btnGenderFemale = 2131296485;

    public static int btnGenderMale = 2131296486;

    public static int btnGenderUndef = 2131296487;

    public static int btnGoToMyDay = 2131296488;

    public static int btnGuest = 2131296489;

    public static int btnLogin = 2131296490;

    public static int btnLoginLandingSpingOver = 2131296491;

    public static int btnLogout = 2131296492;

    public static int btnMarketingConsent = 2131296493;

    public static int btnNegative = 2131296494;

    public static int btnNext = 2131296495;

    public static int btnNotifications = 2131296496;

    public static int btnPlayStore = 2131296497;

    public static int btnPositive = 2131296498;

    public static int btnPositiveDanger = 2131296499;

    public static int btnPrivacyPolicy = 2131296500;

    public static int btnProfile = 2131296501;

    public static int btnReadMore = 2131296502;

    public static int btnReceipts = 2131296503;

    public static int btnReceiptsText = 2131296504;

    public static int btnRedeem = 2131296505;

    public static int btnResendCode = 2131296506;

    public static int btnReset = 2131296507;

    public static int btnRoute = 2131296508;

    public static int btnScrollLeft = 2131296509;

    public static int btnScrollRight = 2131296510;

    public static int btnSelectBirthday = 2131296511;

    public static int btnShare = 2131296512;

    public static int btnShowList = 2131296513;

    public static int btnShowMoreBrands = 2131296514;

    public static int btnShowMoreInfo = 2131296515;

    public static int btnShowMoreInfoIntro = 2131296516;

    public static int btnShowStore1 = 2131296517;

    public static int btnShowStore2 = 2131296518;

    public static int btnSignup = 2131296519;

    public static int btnSkip = 2131296520;

    public static int btnSkipBday = 2131296521;

    public static int btnSkipGender = 2131296522;

    public static int btnSkipStores = 2131296523;

    public static int btnSocialFb = 2131296524;

    public static int btnSocialInstagram = 2131296525;

    public static int btnTestNotification = 2131296526;

    public static int btnThisIsRightCard = 2131296527;

    public static int btnToc = 2131296528;

    public static int btnToolbarClose = 2131296529;

    public static int btnToolbarNav = 2131296530;

    public static int btnUserInfo = 2131296531;

    public static int btnUserInfoText = 2131296532;

    public static int btnWriteUs = 2131296533;

    public static int canaryLed = 2131296545;

    public static int canaryToggleArea = 2131296546;

    public static int cardTitlesRoot = 2131296549;

    public static int cardsList = 2131296550;

    public static int ccIcon = 2131296553;

    public static int centerSpot = 2131296557;

    public static int chatBubbleFab = 2131296563;

    public static int controlsRoot = 2131296607;

    public static int countdownRoot = 2131296610;

    public static int cutoffLine = 2131296626;

    public static int december = 2131296636;

    public static int dsgToolbarRoot = 2131296668;

    public static int emailCollectionRoot = 2131296682;

    public static int erasePersonalDataInfoText = 2131296689;

    public static int eventCardRootMini = 2131296691;

    public static int eventsTitle = 2131296692;

    public static int february = 2131296705;

    public static int fencesSwitch = 2131296706;

    public static int fieldEmail = 2131296707;

    public static int fieldHiddenCode = 2131296708;

    public static int fieldLoginFirstName = 2131296709;

    public static int fieldLoginLastName = 2131296710;

    public static int fieldLoginPhone = 2131296711;

    public static int formGroupCode = 2131296730;

    public static int formGroupNames = 2131296731;

    public static int formGroupPhone = 2131296732;

    public static int frontCardRoot = 2131296737;

    public static int frontHalfInfoCardRoot = 2131296738;

    public static int front_view = 2131296739;

    public static int gendersRoot = 2131296742;

    public static int idpWebView = 2131296774;

    public static int imageBackground = 2131296779;

    public static int imageBarcodeRender = 2131296780;

    public static int imageBenefitBg = 2131296781;

    public static int imageBg = 2131296782;

    public static int imageBgRoot = 2131296783;

    public static int imageBrandBackground = 2131296784;

    public static int imageBrandBg = 2131296785;

    public static int imageBrandLogo = 2131296786;

    public static int imageBrandSmallLogo = 2131296787;

    public static int imageCardBg = 2131296788;

    public static int imageContainer = 2131296789;

    public static int imageHalfInfoCardBg = 2131296790;

    public static int imageHeader = 2131296791;

    public static int imageHeaderLogo = 2131296792;

    public static int imageLogo = 2131296793;

    public static int imageLogoRoot = 2131296794;

    public static int imageMembershipCardBarcode = 2131296795;

    public static int imageMembershipCardLogo = 2131296796;

    public static int imageMembershipCardQrCode = 2131296797;

    public static int imagePeriodBanner = 2131296798;

    public static int imagePeriodCardBg = 2131296799;

    public static int imagePromoBg = 2131296800;

    public static int imageRotatingLogo = 2131296801;

    public static int imageStore = 2131296802;

    public static int imageSurpriseCardBg = 2131296803;

    public static int infoCardWebView = 2131296812;

    public static int infoText = 2131296813;

    public static int infoTitle = 2131296814;

    public static int infocard_row_left_card = 2131296815;

    public static int infocard_row_right_card = 2131296816;

    public static int infocard_row_root = 2131296817;

    public static int italic = 2131296827;

    public static int january = 2131296831;

    public static int july = 2131296832;

    public static int june = 2131296835;

    public static int leftBottom = 2131296841;

    public static int leftTop = 2131296843;

    public static int listActions = 2131296850;

    public static int listFeatures = 2131296851;

    public static int loginCookieIcon = 2131296864;

    public static int loginFramentSlot = 2131296865;

    public static int loginLandingInfo = 2131296866;

    public static int loginLandingLogo = 2131296867;

    public static int loginLandingText = 2131296868;

    public static int logoImage = 2131296869;

    public static int logoImageTopSpacer = 2131296870;

    public static int mainBtnsCenterSeparator = 2131296872;

    public static int mapView = 2131296873;

    public static int march = 2131296874;

    public static int marketingConsentAppbar = 2131296875;

    public static int marketingConsentContentLink = 2131296876;

    public static int marketingConsentContentText = 2131296877;

    public static int marketingConsentContentToggleText = 2131296878;

    public static int marketingConsentHeader = 2131296879;

    public static int marketingConsentSwitch = 2131296880;

    public static int matchingCardRoot = 2131296885;

    public static int may = 2131296954;

    public static int membershipCard = 2131297004;

    public static int membershipCardButton = 2131297005;

    public static int menu_navigation_home = 2131297006;

    public static int menu_navigation_mybenefits = 2131297007;

    public static int menu_navigation_myday = 2131297008;

    public static int menu_navigation_mygift = 2131297009;

    public static int menu_navigation_shop = 2131297010;

    public static int mmSwitch = 2131297019;

    public static int mockLat = 2131297021;

    public static int mockLon = 2131297022;

    public static int mockRadius = 2131297023;

    public static int mySurpriseSingleCardRoot = 2131297058;

    public static int mySurpriseSingleView = 2131297059;

    public static int mydayPeriodBgRoot = 2131297060;

    public static int mydayPeriodMasterSubtitleAboveCard = 2131297061;

    public static int mydayPeriodMasterTitleAboveCard = 2131297062;

    public static int mygiftTitleHeader = 2131297063;

    public static int mypMiniCardRoot = 2131297064;

    public static int noBenefitsPeriodStubToolbar = 2131297077;

    public static int noCardsInfoBlock = 2131297078;

    public static int noCardsLogo = 2131297079;

    public static int noCardsRoot = 2131297080;

    public static int normal = 2131297084;

    public static int november = 2131297095;

    public static int october = 2131297097;

    public static int pagerBenefits = 2131297127;

    public static int pagerForm = 2131297128;

    public static int pagerIndicator = 2131297129;

    public static int periodCardRootMini = 2131297142;

    public static int profileDetailsBtnContactUs = 2131297163;

    public static int profileDetailsTextMessage = 2131297164;

    public static int profileDetailsTextTitle = 2131297165;

    public static int profileDetailsToolbar = 2131297166;

    public static int profileItemRowEmail = 2131297167;

    public static int profileItemRowEmailTitle = 2131297168;

    public static int profileItemRowEmailValue = 2131297169;

    public static int profileItemRowName = 2131297170;

    public static int profileItemRowNameTitle = 2131297171;

    public static int profileItemRowNameValue = 2131297172;

    public static int profileItemRowPhone = 2131297173;

    public static int profileItemRowPhoneTitle = 2131297174;

    public static int profileItemRowPhoneValue = 2131297175;

    public static int profileItemRowStore = 2131297176;

    public static int profileItemRowStoreTitle = 2131297177;

    public static int profileItemRowStoreValue = 2131297178;

    public static int promoCurtain = 2131297182;

    public static int punchHolesGrid = 2131297184;

    public static int punchHolesRoot = 2131297185;

    public static int punchHolesTitle = 2131297186;

    public static int rcptRowMain = 2131297191;

    public static int reelSubtitle = 2131297196;

    public static int reelTitle = 2131297197;

    public static int rightBottom = 2131297272;

    public static int rightTop = 2131297274;

    public static int selectedDayLedRoot = 2131297311;

    public static int september = 2131297313;

    public static int shopWebView = 2131297321;

    public static int shopperLoadingStub = 2131297322;

    public static int store1 = 2131297364;

    public static int store2 = 2131297365;

    public static int storeHours1 = 2131297366;

    public static int storeHours2 = 2131297367;

    public static int storeName1 = 2131297368;

    public static int storeName2 = 2131297369;

    public static int storeNone = 2131297370;

    public static int storeSpinner = 2131297371;

    public static int storeboxAppbar = 2131297372;

    public static int storesRoot = 2131297373;

    public static int successView = 2131297378;

    public static int surpriseBackground = 2131297385;

    public static int surpriseCardRootMini = 2131297386;

    public static int surpriseLogo = 2131297387;

    public static int termsSpinner = 2131297404;

    public static int termsText = 2131297405;

    public static int termsWebView = 2131297406;

    public static int textActionName = 2131297410;

    public static int textActiveBrandsReadMoreLink = 2131297411;

    public static int textAddress = 2131297412;

    public static int textBadge = 2131297413;

    public static int textBadgeRoot = 2131297414;

    public static int textBarcodeRender = 2131297415;

    public static int textBaseToolbarTitle = 2131297416;

    public static int textBig = 2131297417;

    public static int textBody = 2131297418;

    public static int textBookedDayDate = 2131297419;

    public static int textBookedDayName = 2131297420;

    public static int textBookedInfo = 2131297421;

    public static int textBookedTitle = 2131297422;

    public static int textBrandInfoDetails = 2131297423;

    public static int textBrandInfoTitle = 2131297424;

    public static int textBrandsCategoryName = 2131297425;

    public static int textBrandsConditionsCategory = 2131297426;

    public static int textBrandsConditionsCategoryTopMargin = 2131297427;

    public static int textBrandsConditionsFooter = 2131297428;

    public static int textBrandsConditionsHeader = 2131297429;

    public static int textBrandsConditionsItemAnimationRoot = 2131297430;

    public static int textBrandsConditionsItemDetails = 2131297431;

    public static int textBrandsConditionsItemName = 2131297432;

    public static int textBrandsItemName = 2131297433;

    public static int textBrandsListMasterHeader = 2131297434;

    public static int textBrandsReadMoreLink = 2131297435;

    public static int textBullets = 2131297436;

    public static int textContent = 2131297437;

    public static int textCountdown = 2131297438;

    public static int textCountdownHeader = 2131297439;

    public static int textCyclingLabel = 2131297440;

    public static int textDayDate = 2131297441;

    public static int textDayHours = 2131297442;

    public static int textDayWeek = 2131297443;

    public static int textDeadswitchText = 2131297444;

    public static int textDeadswitchTitle = 2131297445;

    public static int textDetails = 2131297446;

    public static int textDetails1 = 2131297447;

    public static int textDetails2 = 2131297448;

    public static int textDetails3 = 2131297449;

    public static int textDigit1 = 2131297450;

    public static int textDigit2 = 2131297451;

    public static int textDigit3 = 2131297452;

    public static int textDigit4 = 2131297453;

    public static int textEmailHeader = 2131297454;

    public static int textExpiry = 2131297456;

    public static int textFeatureName = 2131297457;

    public static int textFooter = 2131297458;

    public static int textGave = 2131297459;

    public static int textGenericBrandCardHeader = 2131297460;

    public static int textGuestTitle = 2131297461;

    public static int textHalfInfoCardSubtitle = 2131297462;

    public static int textHalfInfoCardTitle = 2131297463;

    public static int textHeader = 2131297464;

    public static int textInfo = 2131297465;

    public static int textInfoCardBigSubtitle = 2131297466;

    public static int textInfoCardBigTitle = 2131297467;

    public static int textLink = 2131297468;

    public static int textMasterTitle = 2131297469;

    public static int textMembershipCardMedlems = 2131297470;

    public static int textMembershipCardName = 2131297471;

    public static int textMembershipCardNumber = 2131297472;

    public static int textNoCardsInfo = 2131297473;

    public static int textNoCardsTitle = 2131297474;

    public static int textPendingDayMessage = 2131297475;

    public static int textPendingDayTitle = 2131297476;

    public static int textPointsCollectedValue = 2131297477;

    public static int textPointsGoalValue = 2131297478;

    public static int textPointsReadMore = 2131297479;

    public static int textPopupInfo = 2131297480;

    public static int textPopupTitle = 2131297481;

    public static int textProgressDayDate = 2131297482;

    public static int textProgressDayName = 2131297483;

    public static int textProgressTitle = 2131297484;

    public static int textRcptDate = 2131297485;

    public static int textRcptStore = 2131297486;

    public static int textRcptTotal = 2131297487;

    public static int textRcptTotalContainer = 2131297488;

    public static int textSectionName = 2131297489;

    public static int textSelectedDay = 2131297490;

    public static int textSubtitle = 2131297494;

    public static int textTermsLink = 2131297495;

    public static int textTitle = 2131297496;

    public static int textValidity = 2131297498;

    public static int toolbar = 2131297517;

    public static int toolbarBdaySelector = 2131297518;

    public static int toolbarBrandDetails = 2131297519;

    public static int toolbarFavstoreSelector = 2131297520;

    public static int toolbarGenderSelector = 2131297521;

    public static int toolbarIntro = 2131297522;

    public static int toolbarPeriodConditions = 2131297523;

    public static int toolbarPeriodTerms = 2131297524;

    public static int totalWithStaffDiscountHeader = 2131297527;

    public static int viewActivateBtnsRoot = 2131297558;

    public static int viewActiveBrandPrimary = 2131297559;

    public static int viewActiveBrandPrimarySeparator = 2131297560;

    public static int viewActiveBrandSecondary = 2131297561;

    public static int viewBadge = 2131297562;

    public static int viewBarcodeNoDataStub = 2131297563;

    public static int viewBarcodeRoot = 2131297564;

    public static int viewBaseToolbarRootComponent = 2131297565;

    public static int viewBrandCard = 2131297566;

    public static int viewBrandCardRoot = 2131297567;

    public static int viewBrandsConditionsList = 2131297568;

    public static int viewBrandsList = 2131297569;

    public static int viewCalendar = 2131297570;

    public static int viewCalendarRoot = 2131297571;

    public static int viewCard = 2131297572;

    public static int viewCardExp = 2131297573;

    public static int viewCardPan = 2131297574;

    public static int viewCardRoot = 2131297575;

    public static int viewContentRoot = 2131297576;

    public static int viewCounterRoot = 2131297577;

    public static int viewCurtain = 2131297578;

    public static int viewDashboard = 2131297579;

    public static int viewDashboardRoot = 2131297580;

    public static int viewDayInProgressCardRoot = 2131297581;

    public static int viewFeatureSwitch = 2131297582;

    public static int viewFundedGoialRoot = 2131297583;

    public static int viewGlobalMembershipCard = 2131297584;

    public static int viewHoursRoot = 2131297585;

    public static int viewIconGift = 2131297586;

    public static int viewIconGiftLarge = 2131297587;

    public static int viewIntroRoot = 2131297588;

    public static int viewLoginLoadingSpinner = 2131297589;

    public static int viewLogo = 2131297590;

    public static int viewMainScreenRoot = 2131297591;

    public static int viewMarketingConsentFragmentRoot = 2131297592;

    public static int viewMiniIndicator = 2131297593;

    public static int viewMiniPager = 2131297594;

    public static int viewMyDayBookedFragmentRoot = 2131297595;

    public static int viewMyDayFragmentRoot = 2131297596;

    public static int viewMyDayPendingFragmentRoot = 2131297597;

    public static int viewMyDayProgressFragmentRoot = 2131297598;

    public static int viewNamesRoot = 2131297599;

    public static int viewNavbar = 2131297600;

    public static int viewPeriodsList = 2131297601;

    public static int viewPointsProgress = 2131297602;

    public static int viewProgress = 2131297603;

    public static int viewRcptBarcode = 2131297604;

    public static int viewRcptDate = 2131297605;

    public static int viewRcptEntryRoot = 2131297606;

    public static int viewRcptItemName = 2131297607;

    public static int viewRcptItemPrice = 2131297608;

    public static int viewRcptItemQty = 2131297609;

    public static int viewRcptLogo = 2131297610;

    public static int viewRcptMortgageTotal = 2131297611;

    public static int viewRcptMortgageTotalRow = 2131297612;

    public static int viewRcptPaymentRef = 2131297613;

    public static int viewRcptPaymentRefAmount = 2131297614;

    public static int viewRcptProblemsButton = 2131297615;

    public static int viewRcptProblemsTitle = 2131297616;

    public static int viewRcptSeparator = 2131297617;

    public static int viewRcptStaffDoscountValue = 2131297618;

    public static int viewRcptStore = 2131297619;

    public static int viewRcptToolbar = 2131297620;

    public static int viewRcptTotal = 2131297621;

    public static int viewRcptTotalPreStaffDiscount = 2131297622;

    public static int viewRcptVatTotal = 2131297623;

    public static int viewReceipt = 2131297624;

    public static int viewReceiptsLinkButton = 2131297625;

    public static int viewReceiptsList = 2131297626;

    public static int viewRedeemProgress = 2131297627;

    public static int viewRefresher = 2131297628;

    public static int viewRotatingLogo = 2131297629;

    public static int viewRowSeparator = 2131297630;

    public static int viewScroller = 2131297631;

    public static int viewSheetRoot = 2131297632;

    public static int viewSmsCode = 2131297633;

    public static int viewSnackbarAnchor = 2131297634;

    public static int viewStoresBtnsSeparator = 2131297635;

    public static int viewSurpriseLogo = 2131297636;

    public static int viewTitle = 2131297637;

    public static int webview = 2131297655;

    public static int zui_navbar = 2131297727;

    public static int zui_progressBar = 2131297728;

    public static int zui_toolbar = 2131297736;
  }

  public static final class integer {
    private integer() {
    }

    public static int emarsys_contact_field_id = 2131361806;
  }

  public static final class layout {
    private layout() {
    }

    public static int activity_idp_login = 2131492893;

    public static int activity_main = 2131492894;

    public static int component_benefit_page_view = 2131492925;

    public static int component_canary_overlay = 2131492926;

    public static int component_membership_card = 2131492927;

    public static int component_mockfence_item = 2131492928;

    public static int component_myday_nextperiod_banner = 2131492929;

    public static int component_myday_period_monthview = 2131492930;

    public static int component_progress_sheet = 2131492931;

    public static int component_smscode_view = 2131492932;

    public static int component_toolbar = 2131492933;

    public static int dialog_confirmation = 2131492953;

    public static int dialog_confirmation_bottomsheet = 2131492954;

    public static int dialog_membershipcard_bottomsheet = 2131492955;

    public static int dialog_membershipcard_glue = 2131493376;

    public static int dialog_message = 2131492956;

    public static int dialog_storebox_addfirstcard_bottomsheet = 2131492957;

    public static int empty = 2131492959;

    public static int fragment_app_terms = 2131492961;

    public static int fragment_benefit_no_period_stub = 2131492962;

    public static int fragment_benefit_period_terms = 2131492963;

    public static int fragment_benefit_terms = 2131492964;

    public static int fragment_benefits = 2131492965;

    public static int fragment_brand = 2131492966;

    public static int fragment_brands = 2131492967;

    public static int fragment_brands_conditions = 2131492968;

    public static int fragment_dashboard = 2131492970;

    public static int fragment_deadswitch = 2131492971;

    public static int fragment_developer = 2131492972;

    public static int fragment_developer_features = 2131492973;

    public static int fragment_developer_geofences = 2131492974;

    public static int fragment_gdpr_removal = 2131492976;

    public static int fragment_gigya_afterlogintasks = 2131492977;

    public static int fragment_gigya_login = 2131492978;

    public static int fragment_gigya_sms_verification = 2131492979;

    public static int fragment_infocard = 2131492980;

    public static int fragment_infocard_webview = 2131492981;

    public static int fragment_login_bday = 2131492982;

    public static int fragment_login_email = 2131492983;

    public static int fragment_login_favstore = 2131492984;

    public static int fragment_login_form = 2131492985;

    public static int fragment_login_gender = 2131492986;

    public static int fragment_login_landing = 2131492987;

    public static int fragment_login_landing_gigya = 2131492988;

    public static int fragment_marketing_consent = 2131492989;

    public static int fragment_membership_card = 2131492990;

    public static int fragment_membership_card_inlined = 2131492991;

    public static int fragment_mybenefit_details = 2131492992;

    public static int fragment_myday = 2131492993;

    public static int fragment_myday_allperiods = 2131492994;

    public static int fragment_myday_booked = 2131492995;

    public static int fragment_myday_general_readmore = 2131492996;

    public static int fragment_myday_inprogress = 2131492997;

    public static int fragment_myday_pending = 2131492998;

    public static int fragment_myday_terms = 2131492999;

    public static int fragment_mysurprise_details = 2131493000;

    public static int fragment_mysurprises_terms = 2131493001;

    public static int fragment_profile = 2131493002;

    public static int fragment_profile_details = 2131493003;

    public static int fragment_receipt = 2131493005;

    public static int fragment_receipts = 2131493006;

    public static int fragment_shop = 2131493007;

    public static int fragment_store_details = 2131493009;

    public static int fragment_storebox_add_card = 2131493010;

    public static int fragment_storebox_card_registered = 2131493011;

    public static int fragment_storebox_cards = 2131493012;

    public static int fragment_storebox_stub = 2131493013;

    public static int fragment_storebox_wizard_welcome = 2131493014;

    public static int fragment_stub = 2131493015;

    public static int fragment_tos = 2131493018;

    public static int spinner_item_simple_view = 2131493164;

    public static int view_activebrand_card = 2131493169;

    public static int view_activebrand_redemption_card = 2131493170;

    public static int view_activebrands_row = 2131493171;

    public static int view_allmydaysperiodslist_row_header = 2131493172;

    public static int view_allmydaysperiodslist_row_period = 2131493173;

    public static int view_barcode_oned = 2131493174;

    public static int view_barcode_rcpt = 2131493175;

    public static int view_benefit_row = 2131493176;

    public static int view_benefits_minilist_pager = 2131493177;

    public static int view_brand_cards_row = 2131493178;

    public static int view_brandsconditions_row_brand = 2131493179;

    public static int view_brandsconditions_row_category = 2131493180;

    public static int view_brandsconditions_row_footer = 2131493181;

    public static int view_brandsconditions_row_header = 2131493182;

    public static int view_brandsloyalty_row_brand_active = 2131493183;

    public static int view_brandsloyalty_row_brand_inactive = 2131493184;

    public static int view_brandsloyalty_row_category = 2131493185;

    public static int view_brandsloyalty_row_category_active = 2131493186;

    public static int view_brandsloyalty_row_readmore = 2131493187;

    public static int view_brandsloyalty_row_topheader = 2131493188;

    public static int view_calendar_header = 2131493189;

    public static int view_calendar_item = 2131493190;

    public static int view_events_row = 2131493191;

    public static int view_frontcard_surprise = 2131493192;

    public static int view_generic_row = 2131493193;

    public static int view_half_infocard = 2131493194;

    public static int view_half_infocard_pair = 2131493195;

    public static int view_infocard_row = 2131493196;

    public static int view_listitem_appfeature = 2131493197;

    public static int view_listitem_benefit_minicard = 2131493198;

    public static int view_listitem_benefit_minicard_car = 2131493199;

    public static int view_listitem_brandcard_minicard = 2131493200;

    public static int view_listitem_event_minicard = 2131493201;

    public static int view_listitem_event_minicard_card = 2131493202;

    public static int view_listitem_mydayperiod_minicard = 2131493203;

    public static int view_listitem_myperiod_minicard_car = 2131493204;

    public static int view_listitem_mysurprise_bigcard = 2131493205;

    public static int view_listitem_mysurprise_minicard = 2131493206;

    public static int view_listitem_mysurprise_minicard_car = 2131493207;

    public static int view_membershipcard_row = 2131493208;

    public static int view_mydayperiodsreel_row = 2131493209;

    public static int view_mysurprise_minilist_pager = 2131493210;

    public static int view_mysurprises_row = 2131493211;

    public static int view_ng_testaction_row = 2131493212;

    public static int view_ng_testsection_row = 2131493213;

    public static int view_period_row = 2131493214;

    public static int view_period_row_empty = 2131493215;

    public static int view_period_row_empty_guest = 2131493216;

    public static int view_period_row_ng = 2131493217;

    public static int view_period_row_promo = 2131493218;

    public static int view_receipt_footer = 2131493219;

    public static int view_receipt_header = 2131493220;

    public static int view_receipt_row = 2131493221;

    public static int view_receiptslist_row = 2131493222;

    public static int view_store_row = 2131493223;

    public static int view_storebox_card_row = 2131493224;

    public static int view_storebox_card_row_header = 2131493225;

    public static int view_surprise_popup = 2131493226;

    public static int view_working_day_item = 2131493227;

    public static int zui_layout_navbar = 2131493283;
  }

  public static final class menu {
    private menu() {
    }

    public static int navigation_main = 2131623937;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static int art_sekskant_line = 2131689472;

    public static int ic_launcher = 2131689473;

    public static int ic_launcher_foreground = 2131689474;

    public static int ic_launcher_round = 2131689475;
  }

  public static final class plurals {
    private plurals() {
    }

    public static int hours = 2131755008;

    public static int minutes = 2131755009;

    public static int seconds = 2131755011;
  }

  public static final class raw {
    private raw() {
    }

    public static int gc = 2131820546;
  }

  public static final class string {
    private string() {
    }

    public static int Android_VersionMismatch = 2131886080;

    public static int Auth_AccountCreatedSnackbar = 2131886081;

    public static int Auth_BtnLogin = 2131886082;

    public static int Auth_BtnLoginCompletedOK = 2131886083;

    public static int Auth_BtnLoginFormBack = 2131886084;

    public static int Auth_BtnLoginFormNext = 2131886085;

    public static int Auth_BtnResendSmsCode = 2131886086;

    public static int Auth_BtnSignup = 2131886087;

    public static int Auth_BtnSkip = 2131886088;

    public static int Auth_CheckBoxAcceptTos = 2131886089;

    public static int Auth_CheckBoxAcceptTos_Part1 = 2131886090;

    public static int Auth_CheckBoxAcceptTos_Part2 = 2131886091;

    public static int Auth_CheckBoxAcceptTos_Part3 = 2131886092;

    public static int Auth_CheckBoxAcceptTos_Part4 = 2131886093;

    public static int Auth_InvalidEmail = 2131886094;

    public static int Auth_InvalidFirstNameErrorHint = 2131886095;

    public static int Auth_InvalidLastNameErrorHint = 2131886096;

    public static int Auth_InvalidPhoneNumber = 2131886097;

    public static int Auth_InvalidSmsVerificationCodeError = 2131886098;

    public static int Auth_LoginCompletedSubtitle = 2131886099;

    public static int Auth_LoginCompletedTitle = 2131886100;

    public static int Auth_LoginFormEmail = 2131886101;

    public static int Auth_LoginFormEmailHint = 2131886102;

    public static int Auth_LoginFormFirstName = 2131886103;

    public static int Auth_LoginFormFirstNameHint = 2131886104;

    public static int Auth_LoginFormLastName = 2131886105;

    public static int Auth_LoginFormLastNameHint = 2131886106;

    public static int Auth_LoginFormPhone = 2131886107;

    public static int Auth_LoginFormPhoneNumberHint = 2131886108;

    public static int Auth_LoginFormTitleEmail = 2131886109;

    public static int Auth_LoginFormTitleNames = 2131886110;

    public static int Auth_LoginFormTitlePhone = 2131886111;

    public static int Auth_LoginFormTitleSms = 2131886112;

    public static int Auth_TokenInvalidatedPopupButton = 2131886113;

    public static int Auth_TokenInvalidatedPopupText = 2131886114;

    public static int Auth_TosNotAcceptedErrorMessage = 2131886115;

    public static int Auth_TosReadMoreButton = 2131886116;

    public static int Auth_TosScreenTitle = 2131886117;

    public static int Auth_WelcomeSubtitle = 2131886118;

    public static int Auth_WelcomeTitle = 2131886119;

    public static int BenefitPeriod_S20_HasBenefitsLeftSubtitle = 2131886120;

    public static int BenefitPeriod_S20_HasBenefitsLeftText = 2131886121;

    public static int BenefitPeriod_S20_HasBenefitsLeftTitle = 2131886122;

    public static int Benefit_S21_RedeemButton = 2131886123;

    public static int Benefit_S21_TextOverButton = 2131886124;

    public static int Benefits_AllSpentBenefitsLine1 = 2131886125;

    public static int Benefits_AllSpentBenefitsLine2 = 2131886126;

    public static int Benefits_BenefitConsumptionConfirmationMessage = 2131886127;

    public static int Benefits_BenefitConsumptionConfirmationTitle = 2131886128;

    public static int Benefits_BenefitSpentBadge = 2131886129;

    public static int Benefits_BtnConsumeBenefit = 2131886130;

    public static int Benefits_FrontCardFooter = 2131886131;

    public static int Benefits_FrontCardSubheader = 2131886132;

    public static int Benefits_ScreenTitle = 2131886133;

    public static int Benefits_UsagesInWhatMonth = 2131886134;

    public static int Benefits_UsagesLeftText = 2131886135;

    public static int BrandGiftGauge_Af = 2131886136;

    public static int BrandGiftRedemptionPopup_Gave = 2131886137;

    public static int BrandsConditionsScreen_ListFooter = 2131886138;

    public static int BrandsConditionsScreen_ListHeader = 2131886139;

    public static int BrandsConditionsScreen_Title = 2131886140;

    public static int BrandsListScreen_ActiveCardReadMoreLinkTitle = 2131886141;

    public static int BrandsListScreen_AppBarTitle = 2131886142;

    public static int Brands_MainListCardMasterSubtitle = 2131886143;

    public static int Brands_MainListCardMasterTitle = 2131886144;

    public static int Brands_MainListCardReadMoreLink = 2131886145;

    public static int Brands_RedeemedSuccessfullyPopupCloseBtn = 2131886146;

    public static int Brands_RedeemedSuccessfullyPopupTitle = 2131886147;

    public static int Common_CS = 2131886148;

    public static int Common_MyDay = 2131886149;

    public static int Common_ShowMore = 2131886150;

    public static int Common_VersionMismatch = 2131886151;

    public static int Error_MissingNetwork = 2131886152;

    public static int Error_UnexpectedError = 2131886153;

    public static int General_No = 2131886154;

    public static int General_OK = 2131886155;

    public static int General_Yes = 2131886156;

    public static int Intro_BtnGoToMyDay = 2131886157;

    public static int Intro_Description = 2131886158;

    public static int Intro_FooterSecondary_Link = 2131886159;

    public static int Intro_Title = 2131886160;

    public static int LandscapeCardHintDialog_Text = 2131886161;

    public static int LandscapeCardHintDialog_Title = 2131886162;

    public static int MainNavigation_Forside = 2131886163;

    public static int MainNavigation_MyBenefits = 2131886164;

    public static int MainNavigation_MyDay = 2131886165;

    public static int MainNavigation_MyGift = 2131886166;

    public static int MainNavigation_MySalling = 2131886167;

    public static int MainNavigation_Shop = 2131886168;

    public static int Main_AddToCalendar = 2131886169;

    public static int Main_BookMyDay = 2131886170;

    public static int Main_BookMyDayMotto = 2131886171;

    public static int Main_BookingCompletedSnackbar = 2131886172;

    public static int Main_BookingRegisteredSnackbar = 2131886173;

    public static int Main_CancelBooking = 2131886174;

    public static int Main_ConsumedDayCardText = 2131886175;

    public static int Main_Fordele = 2131886176;

    public static int Main_GoldCardMainText = 2131886177;

    public static int Main_GoldCardTopText = 2131886178;

    public static int Main_MyDay = 2131886179;

    public static int Main_MyDayCalendarTitle = 2131886180;

    public static int Main_MyDayCardSubtitle = 2131886181;

    public static int Main_MyDayPeriodNotReady_Subtitle = 2131886182;

    public static int Main_MyDayPeriodNotReady_Title = 2131886183;

    public static int Main_MyDay_Vilkar = 2131886184;

    public static int Main_NoBookableDays = 2131886185;

    public static int Main_SallingMyDay = 2131886186;

    public static int Main_SeeConditions = 2131886187;

    public static int Main_ShowApp = 2131886188;

    public static int Main_ShowMore = 2131886189;

    public static int Main_ShowMyBooking = 2131886190;

    public static int Main_ShowMyDay = 2131886191;

    public static int Main_ShowStore = 2131886192;

    public static int Main_StoresAalborg = 2131886193;

    public static int Main_StoresAarhus = 2131886194;

    public static int Main_ToGetDiscount = 2131886195;

    public static int MyDayFordele_BtnPrivacyPolicy = 2131886196;

    public static int MyDayFordele_Footer = 2131886197;

    public static int MyDayFordele_MainBody = 2131886198;

    public static int MyDayFordele_Percentages = 2131886199;

    public static int MyDayHome_BenefitCardShowMoreButton = 2131886200;

    public static int MyDayHome_BenefitCardTitle = 2131886201;

    public static int MyDayIntro_ShowMoreTos = 2131886202;

    public static int MyDay_ActiveDayRotatingHexagonText = 2131886203;

    public static int MyDay_BookingCancellation_Text = 2131886204;

    public static int MyDay_BookingCancellation_Text_HasMoreDaysToBook = 2131886205;

    public static int MyDay_BookingCancellation_Text_HasNoMoreDaysToBook = 2131886206;

    public static int MyDay_BookingCancellation_Title = 2131886207;

    public static int MyDay_PeriodsListItemBadgeBooked = 2131886208;

    public static int MyDay_PeriodsListItemBadgeBookedToday = 2131886209;

    public static int MyDay_PeriodsListItemBadgeDayInProgress = 2131886210;

    public static int MyDay_PeriodsListItemBadgeExpired = 2131886211;

    public static int MyDay_PeriodsListItemBadgeSpent = 2131886212;

    public static int NativeApps_ClubSallingApi_SymmetricKey = 2131886213;

    public static int Network_ServerError = 2131886214;

    public static int Profile_Betingelser = 2131886215;

    public static int Profile_BtnErasePersonalData = 2131886216;

    public static int Profile_BtnLogout = 2131886217;

    public static int Profile_ButtonGoToPlayStore = 2131886218;

    public static int Profile_Cards = 2131886219;

    public static int Profile_Chat = 2131886220;

    public static int Profile_ContactUs = 2131886221;

    public static int Profile_ErasePersonalDataInfo = 2131886222;

    public static int Profile_GdprRemovalWebViewTitle = 2131886223;

    public static int Profile_LogoutConfirmationDialogTitle = 2131886224;

    public static int Profile_MyReceiptsItemText = 2131886225;

    public static int Profile_Notifications = 2131886226;

    public static int Profile_PersonalDataDeletionDialogBtnNegative = 2131886227;

    public static int Profile_PersonalDataDeletionDialogBtnPositive = 2131886228;

    public static int Profile_PersonalDataDeletionDialogMessage = 2131886229;

    public static int Profile_PersonalDataDeletionDialogTitle = 2131886230;

    public static int Profile_Profile = 2131886231;

    public static int Profile_ScreenTitle = 2131886232;

    public static int Profile_UserProfile = 2131886233;

    public static int Profile_VersionText = 2131886234;

    public static int Receipt_ContactsUsText = 2131886235;

    public static int Receipt_Employee = 2131886236;

    public static int Receipt_MortgageTotalText = 2131886237;

    public static int Receipt_OtherProblemsText = 2131886238;

    public static int Receipt_PaymentCompletedText = 2131886239;

    public static int Receipt_PaymentMethod = 2131886240;

    public static int Receipt_PaymentReference = 2131886241;

    public static int Receipt_PaymentTime = 2131886242;

    public static int Receipt_StaffDiscountTitle = 2131886243;

    public static int Receipt_Title = 2131886244;

    public static int Receipt_TotalText = 2131886245;

    public static int Receipt_VatTotalText = 2131886246;

    public static int Receipts_ReceiptItemTotalText = 2131886247;

    public static int Receipts_Title = 2131886248;

    public static int S02_BenefitButton = 2131886249;

    public static int S02_BenefitsPeriodButton = 2131886250;

    public static int S1010C2_BtnNext = 2131886251;

    public static int S1010C2_BtnSkipGenderSelection = 2131886252;

    public static int S1010C2_Continue = 2131886253;

    public static int S1010C2_Female = 2131886254;

    public static int S1010C2_GuestLink = 2131886255;

    public static int S1010C2_Male = 2131886256;

    public static int S1010C2_Title = 2131886257;

    public static int S1010C2_Undef = 2131886258;

    public static int S1032_DialogBtnNegative = 2131886259;

    public static int S1032_DialogBtnPositive = 2131886260;

    public static int S1032_DialogText = 2131886261;

    public static int S1032_DialogTitle = 2131886262;

    public static int S1033_DialogBtnNegative = 2131886263;

    public static int S1033_DialogBtnPositive = 2131886264;

    public static int S1033_DialogText = 2131886265;

    public static int S1033_DialogTitle = 2131886266;

    public static int S1034_DialogBtnNegative = 2131886267;

    public static int S1034_DialogBtnPositive = 2131886268;

    public static int S1034_DialogText = 2131886269;

    public static int S1034_DialogTitle = 2131886270;

    public static int S1036_btn_negative = 2131886271;

    public static int S1036_btn_positive = 2131886272;

    public static int S1036_footnote = 2131886273;

    public static int S1036_par1 = 2131886274;

    public static int S1036_par2 = 2131886275;

    public static int S1036_par3 = 2131886276;

    public static int S1036_title = 2131886277;

    public static int S109_NotificationPermissionDialogBtnAllow = 2131886278;

    public static int S109_NotificationPermissionDialogBtnDeny = 2131886279;

    public static int S109_NotificationPermissionDialogDetails = 2131886280;

    public static int S109_NotificationPermissionDialogTitle = 2131886281;

    public static int S11_MyDayExpiredHeadline = 2131886282;

    public static int S11_MyDayExpiredText = 2131886283;

    public static int S21_BenefitLink = 2131886284;

    public static int S21_BenefitSoldoutTriangle = 2131886285;

    public static int S21_BenefitUsedTriangle = 2131886286;

    public static int S21_RedeemButton = 2131886287;

    public static int S21_RedeemPromptHeader = 2131886288;

    public static int S21_RedeemPromptNoButton = 2131886289;

    public static int S21_RedeemPromptText = 2131886290;

    public static int S21_RedeemPromptYesButton = 2131886291;

    public static int S21_ScreenHeader = 2131886292;

    public static int S21_TimerText = 2131886293;

    public static int S50_TermsAndConditionsLinkTitle = 2131886294;

    public static int S606_Title = 2131886295;

    public static int S802_BtnActivated = 2131886296;

    public static int S802_SurpriseActivatedSnackbar = 2131886297;

    public static int Snackbar_CloseButton = 2131886298;

    public static int StoreBox_CardExpDate_inlist = 2131886299;

    public static int StoreBox_DeleteCard_btn_cancel = 2131886300;

    public static int StoreBox_DeleteCard_btn_confirm = 2131886301;

    public static int StoreBox_DeleteCard_message = 2131886302;

    public static int StoreBox_DeleteCard_title = 2131886303;

    public static int Storebox_1030_btn_entercard = 2131886304;

    public static int Storebox_1030_btn_enterothercard = 2131886305;

    public static int Storebox_1030_btn_rightcard = 2131886306;

    public static int Storebox_1030_btn_scan = 2131886307;

    public static int Storebox_1030_btn_skip = 2131886308;

    public static int Storebox_1030_details = 2131886309;

    public static int Storebox_1030_details_withcard = 2131886310;

    public static int Storebox_1030_title = 2131886311;

    public static int Storebox_1031d_btn_close = 2131886312;

    public static int Storebox_1031d_details = 2131886313;

    public static int Storebox_1031d_title = 2131886314;

    public static int Storebox_1035b_btn_addfirstcard = 2131886315;

    public static int Storebox_1035b_details = 2131886316;

    public static int Storebox_1035b_title = 2131886317;

    public static int Storebox_AddNewCard_appbar = 2131886318;

    public static int Storebox_CardsList_appbar = 2131886319;

    public static int Storebox_CardsList_btn_addcard = 2131886320;

    public static int Stores_CallToUs = 2131886321;

    public static int Stores_Closed = 2131886322;

    public static int Stores_Contacts = 2131886323;

    public static int Stores_DayFri = 2131886324;

    public static int Stores_DayMon = 2131886325;

    public static int Stores_DaySat = 2131886326;

    public static int Stores_DaySun = 2131886327;

    public static int Stores_DayThu = 2131886328;

    public static int Stores_DayTue = 2131886329;

    public static int Stores_DayWed = 2131886330;

    public static int Stores_Directions = 2131886331;

    public static int Stores_ForsideCard_OpenToday_Android = 2131886332;

    public static int Stores_NoGMapsAvailable = 2131886333;

    public static int Stores_OpeningHours = 2131886334;

    public static int Stores_OpeningHoursLine1 = 2131886335;

    public static int Stores_OpeningHoursLine2 = 2131886336;

    public static int Stores_StoreFrontCardSocialTitle = 2131886337;

    public static int Stores_WriteToUs = 2131886338;

    public static int Stroes_StoreFrontCardTitle = 2131886339;

    public static int WebShopLoading = 2131886340;

    public static int activate_aalborg = 2131886370;

    public static int activate_aarhus = 2131886371;

    public static int activate_benefit = 2131886372;

    public static int advisory_lock_error_message = 2131886373;

    public static int api_emar_id = 2131886375;

    public static int api_emar_pass = 2131886376;

    public static int api_endpoint_heimdal = 2131886377;

    public static int api_gygia_key = 2131886378;

    public static int app_api_language = 2131886379;

    public static int app_full_application_name = 2131886380;

    public static int app_gdpr_personal_data_removal_url = 2131886381;

    public static int app_name = 2131886382;

    public static int app_technical_name = 2131886383;

    public static int benefit_activated_btn = 2131886405;

    public static int benefit_activated_with_store_btn = 2131886406;

    public static int com_crashlytics_android_build_id = 2131886433;

    public static int common_ok = 2131887105;

    public static int consents_api_url = 2131887104;

    public static int csconfig_zendesk_appid = 2131886485;

    public static int csconfig_zendesk_chat_department_id = 2131886486;

    public static int csconfig_zendesk_chat_department_name = 2131886487;

    public static int csconfig_zendesk_chat_id = 2131886488;

    public static int csconfig_zendesk_chat_tag = 2131886489;

    public static int csconfig_zendesk_oauthid = 2131886490;

    public static int csconfig_zendesk_support_brandid = 2131886491;

    public static int csconfig_zendesk_url = 2131886492;

    public static int default_web_client_id = 2131886527;

    public static int devsupport_resmarker = 2131886534;

    public static int email_contact_us = 2131886539;

    public static int email_contact_us_subject = 2131886540;

    public static int emarsys_application_code = 2131886541;

    public static int emarsys_merchant_id = 2131886542;

    public static int facebook_app_id = 2131886552;

    public static int firebase_database_url = 2131886556;

    public static int force_relogin_err_body = 2131886557;

    public static int force_relogin_err_title = 2131886558;

    public static int gcm_defaultSenderId = 2131886559;

    public static int generic_dialog_btn_no = 2131886560;

    public static int generic_dialog_btn_ok = 2131886561;

    public static int generic_dialog_btn_yes = 2131886562;

    public static int generic_error_dialog_title = 2131886563;

    public static int google_api_key = 2131886564;

    public static int google_app_id = 2131886565;

    public static int google_crash_reporting_api_key = 2131886566;

    public static int google_storage_bucket = 2131886567;

    public static int hours_short = 2131886573;

    public static int idp_intercept_url_cancel = 2131886576;

    public static int idp_intercept_url_token = 2131886577;

    public static int idp_push_data_url = 2131886578;

    public static int idp_token_service_url = 2131886579;

    public static int idp_url = 2131886580;

    public static int idp_url_with_email = 2131886581;

    public static int minutes_short = 2131886724;

    public static int now = 2131886790;

    public static int please_wait = 2131886805;

    public static int primary_cards_add_first_card_message = 2131887106;

    public static int primary_cards_add_first_card_message_cta = 2131887107;

    public static int primary_cards_add_first_card_message_cta_later = 2131887108;

    public static int primary_cards_add_first_card_message_title = 2131887109;

    public static int project_id = 2131886808;

    public static int read_more = 2131886819;

    public static int read_more_about_myday = 2131886820;

    public static int sans_serif = 2131886855;

    public static int seconds_short = 2131886862;

    public static int shopping_launch_post_url = 2131886865;

    public static int shopping_redirect_url = 2131886866;

    public static int syserr_day_not_found = 2131886883;

    public static int unexpected_error_generic_text = 2131886900;

    public static int url_app_terms = 2131886901;

    public static int url_cs_facebook = 2131886902;

    public static int url_cs_facebook_int = 2131886903;

    public static int url_cs_instagram = 2131886904;

    public static int url_cs_instagram_int = 2131886905;

    public static int url_tos = 2131886906;

    public static int url_update_app = 2131886907;

    public static int yesterday = 2131886913;

    public static int zch_offline_form_welcome_message = 2131886958;

    public static int zendesk_out_of_hrs = 2131886977;
  }

  public static final class style {
    private style() {
    }

    public static int AppBottomSheetsDialogStyle = 2131951627;

    public static int AppBottomSheetsDialogTheme = 2131951628;

    public static int AppDialogTheme = 2131951629;

    public static int AppTheme = 2131951630;

    public static int AppTheme_Login = 2131951631;

    public static int AppTheme_MainScreenTheme = 2131951632;

    public static int AppTheme_MyDayPeriod = 2131951633;

    public static int BottomNavigationTextAppearance = 2131951921;

    public static int CS = 2131951922;

    public static int CS_Button = 2131951923;

    public static int CS_Button_Square = 2131951924;

    public static int CS_Button_Square_Black = 2131951925;

    public static int CS_Button_Square_Danger = 2131951926;

    public static int CS_Button_Square_Gold = 2131951927;

    public static int CS_Button_Square_Gold_Solid = 2131951928;

    public static int CS_Button_Square_Olive = 2131951929;

    public static int CS_Button_Square_OliveDark = 2131951931;

    public static int CS_Button_Square_Olive_AsRadioButton = 2131951930;

    public static int CS_Button_Square_White = 2131951932;

    public static int CS_Button_Square_WhiteSolid = 2131951933;

    public static int MarketingConsentSwitch = 2131951947;

    public static int MyZendeskTheme = 2131952029;

    public static int MyZendeskToolbarTheme = 2131952030;

    public static int SplashTheme = 2131952172;

    public static int Typography = 2131952519;

    public static int Typography_Text = 2131952520;

    public static int Typography_Text_Black = 2131952521;

    public static int Typography_Text_Bold = 2131952522;

    public static int Typography_Text_Bold_Italic = 2131952523;

    public static int Typography_Text_Condensed = 2131952524;

    public static int Typography_Text_Condensed_Bold = 2131952525;

    public static int Typography_Text_Condensed_Bold_Italic = 2131952526;

    public static int Typography_Text_Condensed_Italic = 2131952527;

    public static int Typography_Text_Condensed_Regular = 2131952528;

    public static int Typography_Text_Italic = 2131952529;

    public static int Typography_Text_Light = 2131952530;

    public static int Typography_Text_Light_Italic = 2131952531;

    public static int Typography_Text_Medium = 2131952532;

    public static int Typography_Text_Medium_Italic = 2131952533;

    public static int Typography_Text_Regular = 2131952534;

    public static int Typography_Text_Thin = 2131952535;

    public static int Typography_Text_Thin_Italic = 2131952536;
  }

  public static final class styleable {
    private styleable() {
    }

    public static int[] AvatarView = new int[] {
        2130968655, 2130968656, 2130968909, 2130969386, 2130969768, 2130969769, 2130969948, 2130970110
    };

    public static int AvatarView_avatarSize = 0;

    public static int AvatarView_avatarSrc = 1;

    public static int AvatarView_colorPalette = 2;

    public static int AvatarView_labelSrc = 3;

    public static int AvatarView_outlineColor = 4;

    public static int AvatarView_outlineSize = 5;

    public static int AvatarView_showLabel = 6;

    public static int AvatarView_textColor = 7;

    public static int[] DayPickerView = new int[] {
        2130968766, 2130968880, 2130968881, 2130968884, 2130968885, 2130968910, 2130968925, 2130968926, 2130969034,
        2130969111, 2130969140, 2130969207, 2130969278, 2130969393, 2130969923, 2130970128, 2130970129, 2130970130
    };

    public static int DayPickerView_calendarHeight = 0;

    public static int DayPickerView_colorCurrentDay = 1;

    public static int DayPickerView_colorDayName = 2;

    public static int DayPickerView_colorMonthName = 3;

    public static int DayPickerView_colorNormalDay = 4;

    public static int DayPickerView_colorPreviousDay = 5;

    public static int DayPickerView_colorSelectedDayBackground = 6;

    public static int DayPickerView_colorSelectedDayText = 7;

    public static int DayPickerView_currentDaySelected = 8;

    public static int DayPickerView_drawRoundRect = 9;

    public static int DayPickerView_enablePreviousDay = 10;

    public static int DayPickerView_firstMonth = 11;

    public static int DayPickerView_headerMonthHeight = 12;

    public static int DayPickerView_lastMonth = 13;

    public static int DayPickerView_selectedDayRadius = 14;

    public static int DayPickerView_textSizeDay = 15;

    public static int DayPickerView_textSizeDayName = 16;

    public static int DayPickerView_textSizeMonth = 17;

    public static int[] DsgToolbar = new int[] {
        2130970187, 2130970188, 2130970189, 2130970190, 2130970191, 2130970192
    };

    public static int DsgToolbar_toolbar_bg_color = 0;

    public static int DsgToolbar_toolbar_closable = 1;

    public static int DsgToolbar_toolbar_navicon_color = 2;

    public static int DsgToolbar_toolbar_navigable = 3;

    public static int DsgToolbar_toolbar_title = 4;

    public static int DsgToolbar_toolbar_title_color = 5;

    public static int[] RatioRelativeLayout = new int[] {
        2130969877
    };

    public static int RatioRelativeLayout_ratio = 0;

    public static int[] TriangleLabelView = new int[] {
        2130968660, 2130968983, 2130969384, 2130969385, 2130969388, 2130969852, 2130969853, 2130969854, 2130969855,
        2130969916, 2130969917, 2130969918, 2130969919
    };

    public static int TriangleLabelView_backgroundColor = 0;

    public static int TriangleLabelView_corner = 1;

    public static int TriangleLabelView_labelBottomPadding = 2;

    public static int TriangleLabelView_labelCenterPadding = 3;

    public static int TriangleLabelView_labelTopPadding = 4;

    public static int TriangleLabelView_primaryText = 5;

    public static int TriangleLabelView_primaryTextColor = 6;

    public static int TriangleLabelView_primaryTextSize = 7;

    public static int TriangleLabelView_primaryTextStyle = 8;

    public static int TriangleLabelView_secondaryText = 9;

    public static int TriangleLabelView_secondaryTextColor = 10;

    public static int TriangleLabelView_secondaryTextSize = 11;

    public static int TriangleLabelView_secondaryTextStyle = 12;
  }

  public static final class transition {
    private transition() {
    }

    public static int fadenoflash = 2132082688;

    public static int sharemelementsdefault = 2132082689;
  }
}
