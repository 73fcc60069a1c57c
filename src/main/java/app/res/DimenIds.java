/*
 * Holds fixed integer identifiers for dimension values, named after button insets, corner sizes
 * and notification sizes. Each is a compile-time constant that the compiler inlines into the
 * classes reading it, so changing a number needs those readers recompiled.
 */
package app.res;

public final class DimenIds {
    public static final int compat_button_inset_horizontal_material = 2131165270;
    public static final int compat_button_inset_vertical_material = 2131165271;
    public static final int compat_button_padding_horizontal_material = 2131165272;
    public static final int compat_button_padding_vertical_material = 2131165273;
    public static final int compat_control_corner_material = 2131165274;
    public static final int compat_notification_large_icon_max_height = 2131165275;
    public static final int compat_notification_large_icon_max_width = 2131165276;
    /**
     * Values from here to notification_top_pad_large_text run consecutively, as do the compat_
     * entries above. No two names share a value, so each number maps back to exactly one name.
     */
    public static final int notification_action_icon_size = 2131165782;
    public static final int notification_action_text_size = 2131165783;
    public static final int notification_big_circle_margin = 2131165784;
    public static final int notification_content_margin_start = 2131165785;
    public static final int notification_large_icon_height = 2131165786;
    public static final int notification_large_icon_width = 2131165787;
    public static final int notification_main_column_padding_top = 2131165788;
    public static final int notification_media_narrow_margin = 2131165789;
    public static final int notification_right_icon_size = 2131165790;
    public static final int notification_right_side_padding_top = 2131165791;
    public static final int notification_small_icon_background_padding = 2131165792;
    public static final int notification_small_icon_size_as_large = 2131165793;
    public static final int notification_subtext_size = 2131165794;
    public static final int notification_top_pad = 2131165795;
    public static final int notification_top_pad_large_text = 2131165796;
}
