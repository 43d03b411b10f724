package com.github.lzyzsd.circleprogress;

public final class R {
    private R() {}

    public static final class attr {
        public static int donut_background_color = 2130969082;
        public static int donut_finished_color = 2130969083;
        public static int donut_finished_stroke_width = 2130969084;
        public static int donut_inner_bottom_text = 2130969085;
        public static int donut_inner_bottom_text_color = 2130969086;
        public static int donut_inner_bottom_text_size = 2130969087;
        public static int donut_max = 2130969088;
        public static int donut_prefix = 2130969089;
        public static int donut_progress = 2130969090;
        public static int donut_start_angle = 2130969091;
        public static int donut_suffix = 2130969092;
        public static int donut_text = 2130969093;
        public static int donut_text_color = 2130969094;
        public static int donut_text_size = 2130969095;
        public static int donut_unfinished_color = 2130969096;
        public static int donut_unfinished_stroke_width = 2130969097;

        private attr() {}
    }

    public static final class styleable {
        public static int[] DonutProgress = {2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087,
                2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095,
                2130969096, 2130969097};
        public static int DonutProgress_donut_background_color;
        public static int DonutProgress_donut_finished_color = 1;
        public static int DonutProgress_donut_finished_stroke_width = 2;
        public static int DonutProgress_donut_inner_bottom_text = 3;
        public static int DonutProgress_donut_inner_bottom_text_color = 4;
        public static int DonutProgress_donut_inner_bottom_text_size = 5;
        public static int DonutProgress_donut_max = 6;
        public static int DonutProgress_donut_prefix = 7;
        public static int DonutProgress_donut_progress = 8;
        public static int DonutProgress_donut_start_angle = 9;
        public static int DonutProgress_donut_suffix = 10;
        public static int DonutProgress_donut_text = 11;
        public static int DonutProgress_donut_text_color = 12;
        public static int DonutProgress_donut_text_size = 13;
        public static int DonutProgress_donut_unfinished_color = 14;
        public static int DonutProgress_donut_unfinished_stroke_width = 15;

        private styleable() {}
    }
}
