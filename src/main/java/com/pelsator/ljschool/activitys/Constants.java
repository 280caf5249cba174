package com.pelsator.ljschool.activitys;

/**
 * App-wide values shared between screens.
 */
public class Constants {
    /** "1" loads gallery albums section-wise; any other value loads them by album name and id. */
    public static String Sectionwise_gallary_images = "0";
    /** "Yes" when the service allows image downloads, else "No". */
    public static String Cheeckdonload = "No";
}
