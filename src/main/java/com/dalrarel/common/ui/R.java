package com.dalrarel.common.ui;

public final class R {
  private R() {}

  public static final class anim {
    public static int fade_in_anim = 2130771997;

    public static int fade_out_anim = 2130771998;

    public static int fall_down_anim = 2130771999;

    public static int left_in_anim = 2130772002;

    public static int left_out_anim = 2130772003;

    public static int right_in_anim = 2130772021;

    public static int right_out_anim = 2130772022;

    private anim() {}
  }

  public static final class attr {
    public static int actionText = 2130968614;

    public static int check_isChecked = 2130968783;

    public static int check_isLink = 2130968784;

    public static int check_text = 2130968785;

    public static int chipGroupStyle = 2130968801;

    public static int chipStyleChoice = 2130968817;

    public static int chipStyleFilter = 2130968818;

    public static int colorAppBackground = 2130968856;

    public static int colorBattery = 2130968859;

    public static int colorBatteryFull = 2130968860;

    public static int colorBatteryHigh = 2130968861;

    public static int colorBatteryLow = 2130968862;

    public static int colorBatteryMedium = 2130968863;

    public static int commentTitle = 2130968930;

    public static int dropdown_options = 2130969042;

    public static int editTextIsEditable = 2130969047;

    public static int editTextIsSingleLine = 2130969048;

    public static int errorText = 2130969076;

    public static int error_tint = 2130969079;

    public static int firstIndicator = 2130969126;

    public static int fourIndicator = 2130969176;

    public static int hasBottomDivider = 2130969185;

    public static int hasTopDivider = 2130969186;

    public static int helpText = 2130969189;

    public static int hintText = 2130969201;

    public static int iconRes = 2130969213;

    public static int info_text = 2130969238;

    public static int inputDataType = 2130969240;

    public static int input_data_type = 2130969241;

    public static int input_date_format = 2130969242;

    public static int input_decimal_separator = 2130969243;

    public static int input_enable_toggle_password = 2130969244;

    public static int input_hint_text = 2130969245;

    public static int input_is_decimal = 2130969246;

    public static int input_max_value = 2130969247;

    public static int input_min_value = 2130969248;

    public static int input_password_toggle_hidden_text = 2130969249;

    public static int input_password_toggle_show_text = 2130969250;

    public static int input_scale = 2130969251;

    public static int input_underline = 2130969252;

    public static int input_unit_text = 2130969253;

    public static int input_value_text = 2130969254;

    public static int isIndicator = 2130969257;

    public static int label = 2130969296;

    public static int labelAlign = 2130969297;

    public static int labelAppearanceStyle = 2130969298;

    public static int labelSize = 2130969300;

    public static int labelText = 2130969302;

    public static int label_text = 2130969304;

    public static int levelColor = 2130969386;

    public static int levelNumberColor = 2130969387;

    public static int menuItemOneBackgroundInside = 2130969700;

    public static int menuItemOneBackgroundOutside = 2130969701;

    public static int menuItemOneBackgroundRing = 2130969702;

    public static int menuItemOneState = 2130969703;

    public static int metricBottomTitle = 2130969705;

    public static int metricBottomTitleAlign = 2130969706;

    public static int metricBottomTitleAppearanceStyle = 2130969707;

    public static int metricBottomTitleSingleLine = 2130969708;

    public static int metricBottomTitleVisible = 2130969709;

    public static int metricHourFormat = 2130969710;

    public static int metricIconSrc = 2130969711;

    public static int metricIconVisible = 2130969712;

    public static int metricLabel = 2130969713;

    public static int metricLabelColor = 2130969714;

    public static int metricPercentage = 2130969715;

    public static int metricPercentageColor = 2130969716;

    public static int metricShowInGMT = 2130969717;

    public static int metricSizeMode = 2130969718;

    public static int metricTextData = 2130969719;

    public static int metricTextDataColor = 2130969720;

    public static int metricTimeAppearanceStyle = 2130969721;

    public static int metricTimeFormat = 2130969722;

    public static int metricTimeInSeconds = 2130969723;

    public static int metricTimeIsDuration = 2130969724;

    public static int metricTimePercentage = 2130969725;

    public static int metricTimePercentageColor = 2130969726;

    public static int metricTimeSeconds = 2130969727;

    public static int metricTopTitle = 2130969728;

    public static int metricTopTitleAdaptedTo = 2130969729;

    public static int metricTopTitleAlign = 2130969730;

    public static int metricTopTitleAppearanceStyle = 2130969731;

    public static int metricTopTitleSingleLine = 2130969732;

    public static int metricTopTitleVisible = 2130969733;

    public static int metricUnit = 2130969734;

    public static int metricUnitAlign = 2130969735;

    public static int metricUnitAppearanceStyle = 2130969736;

    public static int metricUnitVisible = 2130969737;

    public static int metricValue = 2130969738;

    public static int metricValueAppearanceStyle = 2130969739;

    public static int negativeTextButtonDialog = 2130969827;

    public static int nullable = 2130969831;

    public static int positiveTextButtonDialog = 2130969891;

    public static int preferenceStyleType = 2130969892;

    public static int read_only = 2130969917;

    public static int secondIndicator = 2130969950;

    public static int selectionRequired = 2130969959;

    public static int separator = 2130969961;

    public static int separator_tint = 2130969962;

    public static int shapeableImageAppearance = 2130969975;

    public static int shapeableImageSize = 2130969976;

    public static int shapeableImageSrc = 2130969977;

    public static int singleLine = 2130969996;

    public static int singleSelection = 2130969997;

    public static int sliderBarIcon = 2130969999;

    public static int sliderBarStepSize = 2130970000;

    public static int sliderBarUnit = 2130970001;

    public static int sliderBarValueFrom = 2130970002;

    public static int sliderBarValueTo = 2130970003;

    public static int sliderDisabledText = 2130970004;

    public static int sliderStepSize = 2130970005;

    public static int sliderUnit = 2130970007;

    public static int sliderValueFrom = 2130970008;

    public static int sliderValueTo = 2130970009;

    public static int subtitleText = 2130970076;

    public static int subtitleTextColor = 2130970078;

    public static int themePrimaryColor = 2130970190;

    public static int themePrimaryColorText = 2130970191;

    public static int thirdIndicator = 2130970193;

    public static int titleDialog = 2130970221;

    public static int titleText = 2130970230;

    public static int titleTextColor = 2130970232;

    public static int type = 2130970275;

    public static int value = 2130970294;

    public static int valueAlign = 2130970295;

    public static int valueSize = 2130970296;

    public static int valueText = 2130970297;

    public static int valueType = 2130970298;

    public static int vectorImage = 2130970300;

    private attr() {}
  }

  public static final class bool {
    public static int isLightMode = 2131034117;

    private bool() {}
  }

  public static final class color {
    public static int actionMenuTextColor = 2131099675;

    public static int activity_difficulty_hard = 2131099676;

    public static int activity_difficulty_low = 2131099677;

    public static int activity_difficulty_medium = 2131099678;

    public static int activity_mileage_bar_background = 2131099679;

    public static int activity_terrain_type_mountain = 2131099680;

    public static int activity_terrain_type_road = 2131099681;

    public static int activity_terrain_type_trail = 2131099682;

    public static int alert_priority_high_color = 2131099683;

    public static int alert_priority_low_color = 2131099684;

    public static int alert_priority_medium_color = 2131099685;

    public static int app_bar_shadow = 2131099688;

    public static int aquamarine = 2131099689;

    public static int auto_paused_background = 2131099690;

    public static int barAssistActive = 2131099695;

    public static int barAssistActiveText = 2131099696;

    public static int barAssistDescription = 2131099697;

    public static int barAssistInactive = 2131099698;

    public static int barAssistInactiveText = 2131099699;

    public static int batteryBarActive = 2131099700;

    public static int batteryBarInactive = 2131099701;

    public static int batteryCircleGreen = 2131099702;

    public static int bpm_zone_hard = 2131099704;

    public static int bpm_zone_light = 2131099705;

    public static int bpm_zone_maximum = 2131099706;

    public static int bpm_zone_moderate = 2131099707;

    public static int bpm_zone_null = 2131099708;

    public static int bpm_zone_very_light = 2131099709;

    public static int calendar_day_color = 2131099722;

    public static int colorAppBackground = 2131099729;

    public static int colorAppBackgroundAlpha0 = 2131099730;

    public static int colorAppBackgroundDisabled = 2131099731;

    public static int colorAppBackgroundVariant = 2131099732;

    public static int colorAppDefaultText = 2131099733;

    public static int colorAppDefaultTint = 2131099734;

    public static int colorAppError = 2131099735;

    public static int colorAppGray = 2131099736;

    public static int colorAppInactive = 2131099737;

    public static int colorAppLightBlue = 2131099738;

    public static int colorAppLightGreen = 2131099739;

    public static int colorAppLightOrange = 2131099740;

    public static int colorAppListItemDivider = 2131099741;

    public static int colorAppLogoDalrarel = 2131099742;

    public static int colorAppLogoDalrarelBackground = 2131099743;

    public static int colorAppLogoDalrarelPremiumPack = 2131099744;

    public static int colorAppOceanBlue = 2131099745;

    public static int colorAppOnBackground = 2131099746;

    public static int colorAppOnBackgroundDisabled = 2131099747;

    public static int colorAppOnBackgroundVariant = 2131099748;

    public static int colorAppOnError = 2131099749;

    public static int colorAppOnPrimary = 2131099750;

    public static int colorAppOnSecondary = 2131099751;

    public static int colorAppOnSurface = 2131099752;

    public static int colorAppPink = 2131099753;

    public static int colorAppPrimary = 2131099754;

    public static int colorAppPrimaryVariant = 2131099755;

    public static int colorAppPurple = 2131099756;

    public static int colorAppRedCoral = 2131099757;

    public static int colorAppSecondary = 2131099758;

    public static int colorAppSecondaryVariant = 2131099759;

    public static int colorAppStravaOrange = 2131099760;

    public static int colorAppSuccess = 2131099761;

    public static int colorAppSurface = 2131099762;

    public static int colorAppTextInputEditText = 2131099763;

    public static int colorAppTextInputEditTextHelpText = 2131099764;

    public static int colorAppWarning = 2131099765;

    public static int colorAppYellow = 2131099766;

    public static int colorBlackButton = 2131099767;

    public static int colorDalrarelPrimaryBlue = 2131099769;

    public static int colorDalrarelPrimaryCotton = 2131099770;

    public static int colorDalrarelPrimaryDarkBlue = 2131099771;

    public static int colorDalrarelPrimaryElectrifyingGreen = 2131099772;

    public static int colorDalrarelPrimaryForestGreen = 2131099773;

    public static int colorDalrarelPrimaryFrostBlue = 2131099774;

    public static int colorDalrarelPrimaryGray = 2131099775;

    public static int colorDalrarelPrimaryOceanBlue = 2131099776;

    public static int colorDalrarelPrimaryOlive = 2131099777;

    public static int colorDalrarelSecondaryRed = 2131099778;

    public static int colorDalrarelSecondaryRuby = 2131099779;

    public static int colorDalrarelSecondarySteelBlack = 2131099780;

    public static int colorDalrarelSecondarySteelGray = 2131099781;

    public static int colorDalrarelSecondaryViolet = 2131099782;

    public static int colorDalrarelSecondaryYellow = 2131099783;

    public static int colorStatsDisconnected = 2131099795;

    public static int colorWhiteButton = 2131099797;

    public static int color_home_bike_tint = 2131099798;

    public static int color_motor_map_progress = 2131099799;

    public static int color_motor_map_progress_dimmed = 2131099800;

    public static int color_motor_mode_background = 2131099801;

    public static int color_motor_mode_background_selected = 2131099802;

    public static int color_motor_mode_icon = 2131099803;

    public static int color_motor_mode_icon_selected = 2131099804;

    public static int color_motor_mode_text = 2131099805;

    public static int color_motor_mode_text_selected = 2131099806;

    public static int color_onboarding_tabLayout_background = 2131099807;

    public static int crimsonRed = 2131099819;

    public static int cycling_mode_disabled = 2131099820;

    public static int cycling_mode_enabled = 2131099821;

    public static int dialogBackground = 2131099867;

    public static int dialogFotaBackground = 2131099868;

    public static int divider_selector_color_onbackground = 2131099873;

    public static int electricBlue = 2131099874;

    public static int engine_3map_assist_1_eco = 2131099875;

    public static int engine_3map_assist_2_power = 2131099876;

    public static int engine_3map_assist_3_boost = 2131099877;

    public static int engine_4map_assist_1_eco = 2131099878;

    public static int engine_4map_assist_2_power = 2131099879;

    public static int engine_4map_assist_3_boost = 2131099880;

    public static int engine_4map_assist_4_custom = 2131099881;

    public static int engine_map_assist_number = 2131099882;

    public static int engine_map_preset_disabled_text = 2131099883;

    public static int engine_map_preset_enabled_text = 2131099884;

    public static int engine_map_value = 2131099885;

    public static int engine_maps_info_i = 2131099886;

