package com.artifex.mupdfdemo;

import com.nd.sdp.imapp.fix.Hack;

public final class R {
	public R() {if(Boolean.FALSE) {System.out.println(Hack.class);}
}
    public static final class animator {
        public static final int info = 0x7f060001;
		public animator() {if(Boolean.FALSE) {System.out.println(Hack.class);}
}
    }
    public static final class color {
        public static final int busy_indicator = 0x7f0f00df;
        public static final int button_normal = 0x7f0f00e2;
        public static final int button_pressed = 0x7f0f00e3;
        public static final int canvas = 0x7f0f00e4;
        public static final int page_indicator = 0x7f0f0854;
        public static final int seek_progress = 0x7f0f094c;
        public static final int seek_thumb = 0x7f0f094d;
        public static final int text_border_focused = 0x7f0f0aa7;
        public static final int text_border_normal = 0x7f0f0aa8;
        public static final int text_border_pressed = 0x7f0f0aa9;
        public static final int text_normal = 0x7f0f0aae;
        public static final int text_pressed = 0x7f0f0aaf;
        public static final int toolbar = 0x7f0f0ad2;
		public color() {if(Boolean.FALSE) {System.out.println(Hack.class);}
}
    }
    public static final class drawable {
        public static final int busy = 0x7f020212;
        public static final int button = 0x7f020213;
        public static final int darkdenim3 = 0x7f020648;
        public static final int ic_annot = 0x7f020fc9;
        public static final int ic_annotation = 0x7f020fca;
        public static final int ic_arrow_left = 0x7f020fcb;
        public static final int ic_arrow_right = 0x7f020fcc;
        public static final int ic_arrow_up = 0x7f020fcd;
        public static final int ic_cancel = 0x7f020fcf;
        public static final int ic_check = 0x7f020fd0;
        public static final int ic_clipboard = 0x7f020fd1;
        public static final int ic_dir = 0x7f020fd4;
        public static final int ic_doc = 0x7f020fd5;
        public static final int ic_highlight = 0x7f020fda;
        public static final int ic_link = 0x7f020fdc;
        public static final int ic_list = 0x7f020fdd;
        public static final int ic_magnifying_glass = 0x7f020fde;
        public static final int ic_more = 0x7f020fe2;
        public static final int ic_pen = 0x7f020fe3;
        public static final int ic_print = 0x7f020fe4;
        public static final int ic_proof = 0x7f020fe6;
        public static final int ic_reflow = 0x7f020fe7;
        public static final int ic_select = 0x7f020ff5;
        public static final int ic_sep = 0x7f020ff6;
        public static final int ic_share = 0x7f020ff7;
        public static final int ic_strike = 0x7f020ff8;
        public static final int ic_trash = 0x7f020ffa;
        public static final int ic_underline = 0x7f020ffb;
        public static final int ic_updir = 0x7f020ffc;
        public static final int icon = 0x7f020ffd;
        public static final int page_num = 0x7f021238;
        public static final int search = 0x7f02133e;
        public static final int seek_progress = 0x7f021346;
        public static final int seek_thumb = 0x7f021347;
        public static final int tiled_background = 0x7f021538;
		public drawable() {if(Boolean.FALSE) {System.out.println(Hack.class);}
}
    }
    public static final class id {
        public static final int acceptButton = 0x7f10043e;
        public static final int annotType = 0x7f10043d;
        public static final int cancelAcceptButton = 0x7f10043c;
        public static final int cancelAnnotButton = 0x7f10042c;
        public static final int cancelDeleteButton = 0x7f100432;
        public static final int cancelMoreButton = 0x7f100436;
        public static final int cancelSearch = 0x7f100427;
        public static final int copyTextButton = 0x7f100439;
        public static final int deleteButton = 0x7f100434;
        public static final int deleteLabel = 0x7f100433;
        public static final int docNameText = 0x7f10041f;
        public static final int editAnnotButton = 0x7f10043a;
        public static final int highlightButton = 0x7f10042d;
        public static final int icon = 0x7f10013c;
        public static final int info = 0x7f100442;
        public static final int inkButton = 0x7f100430;
        public static final int linkButton = 0x7f100420;
        public static final int lowerButtons = 0x7f10043f;
        public static final int moreButton = 0x7f100425;
        public static final int name = 0x7f100ec9;
        public static final int outlineButton = 0x7f100423;
        public static final int page = 0x7f101513;
        public static final int pageNumber = 0x7f100441;
        public static final int pageSlider = 0x7f100440;
        public static final int printButton = 0x7f100438;
        public static final int proofButton = 0x7f100437;
        public static final int reflowButton = 0x7f100422;
        public static final int searchBack = 0x7f100429;
        public static final int searchButton = 0x7f100424;
        public static final int searchForward = 0x7f10042a;
        public static final int searchText = 0x7f100428;
        public static final int sepsButton = 0x7f100421;
        public static final int strikeOutButton = 0x7f10042f;
        public static final int switcher = 0x7f10041d;
        public static final int title = 0x7f10013d;
        public static final int topBar0Main = 0x7f10041e;
        public static final int topBar1Search = 0x7f100426;
        public static final int topBar2Annot = 0x7f10042b;
        public static final int topBar3Delete = 0x7f100431;
        public static final int topBar4More = 0x7f100435;
        public static final int topBar5Accept = 0x7f10043b;
        public static final int underlineButton = 0x7f10042e;
        public static final int webview = 0x7f100073;
		public id() {if(Boolean.FALSE) {System.out.println(Hack.class);}
}
    }
    public static final class layout {
        public static final int buttons = 0x7f0400d8;
        public static final int main = 0x7f04072b;
        public static final int outline_entry = 0x7f0407cd;
        public static final int picker_entry = 0x7f0407e2;
        public static final int print_dialog = 0x7f040830;
        public static final int textentry = 0x7f04092e;
		public layout() {if(Boolean.FALSE) {System.out.println(Hack.class);}
}
    }
    public static final class string {
        public static final int accept = 0x7f0923b8;
        public static final int app_name = 0x7f0904e0;
        public static final int cancel = 0x7f0923c2;
        public static final int cannot_open_buffer = 0x7f0923c3;
        public static final int cannot_open_document = 0x7f0923c4;
        public static final int cannot_open_document_Reason = 0x7f0923c5;
        public static final int cannot_open_file_Path = 0x7f0923c6;
        public static final int choose_value = 0x7f0923de;
        public static final int copied_to_clipboard = 0x7f092415;
        public static final int copy = 0x7f092416;
        public static final int copy_text = 0x7f092417;
        public static final int copy_text_to_the_clipboard = 0x7f092418;
        public static final int delete = 0x7f09241c;
        public static final int dismiss = 0x7f09241d;
        public static final int document_has_changes_save_them_ = 0x7f092420;
        public static final int draw_annotation = 0x7f092422;
        public static final int edit_annotations = 0x7f092423;
        public static final int enter_password = 0x7f092479;
        public static final int entering_reflow_mode = 0x7f09247a;
        public static final int fill_out_text_field = 0x7f092496;
        public static final int format_currently_not_supported = 0x7f092497;
        public static final int highlight = 0x7f092499;
        public static final int ink = 0x7f0924a7;
        public static final int leaving_reflow_mode = 0x7f0924a8;
        public static final int more = 0x7f0924c3;
        public static final int no = 0x7f0924d5;
        public static final int no_further_occurrences_found = 0x7f0924d6;
        public static final int no_media_hint = 0x7f0924d7;
        public static final int no_media_warning = 0x7f0924d8;
        public static final int no_text_selected = 0x7f0924d9;
        public static final int not_supported = 0x7f0924da;
        public static final int nothing_to_save = 0x7f0924dd;
        public static final int okay = 0x7f0924de;
        public static final int outline_title = 0x7f0924df;
        public static final int parent_directory = 0x7f0924e0;
        public static final int picker_title_App_Ver_Dir = 0x7f0924e2;
        public static final int print = 0x7f092508;
        public static final int print_failed = 0x7f092509;
        public static final int proof = 0x7f09250c;
        public static final int save = 0x7f092525;
        public static final int search = 0x7f092526;
        public static final int search_backwards = 0x7f092527;
        public static final int search_document = 0x7f092528;
        public static final int search_forwards = 0x7f092529;
        public static final int searching_ = 0x7f09252a;
        public static final int select = 0x7f09252b;
        public static final int select_text = 0x7f09252c;
        public static final int separation = 0x7f09252d;
        public static final int strike_out = 0x7f09254c;
        public static final int text_not_found = 0x7f092550;
        public static final int toggle_links = 0x7f092557;
        public static final int toggle_reflow_mode = 0x7f092558;
        public static final int underline = 0x7f09255e;
        public static final int version = 0x7f092562;
        public static final int yes = 0x7f092563;
		public string() {if(Boolean.FALSE) {System.out.println(Hack.class);}
}
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f0b00c3;
		public style() {if(Boolean.FALSE) {System.out.println(Hack.class);}
}
    }
}
