package com.cookieinformation.mobileconsents.sdk.ui;

public final class R {
    private R() {}

    public static final class dimen {
        public static int padding_medium = 2131166311;
        public static int padding_small = 2131166312;
        public static int thickness_divider = 2131166343;

        private dimen() {}
    }

    public static final class drawable {
        public static int navigate_next = 2131231184;
        public static int outline_content_copy_24 = 2131231199;

        private drawable() {}
    }

    public static final class id {
        public static int consent_list = 2131296594;
        public static int consent_state = 2131296595;
        public static int consent_title = 2131296596;
        public static int consents_description = 2131296597;
        public static int privacy_policy_title = 2131297162;
        public static int span_clicked_tag = 2131297342;

        private id() {}
    }

    public static final class layout {
        public static int activity_consents = 2131492892;
        public static int consents_fragment = 2131492934;
        public static int single_consent = 2131493162;

        private layout() {}
    }

    public static final class string {
        public static int accept_all = 2131886368;
        public static int accept_selected = 2131886369;
        public static int cookie_information = 2131886476;
        public static int device_identifier = 2131886533;
        public static int identifier_copied = 2131886575;
        public static int item_accepted = 2131886584;
        public static int item_rejected = 2131886585;
        public static int optional_consents_header = 2131886793;
        public static int powered_by = 2131886806;
        public static int privacy_policy_header = 2131886807;
        public static int read_more = 2131886819;
        public static int required_consents_header = 2131886853;

        private string() {}
    }
}