    public static int enginemap_btn_levels_color_selector = 2131099887;

    public static int field_stars_background_color = 2131099890;

    public static int field_stars_selected_color = 2131099891;

    public static int flamingo = 2131099892;

    public static int gold = 2131099895;

    public static int goldenBrown = 2131099896;

    public static int gps_signal_qa_bad_or_off = 2131099897;

    public static int gps_signal_qa_good = 2131099898;

    public static int greySecondaryBike = 2131099899;

    public static int iconFotaProgressDialog = 2131099903;

    public static int item_navbar_color_inactive = 2131099904;

    public static int level_0 = 2131099905;

    public static int level_0_bh = 2131099906;

    public static int level_0_legend = 2131099907;

    public static int level_1 = 2131099908;

    public static int level_1_bh = 2131099909;

    public static int level_1_legend = 2131099910;

    public static int level_2 = 2131099911;

    public static int level_2_bh = 2131099912;

    public static int level_2_legend = 2131099913;

    public static int level_3 = 2131099914;

    public static int level_3_bh = 2131099915;

    public static int level_3_legend = 2131099916;

    public static int level_4 = 2131099917;

    public static int level_4_bh = 2131099918;

    public static int level_4_legend = 2131099919;

    public static int level_5 = 2131099920;

    public static int level_5_bh = 2131099921;

    public static int level_5_legend = 2131099922;

    public static int level_walk = 2131099923;

    public static int lights_off = 2131099924;

    public static int lights_on = 2131099925;

    public static int limeGreen = 2131099926;

    public static int material_button_color_on_primary_danger = 2131100414;

    public static int material_button_color_on_primary_standard = 2131100415;

    public static int material_button_color_on_primary_standard_inverse = 2131100416;

    public static int material_button_color_primary_danger = 2131100417;

    public static int material_button_color_primary_standard = 2131100418;

    public static int material_button_color_primary_standard_inverse = 2131100419;

    public static int material_edit_text_hint_text_color = 2131100489;

    public static int material_edittext_help_text_color = 2131100490;

    public static int material_text_input_layout_box_background_color = 2131100570;

    public static int monitor_buttons_selector_color = 2131100582;

    public static int monochromeBg = 2131100583;

    public static int monochromeText = 2131100584;

    public static int motor_map_level_1 = 2131100585;

    public static int motor_map_level_2 = 2131100586;

    public static int motor_map_level_3 = 2131100587;

    public static int navigationIconColor = 2131100643;

    public static int oneBackgroundInside = 2131100647;

    public static int oneBackgroundOutside = 2131100648;

    public static int oneBackgroundRing = 2131100649;

    public static int passionRed = 2131100650;

    public static int presettings_background_option = 2131100651;

    public static int presettings_background_selected_option = 2131100652;

    public static int presettings_eshifters_icon = 2131100653;

    public static int presettings_ripple_option = 2131100654;

    public static int presettings_ripple_selected_option = 2131100655;

    public static int presettings_tint_option = 2131100656;

    public static int presettings_tint_selected_option = 2131100657;

    public static int primary_selector_color = 2131100662;

    public static int purpleByzantium = 2131100667;

    public static int rating_bar_color = 2131100669;

    public static int selector_motor_map_bg_color = 2131100681;

    public static int selector_motor_map_icon_color = 2131100682;

    public static int selector_motor_map_text_color = 2131100683;

    public static int skyBlue = 2131100684;

    public static int sliderInactiveColor = 2131100685;

    public static int text_appearance_color_onbackground = 2131100693;

    public static int turquoise = 2131100697;

    public static int upgradeAlertColorBackground = 2131100698;

    public static int white = 2131100699;

    public static int whiteColor = 2131100700;

    private color() {}
  }

  public static final class dimen {
    public static int activities_milleage_total_value_margin_top = 2131165271;

    public static int activities_milleage_values_margin_end = 2131165272;

    public static int activity_millage_bar_height = 2131165282;

    public static int app_bar_height = 2131165287;

    public static int app_bar_height_you_screen = 2131165288;

    public static int app_corner_radius = 2131165289;

    public static int app_icon_size_list = 2131165290;

    public static int app_margin_large = 2131165291;

    public static int app_margin_medium = 2131165292;

    public static int app_margin_small = 2131165293;

    public static int app_margin_xlarge = 2131165294;

    public static int app_margin_xsmall = 2131165295;

    public static int app_margin_xxlarge = 2131165296;

    public static int app_padding_large = 2131165297;

    public static int app_padding_medium = 2131165298;

    public static int app_padding_small = 2131165299;

    public static int app_padding_xlarge = 2131165300;

    public static int app_premium_pack_height = 2131165301;

    public static int app_title_screen_padding_bottom = 2131165302;

    public static int app_title_screen_padding_top = 2131165303;

    public static int ble_device_list_item_padding_bottom = 2131165308;

    public static int ble_device_list_item_padding_top = 2131165309;

    public static int ble_device_list_item_signal_icon_size = 2131165310;

    public static int ble_device_list_item_text_size = 2131165311;

    public static int ble_devices_results_help_text_bottom_margin = 2131165312;

    public static int ble_devices_results_help_text_top_margin = 2131165313;

    public static int ble_devices_results_list_bottom_margin = 2131165314;

    public static int ble_devices_results_list_top_margin = 2131165315;

    public static int ble_devices_results_search_again_button_margin_bottom = 2131165316;

    public static int buttons_corner_radius = 2131165325;

    public static int buttons_elevation = 2131165326;

    public static int buttons_large_icon_padding = 2131165327;

    public static int buttons_large_padding_start = 2131165328;

    public static int buttons_large_text_size = 2131165329;

    public static int common_big_margin = 2131165335;

    public static int common_big_radius = 2131165336;

    public static int common_margin = 2131165337;

    public static int common_padding = 2131165338;

    public static int common_radius = 2131165339;

    public static int cv_monitor_height = 2131165352;

    public static int cv_presettings_height = 2131165353;

    public static int cv_presettings_icon_lines_height = 2131165354;

    public static int cv_strava_integration_height = 2131165355;

    public static int cv_with_bottom_bar_height = 2131165356;

    public static int default_button_corner_radius = 2131165363;

    public static int default_button_stroke_width = 2131165364;

    public static int default_ebike_information_image_height = 2131165365;

    public static int default_ebike_information_image_width = 2131165366;

    public static int default_input_errors_margin_bottom = 2131165367;

    public static int default_input_errors_margin_top = 2131165368;

    public static int default_input_labels_margin_top = 2131165369;

    public static int default_locate_my_ebike_image_height = 2131165370;

    public static int default_locate_my_ebike_image_width = 2131165371;

    public static int default_metric_icon_large_size = 2131165372;

    public static int default_metric_icon_size = 2131165373;

    public static int default_metric_icon_small_size = 2131165374;

    public static int default_metric_label_text_size = 2131165375;

    public static int default_metric_margin_between_values = 2131165376;

    public static int default_metric_unit_large_text_size = 2131165377;

    public static int default_metric_unit_small_text_size = 2131165378;

    public static int default_metric_unit_text_size = 2131165379;

    public static int default_metric_value_large_text_size = 2131165380;

    public static int default_metric_value_small_text_size = 2131165381;

    public static int default_metric_value_text_size = 2131165382;

    public static int default_metric_value_tiny_text_size = 2131165383;

    public static int ebike_device_detail_card_padding_bottom = 2131165440;

    public static int ebike_device_detail_item_margin_end = 2131165441;

    public static int ebike_device_detail_item_margin_start = 2131165442;

    public static int ebike_fota_update_icon_size = 2131165443;

    public static int ebike_information_date_item_height = 2131165444;

    public static int ebike_information_large_text_label_size = 2131165445;

    public static int ebike_information_nested_item_padding = 2131165446;

    public static int ebike_information_small_text_label_size = 2131165447;

    public static int ebike_status_icon_size = 2131165448;

    public static int edit_alias_icon_size = 2131165449;

    public static int enginemap_3map_icon_side = 2131165450;

    public static int enginemap_3map_seekbar_thumb_size = 2131165451;

    public static int enginemap_3map_seekbar_top_margin = 2131165452;

    public static int enginemap_3map_text_size = 2131165453;

    public static int enginemap_3map_vertical_sep = 2131165454;

    public static int enginemap_4map_icon_side = 2131165455;

    public static int enginemap_4map_seekbar_thumb_size = 2131165456;

    public static int enginemap_4map_text_size = 2131165457;

    public static int enginemap_4map_vertical_sep = 2131165458;

    public static int enginemap_4map_view_bottom_padding = 2131165459;

    public static int enginemap_4map_view_top_padding = 2131165460;

    public static int enginemap_maps_view_bottom_margin = 2131165461;

    public static int enginemap_maps_view_top_margin = 2131165462;

    public static int enginemap_seekbar_thumb_disable_size = 2131165463;

    public static int enginemaps_button_save_bottom_margin = 2131165464;

    public static int enginemaps_layout_modes_top_margin = 2131165465;

    public static int enginemaps_text_configure_top_margin = 2131165466;

    public static int enginemaps_text_select_mode_top_margin = 2131165467;

    public static int enginemaps_text_size = 2131165468;

    public static int enginemaps_title_text_size = 2131165469;

    public static int enginemaps_title_top_margin = 2131165470;

    public static int enginemaps_values_mode_icon_width = 2131165471;

    public static int enginemaps_values_mode_text_size = 2131165472;

    public static int enginemaps_values_mode_width = 2131165473;

    public static int explanatory_text_height = 2131165474;

    public static int field_button_password_text_size = 2131165482;

    public static int field_check_height = 2131165483;

    public static int field_check_text_size = 2131165484;

    public static int field_error_text_size = 2131165485;

    public static int field_label_text_size = 2131165486;

    public static int field_labelinfo_text_size = 2131165487;

    public static int field_value_text_size = 2131165488;

    public static int health_hr_zones_chart_height = 2131165493;

    public static int landing_face_id_size = 2131165511;

    public static int lce_error_icon = 2131165512;

    public static int list_item_separation_height = 2131165513;

    public static int dalrarel_logo_height = 2131165876;

    public static int dalrarel_logo_width = 2131165877;

    public static int material_box_background_alpha_color = 2131165971;

    public static int material_button_corner_radius = 2131165972;

    public static int material_button_elevation = 2131165973;

    public static int material_button_large_height = 2131165974;

    public static int material_button_large_icon_padding = 2131165975;

    public static int material_button_large_icon_size = 2131165976;

    public static int material_button_large_text_size = 2131165977;

    public static int material_button_max_lines = 2131165978;

    public static int material_button_medium_height = 2131165979;

    public static int material_button_medium_icon_padding = 2131165980;

    public static int material_button_medium_icon_size = 2131165981;

    public static int material_button_medium_text_size = 2131165982;

    public static int material_button_padding_end = 2131165983;

    public static int material_button_padding_start = 2131165984;

    public static int material_button_small_height = 2131165985;

    public static int material_button_small_icon_size = 2131165986;

    public static int material_button_small_text_size = 2131165987;

    public static int material_card_header_height = 2131165988;

    public static int material_card_header_padding_bottom = 2131165989;

    public static int material_card_header_padding_top = 2131165990;

    public static int material_card_header_title_margin_start_gone = 2131165991;

    public static int material_card_view_corner_radius = 2131165992;

    public static int material_card_view_elevation = 2131165993;

    public static int material_edit_text_error_text_size = 2131166010;

    public static int material_edit_text_hint_text_size = 2131166011;

    public static int material_list_item_divider_height = 2131166026;

    public static int material_list_item_padding_bottom = 2131166027;

    public static int material_list_item_padding_top = 2131166028;

    public static int medium_elevation = 2131166035;

    public static int menu_error_indicator_size = 2131166036;

    public static int menu_item_height_large = 2131166037;

    public static int menu_item_icon_height = 2131166038;

    public static int menu_item_icon_height_large = 2131166039;

    public static int menu_item_icon_width = 2131166040;

    public static int menu_item_icon_width_large = 2131166041;

    public static int menu_item_large = 2131166042;

    public static int menu_item_large_vertical_separation = 2131166043;

    public static int menu_item_radius_size = 2131166044;

    public static int menu_item_stroke_size = 2131166045;

    public static int menu_item_vertical_separation = 2131166046;

    public static int menu_title_margin_bottom = 2131166047;

    public static int metric_percentage_view_width = 2131166048;

    public static int metric_time_percentage_height = 2131166049;

    public static int metric_time_percentage_label_width = 2131166050;

    public static int metric_time_percentage_margin = 2131166051;

    public static int metric_time_percentage_vertical_margin = 2131166052;

    public static int one_button_elevation = 2131166290;

    public static int one_button_pressed_translationZ = 2131166291;

    public static int one_button_size = 2131166292;

    public static int premium_pack_brand_logo_height = 2131166294;

    public static int premium_pack_brand_logo_width = 2131166295;

    public static int premium_pack_brand_model_height = 2131166296;

    public static int profile_image_size = 2131166306;

    public static int settings_menu_icon_height = 2131166315;

    public static int settings_menu_icon_width = 2131166316;

