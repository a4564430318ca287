package fm.qingting.common;

public final class R {
  private R() {}

  public static final class attr {
    public static final int font=0x7f010187;
    public static final int fontProviderAuthority=0x7f010180;
    public static final int fontProviderCerts=0x7f010183;
    public static final int fontProviderFetchStrategy=0x7f010184;
    public static final int fontProviderFetchTimeout=0x7f010185;
    public static final int fontProviderPackage=0x7f010181;
    public static final int fontProviderQuery=0x7f010182;
    public static final int fontStyle=0x7f010186;
    public static final int fontWeight=0x7f010188;

    private attr() {}
  }
  public static final class color {
    public static final int notification_action_color_filter=0x7f0e0000;
    public static final int notification_icon_bg_color=0x7f0e006b;
    public static final int ripple_material_light=0x7f0e007b;
    public static final int secondary_text_default_material_light=0x7f0e007e;

    private color() {}
  }
  public static final class integer {
    public static final int status_bar_notification_info_maxnum=0x7f0d000e;

    private integer() {}
  }
  public static final class style {
    public static final int TextAppearance_Compat_Notification=0x7f0b0079;
    public static final int TextAppearance_Compat_Notification_Info=0x7f0b007a;
    public static final int TextAppearance_Compat_Notification_Line2=0x7f0b0137;
    public static final int TextAppearance_Compat_Notification_Time=0x7f0b007d;
    public static final int TextAppearance_Compat_Notification_Title=0x7f0b007f;
    public static final int Widget_Compat_NotificationActionContainer=0x7f0b0085;
    public static final int Widget_Compat_NotificationActionText=0x7f0b0086;

    private style() {}
  }
  public static final class layout {
    public static final int notification_action=0x7f030079;
    public static final int notification_action_tombstone=0x7f03007a;
    public static final int notification_template_custom_big=0x7f030081;
    public static final int notification_template_icon_group=0x7f030082;
    public static final int notification_template_part_chronometer=0x7f030086;
    public static final int notification_template_part_time=0x7f030087;

    private layout() {}
  }
  public static final class dimen {
    public static final int compat_button_inset_horizontal_material=0x7f0a055a;
    public static final int compat_button_inset_vertical_material=0x7f0a055b;
    public static final int compat_button_padding_horizontal_material=0x7f0a055c;
    public static final int compat_button_padding_vertical_material=0x7f0a055d;
    public static final int compat_control_corner_material=0x7f0a055e;
    public static final int notification_action_icon_size=0x7f0a05cb;
    public static final int notification_action_text_size=0x7f0a05cc;
    public static final int notification_big_circle_margin=0x7f0a05cd;
    public static final int notification_content_margin_start=0x7f0a0519;
    public static final int notification_large_icon_height=0x7f0a05ce;
    public static final int notification_large_icon_width=0x7f0a05cf;
    public static final int notification_main_column_padding_top=0x7f0a051a;
    public static final int notification_media_narrow_margin=0x7f0a051b;
    public static final int notification_right_icon_size=0x7f0a05d0;
    public static final int notification_right_side_padding_top=0x7f0a0517;
    public static final int notification_small_icon_background_padding=0x7f0a05d1;
    public static final int notification_small_icon_size_as_large=0x7f0a05d2;
    public static final int notification_subtext_size=0x7f0a05d3;
    public static final int notification_top_pad=0x7f0a05d4;
    public static final int notification_top_pad_large_text=0x7f0a05d5;

    private dimen() {}
  }
  public static final class string {
    public static final int status_bar_notification_info_overflow=0x7f09001c;

    private string() {}
  }
  public static final class bool {
    public static final int abc_action_bar_embed_tabs=0x7f0c0000;

    private bool() {}
  }
  public static final class id {
    public static final int action_container=0x7f100182;
    public static final int action_divider=0x7f100189;
    public static final int action_image=0x7f100183;
    public static final int action_text=0x7f100184;
    public static final int actions=0x7f100192;
    public static final int async=0x7f100076;
    public static final int blocking=0x7f100077;
    public static final int chronometer=0x7f10018e;
    public static final int forever=0x7f100078;
    public static final int icon=0x7f100099;
    public static final int icon_group=0x7f100193;
    public static final int info=0x7f10018f;
    public static final int italic=0x7f100079;
    public static final int line1=0x7f100011;
    public static final int line3=0x7f100012;
    public static final int normal=0x7f100050;
    public static final int notification_background=0x7f100190;
    public static final int notification_main_column=0x7f10018b;
    public static final int notification_main_column_container=0x7f10018a;
    public static final int right_icon=0x7f100191;
    public static final int right_side=0x7f10018c;
    public static final int tag_transition_group=0x7f100025;
    public static final int text=0x7f100028;
    public static final int text2=0x7f100029;
    public static final int time=0x7f10018d;
    public static final int title=0x7f10002e;

    private id() {}
  }
  public static final class drawable {
    public static final int notification_action_background=0x7f020103;
    public static final int notification_bg=0x7f020104;
    public static final int notification_bg_low=0x7f020105;
    public static final int notification_bg_low_normal=0x7f020106;
    public static final int notification_bg_low_pressed=0x7f020107;
    public static final int notification_bg_normal=0x7f020108;
    public static final int notification_bg_normal_pressed=0x7f020109;
    public static final int notification_icon_background=0x7f02010a;
    public static final int notification_template_icon_bg=0x7f020155;
    public static final int notification_template_icon_low_bg=0x7f020156;
    public static final int notification_tile_bg=0x7f02010b;
    public static final int notify_panel_notification_icon_bg=0x7f02010c;

    private drawable() {}
  }
  public static final class styleable {
    public static final int FontFamilyFont_android_font=0;
    public static final int FontFamilyFont_android_fontStyle=2;
    public static final int FontFamilyFont_android_fontVariationSettings=4;
    public static final int FontFamilyFont_android_fontWeight=1;
    public static final int FontFamilyFont_android_ttcIndex=3;
    public static final int FontFamilyFont_font=6;
    public static final int FontFamilyFont_fontStyle=5;
    public static final int FontFamilyFont_fontVariationSettings=8;
    public static final int FontFamilyFont_fontWeight=7;
    public static final int FontFamilyFont_ttcIndex=9;
    public static final int FontFamily_fontProviderAuthority=0;
    public static final int FontFamily_fontProviderCerts=3;
    public static final int FontFamily_fontProviderFetchStrategy=4;
    public static final int FontFamily_fontProviderFetchTimeout=5;
    public static final int FontFamily_fontProviderPackage=1;
    public static final int FontFamily_fontProviderQuery=2;
    public static final int[] FontFamily={
      0x7f010180, 0x7f010181, 0x7f010182, 0x7f010183, 0x7f010184, 0x7f010185
    };
    public static final int[] FontFamilyFont={
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f010186,
      0x7f010187, 0x7f010188, 0x7f010189, 0x7f01018a
    };

    private styleable() {}
  }
}
