/*
 * Checks the GPS screen's location flow in two passes. First, without permission, it must ask with
 * its own request code and accept a denial. Then, with a last known GPS fix planted and fine
 * location granted, a fresh instance must print that fix's coordinates.
 */
package lordafen.com.pv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class TestGPSActivityTest extends AppTestBase {

    @Test
    public void asksForLocationThenShowsWhereThePhoneIs() {
        Context app = RuntimeEnvironment.getApplication();
        TestGPSActivity asking = start(TestGPSActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(asking).getLastRequestedPermission();
        assertEquals(TestGPSActivity.TAG_PERMISSION_CODE, asked.requestCode);
        // A denial is taken as the answer: the screen does not ask again.
        asking.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // assertSame passes only while the shadow still holds the very request seen before, so any
        // new request after the denial fails here.
        assertSame(asked, shadowOf(asking).getLastRequestedPermission());

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(24.86);
        here.setLongitude(67.01);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Granting before the second start means the new instance finds the permission already
        // held, so it can read the planted fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TestGPSActivity located = start(TestGPSActivity.class);
        // The phone's geocoder knows no address there.
        assertEquals("lat: 24.86 lon 67.01 city: Not Found", text(located, R.id.textView));
    }
}
