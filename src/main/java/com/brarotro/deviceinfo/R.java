package com.brarotro.deviceinfo;

public final class R {
    public static final class drawable {
        public static final int ic_launcher = 0x7f020019;
    }
    public static final class id {
        public static final int action_settings = 0x7f05000b;
        public static final int id_message = 0x7f050006;
        public static final int id_relative = 0x7f050005;
    }
    public static final class layout {
        public static final int activity_main = 0x7f030000;
    }
    public static final class menu {
        public static final int main = 0x7f0a0000;
    }
    public static final class string {
        public static final int action_settings = 0x7f06001f;
        public static final int app_name = 0x7f06001e;
        public static final int hello_world = 0x7f060020;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f090000;
        public static final int AppTheme = 0x7f090001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f080000;
        public static final int activity_vertical_margin = 0x7f080001;
    }
}
