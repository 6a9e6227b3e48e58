package androidx.fragment;

public final class R {
    public static final class animator {
        public static int fragment_close_enter = 2130837507;
        public static int fragment_close_exit = 2130837508;
        public static int fragment_fade_enter = 2130837509;
        public static int fragment_fade_exit = 2130837510;
        public static int fragment_open_enter = 2130837511;
        public static int fragment_open_exit = 2130837512;
    }

    public static final class anim {
        public static int fragment_fast_out_extra_slow_in = 2130772003;
    }

    public static final class attr {
        public static int alpha = 2130968628;
        public static int font = 2130969046;
        public static int fontProviderAuthority = 2130969048;
        public static int fontProviderCerts = 2130969049;
        public static int fontProviderFetchStrategy = 2130969050;
        public static int fontProviderFetchTimeout = 2130969051;
        public static int fontProviderPackage = 2130969052;
        public static int fontProviderQuery = 2130969053;
        public static int fontStyle = 2130969055;
        public static int fontVariationSettings = 2130969057;
        public static int fontWeight = 2130969058;
        public static int ttcIndex = 2130969956;
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100140;
        public static int notification_icon_bg_color = 2131100141;
        public static int ripple_material_light = 2131100269;
        public static int secondary_text_default_material_light = 2131100290;
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165289;
        public static int compat_button_inset_vertical_material = 2131165290;
        public static int compat_button_padding_horizontal_material = 2131165291;
        public static int compat_button_padding_vertical_material = 2131165292;
        public static int compat_control_corner_material = 2131165293;
        public static int compat_notification_large_icon_max_height = 2131165294;
        public static int compat_notification_large_icon_max_width = 2131165295;
        public static int notification_action_icon_size = 2131165683;
        public static int notification_action_text_size = 2131165684;
        public static int notification_big_circle_margin = 2131165685;
        public static int notification_content_margin_start = 2131165686;
        public static int notification_large_icon_height = 2131165687;
        public static int notification_large_icon_width = 2131165688;
        public static int notification_main_column_padding_top = 2131165689;
        public static int notification_media_narrow_margin = 2131165690;
        public static int notification_right_icon_size = 2131165691;
        public static int notification_right_side_padding_top = 2131165692;
        public static int notification_small_icon_background_padding = 2131165693;
        public static int notification_small_icon_size_as_large = 2131165694;
        public static int notification_subtext_size = 2131165695;
        public static int notification_top_pad = 2131165696;
        public static int notification_top_pad_large_text = 2131165697;
    }