    public static int settings_menu_item_height = 2131166317;

    public static int shapeable_image_view_large_height = 2131166318;

    public static int shapeable_image_view_large_margin_bottom = 2131166319;

    public static int shapeable_image_view_large_margin_end = 2131166320;

    public static int shapeable_image_view_large_margin_start = 2131166321;

    public static int shapeable_image_view_large_margin_top = 2131166322;

    public static int shapeable_image_view_large_width = 2131166323;

    public static int shapeable_image_view_medium_height = 2131166324;

    public static int shapeable_image_view_medium_margin_bottom = 2131166325;

    public static int shapeable_image_view_medium_margin_end = 2131166326;

    public static int shapeable_image_view_medium_margin_start = 2131166327;

    public static int shapeable_image_view_medium_margin_top = 2131166328;

    public static int shapeable_image_view_medium_rounded_radius = 2131166329;

    public static int shapeable_image_view_medium_width = 2131166330;

    public static int shapeable_image_view_small_height = 2131166331;

    public static int shapeable_image_view_small_margin_bottom = 2131166332;

    public static int shapeable_image_view_small_margin_end = 2131166333;

    public static int shapeable_image_view_small_margin_start = 2131166334;

    public static int shapeable_image_view_small_margin_top = 2131166335;

    public static int shapeable_image_view_small_rounded_radius = 2131166336;

    public static int shapeable_image_view_small_width = 2131166337;

    public static int shapeable_image_view_square_radius = 2131166338;

    public static int slider_active_height = 2131166342;

    public static int slider_inactive_height = 2131166343;

    public static int small_elevation = 2131166345;

    public static int success_view_icon_size = 2131166351;

    public static int tab_layout_icon_size = 2131166353;

    public static int zero_elevation = 2131166369;

    private dimen() {}
  }

  public static final class drawable {
    public static int avatar_default = 2131230849;

    public static int background_corner_radius_bottom = 2131230854;

    public static int bg_motor_map_seekbar = 2131230867;

    public static int bg_seekbar_dimmed = 2131230869;

    public static int bg_seekbar_progress = 2131230870;

    public static int checkfield_error_background = 2131230887;

    public static int common_item_selector = 2131230907;

    public static int common_item_selector_normal = 2131230908;

    public static int common_item_selector_pressed = 2131230909;

    public static int enginemap_bnt_custom_selector = 2131230917;

    public static int enginemap_bnt_eco_selector = 2131230918;

    public static int enginemap_bnt_factory_selector = 2131230919;

    public static int enginemap_bnt_level_1_selector = 2131230920;

    public static int enginemap_bnt_level_2_selector = 2131230921;

    public static int enginemap_bnt_level_3_selector = 2131230922;

    public static int enginemap_bnt_sport_selector = 2131230923;

    public static int enginemap_bnt_urban_selector = 2131230924;

    public static int home_tab_selector = 2131230942;

    public static int ic_activity_type_circular = 2131230959;

    public static int ic_activity_type_linear = 2131230960;

    public static int ic_arrow_back = 2131230968;

    public static int ic_arrow_up = 2131230974;

    public static int ic_assist_level_1 = 2131230978;

    public static int ic_assist_level_2 = 2131230979;

    public static int ic_assist_level_3 = 2131230980;

    public static int ic_assist_level_4 = 2131230981;

    public static int ic_auto_hr_active = 2131230988;

    public static int ic_auto_hr_inactive = 2131230989;

    public static int ic_back_24dp = 2131230991;

    public static int ic_battery = 2131230996;

    public static int ic_battery_home = 2131231000;

    public static int ic_battery_monitor = 2131231002;

    public static int ic_battery_range_extender = 2131231003;

    public static int ic_bike_option_error_ok = 2131231006;

    public static int ic_calendar = 2131231013;

    public static int ic_camera = 2131231021;

    public static int ic_camera_alt_black_24dp = 2131231022;

    public static int ic_check_mail = 2131231025;

    public static int ic_close = 2131231030;

    public static int ic_close_black = 2131231031;

    public static int ic_close_black_24dp = 2131231032;

    public static int ic_close_session = 2131231034;

    public static int ic_delete = 2131231042;

    public static int ic_delete_black_24dp = 2131231043;

    public static int ic_device_battery = 2131231044;

    public static int ic_device_motor = 2131231045;

    public static int ic_device_remote = 2131231046;

    public static int ic_device_sensor = 2131231047;

    public static int ic_engine_map_custom_default = 2131231051;

    public static int ic_engine_map_custom_selected = 2131231052;

    public static int ic_engine_map_eco_default = 2131231053;

    public static int ic_engine_map_eco_selected = 2131231054;

    public static int ic_engine_map_factory_default = 2131231055;

    public static int ic_engine_map_factory_selected = 2131231056;

    public static int ic_engine_map_sport_default = 2131231063;

    public static int ic_engine_map_sport_selected = 2131231064;

    public static int ic_engine_map_urban_default = 2131231065;

    public static int ic_engine_map_urban_selected = 2131231066;

    public static int ic_enginemap_efficient = 2131231067;

    public static int ic_enginemap_efficient_selected = 2131231068;

    public static int ic_enginemap_sport = 2131231069;

    public static int ic_enginemap_sport_selected = 2131231070;

    public static int ic_enginemap_urban = 2131231071;

    public static int ic_enginemap_urban_selected = 2131231072;

    public static int ic_error = 2131231073;

    public static int ic_filters = 2131231078;

    public static int ic_firmware_update_dark = 2131231079;

    public static int ic_firmware_update_light = 2131231080;

    public static int ic_help = 2131231085;

    public static int ic_help_connecting_my_ebike = 2131231086;

    public static int ic_help_ebike_customization = 2131231087;

    public static int ic_help_firmware_recovery = 2131231088;

    public static int ic_help_firmware_update = 2131231089;

    public static int ic_help_heart_rate = 2131231090;

    public static int ic_help_manuals = 2131231091;

    public static int ic_help_tutorials = 2131231092;

    public static int ic_image_no_available = 2131231098;

    public static int ic_info = 2131231100;

    public static int ic_landing_email = 2131231104;

    public static int ic_landing_face_id = 2131231106;

    public static int ic_landing_fingerprint = 2131231108;

    public static int ic_landing_new_account = 2131231109;

    public static int ic_list = 2131231126;

    public static int ic_logo_dalrarel = 2131231128;

    public static int ic_logo_dalrarel_inverse = 2131231129;

    public static int ic_marker_map = 2131231179;

    public static int ic_menu = 2131231180;

    public static int ic_menu_install_battery = 2131231181;

    public static int ic_menu_install_motor = 2131231182;

    public static int ic_menu_install_remote = 2131231183;

    public static int ic_menu_install_sensor = 2131231184;

    public static int ic_motor_map_fixed = 2131231188;

    public static int ic_motor_map_slider_thumb = 2131231189;

    public static int ic_motor_map_slider_thumb_small = 2131231190;

    public static int ic_motor_maps_acceleration = 2131231192;

    public static int ic_motor_maps_max_speed_assist = 2131231194;

    public static int ic_motor_maps_peakpower = 2131231195;

    public static int ic_motor_maps_reacctiveness = 2131231196;

    public static int ic_motor_maps_slider_thumbnail = 2131231197;

    public static int ic_motor_maps_slider_thumbnail_circular = 2131231198;

    public static int ic_motor_mode_eco = 2131231199;

    public static int ic_motor_mode_lab = 2131231200;

    public static int ic_motor_mode_sport = 2131231201;

    public static int ic_motor_mode_urban = 2131231202;

    public static int ic_photo_library_black_24dp = 2131231219;

    public static int ic_retry = 2131231228;

    public static int ic_right_arrow = 2131231230;

    public static int ic_save = 2131231238;

    public static int ic_search_black_24dp = 2131231241;

    public static int ic_send_email = 2131231242;

    public static int ic_set_email = 2131231243;

    public static int ic_set_password = 2131231244;

    public static int ic_settings_activity_options = 2131231247;

    public static int ic_settings_heart_rate = 2131231249;

    public static int ic_settings_language = 2131231250;

    public static int ic_settings_navigation = 2131231251;

    public static int ic_settings_notifications = 2131231252;

    public static int ic_settings_personal = 2131231253;

    public static int ic_settings_security_and_privacy = 2131231255;

    public static int ic_settings_units = 2131231258;

    public static int ic_sign_in = 2131231261;

    public static int ic_signal = 2131231262;

    public static int ic_star = 2131231266;

    public static int ic_strava_brands = 2131231268;

    public static int ic_successfully_dialog_feedback_ok = 2131231271;

    public static int ic_successfully_dialog_ok = 2131231272;

    public static int ic_summary_engineering_mode = 2131231273;

    public static int ic_support_lce_error = 2131231274;

    public static int ic_support_lce_no_data = 2131231275;

    public static int ic_system_error = 2131231278;

    public static int ic_terrain_mountain = 2131231280;

    public static int ic_terrain_road = 2131231281;

    public static int ic_terrain_trail = 2131231282;

    public static int ic_unexcepted_error = 2131231283;

    public static int ic_view = 2131231286;

    public static int ic_week_arrow_right = 2131231289;

    public static int inputfield_background = 2131231333;

    public static int list_divider = 2131231352;

    public static int list_item_selector = 2131231353;

    public static int list_item_selector_normal = 2131231354;

    public static int list_item_selector_pressed = 2131231355;

    public static int maintenance_mode_background = 2131231369;

    public static int seekbar_thumb_engine_3map_assist_1_eco = 2131231905;

    public static int seekbar_thumb_engine_3map_assist_2_power = 2131231906;

    public static int seekbar_thumb_engine_3map_assist_3_boost = 2131231907;

    public static int seekbar_thumb_engine_4map_assist_1_eco = 2131231908;

    public static int seekbar_thumb_engine_4map_assist_2_power = 2131231909;

    public static int seekbar_thumb_engine_4map_assist_3_boost = 2131231910;

    public static int seekbar_thumb_engine_4map_assist_4_custom = 2131231911;

    public static int seekbar_thumb_engine_map_disable = 2131231912;

    public static int splash_background_default = 2131231917;

    public static int splash_bg = 2131231918;

    public static int splashscreen_gc = 2131231920;

    public static int tab_indicator_default = 2131231925;

    public static int tab_indicator_oval_default = 2131231928;

    public static int tab_indicator_oval_selected = 2131231929;

    public static int tab_indicator_selected = 2131231930;

    public static int tab_indicator_selected_without_primary = 2131231931;

    public static int tab_indicator_with_padding = 2131231932;

    public static int tab_indicator_with_padding_selected = 2131231933;

    public static int tab_selector = 2131231935;

    public static int tab_selector_without_primary = 2131231936;

    private drawable() {}
  }

  public static final class font {
    public static int opensans_bold = 2131296256;

    public static int opensans_semibold = 2131296257;

    public static int roboto_black = 2131296258;

    public static int roboto_black_italic = 2131296259;

    public static int roboto_bold = 2131296260;

    public static int roboto_light = 2131296261;

    public static int roboto_light_italic = 2131296262;

    public static int roboto_medium = 2131296263;

    public static int roboto_regular = 2131296264;

    private font() {}
  }

  public static final class id {
    public static int CHECKBOX = 2131361795;

    public static int EMAIL = 2131361797;

    public static int ERROR = 2131361798;

    public static int HH_mm = 2131361803;

    public static int HH_mm_ss = 2131361804;

    public static int LARGE = 2131361805;

    public static int MEDIUM = 2131361806;

    public static int NONE = 2131361808;

    public static int NORMAL = 2131361809;

    public static int NUMBER = 2131361811;

    public static int PASSWORD = 2131361812;

    public static int PHONE = 2131361813;

    public static int RADIO = 2131361814;

    public static int ROUNDED = 2131361816;

    public static int RecoveryModeFragment = 2131361817;

    public static int SMALL = 2131361822;

    public static int SQUARE = 2131361823;

    public static int SWITCH = 2131361824;

    public static int ScrollFields = 2131361826;

    public static int TEXT = 2131361827;

    public static int WARNING = 2131361830;

    public static int aboutSettingsFragment = 2131361831;

    public static int acceleration = 2131361833;

    public static int acceptEmailSwitch = 2131361835;

    public static int acceptLegalContentSwitch = 2131361837;

    public static int actionButton = 2131361873;

    public static int action_global_commonSuccessfullyDialog = 2131361899;

    public static int action_global_legalContentViewerFragment = 2131361904;

    public static int action_global_maintenanceModeFragment = 2131361905;

    public static int action_landingFragment_to_signInFragment = 2131361930;

    public static int action_landingFragment_to_signUpFragment = 2131361931;

    public static int action_manual_menu_to_manualDetailFragment = 2131361932;

    public static int action_search = 2131361950;

    public static int action_securityAndPrivacySettingsFragment_to_aboutSettingsFragment = 2131361951;

    public static int action_securityAndPrivacySettingsFragment_to_activityVisibilityFragment = 2131361952;

    public static int action_securityAndPrivacySettingsFragment_to_changeEmailFragment = 2131361953;

