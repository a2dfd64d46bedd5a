/*
 * Drives the screens for today's votes against data that begins with two votes today, and adds a
 * third through voteFromAnotherPhone to watch the screens refresh. Time moves by idling the main
 * looper, so the periodic refreshes run on virtual minutes. The chosen party reaches the list and
 * map screens through the static Global.TodaysVotesPartyID and TodaysVotesPartyName fields, which
 * one test sets by hand. A shared helper checks that each map screen shares a screenshot after
 * asking for storage permission.
 */
package lordafen.com.pv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lordafen.com.pv.utility.Global;

public class TodaysVotesTest extends AppTestBase {


    @Test
    public void todaysLiveVotesCountByPartyAndRefresh() throws Exception {
        List<MediaPlayer> sounds = new ArrayList<>();
        // The listener fires when a player is created, so an empty list means no sound was even
        // set up.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(player));
        TodaysLiveVoteActivity live = start(TodaysLiveVoteActivity.class);
        RecyclerView rows = rowsOf(live);
        // Sixty seconds of virtual time let any refresh posted in that span run while the count
        // stays at two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue("no sound while the count stays", sounds.isEmpty());
        assertEquals("2", text(live, R.id.tvTodaysVoteCount));
        // There are six rows for two votes and the third row shows 0, so the rows stand for
        // parties rather than single votes.
        assertEquals(6, rows.getAdapter().getItemCount());
        View first = rows.getChildAt(0);
        assertEquals("PA", text(first, R.id.tvPartyShortName));
        assertEquals("0", text(rows.getChildAt(2), R.id.tvVoteCount));

        // The click stores PA's id, 2, and its bracketed short name in Global, and the next screen
        // reads them to show only PA's one vote.
        first.findViewById(R.id.llParent).performClick();
        assertEquals(2, Global.TodaysVotesPartyID);
        assertEquals("(PA)", Global.TodaysVotesPartyName);
        TodaysVoteActivity partyVotes = next(live, TodaysVoteActivity.class);
        assertEquals("Today's Votes (PA)", text(partyVotes, R.id.tvSelect));
        assertEquals(1, rowsOf(partyVotes).getAdapter().getItemCount());

        // This link resets the party id to 0 before it opens the same list screen.
        live.findViewById(R.id.tvMoreDetails).performClick();
        assertEquals(0, Global.TodaysVotesPartyID);
        assertEquals(TodaysVoteActivity.class.getName(), nextIntent(live).getComponent().getClassName());
        live.findViewById(R.id.llMap).performClick();
        assertEquals(TodayAllMapActivity.class.getName(), nextIntent(live).getComponent().getClassName());

        // Once a third vote exists and another minute passes, the count must rise from 2 to 3 and
        // a player must have been created.
        voteFromAnotherPhone(4, 41, "late");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitFor(() -> text(live, R.id.tvTodaysVoteCount).equals("3"));
        assertTrue("the coin sounds once the count rises", !sounds.isEmpty());
    }

    @Test
    public void refreshesGoOnWhenTheUserComesBack() throws Exception {
        ActivityController<TodaysLiveVoteActivity> live = Robolectric.buildActivity(TodaysLiveVoteActivity.class).setup();
        ActivityController<TodaysVoteActivity> list = Robolectric.buildActivity(TodaysVoteActivity.class).setup();
        rowsOf(live.get());
        rowsOf(list.get());
        // The vote arrives only after two paused minutes, so both screens reaching 3 needs their
        // refreshes to run again after resume.
        live.pause();
        list.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        voteFromAnotherPhone(4, 41, "late");
        live.resume();
        list.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitFor(() -> text(live.get(), R.id.tvTodaysVoteCount).equals("3")
                && text(list.get(), R.id.tvTodaysVoteCount).equals("3"));
    }

    @Test
    public void todaysVotesAreNewestFirstWithDescendingSerials() throws Exception {
        voteFromAnotherPhone(4, 41, "late");
        TodaysVoteActivity list = start(TodaysVoteActivity.class);
        RecyclerView rows = rowsOf(list);
        assertEquals("3", text(list, R.id.tvTodaysVoteCount));
        View newest = rows.getChildAt(0);
        // The vote just added comes first with serial 3 and the oldest, in the third row, has
        // serial 1, so serials count down from the total.
        assertEquals("3 MP Quetta late", text(newest, R.id.tvCount) + " " + text(newest, R.id.tvPartyFullName)
                + " " + text(newest, R.id.tvCityName) + " " + text(newest, R.id.tvComments));
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.getDefault())),
                text(newest, R.id.tvDate));
        View oldest = rows.getChildAt(2);
        // Some platform time formats put a narrow no-break space before AM or PM, and swapping it
        // for a plain space lets one expected string match either form.
        assertEquals("1 PP Islamabad 12:00 AM", text(oldest, R.id.tvCount) + " " + text(oldest, R.id.tvPartyFullName)
                + " " + text(oldest, R.id.tvCityName) + " " + text(oldest, R.id.tvTime).replace('\u202f', ' '));

        // The single-vote map puts the clicked vote's id into its URL, which is 8 for this oldest
        // vote.
        oldest.findViewById(R.id.llMap).performClick();
        SingleVoteMapActivity map = next(list, SingleVoteMapActivity.class);
        assertEquals("https://election-portal.example/SelectedVoteMapForm.aspx?id=8",
                shadowOf((WebView) map.findViewById(R.id.webview)).getLastLoadedUrl());
        list.findViewById(R.id.llMap).performClick();
        assertEquals(TodayAllMapActivity.class.getName(), nextIntent(list).getComponent().getClassName());
    }

    /**
     * Denying storage first makes the share button ask with request code 200. After the grant is
     * fed back, the started intent carries the share intent in EXTRA_INTENT, as a chooser does.
     */
    private static void sharesItsScreenshot(Activity map) {
        shadowOf(map.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        map.findViewById(R.id.ivShare).performClick();
        assertEquals(200, shadowOf(map).getLastRequestedPermission().requestCode);
        shadowOf(map.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        map.onRequestPermissionsResult(200, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent share = shadowOf(map).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        // Other apps get the picture through a content Uri, as Android 7 and later require.
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", picture.getScheme());
        // A row with a size above zero shows the screenshot was actually written.
        // try-with-resources closes the cursor.
        try (Cursor file = map.getContentResolver().query(picture, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertTrue(file.getLong(file.getColumnIndexOrThrow(OpenableColumns.SIZE)) > 0);
        }
    }

    @Test
    public void mapsLoadTheirPagesAndShareAScreenshot() throws Exception {
        CityMapActivity cityMap = start(CityMapActivity.class);
        assertEquals("https://votemap.example/mapform.aspx",
                shadowOf((WebView) cityMap.findViewById(R.id.webview)).getLastLoadedUrl());
        sharesItsScreenshot(cityMap);

        // Setting Global by hand takes the place of a row click, so the URL carries party id 3 and
        // the title shows the bracketed name.
        Global.TodaysVotesPartyID = 3;
        Global.TodaysVotesPartyName = "(PP)";
        TodayAllMapActivity todayMap = start(TodayAllMapActivity.class);
        assertEquals("https://election-portal.example/TodayMapByPartyIDForm.aspx?partyid=3",
                shadowOf((WebView) todayMap.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("Today's Votes (PP)", text(todayMap, R.id.tvSelectRegion));
        sharesItsScreenshot(todayMap);
    }
}
