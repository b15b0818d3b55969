package com.selrolin.ysdj.ui.mine.setting;

/**
 * The personal-info screen is not in these sources; this holds only its flag, which an edit of
 * the user's data clears so that the screen loads the data again.
 */
public class UserInfoActivity {

    /** Whether the personal-info screen holds the current user data. */
    public static boolean dataLoaded;
}