    public static int action_securityAndPrivacySettingsFragment_to_changePasswordFragment = 2131361954;

    public static int action_securityAndPrivacySettingsFragment_to_deleteAccountFragment = 2131361955;

    public static int action_securityAndPrivacySettingsFragment_to_librariesFragment = 2131361956;

    public static int action_securityAndPrivacySettingsFragment_to_termsAndConditionsSettings = 2131361957;

    public static int action_signInFragment_to_rememberPasswordFragment = 2131361967;

    public static int action_signInFragment_to_signUpFragment = 2131361968;

    public static int action_signUpFragment_to_signInFragment = 2131361969;

    public static int action_termsAndConditionsSettings_to_legalContentViewerFragment = 2131361971;

    public static int action_to_manualMenuFragment = 2131361973;

    public static int action_to_recoveryModeFragment = 2131361974;

    public static int action_to_tutorialMenuFragment = 2131361975;

    public static int action_tutorialDetailFragment = 2131361976;

    public static int action_tutorial_menu_to_tutorialDetailFragment = 2131361977;

    public static int action_userProfileFragment_to_changeEmailFragment = 2131361978;

    public static int action_userProfileFragment_to_changePasswordFragment = 2131361979;

    public static int activityVisibilityFragment = 2131362026;

    public static int activity_options_button_connect_strava_text = 2131362109;

    public static int activity_options_button_disconnect_strava_text = 2131362110;

    public static int activity_options_button_save_text = 2131362111;

    public static int activity_options_strava_sync_automatic_text = 2131362112;

    public static int activity_options_strava_sync_manual_text = 2131362113;

    public static int activity_options_textview_activity_upload_strava_mode_title_text = 2131362114;

    public static int activity_options_textview_detect_pause_text = 2131362115;

    public static int activity_options_textview_record_automatic_text = 2131362116;

    public static int activity_options_textview_textfield_visibility_title_text = 2131362117;

    public static int activity_options_textview_title_text = 2131362118;

    public static int activity_options_visibility_private_text = 2131362119;

    public static int activity_options_visibility_public_text = 2131362120;

    public static int alert_ble_enable_dialog_accept_text = 2131362149;

    public static int alert_ble_enable_dialog_message = 2131362150;

    public static int alert_bt_denied_message = 2131362151;

    public static int alert_error_connection_no_internet = 2131362159;

    public static int alert_force_update_accept_text = 2131362165;

    public static int alert_gps_denied_dialog_close_text = 2131362166;

    public static int alert_gps_denied_dialog_settings_text = 2131362167;

    public static int alert_gps_denied_message = 2131362168;

    public static int alert_gps_enable_dialog_accept_text = 2131362169;

    public static int alert_gps_enable_message = 2131362170;

    public static int alert_incorrect_map_reading_button_text = 2131362174;

    public static int alert_incorrect_map_reading_message_text = 2131362175;

    public static int alert_motor_maps_warning_min_recommended_accept_button_text = 2131362178;

    public static int alert_motor_maps_warning_min_recommended_cancel_button_text = 2131362179;

    public static int alert_motor_maps_warning_min_recommended_message = 2131362180;

    public static int androidHelp = 2131362217;

    public static int androidVersionTextView = 2131362218;

    public static int appContentGuidelineMarginBottom = 2131362225;

    public static int appContentGuidelineMarginEnd = 2131362226;

    public static int appContentGuidelineMarginStart = 2131362227;

    public static int appContentGuidelineMarginTop = 2131362228;

    public static int appToolbar = 2131362229;

    public static int appVersionTextView = 2131362231;

    public static int authentification_button_create_account_text = 2131362243;

    public static int authentification_button_email_text = 2131362244;

    public static int authentification_textview_title_text = 2131362245;

    public static int bRememberPassSingIn = 2131362258;

    public static int bSignIn = 2131362260;

    public static int bSignUp = 2131362261;

    public static int barBoost = 2131362266;

    public static int barCustom = 2131362267;

    public static int barEco = 2131362268;

    public static int barEdit = 2131362269;

    public static int barPower = 2131362270;

    public static int barView = 2131362271;

    public static int battPrimary = 2131362286;

    public static int battSecondary = 2131362287;

    public static int biometryImageView = 2131362327;

    public static int boost = 2131362331;

    public static int brandLogoImageView = 2131362338;

    public static int buildNumberTextView = 2131362350;

    public static int buttonAcceptLicence = 2131362351;

    public static int buttonPassword = 2131362355;

    public static int buttonPreferenceView = 2131362356;

    public static int cardContent = 2131362381;

    public static int cardHeader = 2131362382;

    public static int center = 2131362388;

    public static int changeEmailFragment = 2131362398;

    public static int changePasswordFragment = 2131362399;

    public static int change_email_button_confirm_text = 2131362400;

    public static int change_email_textview_current_password_text = 2131362401;

    public static int change_email_textview_new_email_text = 2131362402;

    public static int change_email_textview_old_email_text = 2131362403;

    public static int change_email_textview_title_text = 2131362404;

    public static int change_password_button_title_text = 2131362405;

    public static int change_password_textview_hint_password_text = 2131362406;

    public static int change_password_textview_new_password_text = 2131362407;

    public static int change_password_textview_old_password_text = 2131362408;

    public static int change_password_textview_repeat_password_text = 2131362409;

    public static int change_password_textview_title_text = 2131362410;

    public static int check = 2131362428;

    public static int checkText = 2131362429;

    public static int check_email_button_check_email_text = 2131362430;

    public static int check_email_textview_body_resend_email_text = 2131362431;

    public static int check_email_textview_subtitle_change_password_text = 2131362432;

    public static int check_email_textview_subtitle_forgot_password_text = 2131362433;

    public static int check_email_textview_title_change_password_text = 2131362434;

    public static int check_email_textview_title_forgot_password_text = 2131362435;

    public static int check_email_textview_title_resend_email_text = 2131362436;

    public static int chipGroup = 2131362439;

    public static int chipGroupView = 2131362440;

    public static int clEbikeErrorDescription = 2131362443;

    public static int closeButton = 2131362450;

    public static int commonSuccessfullyDialogFragment = 2131362455;

    public static int connectingProgressBar = 2131362463;

    public static int container = 2131362473;

    public static int content = 2131362475;

    public static int contentParams = 2131362480;

    public static int contentView = 2131362482;

    public static int continueBtn = 2131362484;

    public static int cp_bg_view = 2131362492;

    public static int cp_cardview = 2131362493;

    public static int cp_pbar = 2131362494;

    public static int cp_percent = 2131362495;

    public static int cp_subtitle = 2131362496;

    public static int cp_title = 2131362497;

    public static int currentEmailInputField = 2131362504;

    public static int currentPasswordInputField = 2131362506;

    public static int currentValueTextView = 2131362508;

    public static int custom_layout = 2131362511;

    public static int dateSelected = 2131362516;

    public static int decimalModeGroup = 2131362522;

    public static int decimalSeparator = 2131362523;

    public static int deleteAccountFragment = 2131362528;

    public static int delete_account_button_cancel_text = 2131362529;

    public static int delete_account_button_confirm_message_text = 2131362530;

    public static int delete_account_button_confirm_text = 2131362531;

    public static int delete_account_button_title_text = 2131362532;

    public static int delete_account_textview_current_password_text = 2131362533;

    public static int delete_account_textview_title_text = 2131362534;

    public static int descriptionEditText = 2131362538;

    public static int deviceName = 2131362549;

    public static int divider = 2131362580;

    public static int dividerComplete = 2131362581;

    public static int dummyTitle = 2131362595;

    public static int ebikeInfoContent = 2131362604;

    public static int ebikeItemGroupLabel = 2131362605;

    public static int ebikeItemGroupList = 2131362606;

    public static int ebikeStatusDescriptionTextView = 2131362609;

    public static int ebikeStatusImageView = 2131362610;

    public static int ebikeStatusMainContainer = 2131362611;

    public static int ebikeStatusTitleTextView = 2131362613;

    public static int ebikeStatusView = 2131362614;

    public static int ebike_information_textview_activation_date_text = 2131362616;

    public static int ebike_information_textview_alias_text = 2131362617;

    public static int ebike_information_textview_battery_data_cycles_text = 2131362618;

    public static int ebike_information_textview_battery_data_fw_version_text = 2131362619;

    public static int ebike_information_textview_battery_data_range_text = 2131362620;

    public static int ebike_information_textview_battery_data_serial_text = 2131362621;

    public static int ebike_information_textview_battery_data_state_of_charge_text = 2131362622;

    public static int ebike_information_textview_battery_data_text = 2131362623;

    public static int ebike_information_textview_component_data_fw_version_text = 2131362624;

    public static int ebike_information_textview_component_data_serial_text = 2131362625;

    public static int ebike_information_textview_component_data_text = 2131362626;

    public static int ebike_information_textview_controller_data_fw_version_text = 2131362627;

    public static int ebike_information_textview_controller_data_odometry_text = 2131362628;

    public static int ebike_information_textview_controller_data_serial_text = 2131362629;

    public static int ebike_information_textview_controller_data_text = 2131362630;

    public static int ebike_information_textview_display_data_fw_version_text = 2131362631;

    public static int ebike_information_textview_display_data_serial_text = 2131362632;

    public static int ebike_information_textview_display_data_text = 2131362633;

    public static int ebike_information_textview_joystick_data_fw_version_text = 2131362634;

    public static int ebike_information_textview_joystick_data_serial_text = 2131362635;

    public static int ebike_information_textview_joystick_data_text = 2131362636;

    public static int ebike_information_textview_last_sync_text = 2131362637;

    public static int ebike_information_textview_model_text = 2131362638;

    public static int ebike_information_textview_no_value_placeholder_text = 2131362639;

    public static int ebike_information_textview_title_text = 2131362640;

    public static int ebike_information_textview_vin_number_text = 2131362641;

    public static int ebike_information_textview_year_text = 2131362642;

    public static int ebike_status_textview_error_text = 2131362655;

    public static int ebike_status_textview_status_tab_text = 2131362656;

    public static int ebike_status_textview_steps_tab_text = 2131362657;

    public static int ebike_status_textview_title_ok_text = 2131362658;

    public static int eco = 2131362659;

    public static int editImageBtn = 2131362661;

    public static int edit_alias_error = 2131362663;

    public static int edit_alias_success = 2131362664;

    public static int edit_alias_title = 2131362665;

    public static int efficient_layout = 2131362667;

    public static int eidvBatteryCharge = 2131362668;

    public static int eidvBatteryCurrent = 2131362669;

    public static int eidvBatteryCycles = 2131362670;

    public static int eidvBatteryNominalCapacity = 2131362671;

    public static int eidvBatteryRemainingCapacity = 2131362672;

    public static int eidvBatteryTemperature = 2131362673;

    public static int eidvBatteryTemperatureMos = 2131362674;

    public static int eidvBatteryVoltage = 2131362675;

    public static int eidvMotorCurrent = 2131362676;

    public static int eidvMotorCurrentMax = 2131362677;

    public static int eidvMotorPowerWatts = 2131362678;

    public static int eidvMotorRpm = 2131362679;

    public static int eidvMotorTemperature = 2131362680;

    public static int eidvMotorTorque = 2131362681;

    public static int eidvMotorTorqueMax = 2131362682;

    public static int eidvRiderPowerWatts = 2131362683;

    public static int eidvSummaryAccelerometerY = 2131362684;

    public static int eidvSummaryAccelerometerZ = 2131362685;

    public static int eidvSummaryAssistance = 2131362686;

    public static int eidvSummaryLightsState = 2131362687;

    public static int eidvSummaryOdometryCurrent = 2131362688;

    public static int eidvSummaryOdometryTrip = 2131362689;

    public static int eidvSummaryRange = 2131362690;

    public static int eidvSummaryRangeTrip = 2131362691;

    public static int eidvSummarySn = 2131362692;

    public static int eidvSummarySpeed = 2131362693;

    public static int eidvSummaryStatus = 2131362694;

    public static int emptiedBar = 2131362704;

    public static int end = 2131362707;

    public static int endVerticalGuideline = 2131362711;

    public static int engineering_mode_textview_battery_charge_text = 2131362720;

    public static int engineering_mode_textview_battery_current_text = 2131362721;

    public static int engineering_mode_textview_battery_external_title_text = 2131362722;

    public static int engineering_mode_textview_battery_nominal_capacity_text = 2131362723;

    public static int engineering_mode_textview_battery_remaining_capacity_text = 2131362724;

    public static int engineering_mode_textview_battery_temperature_mos_text = 2131362725;

    public static int engineering_mode_textview_battery_temperature_text = 2131362726;

    public static int engineering_mode_textview_battery_title_text = 2131362727;

    public static int engineering_mode_textview_battery_voltage_text = 2131362728;

    public static int engineering_mode_textview_cycles_text = 2131362729;

    public static int engineering_mode_textview_motor_current_max_text = 2131362730;

    public static int engineering_mode_textview_motor_current_text = 2131362731;

    public static int engineering_mode_textview_motor_power_text = 2131362732;

