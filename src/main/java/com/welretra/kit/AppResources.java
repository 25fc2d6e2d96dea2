/*
 * Holds integer Android resource identifiers for views, drawables and layouts used by the dialog
 * and popup code, grouped by resource type. The constants must equal the identifiers in the app's
 * generated resources. Otherwise findViewById returns null or the wrong layout is inflated.
 */
package com.welretra.kit;

public final class AppResources {

    /**
     * View identifiers passed to findViewById; ProgressPopupView looks up popProgressbar,
     * popTextLabel and topContent from here.
     */
    public static final class ResId {

        public static final int view_content = 2131624954;
        public static final int alertTitleLabel = 2131624998;
        public static final int messageLabel = 2131624999;
        public static final int btnYes = 2131625000;
        public static final int btnNo = 2131625001;

        public static final int checkbox = 2131624122;

        public static final int btn_no = 2131624853;
        public static final int btn_yes = 2131624852;

        public static final int view_foot = 2131624955;

        public static final int txt_message = 2131624953;
        public static final int txt_title = 2131624952;

        public static final int btn_cancel = 2131624343;

        public static final int popProgressbar = 2131624964;
        public static final int popTextLabel = 2131624965;
        public static final int topContent = 2131624963;
    }

    /**
     * Drawable identifiers; ProgressPopupView applies border_popup as the top content background
     * when it shows text.
     */
    public static final class ResDrawable {

        public static final int dialog_btn_no = 2130837849;
        public static final int dialog_btn_confirm = 2130837846;
        public static final int dialog_btn_cancel = 2130837842;

        public static final int border_popup = 2130837727;
    }

    /**
     * Layout identifiers; ProgressPopupView inflates dialog_progress as its content.
     */
    public static final class ResLayout {

        public static final int dialog_msgalert = 2130903252;
        public static final int dialog_with_checkbox = 2130903264;
        public static final int dialog_progress = 2130903256;
    }

}
