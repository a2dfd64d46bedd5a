/*
 * Holds app-wide state and constants as static fields on one class with no methods. The mutable
 * fields act as shared memory: any code can write them, and readers get whatever value was stored
 * last. For example, MyApplication's notification handler overwrites the selected region and city
 * here. The final fields are fixed strings and numbers, including date and time patterns written
 * in Java's date-format pattern letters.
 */
package lordafen.com.pv.utility;

import android.location.Location;

import java.util.List;

import lordafen.com.pv.api.model.Party;
import lordafen.com.pv.api.model.TodayVote;
import lordafen.com.pv.api.model.Vote;

public class Global {
    /**
     * The field is not final, so the server root can be reassigned at runtime, and later readers
     * see the new value.
     */
    public static String BASE_URL = "https://ballot.example";
/**
 * Starts as null until some code assigns it, so readers must handle null.
 */
public static String UserID;
    public static String PASSWORD_DEFAULT = "YOUR_DEFAULT_PASSWORD";
    public static String CastVoteServiceMessage = "";
    //--------NO NET SETTINGS
    public static String NoInternetMaessage = "Oh! Slow or no internet connection.";
    public static final int AnimatorDurationMS = 1000;
    public static int LastQuestionID = 0;
    /**
     * Both lists start as null, so readers must check for null before iterating.
     */
    public static List<TodayVote> todayList = null;
    public static List<Vote> listVote = null;
    public static int TodaysVotesPartyID = 0;
    public static String TodaysVotesPartyName = "";
    public static String IEMICode = null;
    /**
     * These two constants hold different values (3 and 2), so a comparison against one never
     * matches the other.
     */
    public static final int SCAN_EQUIPMENT_ACTIVITY = 3;
    public static final int CART_ACTIVITY = 2;
    public static final String ADMob_MAIN_BANNER = "ADMob_MAIN_BANNER";
    public static final String FACEBOOK_MAIN_BANNER = "FACEBOOK_MAIN_BANNER";
    public static final String INTERSTITIAL_GLOBAL = "Interstitial_Global";
    //----Facebook Key
    public static final String FB_Interstitial = "FB_Interstitial";
    public static final String Facebook_Interstitial_ID_1 = "YOUR_FACEBOOK_INTERSTITIAL_ID_1";
    public static final String Facebook_Interstitial_ID_2 = "YOUR_FACEBOOK_INTERSTITIAL_ID_2";
    public static final String FB_USERID = "FACEBOOK_USERID";
    /**
     * MyApplication overwrites the selected region and city fields when a notification carrying
     * extra data is opened. Any key missing from that data becomes 0 or an empty string.
     */
    public static String selectedRegionName = "";
    public static String selectedRegionShortName = "";
    public static int selectedRegionID;
    public static String selectedCityName = "";
    public static int selectedCityID;
    public static Party selectedParty = null;
    public static boolean isFromLiveVote = true;
    public static boolean isFromSearch = false;
    public static String description;
    public static final String PARTY_ID = "party_id";
    public static final String VOTE_ID = "vote_id";
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String USER_FullName = "user_name";
    public static final String LOCATION_OBJECT = "location_object";
    public static final String USER_OBJECT = "user_object";
    public static final String SCANED_EQUIPMENT_OBJECT = "scan_equipment_object";
    public static final String Token = "token";
    public static final String SIMPLE_DATE_FORMATE = "MM-dd-yyyy";
    /**
     * Matches text with a literal T between the date and the time. The single H accepts an hour
     * from 0 to 23, so 9:05:00 and 13:05:00 both match.
     */
    public static final String INPUT_DATE_FORMATE = "yyyy-MM-dd'T'H:mm:ss";
    /**
     * EEE gives an abbreviated weekday and MMM an abbreviated month name.
     */
    public static final String OUTPUT_DATE_ONLY = "EEE, dd MMM, yyyy";
    public static final String OUTPUT_DATE_ONLY2 = "MMM dd, yyyy";
    /**
     * h is a 1-12 hour, so 12:30 in the afternoon shows as 12:30 PM.
     */
    public static final String OUTPUT_TIME_ONLY = "h:mm a";
    /**
     * Uses the 24-hour H, so 13:05 prints as 13:05, while the patterns that use h with a print it
     * as 1:05 PM.
     */
    public static final String OUTPUT_DATE_FORMATE = "MM-dd-yyyy H:mm";
    public static final String OUTPUT_DATE_FORMATE2 = "dd MMM h:mm a";
    /**
     * MMMM spells out the full month name, unlike the abbreviated MMM above.
     */
    public static final String OUTPUT_DATE_FORMATE3 = "dd MMMM yyyy h:mm a";
    public static final String AdMobAppID = "YOUR_ADMOB_APP_ID";
    public static final String IS_LOGIN = "islogin";
    public static final String Map_Party_ID = "map_party_id";
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Starts as null until a location is stored.
     */
    public static Location location = null;
    public static int selectedPageNo;
    /**
     * A final false constant, so any check of it always sees false.
     */
    public static final boolean isTestingMode = false;
    public static final String Opner_Ads_On_Live_Today_Grid = "Opner_Ads_On_Live_Today_Grid";
    public static final String OPNER_AD_For_Warning = "Opner_Ads_For_Warning";
    public static final String OPNER_AD_For_LiveAdapter = "Opner_Ads_For_LiveAdapter";
    public static final String OPNER_AD_For_Pary_Details = "Opner_Ads_For_Pary_Details";
    public static final String OPNER_AD_For_MainDrawer = "Opner_Ads_For_MainDrawer";
    public static final String OPNER_AD_For_MAP = "Opner_Ads_For_MAP";
    public static int VoteDayCount = 0;
    public static final String Show_POPUP = "show_popup";
    public static int VoteLastID = 0;
    /**
     * These three ints all start at 1.
     */
    public static int whichAdToShow_LiveVote = 1;
    public static int whichAdToShow_MainDrawer = 1;
    public static int global_ad_type = 1;
    public static boolean outOfCountry=false;

    public static int selectedRegionIDForCityActivity;

    public static int selectedCityIDForVote;
    public static String selectedCityNameForVote = "";


    public static String ServiceErrorMaessage2 = "Ops! Server is busy, please wait or try again.";
    public static String ServiceErrorMaessage = "Ops! Voting Server is busy, please wait or try again.";

    public static  boolean isAdMobAdForMap=true;
public static boolean isTodayVoteListFirstTime = true;

public static final String Play_Store_LordaFen_URL="https://play.google.com/store/apps/details?id=lordafen.com.pv";
public static String NAME="";
public static String PHONE_NUMBER="";

}