    public static int engineering_mode_textview_motor_rider_power_text = 2131362733;

    public static int engineering_mode_textview_motor_rpm_text = 2131362734;

    public static int engineering_mode_textview_motor_temperature_text = 2131362735;

    public static int engineering_mode_textview_motor_title_text = 2131362736;

    public static int engineering_mode_textview_motor_torque_max_text = 2131362737;

    public static int engineering_mode_textview_motor_torque_sensor_affirmative = 2131362738;

    public static int engineering_mode_textview_motor_torque_sensor_negative = 2131362739;

    public static int engineering_mode_textview_motor_torque_sensor_text = 2131362740;

    public static int engineering_mode_textview_motor_torque_text = 2131362741;

    public static int engineering_mode_textview_pas_text = 2131362742;

    public static int engineering_mode_textview_summary_assistance_text = 2131362743;

    public static int engineering_mode_textview_summary_autonomy_trip_text = 2131362744;

    public static int engineering_mode_textview_summary_lights_state_text = 2131362745;

    public static int engineering_mode_textview_summary_odometry_text = 2131362746;

    public static int engineering_mode_textview_summary_odometry_trip_text = 2131362747;

    public static int engineering_mode_textview_summary_range_text = 2131362748;

    public static int engineering_mode_textview_summary_sloope_y_text = 2131362749;

    public static int engineering_mode_textview_summary_sloope_z_text = 2131362750;

    public static int engineering_mode_textview_summary_sn_text = 2131362751;

    public static int engineering_mode_textview_summary_speed_text = 2131362752;

    public static int engineering_mode_textview_summary_status_text = 2131362753;

    public static int engineering_mode_textview_summary_title_text = 2131362754;

    public static int engineering_mode_textview_title_text = 2131362755;

    public static int error = 2131362758;

    public static int errorHorizontalGuideline = 2131362760;

    public static int errorIndicatorImageView = 2131362761;

    public static int errorVerticalGuideline = 2131362762;

    public static int errorView = 2131362763;

    public static int female = 2131362790;

    public static int fieldContainer = 2131362791;

    public static int fillBar = 2131362793;

    public static int filledExposedDropdown = 2131362797;

    public static int firmware_update_help_button_text = 2131362819;

    public static int firmware_update_recommendations_label_text = 2131362826;

    public static int firstNumber = 2131362839;

    public static int fixed_icon = 2131362846;

    public static int forgot_password_button_continue_text = 2131362851;

    public static int forgot_password_textview_textfield_title_text = 2131362852;

    public static int forgot_password_textview_title_text = 2131362853;

    public static int fotaImageView = 2131362861;

    public static int generic_error_button_close_title = 2131362871;

    public static int generic_error_connection_fail_text = 2131362872;

    public static int generic_error_dropdown_menu_error = 2131362873;

    public static int generic_error_operation_not_completed_lvl_0 = 2131362874;

    public static int generic_error_textview_connection_fail_text = 2131362875;

    public static int generic_error_textview_connection_fail_vin_invalid_text = 2131362876;

    public static int generic_error_textview_no_bikes_found_text = 2131362878;

    public static int generic_error_textview_title_text = 2131362879;

    public static int generic_error_textview_unknown = 2131362880;

    public static int generic_error_vin_not_alphanumeric = 2131362881;

    public static int goToSignIn = 2131362899;

    public static int goToSignup = 2131362900;

    public static int guidelineBottom = 2131362937;

    public static int guidelineEnd = 2131362943;

    public static int guidelineFotaButtonsLeft = 2131362946;

    public static int guidelineFotaImage = 2131362947;

    public static int guidelineFotaProgress = 2131362948;

    public static int guidelineHorizontal = 2131362951;

    public static int guidelineHorizontal2 = 2131362952;

    public static int guidelineHorizontalTitle = 2131362955;

    public static int guidelineMarginLeft = 2131362958;

    public static int guidelineMarginRight = 2131362959;

    public static int guidelineStart = 2131362962;

    public static int guidelineVerticalLeft = 2131362967;

    public static int guidelineVerticalRight = 2131362968;

    public static int helpButton = 2131363008;

    public static int helpMenuFragment = 2131363009;

    public static int helpTextView = 2131363011;

    public static int help_graph = 2131363012;

    public static int help_screen_connecting_my_ebike = 2131363013;

    public static int help_screen_ebike_customization = 2131363014;

    public static int help_screen_firmware_recovery = 2131363015;

    public static int help_screen_firmware_update = 2131363016;

    public static int help_screen_heart_rate_sensor = 2131363017;

    public static int help_screen_listing = 2131363018;

    public static int help_screen_manuals = 2131363019;

    public static int help_screen_title = 2131363020;

    public static int help_screen_tutorials = 2131363021;

    public static int horizontalGuideline = 2131363035;

    public static int horizontalGuidelineLogo = 2131363037;

    public static int hour_default = 2131363041;

    public static int hour_meridian = 2131363042;

    public static int hour_system = 2131363043;

    public static int icon = 2131363070;

    public static int iconImageFrameLayout = 2131363072;

    public static int iconImageView = 2131363073;

    public static int iconView = 2131363075;

    public static int icon_bg = 2131363076;

    public static int icon_image = 2131363078;

    public static int ifEmailSignIn = 2131363081;

    public static int ifEmailSignup = 2131363082;

    public static int ifPasswordSignIn = 2131363083;

    public static int ifPasswordSignup = 2131363084;

    public static int ifRepeatPasswordSignup = 2131363085;

    public static int image = 2131363092;

    public static int imageBg = 2131363093;

    public static int imageView = 2131363095;

    public static int inBoxBtn = 2131363099;

    public static int info = 2131363103;

    public static int infoTextView = 2131363126;

    public static int inputDatePickerView = 2131363130;

    public static int inputFieldView = 2131363131;

    public static int inputNumberPickerView = 2131363132;

    public static int inputPreferenceView = 2131363133;

    public static int inputPreferenceViewContainer = 2131363134;

    public static int inputSelectedDialogFieldView = 2131363137;

    public static int integration_options_textview_title_text = 2131363144;

    public static int introNavHostContainer = 2131363148;

    public static int itemIconBarrier = 2131363154;

    public static int itemText = 2131363156;

    public static int itself = 2131363158;

    public static int ivEbikeError = 2131363161;

    public static int ivEbikeErrorRightArrow = 2131363162;

    public static int label = 2131363169;

    public static int labelEndGuideline = 2131363170;

    public static int labelTextView = 2131363176;

    public static int landingFragment = 2131363178;

    public static int language_button_save_text = 2131363182;

    public static int language_textview_title_text = 2131363183;

    public static int large = 2131363185;

    public static int legalContentViewerFragment = 2131363197;

    public static int legal_button_accept_text = 2131363198;

    public static int level_1 = 2131363209;

    public static int level_2 = 2131363210;

    public static int level_3 = 2131363211;

    public static int level_name = 2131363212;

    public static int librariesFragment = 2131363215;

    public static int libraries_list_title_text = 2131363216;

    public static int limitBar = 2131363220;

    public static int login_button_biometric_accept_text = 2131363247;

    public static int login_button_biometric_cancel_text = 2131363248;

    public static int login_button_login_text = 2131363249;

    public static int login_button_remember_password_text = 2131363250;

    public static int login_dialog_account_noverify_body_text = 2131363251;

    public static int login_dialog_account_noverify_button_log_in = 2131363252;

    public static int login_dialog_account_noverify_button_send_email = 2131363253;

    public static int login_dialog_account_noverify_title_text = 2131363254;

    public static int login_dialog_biometric_title_description = 2131363255;

    public static int login_dialog_biometric_title_text = 2131363256;

    public static int login_info_account_text = 2131363257;

    public static int login_textfield_email_text = 2131363258;

    public static int login_textfield_password_text = 2131363259;

    public static int login_textview_title_description_text = 2131363260;

    public static int login_welcome_afterlogo = 2131363261;

    public static int login_welcome_beforelogo = 2131363262;

    public static int logo = 2131363263;

    public static int logoSignIn = 2131363264;

    public static int mainLogo = 2131363270;

    public static int mainTitle = 2131363276;

    public static int mainTitleTextView = 2131363277;

    public static int maintenanceModeFragment = 2131363279;

    public static int male = 2131363280;

    public static int manualDetailFragment = 2131363285;

    public static int manualMenuFragment = 2131363286;

    public static int manuals_screen_title = 2131363287;

    public static int materialCheckBoxView = 2131363300;

    public static int materialPreferenceItem = 2131363301;

    public static int materialPreferenceItemContainer = 2131363302;

    public static int materialRadioButtonView = 2131363303;

    public static int materialSwitchView = 2131363304;

    public static int measureViewBottomLabelTextView = 2131363331;

    public static int measureViewIconImageView = 2131363332;

    public static int measureViewTopLabelTextView = 2131363333;

    public static int measureViewUnitView = 2131363334;

    public static int measureViewValueTextView = 2131363335;

    public static int measure_settings_button_save_text = 2131363336;

    public static int measure_settings_textview_distance_km_text = 2131363337;

    public static int measure_settings_textview_distance_mi_text = 2131363338;

    public static int measure_settings_textview_distance_text = 2131363339;

    public static int measure_settings_textview_elevation_ft_text = 2131363340;

    public static int measure_settings_textview_elevation_m_text = 2131363341;

    public static int measure_settings_textview_elevation_text = 2131363342;

    public static int measure_settings_textview_height_cm_text = 2131363343;

    public static int measure_settings_textview_height_in_text = 2131363344;

    public static int measure_settings_textview_height_text = 2131363345;

    public static int measure_settings_textview_temperature_c_text = 2131363346;

    public static int measure_settings_textview_temperature_f_text = 2131363347;

    public static int measure_settings_textview_temperature_text = 2131363348;

    public static int measure_settings_textview_title_text = 2131363349;

    public static int measure_settings_textview_weight_kg_text = 2131363350;

    public static int measure_settings_textview_weight_lb_text = 2131363351;

    public static int measure_settings_textview_weight_text = 2131363352;

    public static int medium = 2131363354;

    public static int menuColor = 2131363356;

    public static int menuFragmentContainer = 2131363357;

    public static int menuItem = 2131363358;

    public static int menuItemBadge = 2131363359;

    public static int menuItemContainer = 2131363360;

    public static int menuItemIcon = 2131363361;

    public static int menuItemTitle = 2131363362;

    public static int menuRecyclerView = 2131363363;

    public static int menuTitle = 2131363364;

    public static int menus_textview_title_preffix_text = 2131363372;

    public static int menus_textview_title_suffix_text = 2131363373;

    public static int message = 2131363374;

    public static int messageExt = 2131363375;

    public static int metricHolderFrameLayout = 2131363378;

    public static int metricLabelTextView = 2131363379;

    public static int metricPercentageLabelTextView = 2131363380;

    public static int metricPercentageProgressView = 2131363381;

    public static int metricPercentageView = 2131363382;

    public static int metricTimeView = 2131363383;

    public static int mode_eco = 2131363388;

    public static int mode_lab = 2131363389;

    public static int mode_reset = 2131363391;

    public static int mode_sport = 2131363393;

    public static int mode_urban = 2131363394;

    public static int motor = 2131363456;

    public static int motor_maps_acceleration_text = 2131363461;

    public static int motor_maps_peak_power_text = 2131363462;

    public static int motor_maps_popup_custom_title = 2131363463;

    public static int motor_maps_popup_eco_title = 2131363464;

    public static int motor_maps_popup_modeactive_body = 2131363465;

    public static int motor_maps_popup_ok_button = 2131363466;

    public static int motor_maps_popup_sport_title = 2131363467;

    public static int motor_maps_popup_urban_title = 2131363468;

    public static int motor_maps_reactiveness_text = 2131363469;

    public static int motor_maps_textview_custom_text = 2131363470;

    public static int motor_maps_textview_efficient_text = 2131363471;

    public static int motor_maps_textview_error_saving_text = 2131363472;

    public static int motor_maps_textview_factory_text = 2131363473;

    public static int motor_maps_textview_lab_text = 2131363474;

    public static int motor_maps_textview_manually_text = 2131363475;

    public static int motor_maps_textview_map_1 = 2131363476;

    public static int motor_maps_textview_map_2 = 2131363477;

    public static int motor_maps_textview_map_3 = 2131363478;

    public static int motor_maps_textview_reset_text = 2131363479;

    public static int motor_maps_textview_save_text = 2131363480;

    public static int motor_maps_textview_select_text = 2131363481;

    public static int motor_maps_textview_sport_text = 2131363482;

    public static int motor_maps_textview_title_text = 2131363483;

    public static int motor_maps_textview_urban_text = 2131363484;

    public static int motor_maps_x20_acceleration_info_text = 2131363485;

    public static int motor_maps_x20_eco_mode_info_text = 2131363486;

    public static int motor_maps_x20_lab_mode_info_text = 2131363487;

    public static int motor_maps_x20_peak_power_info_text = 2131363488;

    public static int motor_maps_x20_reactiveness_info_text = 2131363489;

    public static int motor_maps_x20_reset_mode_info_text = 2131363490;

