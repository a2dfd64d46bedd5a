/*
 * Static helpers shared by the app's screens. They check input and mark EditText or TextView
 * fields with a red error, load typefaces from bundled font assets, and check connectivity,
 * showing a no-internet message when offline. They also convert dates to and from strings and
 * filter Area and Party lists by a case-insensitive search. Switch tables map a lowercase party
 * code to a flag, sign or picture drawable, with a fallback drawable for any code not listed. Two
 * ad-timing checks share one stored counter, so every call of either one advances it.
 */
package lordafen.com.pv.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.LightingColorFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ShareCompat;

import com.example.customscallib.CustomScale;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import lordafen.com.pv.R;
import lordafen.com.pv.api.model.Area;
import lordafen.com.pv.api.model.Party;

/**
 * Every member is static and the class has no fields, so results depend only on arguments, system
 * services, stored preferences and Global constants.
 */
public class GenericUtility {

    public static boolean isValidEmail(String target) {
        // After "@" only the first label may hold a hyphen. Later labels take letters and digits,
        // and the final label takes letters only.
        Pattern emailPattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        // matches() requires the pattern to cover the entire input, so leading or trailing spaces
        // make the check fail.
        return emailPattern.matcher(target).matches();
    }

    /**
     * Chooses the call by API level. Versions 12 to 18 get a single visibility call on the decor
     * view. Version 19 and above get the hide-navigation, fullscreen and sticky-immersive flags
     * together, and version 11 and below are left unchanged.
     */
    public static void FullScreencall(Activity a) {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = a.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            View decorView = a.getWindow().getDecorView();
            // With IMMERSIVE_STICKY, an edge swipe shows the bars only for a moment; they hide
            // again by themselves without these flags being set again.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Any string longer than six characters passes, with no rule on its content. A six-character
     * password returns false, a seven-character one returns true, and null returns false instead
     * of throwing.
     */
    public static boolean isValidPassword(String pass) {
        if (pass != null && pass.length() > 6) {
            return true;
        }
        return false;
    }

    /**
     * Each font setter builds a new Typeface from the named file under the assets "fonts" folder
     * on every call and applies it to the given view. Nothing is cached, and a missing or
     * unreadable file makes createFromAsset throw.
     */
    public static void setFontThin(Context context, TextView txtView) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueLTStd-ThCn.otf");
        txtView.setTypeface(myTypeface);
    }

