/*
 * Runs the app from cold on a simulated device against a local ballot server and reports the first
 * real screen. start works in stages: it waits for Splash to ask for its next activity, builds
 * that activity from the same intent, and waits until llParent is visible. It then reads the
 * total's text views and the party rows and draws the whole window into a PNG.
 */
package lordafen.com.pv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import ballotserver.BallotServer;
import lordafen.com.pv.utility.Global;

/**
 * The start: Robolectric plays the phone. It starts the ballot server stand-in, points the app at
 * it, launches Splash as the launcher would (with MyApplication), lets time pass until
 * MainDrawerActivity is on screen, prints what that screen shows and writes its picture to
 * target/start-screen.png. Run it with: mvn test -Dtest=StartApp (the test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BallotServer ballot = BallotServer.start();
        // Must be set before Splash starts, since ApiClient builds its Retrofit from
        // Global.BASE_URL and rebuilds it only when that URL changes.
        Global.BASE_URL = ballot.url();
        System.out.println("Ballot server stand-in at " + Global.BASE_URL);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), Splash.class);
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        Intent next = null;
        // Polls every 50 ms for up to 5 seconds, and each pass idles the main looper so queued and
        // delayed posts run; if nothing was started by then, next stays null and the line below
        // throws.
        for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        System.out.println("Splash opened " + next.getComponent().getShortClassName());

        // Robolectric does not open the requested activity by itself, so the drawer is built from
        // the exact intent Splash sent, extras included.
        MainDrawerActivity drawer = Robolectric.buildActivity(MainDrawerActivity.class, next).setup().get();
        View screen = drawer.findViewById(R.id.llParent);
        // Same polling for up to 10 seconds, ending as soon as llParent is visible.
        for (long end = System.currentTimeMillis() + 10000;
             screen.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further 1.2 seconds and one more idle let work posted with a delay finish before the
        // text is read.
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();

        StringBuilder total = new StringBuilder();
        // The eight views are read from tv8 down to tv1 and joined in that order into one string.
        for (int id : new int[]{R.id.tv8, R.id.tv7, R.id.tv6, R.id.tv5, R.id.tv4, R.id.tv3, R.id.tv2, R.id.tv1}) {
            total.append(((TextView) drawer.findViewById(id)).getText());
        }
        System.out.println("Total votes: " + total);
        RecyclerView list = drawer.findViewById(R.id.recycler_view);
        // Only rows currently laid out are children, so rows beyond the 640dp screen are not
        // printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("  " + text(row, R.id.tvPostion) + text(row, R.id.tvPostFix) + "  "
                    + text(row, R.id.tvPartyShortName) + "  " + text(row, R.id.tvPartyFullName) + "  "
                    + text(row, R.id.tvVoteCount) + " votes  " + text(row, R.id.progress));
        }

        View root = drawer.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes draw
        // produce real pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // A relative path, so the file lands under target in the working directory, which must
        // already exist or FileOutputStream throws.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + file.getAbsolutePath());
        ballot.stop();
    }

    /**
     * Returns a TextView's text, or a DonutProgress's own text for the progress ring, or an empty
     * string when the id is not found or names another kind of view.
     */
    private static String text(View row, int id) {
        View view = row.findViewById(id);
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        return view instanceof com.github.lzyzsd.circleprogress.DonutProgress
                ? ((com.github.lzyzsd.circleprogress.DonutProgress) view).getText() : "";
    }
}