    public static int motor_maps_x20_sport_mode_info_text = 2131363491;

    public static int motor_maps_x20_title_info_text = 2131363492;

    public static int motor_maps_x20_urban_mode_info_text = 2131363493;

    public static int navigation_warning_dialog_cancel_button_text = 2131363581;

    public static int navigation_warning_dialog_message = 2131363582;

    public static int navigation_warning_dialog_ok_button_text = 2131363583;

    public static int navigation_warning_dialog_title = 2131363584;

    public static int newEmailInputField = 2131363589;

    public static int newPasswordInputField = 2131363590;

    public static int noDataView = 2131363603;

    public static int no_data_subtitle_text = 2131363614;

    public static int no_data_title_text = 2131363615;

    public static int number = 2131363629;

    public static int numberSelected = 2131363630;

    public static int oldPasswordInputField = 2131363632;

    public static int other = 2131363653;

    public static int packageNameTextView = 2131363672;

    public static int parent_constraint_layout = 2131363684;

    public static int peak_power = 2131363690;

    public static int phone = 2131363694;

    public static int power = 2131363700;

    public static int preferenceScreenTitle = 2131363703;

    public static int profileEmail = 2131363770;

    public static int profileImageView = 2131363773;

    public static int profileName = 2131363775;

    public static int profile_button_edit_profile_text = 2131363777;

    public static int profile_button_image_cancel_text = 2131363778;

    public static int profile_button_image_picker_camera_roll_text = 2131363779;

    public static int profile_button_image_picker_photo_delete_text = 2131363780;

    public static int profile_button_image_picker_photo_library_text = 2131363781;

    public static int profile_button_save_text = 2131363782;

    public static int profile_textview_biometry_label_text = 2131363783;

    public static int profile_textview_biometry_value_text = 2131363784;

    public static int profile_textview_birthdate_text = 2131363785;

    public static int profile_textview_country_text = 2131363786;

    public static int profile_textview_gender_text = 2131363787;

    public static int profile_textview_height_text = 2131363788;

    public static int profile_textview_name_text = 2131363789;

    public static int profile_textview_phone_number_text = 2131363790;

    public static int profile_textview_prefix_phone_text = 2131363791;

    public static int profile_textview_surname_text = 2131363792;

    public static int profile_textview_title_text = 2131363793;

    public static int profile_textview_weight_text = 2131363794;

    public static int progressLoading = 2131363797;

    public static int progressView = 2131363799;

    public static int rating = 2131363823;

    public static int ratingBar = 2131363824;

    public static int reactiveness = 2131363833;

    public static int recyclerView = 2131363839;

    public static int rememberPasswordFragment = 2131363840;

    public static int repeatPasswordInputField = 2131363843;

    public static int resetValue = 2131363847;

    public static int retry = 2131363856;

    public static int rootCL = 2131363882;

    public static int routesListTitle = 2131363922;

    public static int saveConfig = 2131363934;

    public static int saveData = 2131363935;

    public static int scrollView = 2131363975;

    public static int secondNumber = 2131364030;

    public static int securityAndPrivacySettingsFragment = 2131364033;

    public static int security_and_privacy_graph = 2131364034;

    public static int security_and_privacy_options_delete_account_text = 2131364035;

    public static int security_and_privacy_options_textview_about_text = 2131364036;

    public static int security_and_privacy_options_textview_activity_visibility_text = 2131364037;

    public static int security_and_privacy_options_textview_change_email_text = 2131364038;

    public static int security_and_privacy_options_textview_change_password_text = 2131364039;

    public static int security_and_privacy_options_textview_terms_and_conditions_text = 2131364040;

    public static int security_and_privacy_options_textview_title_text = 2131364041;

    public static int settingsMenuContainer = 2131364050;

    public static int settings_alerts_textview_disabled_text = 2131364054;

    public static int settings_button_account_text = 2131364063;

    public static int settings_button_activity_options_text = 2131364064;

    public static int settings_button_alert_notification_text = 2131364065;

    public static int settings_button_heart_rate_options_text = 2131364066;

    public static int settings_button_language_text = 2131364067;

    public static int settings_button_libraries_text = 2131364068;

    public static int settings_button_logout_text = 2131364069;

    public static int settings_button_navigation_options_text = 2131364070;

    public static int settings_button_personal_information_text = 2131364071;

    public static int settings_button_screen_options_text = 2131364072;

    public static int settings_button_security_and_privacy_text = 2131364073;

    public static int settings_button_tutorial_text = 2131364074;

    public static int settings_button_units_text = 2131364075;

    public static int settings_dialog_has_pending_routes_button_negative_text = 2131364076;

    public static int settings_dialog_has_pending_routes_button_positive_text = 2131364077;

    public static int settings_dialog_has_pending_routes_message = 2131364078;

    public static int settings_dialog_pending_changes_cancel_button_text = 2131364079;

    public static int settings_dialog_pending_changes_discard_button_text = 2131364080;

    public static int settings_dialog_pending_changes_message_text = 2131364081;

    public static int settings_dialog_routes_have_been_synced = 2131364082;

    public static int settings_dialog_routes_have_been_synced_button_positive_text = 2131364083;

    public static int settings_textview_terms_conditions_text = 2131364084;

    public static int signInFragment = 2131364097;

    public static int signUpFragment = 2131364098;

    public static int signalImage = 2131364099;

    public static int signup_button_create_account_text = 2131364101;

    public static int signup_check_accept_email_brands_text = 2131364102;

    public static int signup_check_accept_email_text = 2131364103;

    public static int signup_check_accept_share_text = 2131364104;

    public static int signup_check_legal_content_text = 2131364105;

    public static int signup_textview_email_text = 2131364106;

    public static int signup_textview_hint_password_text = 2131364107;

    public static int signup_textview_join_title_text = 2131364108;

    public static int signup_textview_password_text = 2131364109;

    public static int signup_textview_repeat_password_text = 2131364110;

    public static int slider = 2131364115;

    public static int small = 2131364118;

    public static int splashFragment = 2131364141;

    public static int splashNavHostContainer = 2131364142;

    public static int sport_layout = 2131364145;

    public static int start = 2131364154;

    public static int startVerticalGuideline = 2131364162;

    public static int subContentHolder = 2131364182;

    public static int subTitle = 2131364190;

    public static int subTitleTextView = 2131364191;

    public static int subtitleTextView = 2131364197;

    public static int successImageView = 2131364199;

    public static int success_view_change_email_button_check_email_text = 2131364200;

    public static int success_view_change_email_textview_subtitle_text = 2131364201;

    public static int success_view_change_email_textview_title_text = 2131364202;

    public static int success_view_change_password_button_check_email_text = 2131364203;

    public static int success_view_change_password_textview_subtitle_text = 2131364204;

    public static int success_view_change_password_textview_title_text = 2131364205;

    public static int success_view_delete_account_textview_subtitle_text = 2131364206;

    public static int success_view_delete_account_textview_title_text = 2131364207;

    public static int success_view_register_button_check_email_text = 2131364208;

    public static int success_view_register_textview_subtitle_text = 2131364209;

    public static int success_view_register_textview_title_text = 2131364210;

    public static int summary = 2131364211;

    public static int switchMaterial = 2131364222;

    public static int tabDots = 2131364225;

    public static int termsAndConditionsSettings = 2131364245;

    public static int terms_conditions_button_accept_terms_conditions_text = 2131364246;

    public static int terms_conditions_button_save_text = 2131364247;

    public static int terms_conditions_textview_accept_email_brands_text = 2131364248;

    public static int terms_conditions_textview_accept_email_text = 2131364249;

    public static int terms_conditions_textview_share_data_text = 2131364250;

    public static int terms_conditions_textview_title_text = 2131364251;

    public static int text = 2131364256;

    public static int textInputEditText = 2131364261;

    public static int textInputLayout = 2131364262;

    public static int text_mode_name = 2131364274;

    public static int text_progress = 2131364275;

    public static int textview = 2131364284;

    public static int timeEndGuideline = 2131364291;

    public static int timeViewValueTextView = 2131364295;

    public static int tiny = 2131364296;

    public static int tinyBold = 2131364297;

    public static int title = 2131364298;

    public static int titleAfterLogo = 2131364300;

    public static int titleBeforeLogo = 2131364301;

    public static int titleChip = 2131364304;

    public static int titleLevel = 2131364307;

    public static int titleSuccessTextView = 2131364311;

    public static int titleTextView = 2131364313;

    public static int toolBar = 2131364318;

    public static int tutorialDetailFragment = 2131364345;

    public static int tutorialMenuFragment = 2131364346;

    public static int tvBatteryTitle = 2131364363;

    public static int tvEbikeErrorDescriptionTitle = 2131364376;

    public static int tvEbikeErrorDetailsName = 2131364377;

    public static int tvMotorTitle = 2131364385;

    public static int tvProgressText = 2131364398;

    public static int tvSummaryTitle = 2131364410;

    public static int tvTitleSignIn = 2131364418;

    public static int tvTitleSignUp = 2131364419;

    public static int unexpected_error_button_try_text = 2131364428;

    public static int unexpected_error_subtitle_text = 2131364429;

    public static int unexpected_error_title_text = 2131364430;

    public static int unitText = 2131364434;

    public static int unknow_ebike_error_description_error_button_text = 2131364436;

    public static int urban_layout = 2131364445;

    public static int userEmailInputField = 2131364449;

    public static int userProfileFragment = 2131364450;

    public static int userProfileNavGraph = 2131364451;

    public static int value = 2131364452;

    public static int valueFrameLayout = 2131364453;

    public static int valueSlider = 2131364454;

    public static int valueTextView = 2131364456;

    public static int valueView = 2131364457;

    public static int verticalGuideline = 2131364462;

    public static int verticalGuidelineLeft = 2131364464;

    public static int verticalGuidelineRight = 2131364465;

    public static int vpPager = 2131364491;

    public static int webView = 2131364501;

    public static int webViewContent = 2131364502;

    private id() {}
  }

  public static final class layout {
    public static int about_settings_fragment = 2131558428;

    public static int app_common_guidelines = 2131558454;

    public static int app_larger_toolbar_layout = 2131558455;

    public static int app_toolbar_layout = 2131558456;

    public static int assist_time_bar_layout = 2131558458;

    public static int base_field_view = 2131558459;

    public static int base_metrics_view_layout = 2131558460;

    public static int ble_device_discovered = 2131558464;

    public static int change_user_email_layout = 2131558468;

    public static int change_user_password_layout = 2131558469;

    public static int check_field_view = 2131558473;

    public static int common_successfully_dialog = 2131558477;

    public static int common_web_view_fragment_layout = 2131558478;

    public static int delete_account_layout = 2131558488;

    public static int dialog_edit_text_layout = 2131558508;

    public static int dialog_loading_layout = 2131558509;

    public static int dialog_progress_custom_layout = 2131558510;

    public static int dialog_rating_layout = 2131558511;

    public static int ebike_detail_item_group_layout = 2131558513;

    public static int ebike_device_detail_card_view = 2131558514;

    public static int ebike_status_main_fragment = 2131558519;

    public static int ebike_status_observer_fragment = 2131558520;

    public static int empty_fragment = 2131558522;

    public static int engine_3map_view = 2131558523;

    public static int engine_3map_view_1_eco = 2131558524;

    public static int engine_3map_view_2_power = 2131558525;

    public static int engine_3map_view_3_boost = 2131558526;

    public static int engine_4map_view = 2131558527;

    public static int engine_4map_view_1_eco = 2131558528;

    public static int engine_4map_view_2_power = 2131558529;

    public static int engine_4map_view_3_boost = 2131558530;

    public static int engine_4map_view_4_custom = 2131558531;

    public static int engine_map_mode_layout = 2131558532;

    public static int engine_map_modes_layout = 2131558533;

    public static int engineering_mode_battery = 2131558539;

    public static int engineering_mode_data_fragment = 2131558540;

    public static int engineering_mode_motor = 2131558542;

    public static int engineering_mode_summary = 2131558543;

    public static int fota_progress_dialog_view = 2131558553;

    public static int help_menu_fragment = 2131558568;

    public static int input_date_picker_field_view = 2131558584;

    public static int input_field_view = 2131558585;

    public static int input_number_picker_field_view = 2131558586;

    public static int intro_activity = 2131558594;

    public static int item_ebike_error = 2131558595;

    public static int landing_fragment = 2131558597;

    public static int landing_onboarding_fragment = 2131558598;

    public static int layout_motor_map_level = 2131558599;

    public static int layout_motor_map_mode = 2131558600;

    public static int layout_motor_map_selector = 2131558601;

    public static int layout_motor_map_slider = 2131558602;

    public static int legal_content_viewer_fragment = 2131558603;

    public static int dalrarel_logo_toolbar_layout = 2131558611;

    public static int maintenance_mode_fragment = 2131558613;

    public static int manual_detail_fragment = 2131558614;

    public static int manual_menu_fragment = 2131558615;

    public static int material_card_header_view = 2131558657;

    public static int material_chips_filter_item = 2131558659;

