package com.valmerex.core.common.resources;

public final class R {
    private R() {}

    public static final class font {
        public static final int sf_pro_display_black = 2131296257;

        public static final int sf_pro_display_black_italic = 2131296258;

        public static final int sf_pro_display_bold = 2131296259;

        public static final int sf_pro_display_bold_italic = 2131296260;

        public static final int sf_pro_display_heavy = 2131296261;

        public static final int sf_pro_display_heavy_italic = 2131296262;

        public static final int sf_pro_display_light = 2131296263;

        public static final int sf_pro_display_light_italic = 2131296264;

        public static final int sf_pro_display_medium = 2131296265;

        public static final int sf_pro_display_medium_italic = 2131296266;

        public static final int sf_pro_display_regular = 2131296267;

        public static final int sf_pro_display_regular_italic = 2131296268;

        public static final int sf_pro_display_semi_bold = 2131296269;

        public static final int sf_pro_display_semi_bold_italic = 2131296270;

        public static final int sf_pro_display_thin = 2131296271;

        public static final int sf_pro_display_thin_italic = 2131296272;

        public static final int sf_pro_display_ultralight = 2131296273;

        public static final int sf_pro_display_ultralight_italic = 2131296274;

        private font() {}
    }
}
