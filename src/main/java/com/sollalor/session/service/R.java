package com.sollalor.session.service;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131099689;
        public static int white = 2131101352;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131231213;
        public static int ic_launcher_foreground = 2131231214;

        private drawable() {
        }
    }

    public static final class id {
        public static int btnTest = 2131427536;
        public static int main = 2131427899;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131623968;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131820585;
        public static int ic_launcher_round = 2131820587;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2132082761;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_Androidkotlinclean = 2132148298;
        public static int Theme_Androidkotlinclean = 2132148958;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132279296;
        public static int data_extraction_rules = 2132279298;

        private xml() {
        }
    }
}