    public static int material_dropdown_menu_item_layout = 2131558666;

    public static int material_edit_text_layout = 2131558667;

    public static int material_exposed_dropdown_menu_layout = 2131558668;

    public static int material_label_value_layout = 2131558669;

    public static int material_list_item_layout = 2131558670;

    public static int material_preference_item_layout = 2131558671;

    public static int material_rating_item_layout = 2131558673;

    public static int material_slider_layout = 2131558674;

    public static int material_subtitle_info = 2131558675;

    public static int material_switch_message = 2131558676;

    public static int menu_item_large_layout = 2131558683;

    public static int menu_item_layout = 2131558684;

    public static int menu_layout = 2131558685;

    public static int metrics_measure_view_layout = 2131558686;

    public static int metrics_percentage_view_layout = 2131558687;

    public static int metrics_text_data_view_layout = 2131558688;

    public static int metrics_time_percentage_view_layout = 2131558689;

    public static int metrics_time_view_layout = 2131558690;

    public static int motor_map_mode = 2131558692;

    public static int motor_map_x20_componet = 2131558693;

    public static int onboarding_app_toolbar_layout = 2131558752;

    public static int preference_action_button_item_layout = 2131558762;

    public static int preference_boolean_item_layout = 2131558763;

    public static int preference_date_item_layout = 2131558764;

    public static int preference_edit_text_item_layout = 2131558765;

    public static int preference_image_item_layout = 2131558766;

    public static int preference_list_item_layout = 2131558767;

    public static int preference_number_item_layout = 2131558768;

    public static int preference_number_picker_dialog_layout = 2131558769;

    public static int preference_range_item_layout = 2131558770;

    public static int preference_screen_layout = 2131558771;

    public static int preference_subtitle_info_layout = 2131558772;

    public static int preference_switch_message_layout = 2131558773;

    public static int preference_text_item_layout = 2131558774;

    public static int premium_pack_bike_fragment_layout = 2131558775;

    public static int premium_pack_fragment_layout = 2131558776;

    public static int remember_password_layout = 2131558791;

    public static int seekbar_icon_value = 2131558798;

    public static int signin_fragment = 2131558803;

    public static int signup_fragment = 2131558804;

    public static int splash_fragment = 2131558807;

    public static int splash_screen_activity = 2131558808;

    public static int support_lce_error_fragment = 2131558816;

    public static int support_lce_fragment = 2131558817;

    public static int support_lce_no_data_fragment = 2131558818;

    public static int support_material_menu_item_layout = 2131558819;

    public static int tutorial_detail_fragment = 2131558827;

    public static int tutorial_menu_fragment = 2131558828;

    private layout() {}
  }

  public static final class menu {
    public static int engine_maps_menu = 2131689475;

    public static int search_menu = 2131689477;

    public static int settings_menu = 2131689478;

    private menu() {}
  }

  public static final class navigation {
    public static int help_graph = 2131820546;

    public static int intro_nav_graph = 2131820547;

    public static int security_and_privacy_graph = 2131820549;

    public static int splash_nav_graph = 2131820551;

    public static int user_profile_nav_graph = 2131820552;

    private navigation() {}
  }

  public static final class raw {
    public static int husn46t = 2131951617;

    public static int husp20b = 2131951618;

    public static int husp20bp09c = 2131951619;

    private raw() {}
  }

  public static final class string {
    public static int birthday_date_format = 2132017182;

    public static int day_long_date_format = 2132017221;

    public static int help_qa = 2132017287;

    public static int key_not_dynamic_ios_android_maintenance_button = 2132017292;

    public static int key_not_dynamic_ios_android_maintenance_message = 2132017293;

    public static int lorem_ipsum = 2132017295;

    public static int user_settings_gender_female = 2132017527;

    public static int user_settings_gender_male = 2132017528;

    public static int user_settings_gender_other = 2132017529;

    private string() {}
  }

  public static final class style {
    public static int Alert_Button = 2132082702;

    public static int AppAlertDialogTheme = 2132082712;

    public static int AquamarineTheme = 2132082727;

    public static int BatteryStatusTheme = 2132083003;

    public static int BatteryStatusTheme_BatteryFull = 2132083004;

    public static int BatteryStatusTheme_BatteryFull_Green = 2132083005;

    public static int BatteryStatusTheme_BatteryHigh = 2132083006;

    public static int BatteryStatusTheme_BatteryHigh_Green = 2132083007;

    public static int BatteryStatusTheme_BatteryLow = 2132083008;

    public static int BatteryStatusTheme_BatteryLow_Green = 2132083009;

    public static int BatteryStatusTheme_BatteryMedium = 2132083010;

    public static int BatteryStatusTheme_BatteryMedium_Green = 2132083011;

    public static int CardView_Custom = 2132083013;

    public static int CardView_Custom_NoCornerRadius = 2132083014;

    public static int CrisomRedTheme = 2132083017;

    public static int CustomDialogTheme = 2132083018;

    public static int DefaultMetricViewTheme = 2132083019;

    public static int DefaultMetricViewTheme_Label = 2132083020;

    public static int DefaultMetricViewTheme_Unit = 2132083021;

    public static int DefaultMetricViewTheme_Unit_Large = 2132083022;

    public static int DefaultMetricViewTheme_Unit_Small = 2132083023;

    public static int DefaultMetricViewTheme_Value = 2132083024;

    public static int DefaultMetricViewTheme_Value_Large = 2132083025;

    public static int DefaultMetricViewTheme_Value_Small = 2132083026;

    public static int DefaultMetricViewTheme_Value_Tiny = 2132083027;

    public static int DefaultMetricViewTheme_Value_Tiny_Bold = 2132083028;

    public static int ElectricBlueTheme = 2132083051;

    public static int Engine3MapsSeekBar1Eco = 2132083052;

    public static int Engine3MapsSeekBar2Power = 2132083053;

    public static int Engine3MapsSeekBar3Boost = 2132083054;

    public static int Engine4MapsSeekBar1Eco = 2132083055;

    public static int Engine4MapsSeekBar2Power = 2132083056;

    public static int Engine4MapsSeekBar3Boost = 2132083057;

    public static int Engine4MapsSeekBar4Custom = 2132083058;

    public static int EngineMapButtons = 2132083059;

    public static int EngineMaps = 2132083060;

    public static int EngineMaps_3MapValue = 2132083061;

    public static int EngineMaps_4MapValue = 2132083062;

    public static int EngineMaps_CyclingModeLabel = 2132083063;

    public static int EngineMaps_PresetDisabledText = 2132083064;

    public static int EngineMaps_PresetEnabledText = 2132083065;

    public static int EngineMaps_PresetSelectedText = 2132083066;

    public static int EngineMaps_Text = 2132083067;

    public static int EngineMaps_Title = 2132083068;

    public static int Fields = 2132083069;

    public static int Fields_CheckText = 2132083070;

    public static int Fields_CheckText_Link = 2132083071;

    public static int Fields_Error = 2132083072;

    public static int Fields_Label = 2132083073;

    public static int Fields_LabelInfo = 2132083074;

    public static int Fields_Switch = 2132083075;

    public static int Fields_Value = 2132083076;

    public static int Fields_Value_ReadOnly = 2132083077;

    public static int FlamingoTheme = 2132083078;

    public static int GoldTheme = 2132083080;

    public static int GoldenBrownTheme = 2132083081;

    public static int Level0 = 2132083089;

    public static int Level1 = 2132083090;

    public static int Level2 = 2132083091;

    public static int Level3 = 2132083092;

    public static int Level4 = 2132083093;

    public static int LimeGreenTheme = 2132083094;

    public static int DalrarelCommonTheme = 2132083096;

    public static int DalrarelCommonTheme_FullScreen = 2132083097;

    public static int DalrarelCommonTheme_SplashScreen = 2132083098;

    public static int MaterialListItemDivider = 2132083184;

    public static int MenuTextStyle = 2132083186;

    public static int MenuTextStyle_ItemTitle = 2132083187;

    public static int MenuTextStyle_ItemTitle_Large = 2132083188;

    public static int MetricViewTest = 2132083189;

    public static int MonocrhomeTheme = 2132083210;

    public static int MotorMapSliderLabel = 2132083211;

    public static int OptionsEbike = 2132083227;

    public static int OptionsEbike_ItemLabel = 2132083228;

    public static int OptionsEbike_ItemLabel_Large = 2132083229;

    public static int OptionsEbike_ItemLabel_Nested = 2132083230;

    public static int OptionsEbike_ItemValue = 2132083231;

    public static int OptionsEbike_ItemValueUnit = 2132083233;

    public static int OptionsEbike_ItemValue_Large = 2132083232;

    public static int PassionRedTheme = 2132083234;

    public static int PurpleByzantiumTheme = 2132083257;

    public static int RatingBarTheme = 2132083261;

    public static int ShapeAppearance_App_SmallComponent = 2132083279;

    public static int SignalStrength = 2132083339;

    public static int SignalStrength_High = 2132083340;

    public static int SignalStrength_HighInvert = 2132083341;

    public static int SignalStrength_Low = 2132083342;

    public static int SignalStrength_LowInvert = 2132083343;

    public static int SignalStrength_Medium = 2132083344;

    public static int SignalStrength_MediumInvert = 2132083345;

    public static int SkyBlueTheme = 2132083346;

    public static int TextAppearance_App_Body1 = 2132083348;

    public static int TextAppearance_App_Body1_Bold = 2132083349;

    public static int TextAppearance_App_Body2 = 2132083350;

    public static int TextAppearance_App_Button = 2132083351;

    public static int TextAppearance_App_Caption = 2132083352;

    public static int TextAppearance_App_Headline1 = 2132083353;

    public static int TextAppearance_App_Headline2 = 2132083354;

    public static int TextAppearance_App_Headline3 = 2132083355;

    public static int TextAppearance_App_Headline4 = 2132083356;

    public static int TextAppearance_App_Headline4_Blond_Center = 2132083357;

    public static int TextAppearance_App_Headline4_Blond_Center_White = 2132083358;

    public static int TextAppearance_App_Headline4_Bold = 2132083359;

    public static int TextAppearance_App_Headline5 = 2132083360;

    public static int TextAppearance_App_Headline5_Bold = 2132083361;

    public static int TextAppearance_App_Headline6 = 2132083362;

    public static int TextAppearance_App_Landing = 2132083363;

    public static int TextAppearance_App_Landing_SubTitle = 2132083364;

    public static int TextAppearance_App_Landing_Title = 2132083365;

    public static int TextAppearance_App_Menu = 2132083366;

    public static int TextAppearance_App_Overline = 2132083370;

    public static int TextAppearance_App_Subtitle1 = 2132083376;

    public static int TextAppearance_App_Subtitle2 = 2132083377;

    public static int TextAppearance_App_SubtitleScreen = 2132083378;

    public static int TextAppearance_App_TitleScreen = 2132083379;

    public static int TextAppearance_App_ToolBar = 2132083381;

    public static int ThemeOverlay_App_Button_Danger = 2132083610;

    public static int ThemeOverlay_App_Button_Standard = 2132083611;

    public static int ThemeOverlay_App_Button_Standard_Inverse = 2132083612;

    public static int ThemeOverlay_App_RadioButton = 2132083613;

    public static int ThemeOverlay_App_Switch = 2132083614;

    public static int ThemeOverlay_App_TabLayout = 2132083615;

    public static int ThemeOverlay_App_TabLayoutDefault = 2132083616;

    public static int ThemeOverlay_App_Toolbar = 2132083617;

    public static int TurquoiseTheme = 2132083729;

    public static int WidgetAppSnackBarButton = 2132084149;

    public static int Widget_App_Button = 2132083730;

    public static int Widget_App_Button_Large = 2132083731;

    public static int Widget_App_Button_Large_Monitor = 2132083732;

    public static int Widget_App_Button_Large_Stroke = 2132083733;

    public static int Widget_App_Button_Large_Stroke_Primary = 2132083734;

    public static int Widget_App_Button_Large_WhiteText = 2132083735;

    public static int Widget_App_Button_Medium = 2132083736;

    public static int Widget_App_Button_Medium_NoStroke = 2132083737;

    public static int Widget_App_Button_Medium_RobotoRegular = 2132083738;

    public static int Widget_App_Button_Medium_Strava = 2132083739;

    public static int Widget_App_Button_Medium_TextWhite = 2132083740;

    public static int Widget_App_Button_Medium_White = 2132083741;

    public static int Widget_App_Button_Medium_White_Variant = 2132083742;

    public static int Widget_App_Button_OutlinedButton = 2132083744;

    public static int Widget_App_Button_OutlinedButton_Large = 2132083745;

    public static int Widget_App_Button_OutlinedButton_Large_Danger = 2132083746;

    public static int Widget_App_Button_OutlinedButton_Small = 2132083747;

    public static int Widget_App_Button_SimpleActionTextInput = 2132083748;

    public static int Widget_App_Button_Small = 2132083749;

    public static int Widget_App_Button_Small_NoStroke = 2132083750;

    public static int Widget_App_Button_Small_White = 2132083751;

