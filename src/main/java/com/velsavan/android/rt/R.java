package com.velsavan.android.rt;

public final class R {
    public R() {
    }

    public static final class style {
        public static final int RtvDialogTheme = 2131428065;

        public style() {
        }
    }

    public static final class styleable {
        public static final int[] RichTextView = new int[]{2130772939, 2130772940, 2130772941};
        public static final int RichTextView_rtv_img_gravity = 0;
        public static final int RichTextView_rtv_img_loading = 1;
        public static final int RichTextView_rtv_img_error = 2;

        public styleable() {
        }
    }

    public static final class layout {
        public static final int rtv_dialog_imge_enlarge = 2130970743;

        public layout() {
        }
    }

    public static final class id {
        public static final int bottom = 2131755128;
        public static final int center = 2131755129;
        public static final int baseline = 2131755221;
        public static final int iv_content = 2131760712;
        public static final int ll_layout = 2131758842;

        public id() {
        }
    }

    public static final class drawable {
        public static final int rtv_image_loading = 2130842427;
        public static final int rtv_image_error = 2130842426;

        public drawable() {
        }
    }

    public static final class attr {
        public static final int rtv_img_gravity = 2130772939;
        public static final int rtv_img_loading = 2130772940;
        public static final int rtv_img_error = 2130772941;

        public attr() {
        }
    }
}