    /**
     * Same loading path as the thin setter, using the light condensed file.
     */
    public static void setFontLite(Context context, TextView txtView) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueLTStd-LtCn.otf");
        txtView.setTypeface(myTypeface);
    }

    /**
     * Medium condensed file, loaded again on each call like the others.
     */
    public static void setFontMediam(Context context, TextView txtView) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueLTStd-MdCn.otf");
        txtView.setTypeface(myTypeface);
    }

    /**
     * Regular weight for a TextView; the EditText overload below loads the same file.
     */
    public static void setFontRegular(Context context, TextView txtView) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/HELVETICANEUE_5.TTF");
        txtView.setTypeface(myTypeface);
    }

    /**
     * EditText is itself a TextView subclass, so setFontRegular would also accept it; this
     * overload applies the identical file.
     */
    public static void setFontRegularForEditText(Context context, EditText editText) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/HELVETICANEUE_5.TTF");
        editText.setTypeface(myTypeface);
    }

    /**
     * Bold file, created per call like the other setters.
     */
    public static void setFontBold(Context context, TextView txtView) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/HELVETICANEUEBOLD_4.TTF");
        txtView.setTypeface(myTypeface);
    }

    /**
     * This Urdu setter and setFontUrdu load two different Nastaleeq files. The file names contain
     * spaces and parentheses, which must match the asset names exactly.
     */
    public static void setUrduFont(Context context, TextView txtView) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Pak Nastaleeq (Beta Release).ttf");
        txtView.setTypeface(myTypeface);
    }

    public static void setFontUrdu(Context context, TextView txtView) {
        // A different file from setUrduFont, so the two Urdu setters give different typefaces on
        // the same view.
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Mehr Nastaliq Web version 1.0 beta.ttf");
        txtView.setTypeface(myTypeface);
    }

    /**
     * Gives a view a press tint by installing a touch listener, which replaces any touch listener
     * already set on that view.
     */
    public static void buttonEffect(View button) {
        button.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The tint is applied to the background drawable on ACTION_DOWN and cleared on
                // release or cancel. getBackground() must be non-null, or the touch throws.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Multiplying by 0xFFFFFFFF leaves each channel unchanged, so the tint
                        // comes only from the added color value.
                        v.getBackground().setColorFilter(new LightingColorFilter(0xFFFFFFFF, 0x00B1C516));
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.getBackground().clearColorFilter();
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own press and click
                // handling still runs after the tint is set or cleared.
                return false;
            }
        });
    }

    /**
     * Reads the active network from ConnectivityManager and treats a null NetworkInfo as offline.
     * On every offline result it passes Global.NoInternetMaessage to Message.ShowLong before
     * returning false.
     */
    public static boolean IsConnected(Context mContext) {
        ConnectivityManager cm =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        if (!isConnected) {

            Message.ShowLong(mContext, Global.NoInternetMaessage);

        }
        return isConnected;
    }

    /**
     * Same check as the one-argument form, but the message is shown only when messageShown is
     * true, so passing false tests connectivity quietly.
     */
    public static boolean IsConnected(Context mContext, boolean messageShown) {
        ConnectivityManager cm =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        // Both conditions must hold, so an online device never triggers the message whatever the
        // flag says.
        if (!isConnected && messageShown) {

            Message.ShowLong(mContext, Global.NoInternetMaessage);

        }
        return isConnected;

    }

    /**
     * Opens a fixed web address through an ACTION_VIEW intent only after the connectivity check
     * passes. When offline, that check shows its message and no activity is started.
     */
    public static void OpenSite(Context mContext) {
        if (IsConnected(mContext)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://ballot-portal.example"));
            mContext.startActivity(intent);
        }
    }

    /**
     * A string counts as empty when nothing is left after removing ASCII spaces, so "" and "   "
     * return true. A lone tab or newline returns false, because only the space character is
     * stripped. A null value throws.
     */
    public static boolean IsEmpty(String value) {
        boolean isEmpty = false;
        if (value.replace(" ", "").length() > 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        return isEmpty;
    }

    /**
     * Applies the same blank test to the field's text. A blank field gets a red "cannot be left
     * blank" error, and a filled one has any earlier error cleared, so calling this on every
     * submit keeps the field's error state current.
     */
    public static boolean IsEmpty(EditText txtBox) {
        boolean isEmpty = false;
        if (txtBox.getText().toString().replace(" ", "").length() > 0) {
            isEmpty = false;
            txtBox.setError(null);
        } else {
            txtBox.setError(Html.fromHtml("<font color='red'>Field cannot be left blank!</font>"));
            isEmpty = true;
        }
        return isEmpty;
    }

    /**
     * Counts every non-space character, not only digits, and passes any length of at least
     * digitCount. With digitCount 4, "12 34" has length 4 and passes, while "12a" fails with error
     * text naming 4. A passing call clears the field's error.
     */
    public static boolean IsValidDigitCount(int digitCount, EditText txtBox) {
        boolean isValid = false;

        int txtlen = txtBox.getText().toString().replace(" ", "").length();
        if (txtlen >= digitCount) {
            isValid = true;
            txtBox.setError(null);
        } else {
            // The required count is written into the error text, so the message shows the same
            // number the check used.
            txtBox.setError(Html.fromHtml("<font color='red'>Field must have " + digitCount + " digits!</font>"));
            isValid = false;
        }
        return isValid;
    }

    /**
     * Same count and threshold as IsValidDigitCount; only the error wording differs, saying chars
     * instead of digits.
     */
    public static boolean IsValidTextCount(int digitCount, EditText txtBox) {
        boolean isValid = false;

        int txtlen = txtBox.getText().toString().replace(" ", "").length();
        if (txtlen >= digitCount) {
            isValid = true;
            txtBox.setError(null);
        } else {
            txtBox.setError(Html.fromHtml("<font color='red'>Field must have " + digitCount + " chars!</font>"));
            isValid = false;
        }
        return isValid;
    }

    /**
     * Tests the text of srcText but sets or clears the error on destText, so a value shown in one
     * view can mark a different view as the one in error.
     */
    public static boolean IsEmptyText(TextView srcText, TextView destText) {
        boolean isEmpty = false;
        if (srcText.getText().toString().replace(" ", "").length() > 0) {
            isEmpty = false;
            destText.setError(null);
        } else {
            destText.setError(Html.fromHtml("<font color='red'>Field cannot be left blank!</font>"));
            isEmpty = true;
        }
        return isEmpty;
    }

    /**
     * Reads the full pixel size of the activity's default display and hands the width, height and
     * layout to CustomScale.scaleContents.
     */
    public static void ScaleView(Activity currnetActivity, LinearLayout myBackGround) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        currnetActivity.getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        CustomScale.scaleContents(myBackGround, width, height);
    }

    /**
     * Parses inputDate with inputFormat and rewrites it with outputFormat, both in the default
     * locale. A day-month-year pattern in and a year-month-day pattern out simply reorder the
     * fields. A ParseException yields the empty string, while an invalid pattern throws
     * IllegalArgumentException from the constructor, which is not caught.
     */
    public static String formateDateFromstring(String inputFormat, String outputFormat, String inputDate) {

        Date parsed = null;
        String outputDate = "";

        SimpleDateFormat df_input = new SimpleDateFormat(inputFormat, java.util.Locale.getDefault());
        SimpleDateFormat df_output = new SimpleDateFormat(outputFormat, java.util.Locale.getDefault());

        try {
            // SimpleDateFormat is lenient by default and parse reads only as far as the pattern
            // needs. A month of 13 rolls into the next year, and text after a matched date is
            // ignored rather than rejected.
            parsed = df_input.parse(inputDate);
            outputDate = df_output.format(parsed);

        } catch (ParseException e) {


        }

        return outputDate;


    }

    /**
     * Current local time as year-month-day, a literal 'T', then hour-minute-second on a 24-hour
     * clock with no zone offset. This is the same layout GetStringDateForServer uses for a given
     * Date.
     */
    public static String GetCurrntDate() {
        String output = "";
        Calendar now = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        output = format.format(new Date(now.getTimeInMillis()));
        return output;
    }

    /**
     * Today's date in the Global.OUTPUT_DATE_ONLY pattern, using the device's default zone and
     * locale.
     */
    public static String GetCurrntDateOnly() {
        String output = "";
        Calendar now = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat(Global.OUTPUT_DATE_ONLY);
        output = format.format(new Date(now.getTimeInMillis()));
        return output;
    }

    /**
     * Current time in the Global.OUTPUT_TIME_ONLY pattern, read from a fresh Calendar on each
     * call.
     */
    public static String GetCurrntTimeOnly() {
        String output = "";
        Calendar now = Calendar.getInstance();
        // "h" is the 1–12 hour field, so a time of 12:05 in the afternoon prints as "12:05 PM" and
        // midnight prints as "12:xx AM".
        SimpleDateFormat format = new SimpleDateFormat(Global.OUTPUT_TIME_ONLY);
        output = format.format(new Date(now.getTimeInMillis()));
        return output;
    }

    /**
     * Formats in the device's default time zone with no offset in the text.
     */
    public static String GetStringDateForServer(Date dt) {
        String output = "";
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // A null dt throws from format, and the pattern has no zone field, so the text depends on
        // the device's zone setting.
        output = parser.format(dt);
        return output;
    }

    /**
     * Builds a Date from the picker's day, month and year. DatePicker months are zero-based, the
     * same base Calendar.set expects, so no adjustment is made.
     */
    public static Date getDateFromDatePicker(DatePicker datePicker) {
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year = datePicker.getYear();

        Calendar calendar = Calendar.getInstance();
        // set changes only year, month and day, so hour, minute, second and millisecond keep their
        // values from the moment of the call. Two calls for the same picked day therefore return
        // different Date values.
        calendar.set(year, month, day);

        return calendar.getTime();
    }

    /**
     * Formats dt with Global.SIMPLE_DATE_FORMATE in the default zone and locale.
     */
    public static String getSimpeDateString(Date dt) {
        String output = "";
        SimpleDateFormat parser = new SimpleDateFormat(Global.SIMPLE_DATE_FORMATE);
        output = parser.format(dt);
        return output;
    }


    // Ordinal suffix for a zero-based position (0 -> "ST", 1 -> "ND", ...)
    public static String GetPostFix(int digit) {
        // Only the last decimal digit decides, with 10, 11 and 12 singled out. 0, 20 and 110 give
        // "ST", 21 gives "ND", and 22 gives "RD". 10, 11 and 12 give "TH", as do 3 through 9.
        // Java's remainder keeps the sign, so -1 has last digit -1 and gives "TH".
        String postFix = "";
        int lastDigit = digit % 10;
        if (lastDigit == 0 && digit != 10) {
            postFix = "ST";
        } else if (lastDigit == 1 && digit != 11) {
            postFix = "ND";
        } else if (lastDigit == 2 && digit != 12) {
            postFix = "RD";
        } else {
            postFix = "TH";
        }
        return postFix;
    }

    /**
     * Returns a new list of the areas whose name contains searchString, ignoring case, keeping
     * input order and leaving the input list unchanged. An empty search string matches every area,
     * and a null name or search string throws.
     */
    public static List<Area> filterdList(String searchString, List<Area> areaList) {
        List<Area> fAreaList = new ArrayList<Area>();
        for (Area area : areaList) {

            // toLowerCase uses the default locale. In locales with special case rules, such as
            // Turkish dotted and dotless i, a match can differ from a plain ASCII comparison.
            if (area.getName().toLowerCase().contains(searchString.toLowerCase())) {
                fAreaList.add(area);
            }
        }
        return fAreaList;
    }

    /**
     * Same filter for parties, matching on the full name or the short name. A party that matches
     * both is still added once, because the tests are joined with || inside a single if.
     */
    public static List<Party> filterdListForParty(String searchString, List<Party> partyList) {
        List<Party> fPartyList = new ArrayList<Party>();
        for (Party party : partyList) {

            if (party.getName().toLowerCase().contains(searchString.toLowerCase()) ||
                    party.getShortName().toLowerCase().contains(searchString.toLowerCase())) {
                fPartyList.add(party);
            }
        }
        return fPartyList;
    }

    /**
     * Sets the flag drawable for a party code, compared in lowercase, so "PTI" and "pti" give the
     * same image; an unlisted code gets the flag-not-available drawable. When isIn is false the
     * view is left untouched and keeps whatever image it showed before, which matters when a view
     * is reused.
     */
    public static void setFlag(String partyCode, boolean isIn, ImageView img) {
        if (isIn) {
            // String switch cases compare with equals, which is case-sensitive, so the code is
            // lowercased first. A null partyCode throws here.
            String code = partyCode.toLowerCase();
            switch (code) {
                case "al":
                    img.setImageResource(R.drawable.al_flag);
                    break;
                case "mp":
                    img.setImageResource(R.drawable.mp_flag);
                    break;
                case "np":
                    img.setImageResource(R.drawable.np_flag);
                    break;
                case "pa":
                    img.setImageResource(R.drawable.pa_flag);
                    break;
                case "pp":
                    img.setImageResource(R.drawable.pp_flag);
                    break;
                case "aml":
                    img.setImageResource(R.drawable.aml_flag);
                    break;
                case "anp":
                    img.setImageResource(R.drawable.anp_flag);
                    break;
                case "atp":
                    img.setImageResource(R.drawable.atp_flag);
                    break;
                case "awp":
                    img.setImageResource(R.drawable.awp_flag);
                    break;
                case "bap":
                    img.setImageResource(R.drawable.bap_flag);
                    break;
                case "bnp":
                    img.setImageResource(R.drawable.bnp_flag);
                    break;
                case "bpp":
                    img.setImageResource(R.drawable.bpp_flag);
                    break;
                case "fnp":
                    img.setImageResource(R.drawable.fnp_flag);
                    break;
                case "hdp":
                    img.setImageResource(R.drawable.hdp_flag);
                    break;
                case "hwp":
                    img.setImageResource(R.drawable.hwp_flag);
                    break;
                case "ipp":
                    img.setImageResource(R.drawable.ipp_flag);
                    break;
                case "jip":
                    img.setImageResource(R.drawable.jip_flag);
                    break;
                case "jwp":
                    img.setImageResource(R.drawable.jwp_flag);
                    break;
                case "mop":
                    img.setImageResource(R.drawable.mop_flag);
                    break;
                case "mqm":
                    img.setImageResource(R.drawable.mqm_flag);
                    break;
                case "mwm":
                    img.setImageResource(R.drawable.mwm_flag);
                    break;
                case "nap":
                    img.setImageResource(R.drawable.nap_flag);
                    break;
                case "npp":
                    img.setImageResource(R.drawable.npp_flag);
                    break;
                case "pat":
                    img.setImageResource(R.drawable.pat_flag);
                    break;
                case "pfm":
                    img.setImageResource(R.drawable.pfm_flag);
                    break;
                case "pmp":
                    img.setImageResource(R.drawable.pmp_flag);
                    break;
                case "ppf":
                    img.setImageResource(R.drawable.ppf_flag);
                    break;
                case "psp":
                    img.setImageResource(R.drawable.psp_flag);
                    break;
                case "pst":
                    img.setImageResource(R.drawable.pst_flag);
                    break;
                case "pti":
                    img.setImageResource(R.drawable.pti_flag);
                    break;
                case "qwp":
                    img.setImageResource(R.drawable.qwp_flag);
                    break;
                case "rpl":
                    img.setImageResource(R.drawable.rpl_flag);
                    break;
                case "sup":
                    img.setImageResource(R.drawable.sup_flag);
                    break;
                case "tli":
                    img.setImageResource(R.drawable.tli_flag);
                    break;
                case "tlp":
                    img.setImageResource(R.drawable.tlp_flag);
                    break;
                case "ttp":
                    img.setImageResource(R.drawable.ttp_flag);
                    break;
                case "aatp":
                    img.setImageResource(R.drawable.aatp_flag);
                    break;
                case "alpp":
                    img.setImageResource(R.drawable.alpp_flag);
                    break;
                case "aoat":
                    img.setImageResource(R.drawable.aoat_flag);
                    break;
                case "apml":
                    img.setImageResource(R.drawable.apml_flag);
                    break;
                case "bnpa":
                    img.setImageResource(R.drawable.bnpa_flag);
                    break;
                case "juif":
                    img.setImageResource(R.drawable.juif_flag);
                    break;
                case "mqmh":
                    img.setImageResource(R.drawable.mqmh_flag);
                    break;
                case "pirp":
                    img.setImageResource(R.drawable.pirp_flag);
                    break;
                case "pjdp":
                    img.setImageResource(R.drawable.pjdp_flag);
                    break;
                case "pmap":
                    img.setImageResource(R.drawable.pmap_flag);
                    break;
                case "pmlf":
                    img.setImageResource(R.drawable.pmlf_flag);
                    break;
                case "pmln":
                    img.setImageResource(R.drawable.pmln_flag);
                    break;
                case "pmlq":
                    img.setImageResource(R.drawable.pmlq_flag);
                    break;
                case "pmlz":
                    img.setImageResource(R.drawable.pmlz_flag);
                    break;
                case "pppp":
                    img.setImageResource(R.drawable.pppp_flag);
                    break;
                case "pppw":
                    img.setImageResource(R.drawable.pppw_flag);
                    break;
                case "prhp":
                    img.setImageResource(R.drawable.prhp_flag);
                    break;
                case "ptig":
                    img.setImageResource(R.drawable.ptig_flag);
                    break;
                case "ptin":
                    img.setImageResource(R.drawable.ptin_flag);
                    break;
                case "pwml":
                    img.setImageResource(R.drawable.pwml_flag);
                    break;
                case "pppsz":
                    img.setImageResource(R.drawable.pppsz_flag);
                    break;
                default:
                    img.setImageResource(R.drawable.flag_not_availalbe);
                    break;
            }
        }


    }

    /**
     * Same lookup as setFlag but for sign drawables, falling back to the symbol-not-available
     * drawable. Nothing links these tables, so a new party code needs its own case here, in
     * setFlag and in getImageResourceIDByName.
     */
    public static void setSign(String partyCode, boolean isIn, ImageView img) {
        if (isIn) {
            String code = partyCode.toLowerCase();
            switch (code) {
                case "al":
                    img.setImageResource(R.drawable.al_sign);
                    break;
                case "mp":
                    img.setImageResource(R.drawable.mp_sign);
                    break;
                case "np":
                    img.setImageResource(R.drawable.np_sign);
                    break;
                case "pa":
                    img.setImageResource(R.drawable.pa_sign);
                    break;
                case "pp":
                    img.setImageResource(R.drawable.pp_sign);
                    break;
                case "aml":
                    img.setImageResource(R.drawable.aml_sign);
                    break;
                case "anp":
                    img.setImageResource(R.drawable.anp_sign);
                    break;
                case "atp":
                    img.setImageResource(R.drawable.atp_sign);
                    break;
                case "awp":
                    img.setImageResource(R.drawable.awp_sign);
                    break;
                case "bap":
                    img.setImageResource(R.drawable.bap_sign);
                    break;
                case "bnp":
                    img.setImageResource(R.drawable.bnp_sign);
                    break;
                case "bpp":
                    img.setImageResource(R.drawable.bpp_sign);
                    break;
                case "fnp":
                    img.setImageResource(R.drawable.fnp_sign);
                    break;
                case "hdp":
                    img.setImageResource(R.drawable.hdp_sign);
                    break;
                case "hwp":
                    img.setImageResource(R.drawable.hwp_sign);
                    break;
                case "ipp":
                    img.setImageResource(R.drawable.ipp_sign);
                    break;
                case "jip":
                    img.setImageResource(R.drawable.jip_sign);
                    break;
                case "jwp":
                    img.setImageResource(R.drawable.jwp_sign);
                    break;
                case "mop":
                    img.setImageResource(R.drawable.mop_sign);
                    break;
                case "mqm":
                    img.setImageResource(R.drawable.mqm_sign);
                    break;
                case "mwm":
                    img.setImageResource(R.drawable.mwm_sign);
                    break;
                case "nap":
                    img.setImageResource(R.drawable.nap_sign);
                    break;
                case "npp":
                    img.setImageResource(R.drawable.npp_sign);
                    break;
                case "pat":
                    img.setImageResource(R.drawable.pat_sign);
                    break;
                case "pfm":
                    img.setImageResource(R.drawable.pfm_sign);
                    break;
                case "pmp":
                    img.setImageResource(R.drawable.pmp_sign);
                    break;
                case "ppf":
                    img.setImageResource(R.drawable.ppf_sign);
                    break;
                case "psp":
                    img.setImageResource(R.drawable.psp_sign);
                    break;
                case "pst":
                    img.setImageResource(R.drawable.pst_sign);
                    break;
                case "pti":
                    img.setImageResource(R.drawable.pti_sign);
                    break;
                case "qwp":
                    img.setImageResource(R.drawable.qwp_sign);
                    break;
                case "rpl":
                    img.setImageResource(R.drawable.rpl_sign);
                    break;
                case "sup":
                    img.setImageResource(R.drawable.sup_sign);
                    break;
                case "tli":
                    img.setImageResource(R.drawable.tli_sign);
                    break;
                case "tlp":
                    img.setImageResource(R.drawable.tlp_sign);
                    break;
                case "ttp":
                    img.setImageResource(R.drawable.ttp_sign);
                    break;
                case "aatp":
                    img.setImageResource(R.drawable.aatp_sign);
                    break;
                case "alpp":
                    img.setImageResource(R.drawable.alpp_sign);
                    break;
                case "aoat":
                    img.setImageResource(R.drawable.aoat_sign);
                    break;
                case "apml":
                    img.setImageResource(R.drawable.apml_sign);
                    break;
                case "bnpa":
                    img.setImageResource(R.drawable.bnpa_sign);
                    break;
                case "juif":
                    img.setImageResource(R.drawable.juif_sign);
                    break;
                case "mqmh":
                    img.setImageResource(R.drawable.mqmh_sign);
                    break;
                case "pirp":
                    img.setImageResource(R.drawable.pirp_sign);
                    break;
                case "pjdp":
                    img.setImageResource(R.drawable.pjdp_sign);
                    break;
                case "pmap":
                    img.setImageResource(R.drawable.pmap_sign);
                    break;
                case "pmlf":
                    img.setImageResource(R.drawable.pmlf_sign);
                    break;
                case "pmln":
                    img.setImageResource(R.drawable.pmln_sign);
                    break;
                case "pmlq":
                    img.setImageResource(R.drawable.pmlq_sign);
                    break;
                case "pmlz":
                    img.setImageResource(R.drawable.pmlz_sign);
                    break;
                case "pppp":
                    img.setImageResource(R.drawable.pppp_sign);
                    break;
                case "pppw":
                    img.setImageResource(R.drawable.pppw_sign);
                    break;
                case "prhp":
                    img.setImageResource(R.drawable.prhp_sign);
                    break;
                case "ptig":
                    img.setImageResource(R.drawable.ptig_sign);
                    break;
                case "ptin":
                    img.setImageResource(R.drawable.ptin_sign);
                    break;
                case "pwml":
                    img.setImageResource(R.drawable.pwml_sign);
                    break;
                case "pppsz":
                    img.setImageResource(R.drawable.pppsb_sign);
                    break;
                default:
                    img.setImageResource(R.drawable.symbol_not_availalbe);
                    break;
            }
        }

    }

    /**
     * Lowercases the code and shows the drawable chosen by getImageResourceIDByName. Like the
     * other setters, it does nothing when isIn is false.
     */
    public static void setImage(String imgCode, boolean isIn, ImageView img) {
        if (isIn) {
            String code = imgCode.toLowerCase();
            int resourceID = getImageResourceIDByName(code);
            img.setImageResource(resourceID);
        }
    }

    /**
     * Returns the drawable ID instead of setting it, so any view type can share the table. Every
     * path assigns an ID, and a code without a case yields the image-not-available drawable rather
     * than 0.
     */
    public static int getImageResourceIDByName(String imgCode) {
        int resourceID;
        resourceID = 0;
        // Lowercasing here lets direct callers pass any case. When setImage has already lowercased
        // the code, this second step changes nothing.
        String code = imgCode.toLowerCase();
        switch (code) {

            case "mp":
                resourceID = R.drawable.mp;
                break;
            case "np":
                resourceID = R.drawable.np;
                break;
            case "pa":
                resourceID = R.drawable.pa;
                break;
            case "pp":
                resourceID = R.drawable.pp;
                break;
            case "aml":
                resourceID = R.drawable.aml;
                break;
            case "anp":
                resourceID = R.drawable.anp;
                break;
            case "atp":
                resourceID = R.drawable.atp;
                break;
            case "awp":
                resourceID = R.drawable.awp;
                break;
            case "bap":
                resourceID = R.drawable.bap;
                break;
            case "bnp":
                resourceID = R.drawable.bnp;
                break;
            case "bpp":
                resourceID = R.drawable.bpp;
                break;
            case "fnp":
                resourceID = R.drawable.fnp;
                break;
            case "hdp":
                resourceID = R.drawable.hdp;
                break;
            case "hwp":
                resourceID = R.drawable.hwp;
                break;
            case "ipp":
                resourceID = R.drawable.ipp;
                break;
            case "jip":
                resourceID = R.drawable.jip;
                break;
            case "jwp":
                resourceID = R.drawable.jwp;
                break;
            case "mop":
                resourceID = R.drawable.mop;
                break;
            case "mqm":
                resourceID = R.drawable.mqm;
                break;
            case "mwm":
                resourceID = R.drawable.mwm;
                break;
            case "nap":
                resourceID = R.drawable.nap;
                break;
            case "npp":
                resourceID = R.drawable.npp;
                break;
            case "pat":
                resourceID = R.drawable.pat;
                break;
            case "pfm":
                resourceID = R.drawable.pfm;
                break;
            case "pmp":
                resourceID = R.drawable.pmp;
                break;
            case "ppf":
                resourceID = R.drawable.ppf;
                break;
            case "psp":
                resourceID = R.drawable.psp;
                break;
            case "pst":
                resourceID = R.drawable.pst;
                break;
            case "pti":
                resourceID = R.drawable.pti;
                break;
            case "qwp":
                resourceID = R.drawable.qwp;
                break;
            case "rpl":
                resourceID = R.drawable.rpl;
                break;
            case "sup":
                resourceID = R.drawable.sup;
                break;
            case "tli":
                resourceID = R.drawable.tli;
                break;
            case "tlp":
                resourceID = R.drawable.tlp;
                break;
            case "ttp":
                resourceID = R.drawable.ttp;
                break;
            case "aatp":
                resourceID = R.drawable.aatp;
                break;
            case "aoat":
                resourceID = R.drawable.aoat;
                break;
            case "apml":
                resourceID = R.drawable.apml;
                break;
            case "bnpa":
                resourceID = R.drawable.bnpa;
                break;
            case "juif":
                resourceID = R.drawable.juif;
                break;
            case "mqmh":
                resourceID = R.drawable.mqmh;
                break;
            case "pirp":
                resourceID = R.drawable.pirp;
                break;
            case "pjdp":
                resourceID = R.drawable.pjdp;
                break;
            case "pmap":
                resourceID = R.drawable.pmap;
                break;
            case "pmlf":
                resourceID = R.drawable.pmlf;
                break;
            case "pmln":
                resourceID = R.drawable.pmln;
                break;
            case "pmlq":
                resourceID = R.drawable.pmlq;
                break;
            case "pmlz":
                resourceID = R.drawable.pmlz;
                break;
            case "pppp":
                resourceID = R.drawable.pppp;
                break;
            case "pppw":
                resourceID = R.drawable.pppw;
                break;
            case "prhp":
                resourceID = R.drawable.prhp;
                break;
            case "ptig":
                resourceID = R.drawable.ptig;
                break;
            case "pwml":
                resourceID = R.drawable.pwml;
                break;
            case "pppsz":
                resourceID = R.drawable.pppsb;
                break;
            default:
                resourceID = R.drawable.img_not_availalbe;

                break;
        }
        return resourceID;
    }

    /**
     * Same as setImage but targets a CircleImageView, which takes the same resource ID through
     * setImageResource.
     */
    public static void setImageCircle(String imgCode, boolean isIn, CircleImageView img) {
        if (isIn) {
            String code = imgCode.toLowerCase();
            int resourceID = getImageResourceIDByName(code);
            img.setImageResource(resourceID);
        }
    }

    /**
     * True only when searchItem is one of eight fixed counts from 3 to 89. For example, 8 gives
     * true, 9 gives false, and every value above 89 gives false.
     */
    public static boolean containsFab(int searchItem) {
        boolean retStatus = false;
        int[] Inters_list = new int[]{3, 5, 8, 13, 21, 34, 55, 89};

        // The int array is copied into a boxed list so List.contains can compare by value;
        // searchItem is boxed to Integer for that comparison.
        List<Integer> temp = new ArrayList<Integer>();
        for (int index : Inters_list) {
            temp.add(index);
        }

        if (temp.contains(searchItem)) {

            retStatus = true;
        } else {

            retStatus = false;
        }

        return retStatus;
    }

    /**
     * Same test against a second fixed list of nine counts from 2 to 100. 2, 49 and 100 give true,
     * while 1, 3 and 101 give false.
     */
    public static boolean contains(int searchItem) {
        boolean retStatus = false;
        int[] Inters_list = new int[]{2, 5, 8, 11, 19, 31, 49, 70, 100};

        List<Integer> temp = new ArrayList<Integer>();
        for (int index : Inters_list) {
            temp.add(index);
        }

        if (temp.contains(searchItem)) {

            retStatus = true;
        } else {

            retStatus = false;
        }

        return retStatus;
    }

    /**
     * Reads the stored counter with fallback 0, adds one, stores it, and tests the new value
     * against the containsFab list. The first call sees 1 and returns false; the call that raises
     * it to 3 returns true.
     */
    public static boolean is_Global_Ad_ShouldBeShownFab(Context m_context) {
        boolean Status = false;
        int currentCount = SharedPreferenceHelper.getSharedPreferenceInt(m_context, Global.INTERSTITIAL_GLOBAL, 0);
        currentCount = currentCount + 1;
        // The write comes before the test on every call, so the counter grows even when false is
        // returned.
        SharedPreferenceHelper.setSharedPreferenceInt(m_context, Global.INTERSTITIAL_GLOBAL, currentCount);
        Status = containsFab(currentCount);

        return Status;
    }

    /**
     * Uses the same preference key as the Fab variant, so both methods advance one counter. A
     * stored 4 becomes 5, which is in both lists, so either method returns true at that step. Once
     * the counter passes 100, this method returns false until the stored value is reset.
     */
    public static boolean is_Global_Ad_ShouldBeShown(Context m_context) {
        boolean Status = false;
        int currentCount = SharedPreferenceHelper.getSharedPreferenceInt(m_context, Global.INTERSTITIAL_GLOBAL, 0);
        currentCount = currentCount + 1;
        SharedPreferenceHelper.setSharedPreferenceInt(m_context, Global.INTERSTITIAL_GLOBAL, currentCount);
        Status = contains(currentCount);

        return Status;
    }


    /**
     * Returns the Settings.Secure ANDROID_ID string read through the context's content resolver.
     */
    public static String getUniqueID(Context context) {

        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Opens the system share chooser with a plain-text message made of a fixed line of text, a
     * newline and Global.Play_Store_LordaFen_URL. IntentBuilder.from needs an Activity, which is
     * why this takes one rather than a Context.
     */
    public static void ShareApp(Activity context) {
        ShareCompat.IntentBuilder.from(context)
                .setType("text/plain")
                .setChooserTitle("Vote for Pakistan: Pak Vote")
                .setText("\u0627\u067e\u0646\u06cc \u067e\u0627\u0631\u0679\u06cc \u06a9\u0648 \u0648\u0648\u0679 \u0688\u0627\u0644\u064a\u06ba \u0627\u0648\u0631 \u0628\u0631\u0627\u06c1 \u0631\u0627\u0633\u062a \u0631\u0632\u0644\u0679 \u062f\u06cc\u06a9\u06be\u06cc\u06ba\u06d4" + "\n" +
                        Global.Play_Store_LordaFen_URL)
                .startChooser();
    }
}
