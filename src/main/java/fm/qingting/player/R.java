package fm.qingting.player;

public final class R {
    private R() {
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] FontFamily = new int[]{R.attr.fontProviderAuthority, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130772358, 2130772359, 2130772360, 2130772361, 2130772362};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 6;
        public static final int FontFamilyFont_fontStyle = 5;
        public static final int FontFamilyFont_fontVariationSettings = 8;
        public static final int FontFamilyFont_fontWeight = 7;
        public static final int FontFamilyFont_ttcIndex = 9;
    }

    public static final class style {
        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 2131427449;
        public static final int TextAppearance_Compat_Notification_Info = 2131427450;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131427639;
        public static final int TextAppearance_Compat_Notification_Time = 2131427453;
        public static final int TextAppearance_Compat_Notification_Title = 2131427455;
        public static final int Widget_Compat_NotificationActionContainer = 2131427461;
        public static final int Widget_Compat_NotificationActionText = 2131427462;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131296324;
        public static final int status_bar_notification_info_overflow = 2131296284;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 2130903161;
        public static final int notification_action_tombstone = 2130903162;
        public static final int notification_template_custom_big = 2130903169;
        public static final int notification_template_icon_group = 2130903170;
        public static final int notification_template_part_chronometer = 2130903174;
        public static final int notification_template_part_time = 2130903175;
    }

    public static final class integer {
        private integer() {
        }

        public static final int status_bar_notification_info_maxnum = 2131558414;
    }

    public static final class id {
        private id() {
        }

        public static final int action_container = 2131755394;
        public static final int action_divider = 2131755401;
        public static final int action_image = 2131755395;
        public static final int action_text = 2131755396;
        public static final int actions = 2131755410;
        public static final int async = 2131755126;
        public static final int blocking = 2131755127;
        public static final int chronometer = 2131755406;
        public static final int forever = 2131755128;
        public static final int icon = 2131755161;
        public static final int icon_group = 2131755411;
        public static final int info = 2131755407;
        public static final int italic = 2131755129;
        public static final int line1 = 2131755025;
        public static final int line3 = 2131755026;
        public static final int normal = 2131755088;
        public static final int notification_background = 2131755408;
        public static final int notification_main_column = 2131755403;
        public static final int notification_main_column_container = 2131755402;
        public static final int right_icon = 2131755409;
        public static final int right_side = 2131755404;
        public static final int tag_transition_group = 2131755045;
        public static final int text = 2131755048;
        public static final int text2 = 2131755049;
        public static final int time = 2131755405;
        public static final int title = 2131755054;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int notification_action_background = 2130837763;
        public static final int notification_bg = 2130837764;
        public static final int notification_bg_low = 2130837765;
        public static final int notification_bg_low_normal = 2130837766;
        public static final int notification_bg_low_pressed = 2130837767;
        public static final int notification_bg_normal = 2130837768;
        public static final int notification_bg_normal_pressed = 2130837769;
        public static final int notification_icon_background = 2130837770;
        public static final int notification_template_icon_bg = 2130837845;
        public static final int notification_template_icon_low_bg = 2130837846;
        public static final int notification_tile_bg = 2130837771;
        public static final int notify_panel_notification_icon_bg = 2130837772;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131363162;
        public static final int compat_button_inset_vertical_material = 2131363163;
        public static final int compat_button_padding_horizontal_material = 2131363164;
        public static final int compat_button_padding_vertical_material = 2131363165;
        public static final int compat_control_corner_material = 2131363166;
        public static final int notification_action_icon_size = 2131363275;
        public static final int notification_action_text_size = 2131363276;
        public static final int notification_big_circle_margin = 2131363277;
        public static final int notification_content_margin_start = 2131363097;
        public static final int notification_large_icon_height = 2131363278;
        public static final int notification_large_icon_width = 2131363279;
        public static final int notification_main_column_padding_top = 2131363098;
        public static final int notification_media_narrow_margin = 2131363099;
        public static final int notification_right_icon_size = 2131363280;
        public static final int notification_right_side_padding_top = 2131363095;
        public static final int notification_small_icon_background_padding = 2131363281;
        public static final int notification_small_icon_size_as_large = 2131363282;
        public static final int notification_subtext_size = 2131363283;
        public static final int notification_top_pad = 2131363284;
        public static final int notification_top_pad_large_text = 2131363285;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 2131623936;
        public static final int notification_icon_bg_color = 2131624043;
        public static final int ripple_material_light = 2131624059;
        public static final int secondary_text_default_material_light = 2131624062;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2131492864;
    }

    public static final class attr {
        private attr() {
        }

        public static final int font = 2130772359;
        public static final int fontProviderAuthority = 2130772352;
        public static final int fontProviderCerts = 2130772355;
        public static final int fontProviderFetchStrategy = 2130772356;
        public static final int fontProviderFetchTimeout = 2130772357;
        public static final int fontProviderPackage = 2130772353;
        public static final int fontProviderQuery = 2130772354;
        public static final int fontStyle = 2130772358;
        public static final int fontWeight = 2130772360;
    }
}
