package com.welratix.h52app;

public final class R {


    public static final class string {
        public static final int app_name = 0x7f030000;

        public static final int done = 0x7f030001;
        public static final int go = 0x7f030002;
        public static final int next = 0x7f030003;
        public static final int search = 0x7f030004;
        public static final int send = 0x7f030005;
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f020000;
    }

    public static final class id {

        public static final int thinking_analytics_tag_view_fragment_name = 0x7f010000;
        public static final int thinking_analytics_tag_view_id = 0x7f010001;
        public static final int thinking_analytics_tag_view_ignored = 0x7f010002;
        public static final int thinking_analytics_tag_view_onclick_timestamp = 0x7f010003;
        public static final int thinking_analytics_tag_view_properties = 0x7f010004;
        public static final int thinking_analytics_tag_view_value = 0x7f010005;
    }
}
