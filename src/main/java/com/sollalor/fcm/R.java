package com.sollalor.fcm;

public final class R {
    private R() {
    }

    public static final class color {
        public static int def_fcm_notify = 2131099751;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_fcm_notify = 2131231197;

        private drawable() {
        }
    }

    public static final class string {
        public static int def_fcm_notify = 2132082845;

        private string() {
        }
    }
}