    public static final class drawable {
        public static int notification_action_background = 2131231153;
        public static int notification_bg = 2131231154;
        public static int notification_bg_low = 2131231155;
        public static int notification_bg_low_normal = 2131231156;
        public static int notification_bg_low_pressed = 2131231157;
        public static int notification_bg_normal = 2131231158;
        public static int notification_bg_normal_pressed = 2131231159;
        public static int notification_icon_background = 2131231160;
        public static int notification_template_icon_bg = 2131231161;
        public static int notification_template_icon_low_bg = 2131231162;
        public static int notification_tile_bg = 2131231163;
        public static int notify_panel_notification_icon_bg = 2131231164;
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131296322;
        public static int accessibility_custom_action_0 = 2131296323;
        public static int accessibility_custom_action_1 = 2131296324;
        public static int accessibility_custom_action_10 = 2131296325;
        public static int accessibility_custom_action_11 = 2131296326;
        public static int accessibility_custom_action_12 = 2131296327;
        public static int accessibility_custom_action_13 = 2131296328;
        public static int accessibility_custom_action_14 = 2131296329;
        public static int accessibility_custom_action_15 = 2131296330;
        public static int accessibility_custom_action_16 = 2131296331;
        public static int accessibility_custom_action_17 = 2131296332;
        public static int accessibility_custom_action_18 = 2131296333;
        public static int accessibility_custom_action_19 = 2131296334;
        public static int accessibility_custom_action_2 = 2131296335;
        public static int accessibility_custom_action_20 = 2131296336;
        public static int accessibility_custom_action_21 = 2131296337;
        public static int accessibility_custom_action_22 = 2131296338;
        public static int accessibility_custom_action_23 = 2131296339;
        public static int accessibility_custom_action_24 = 2131296340;
        public static int accessibility_custom_action_25 = 2131296341;
        public static int accessibility_custom_action_26 = 2131296342;
        public static int accessibility_custom_action_27 = 2131296343;
        public static int accessibility_custom_action_28 = 2131296344;
        public static int accessibility_custom_action_29 = 2131296345;
        public static int accessibility_custom_action_3 = 2131296346;
        public static int accessibility_custom_action_30 = 2131296347;
        public static int accessibility_custom_action_31 = 2131296348;
        public static int accessibility_custom_action_4 = 2131296349;
        public static int accessibility_custom_action_5 = 2131296350;
        public static int accessibility_custom_action_6 = 2131296351;
        public static int accessibility_custom_action_7 = 2131296352;
        public static int accessibility_custom_action_8 = 2131296353;
        public static int accessibility_custom_action_9 = 2131296354;
        public static int action_container = 2131296366;
        public static int action_divider = 2131296368;
        public static int action_image = 2131296369;
        public static int action_text = 2131296380;
        public static int actions = 2131296381;
        public static int async = 2131296407;
        public static int blocking = 2131296439;
        public static int chronometer = 2131296577;
        public static int dialog_button = 2131296715;
        public static int forever = 2131296814;
        public static int fragment_container_view_tag = 2131296816;
        public static int icon = 2131296880;
        public static int icon_group = 2131296883;
        public static int info = 2131296962;
        public static int italic = 2131296966;
        public static int line1 = 2131297116;
        public static int line3 = 2131297117;
        public static int normal = 2131297393;
        public static int notification_background = 2131297395;
        public static int notification_main_column = 2131297396;
        public static int notification_main_column_container = 2131297397;
        public static int right_icon = 2131297655;
        public static int right_side = 2131297656;
        public static int special_effects_controller_view_tag = 2131297747;
        public static int tag_accessibility_actions = 2131297801;
        public static int tag_accessibility_clickable_spans = 2131297802;
        public static int tag_accessibility_heading = 2131297803;
        public static int tag_accessibility_pane_title = 2131297804;
        public static int tag_screen_reader_focusable = 2131297808;
        public static int tag_transition_group = 2131297810;
        public static int tag_unhandled_key_event_manager = 2131297811;
        public static int tag_unhandled_key_listeners = 2131297812;
        public static int text = 2131297818;
        public static int text2 = 2131297819;
        public static int time = 2131297859;
        public static int title = 2131297864;
        public static int view_tree_lifecycle_owner = 2131298245;
        public static int view_tree_saved_state_registry_owner = 2131298246;
        public static int view_tree_view_model_store_owner = 2131298247;
        public static int visible_removing_fragment_view_tag = 2131298250;
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131361821;
    }

    public static final class layout {
        public static int custom_dialog = 2131492986;
        public static int notification_action = 2131493148;
        public static int notification_action_tombstone = 2131493149;
        public static int notification_template_custom_big = 2131493150;
        public static int notification_template_icon_group = 2131493151;
        public static int notification_template_part_chronometer = 2131493152;
        public static int notification_template_part_time = 2131493153;
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131820961;
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131886540;
        public static int TextAppearance_Compat_Notification_Info = 2131886541;
        public static int TextAppearance_Compat_Notification_Line2 = 2131886542;
        public static int TextAppearance_Compat_Notification_Time = 2131886543;
        public static int TextAppearance_Compat_Notification_Title = 2131886544;
        public static int Widget_Compat_NotificationActionContainer = 2131886781;
        public static int Widget_Compat_NotificationActionText = 2131886782;
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 2;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int[] ColorStateListItem = {16843173, 16843551, 2130968628};
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969046, 2130969055, 2130969057, 2130969058, 2130969956};
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int FontFamily_fontProviderSystemFontFamily = 6;
        public static int[] FontFamily = {2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054};
        public static int FragmentContainerView_android_name = 0;
        public static int FragmentContainerView_android_tag = 1;
        public static int[] FragmentContainerView = {16842755, 16842961};
        public static int Fragment_android_id = 1;
        public static int Fragment_android_name = 0;
        public static int Fragment_android_tag = 2;
        public static int[] Fragment = {16842755, 16842960, 16842961};
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int[] GradientColorItem = {16843173, 16844052};
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    }
}
