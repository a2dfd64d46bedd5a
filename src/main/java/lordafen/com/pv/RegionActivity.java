/*
 * Lists regions fetched from CountryAreaApi and leads to CityActivity for the one tapped.
 * Global.isFromSearch switches between a results mode and a cast-vote mode. In results mode the
 * header text changes, and the extra row with the select button is shown. A tap writes the
 * region's id and short name into Global. In results mode it also stores the region name and
 * resets the city to 0. The select button zeroes the region and city ids and restarts
 * MainDrawerActivity as a fresh task.
 */
package lordafen.com.pv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.gms.ads.AdView;

import java.util.List;

import lordafen.com.pv.adapter.AreaAdapter;
import lordafen.com.pv.api.model.Area;
import lordafen.com.pv.api.model.AreaDetailM;
import lordafen.com.pv.api.service.CountryAreaApi;
import lordafen.com.pv.iface.OnItemClickListener;
import lordafen.com.pv.utility.ApiClient;
import lordafen.com.pv.utility.GenericUtility;
import lordafen.com.pv.utility.Global;
import lordafen.com.pv.utility.Message;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class RegionActivity extends AppCompatActivity {
    private RecyclerView.LayoutManager mLayoutManager;
    MaterialRippleLayout rippleBack,rippleSelect;
    RecyclerView recycler_view;
    AreaAdapter adapter;
    TextView tvSelectRegion,tvSelectedRegion;
    ProgressBar loadingMain;
    LinearLayout llAllPakistan;
    /**
     * Holds the last successfully loaded area list, which is the one bound to the recycler.
     */
    private List<Area> listA = null;
    boolean IsListLoaded=false;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region);
        LinearLayout llParent = findViewById(R.id.llParent);
        GenericUtility.ScaleView(this, llParent);

        init();
    }

    private void init() {
        rippleBack = findViewById(R.id.rippleBack);

        rippleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onBackPressed();
            }
        });
        rippleSelect = findViewById(R.id.rippleSelect);
        rippleSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three region and city ids are zeroed before the jump, so no earlier region
                // or city choice is kept in the shared fields.
                Global.selectedRegionID=0;Global.selectedCityID=0;Global.selectedRegionIDForCityActivity=0;
             openLiveVoteActivity();

            }
        });
        tvSelectRegion = findViewById(R.id.tvSelectRegion);
        tvSelectedRegion = findViewById(R.id.tvSelectedRegion);

        GenericUtility.setFontBold(this,tvSelectRegion);
        GenericUtility.setFontBold(this,tvSelectedRegion);
        llAllPakistan = findViewById(R.id.llAllPakistan);
        // The mode is read once here from the shared flag. Changing it later has no effect on this
        // screen until it is created again.
        if( Global.isFromSearch){
            llAllPakistan.setVisibility(View.VISIBLE);
            tvSelectRegion.setText("Select Region to view results");
        }
        else {
            llAllPakistan.setVisibility(View.GONE);
            tvSelectRegion.setText("Select Region to Cast Vote");
        }

        loadingMain = findViewById(R.id.loadingMain);
       // The region list is requested only when connected. Otherwise the spinner is never shown,
       // the list stays empty and no message appears.
       if(GenericUtility.IsConnected(this)){
           // The top-level request passes areaType 1 and regionId 0.
           callService(1,0);
       }

    }

    private void openCityActivity() {

        Intent intent = new Intent(this, CityActivity.class);
        startActivity(intent);

    }

    private void callService(int areaType,int regionId) {
        loadingMain.setVisibility(View.VISIBLE);
        CountryAreaApi api = ApiClient.getClient().create(CountryAreaApi.class);
        Call<AreaDetailM> call = api.CountryArea(areaType, regionId);
        call.enqueue(new Callback<AreaDetailM>() {
            @Override
            public void onResponse(Call<AreaDetailM> call, Response<AreaDetailM> response) {
                // An error status comes without a body: it is shown as a failed call.
                if (response.body() == null) {
                    // Sends an error status through onFailure, so it shows the generic service
                    // message and hides the spinner.
                    onFailure(call, new HttpException(response));
                    return;
                }
                if(response.body().getSuccess()) {
                    listA = response.body().getAreas();
                    bindRecyclerView(listA);
                }
                else {
                    // When the server reports failure, its own message is shown and listA keeps
                    // its previous value.
                    Message.ShowLong(RegionActivity.this, response.body().getMessage());
                }
                loadingMain.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(Call<AreaDetailM> call, Throwable t) {
                Message.ShowLong(RegionActivity.this, Global.ServiceErrorMaessage);
                loadingMain.setVisibility(View.INVISIBLE);
            }
        });


    }
    private void bindRecyclerView(List<Area> list) {
        recycler_view = findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLayoutManager); // set LayoutManager to RecyclerView
        // The adapter is told to build each row from the region_row layout.
        adapter = new AreaAdapter(RegionActivity.this, list, R.layout.region_row);
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(Area item) {
                // The region id and short name are always stored. In results mode the city choice
                // is also reset and the full region name is kept for the next screen.
                Global.selectedRegionIDForCityActivity=item.getID();
                Global.selectedRegionShortName=item.getShortName();
                if(Global.isFromSearch){
                    Global.selectedCityID=0;
                    Global.selectedRegionName=item.getName();
                }
              openCityActivity();
            }
        });
        recycler_view.setAdapter(adapter);

    }


    private void openLiveVoteActivity() {

        Intent intent = new Intent(RegionActivity.this, MainDrawerActivity.class);
        // Clearing the task means pressing back in MainDrawerActivity does not return to this
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
