/*
 * Reads the last known GPS position and shows its latitude, longitude and the city name returned
 * by the Geocoder in a text view. On API 23 and above, location permission is checked first. If it
 * is missing, it is requested, and a grant runs getLocation again so the reading happens then.
 * Below API 23, getLocation does nothing.
 */
package lordafen.com.pv;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import lordafen.com.pv.utility.CheckPermission;

public class TestGPSActivity extends AppCompatActivity {
    protected LocationManager locationManager;
    /**
     * The request code passed to CheckPermission.requestPermission and matched in
     * onRequestPermissionsResult.
     */
    public static final int TAG_PERMISSION_CODE = 1;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_gps);
        textView = findViewById(R.id.textView);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        getLocation();
    }

    /**
     * Only the cached GPS fix is read, and no new update is requested. That fix can be null, which
     * leads to the "Unable to find" text.
     */
    private void getLocation(){
        if(Build.VERSION.SDK_INT >= 23){
            if(!CheckPermission.checkPermission(TestGPSActivity.this))
                CheckPermission.requestPermission(TestGPSActivity.this,TAG_PERMISSION_CODE);
            else
                setLocaoin(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        }
    }
    /**
     * For example, a fix at 31.5, 74.3 gives "lat: 31.5 lon 74.3 city: " followed by the geocoder
     * result.
     */
    private void setLocaoin(Location location){
        if(location != null){
            double _lat = location.getLatitude();
            double _lon = location.getLongitude();
            textView = findViewById(R.id.textView);

            String cityname = getCityName(_lat,_lon);
            textView.setText("lat: " +_lat+" lon "+_lon + " city: "+ cityname);
        }else
            textView.setText("Unable to find");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant for TAG_PERMISSION_CODE reads the location; a denial is not asked again.
        switch (requestCode){
            case TAG_PERMISSION_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    getLocation();
                break;
        }
    }
    /**
     * Asks for at most one address. An empty or null list yields "Not Found", while an IOException
     * makes the exception message the returned name. getLocality can return null, which then
     * appears as "null" in the text.
     */
    private String getCityName(double Lat, double Lon){
        String cityname;
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(TestGPSActivity.this, Locale.getDefault());

        try {
            addresses = geocoder.getFromLocation(Lat,Lon,1);

        if(addresses!= null && addresses.size()>0)
            cityname = addresses.get(0).getLocality();
        else
            cityname="Not Found";
        }catch (IOException e){
            e.printStackTrace();
            cityname = e.getMessage();
        }
        return cityname;
    }
}