    public static int Widget_App_Button_Small_White_Variant = 2132083752;

    public static int Widget_App_Button_TextButton = 2132083753;

    public static int Widget_App_Button_TextButton_Large = 2132083754;

    public static int Widget_App_Button_TextButton_Medium = 2132083755;

    public static int Widget_App_Button_TextButton_Small = 2132083756;

    public static int Widget_App_CardView = 2132083757;

    public static int Widget_App_DatePickerDialog = 2132083758;

    public static int Widget_App_RadioButton = 2132083759;

    public static int Widget_App_ShapeableImageView = 2132083760;

    public static int Widget_App_ShapeableImageView_Large = 2132083761;

    public static int Widget_App_ShapeableImageView_Medium = 2132083762;

    public static int Widget_App_ShapeableImageView_Small = 2132083763;

    public static int Widget_App_Slider = 2132083764;

    public static int Widget_App_SnackBar_TextView = 2132083765;

    public static int Widget_App_SnackBar_View = 2132083766;

    public static int Widget_App_Switch = 2132083767;

    public static int Widget_App_TabLayout = 2132083768;

    public static int Widget_App_TabLayoutDefault = 2132083769;

    public static int Widget_App_TextInputLayout = 2132083770;

    public static int Widget_App_TextInputLayout_ErrorAppearance = 2132083771;

    public static int Widget_App_TextInputLayout_HintAppearance = 2132083772;

    public static int Widget_App_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132083773;

    public static int Widget_App_Toolbar = 2132083774;

    public static int roundedImageViewSmall = 2132084154;

    private style() {}
  }

  public static final class styleable {
    public static int[] BaseMetricView = new int[] {
      2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969718, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733
    };

    public static int BaseMetricView_metricBottomTitle = 0;

    public static int BaseMetricView_metricBottomTitleAlign = 1;

    public static int BaseMetricView_metricBottomTitleAppearanceStyle = 2;

    public static int BaseMetricView_metricBottomTitleSingleLine = 3;

    public static int BaseMetricView_metricBottomTitleVisible = 4;

    public static int BaseMetricView_metricSizeMode = 5;

    public static int BaseMetricView_metricTopTitle = 6;

    public static int BaseMetricView_metricTopTitleAdaptedTo = 7;

    public static int BaseMetricView_metricTopTitleAlign = 8;

    public static int BaseMetricView_metricTopTitleAppearanceStyle = 9;

    public static int BaseMetricView_metricTopTitleSingleLine = 10;

    public static int BaseMetricView_metricTopTitleVisible = 11;

    public static int[] BottomNav = new int[] {
      2130969700, 2130969701, 2130969702, 2130969703
    };

    public static int BottomNav_menuItemOneBackgroundInside = 0;

    public static int BottomNav_menuItemOneBackgroundOutside = 1;

    public static int BottomNav_menuItemOneBackgroundRing = 2;

    public static int BottomNav_menuItemOneState = 3;

    public static int[] EbikeDataItemView = new int[] {
      2130969185, 2130969186, 2130969296, 2130969297, 2130969298, 2130969300, 2130970294, 2130970295, 2130970296
    };

    public static int EbikeDataItemView_hasBottomDivider = 0;

    public static int EbikeDataItemView_hasTopDivider = 1;

    public static int EbikeDataItemView_label = 2;

    public static int EbikeDataItemView_labelAlign = 3;

    public static int EbikeDataItemView_labelAppearanceStyle = 4;

    public static int EbikeDataItemView_labelSize = 5;

    public static int EbikeDataItemView_value = 6;

    public static int EbikeDataItemView_valueAlign = 7;

    public static int EbikeDataItemView_valueSize = 8;

    public static int[] EngineMapSeekBar = new int[] {
      2130970275
    };

    public static int EngineMapSeekBar_type = 0;

    public static int[] MaterialCardHeader = new int[] {
      2130969975, 2130969976, 2130969977, 2130970076, 2130970078, 2130970230, 2130970232
    };

    public static int MaterialCardHeader_shapeableImageAppearance = 0;

    public static int MaterialCardHeader_shapeableImageSize = 1;

    public static int MaterialCardHeader_shapeableImageSrc = 2;

    public static int MaterialCardHeader_subtitleText = 3;

    public static int MaterialCardHeader_subtitleTextColor = 4;

    public static int MaterialCardHeader_titleText = 5;

    public static int MaterialCardHeader_titleTextColor = 6;

    public static int[] MaterialChipsFilterItem = new int[] {
      2130968801, 2130969959, 2130969996, 2130969997, 2130970230
    };

    public static int MaterialChipsFilterItem_chipGroupStyle = 0;

    public static int MaterialChipsFilterItem_selectionRequired = 1;

    public static int MaterialChipsFilterItem_singleLine = 2;

    public static int MaterialChipsFilterItem_singleSelection = 3;

    public static int MaterialChipsFilterItem_titleText = 4;

    public static int[] MaterialEditText = new int[] {
      2130969047, 2130969048, 2130969076, 2130969189, 2130969240, 2130969302
    };

    public static int MaterialEditText_editTextIsEditable = 0;

    public static int MaterialEditText_editTextIsSingleLine = 1;

    public static int MaterialEditText_errorText = 2;

    public static int MaterialEditText_helpText = 3;

    public static int MaterialEditText_inputDataType = 4;

    public static int MaterialEditText_labelText = 5;

    public static int[] MaterialExposedDropdownMenu = new int[] {
      2130969201
    };

    public static int MaterialExposedDropdownMenu_hintText = 0;

    public static int[] MaterialLabelValue = new int[] {
      2130969302, 2130970297, 2130970298
    };

    public static int MaterialLabelValue_labelText = 0;

    public static int MaterialLabelValue_valueText = 1;

    public static int MaterialLabelValue_valueType = 2;

    public static int[] MaterialListItem = new int[] {
      2130968614, 2130969189, 2130969213, 2130969302, 2130970297
    };

    public static int MaterialListItem_actionText = 0;

    public static int MaterialListItem_helpText = 1;

    public static int MaterialListItem_iconRes = 2;

    public static int MaterialListItem_labelText = 3;

    public static int MaterialListItem_valueText = 4;

    public static int[] MaterialPreferenceItem = new int[] {
      2130969189, 2130969302, 2130969892, 2130970297
    };

    public static int MaterialPreferenceItem_helpText = 0;

    public static int MaterialPreferenceItem_labelText = 1;

    public static int MaterialPreferenceItem_preferenceStyleType = 2;

    public static int MaterialPreferenceItem_valueText = 3;

    public static int[] MaterialRatingItem = new int[] {
      2130968930, 2130969257, 2130969302, 2130969827, 2130969891, 2130970221
    };

    public static int MaterialRatingItem_commentTitle = 0;

    public static int MaterialRatingItem_isIndicator = 1;

    public static int MaterialRatingItem_labelText = 2;

    public static int MaterialRatingItem_negativeTextButtonDialog = 3;

    public static int MaterialRatingItem_positiveTextButtonDialog = 4;

    public static int MaterialRatingItem_titleDialog = 5;

    public static int[] MaterialSliderItem = new int[] {
      2130969302, 2130970004, 2130970005, 2130970007, 2130970008, 2130970009
    };

    public static int MaterialSliderItem_labelText = 0;

    public static int MaterialSliderItem_sliderDisabledText = 1;

    public static int MaterialSliderItem_sliderStepSize = 2;

    public static int MaterialSliderItem_sliderUnit = 3;

    public static int MaterialSliderItem_sliderValueFrom = 4;

    public static int MaterialSliderItem_sliderValueTo = 5;

    public static int[] MeasureView = new int[] {
      2130969711, 2130969712, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739
    };

    public static int MeasureView_metricIconSrc = 0;

    public static int MeasureView_metricIconVisible = 1;

    public static int MeasureView_metricUnit = 2;

    public static int MeasureView_metricUnitAlign = 3;

    public static int MeasureView_metricUnitAppearanceStyle = 4;

    public static int MeasureView_metricUnitVisible = 5;

    public static int MeasureView_metricValue = 6;

    public static int MeasureView_metricValueAppearanceStyle = 7;

    public static int[] PercentageView = new int[] {
      2130969715, 2130969716
    };

    public static int PercentageView_metricPercentage = 0;

    public static int PercentageView_metricPercentageColor = 1;

    public static int[] SliderBarIconValue = new int[] {
      2130969999, 2130970000, 2130970001, 2130970002, 2130970003
    };

    public static int SliderBarIconValue_sliderBarIcon = 0;

    public static int SliderBarIconValue_sliderBarStepSize = 1;

    public static int SliderBarIconValue_sliderBarUnit = 2;

    public static int SliderBarIconValue_sliderBarValueFrom = 3;

    public static int SliderBarIconValue_sliderBarValueTo = 4;

    public static int[] TextDataView = new int[] {
      2130969719, 2130969720
    };

    public static int TextDataView_metricTextData = 0;

    public static int TextDataView_metricTextDataColor = 1;

    public static int[] TimePercentageView = new int[] {
      2130969713, 2130969714, 2130969725, 2130969726, 2130969727
    };

    public static int TimePercentageView_metricLabel = 0;

    public static int TimePercentageView_metricLabelColor = 1;

    public static int TimePercentageView_metricTimePercentage = 2;

    public static int TimePercentageView_metricTimePercentageColor = 3;

    public static int TimePercentageView_metricTimeSeconds = 4;

    public static int[] TimeView = new int[] {
      2130969710, 2130969717, 2130969721, 2130969722, 2130969723, 2130969724
    };

    public static int TimeView_metricHourFormat = 0;

    public static int TimeView_metricShowInGMT = 1;

    public static int TimeView_metricTimeAppearanceStyle = 2;

    public static int TimeView_metricTimeFormat = 3;

    public static int TimeView_metricTimeInSeconds = 4;

    public static int TimeView_metricTimeIsDuration = 5;

    public static int[] assistIndicator = new int[] {
      2130969386, 2130969387
    };

    public static int assistIndicator_levelColor = 0;

    public static int assistIndicator_levelNumberColor = 1;

    public static int[] base_field_attributes = new int[] {
      2130969079, 2130969238, 2130969304, 2130969831, 2130969917, 2130969961, 2130969962
    };

    public static int base_field_attributes_error_tint = 0;

    public static int base_field_attributes_info_text = 1;

    public static int base_field_attributes_label_text = 2;

    public static int base_field_attributes_nullable = 3;

    public static int base_field_attributes_read_only = 4;

    public static int base_field_attributes_separator = 5;

    public static int base_field_attributes_separator_tint = 6;

    public static int[] battery_status_view = new int[] {
      2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130970300
    };

    public static int battery_status_view_colorBattery = 0;

    public static int battery_status_view_colorBatteryFull = 1;

    public static int battery_status_view_colorBatteryHigh = 2;

    public static int battery_status_view_colorBatteryLow = 3;

    public static int battery_status_view_colorBatteryMedium = 4;

    public static int battery_status_view_vectorImage = 5;

    public static int[] check_field_attributes = new int[] {
      2130968783, 2130968784, 2130968785
    };

    public static int check_field_attributes_check_isChecked = 0;

    public static int check_field_attributes_check_isLink = 1;

    public static int check_field_attributes_check_text = 2;

    public static int[] dropdown_field_attributes = new int[] {
      2130969042
    };

    public static int dropdown_field_attributes_dropdown_options = 0;

    public static int[] input_date_picker_field_attributes = new int[] {
      2130969242
    };

    public static int input_date_picker_field_attributes_input_date_format = 0;

    public static int[] input_field_attributes = new int[] {
      2130969241, 2130969244, 2130969245, 2130969249, 2130969250, 2130969252, 2130969254
    };

    public static int input_field_attributes_input_data_type = 0;

    public static int input_field_attributes_input_enable_toggle_password = 1;

    public static int input_field_attributes_input_hint_text = 2;

    public static int input_field_attributes_input_password_toggle_hidden_text = 3;

    public static int input_field_attributes_input_password_toggle_show_text = 4;

    public static int input_field_attributes_input_underline = 5;

    public static int input_field_attributes_input_value_text = 6;

    public static int[] input_number_picker_field_attributes = new int[] {
      2130969243, 2130969246, 2130969247, 2130969248, 2130969251, 2130969253
    };

    public static int input_number_picker_field_attributes_input_decimal_separator = 0;

    public static int input_number_picker_field_attributes_input_is_decimal = 1;

    public static int input_number_picker_field_attributes_input_max_value = 2;

    public static int input_number_picker_field_attributes_input_min_value = 3;

    public static int input_number_picker_field_attributes_input_scale = 4;

    public static int input_number_picker_field_attributes_input_unit_text = 5;

    public static int[] input_select_dialog_field_attributes = new int[] {

    };

    public static int[] signal_strength_image = new int[] {
      2130969126, 2130969176, 2130969950, 2130970193
    };

    public static int signal_strength_image_firstIndicator = 0;

    public static int signal_strength_image_fourIndicator = 1;

    public static int signal_strength_image_secondIndicator = 2;

    public static int signal_strength_image_thirdIndicator = 3;

    private styleable() {}
  }
}
