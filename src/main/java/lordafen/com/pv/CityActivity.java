/*
 * Lets the user pick a city within the region held in Global.selectedRegionIDForCityActivity. On
 * start, if a connection exists, it requests the areas of type 4 for that region through Retrofit,
 * keeps the full list and shows it. Typing in the search box rebinds the list from
 * GenericUtility.filterdList. A tap on a city, or on the "All" row, writes the choice into Global
 * and opens the next screen. Global.isFromSearch picks both the headings and the target screen:
 * the results drawer in search mode, the vote screen otherwise.
 */
package lordafen.com.pv;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;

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
import retrofit2.Retrofit;

public class CityActivity extends AppCompatActivity {

    TextView tvSelectRegion;
    MaterialRippleLayout rippleBack;
    MaterialRippleLayout rippleSelect;
    TextView tvSelectedRegion;
    ProgressBar loadingMain;
    EditText etSearch;
    AreaAdapter adapter;
    private RecyclerView.LayoutManager mLayoutManager;
    RecyclerView recycler_view;
    /**
     * Full list from the last successful response. Filtering reads it but never replaces it, so
     * deleting the search text can bring every city back. It stays null until that response
     * arrives.
     */
    private List<Area> listA = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        GenericUtility.ScaleView(this, findViewById(R.id.llParent));
        init();
    }
    private void init() {
        rippleBack = findViewById(R.id.rippleBack);
        rippleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        rippleSelect = findViewById(R.id.rippleSelect);
        rippleSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing the whole region copies the region being browsed into the live
                // selection, sets the city ID to 0, then returns to the results drawer.
                Global.selectedRegionID = Global.selectedRegionIDForCityActivity;
                Global.selectedCityID = 0;
                openLiveVoteActivity();
            }
        });
        tvSelectRegion = findViewById(R.id.tvSelectRegion);
        GenericUtility.setFontBold(CityActivity.this, tvSelectRegion);
        tvSelectedRegion = findViewById(R.id.tvSelectedRegion);
        GenericUtility.setFontBold(CityActivity.this, tvSelectedRegion);
        tvSelectedRegion.setText("All " + Global.selectedRegionShortName);
        // Only search mode shows the "All" region row; in vote mode the user must pick a single
        // city.
        if(Global.isFromSearch){
            tvSelectedRegion.setVisibility(View.VISIBLE);
            tvSelectRegion.setText("Select City to view results");
        }else{
            tvSelectedRegion.setVisibility(View.GONE);
            tvSelectRegion.setText("Select City to Cast Vote");
        }

        loadingMain = findViewById(R.id.loadingMain);

        etSearch = findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit and builds a new adapter each time from the filtered copy of
                // listA.
                bindRecyclerView(GenericUtility.filterdList(editable.toString(), listA));
            }
        });

        // When offline no request is made, so the list stays empty and bindRecyclerView never
        // enables the search box.
        if (GenericUtility.IsConnected(CityActivity.this)) {
            callService(4, Global.selectedRegionIDForCityActivity);
        }
    }

    /**
     * Shows the spinner and queues the request asynchronously; every outcome below hides the
     * spinner again.
     */
    private void callService(int TypeId, int GeoId) {
        loadingMain.setVisibility(View.VISIBLE);
        Retrofit retrofit = ApiClient.getClient();
        CountryAreaApi service = retrofit.create(CountryAreaApi.class);
        Call<AreaDetailM> call = service.CountryArea(TypeId, GeoId);
        call.enqueue(new Callback<AreaDetailM>() {
            @Override
            public void onResponse(Call<AreaDetailM> call, Response<AreaDetailM> response) {
                // An error status comes without a body: it is shown as a failed call.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // A body with success false carries a server message, which is shown instead of a
                // list; listA and any list already bound stay as they were.
                if (response.body().getSuccess()) {
                    listA = response.body().getAreas();
                    bindRecyclerView(listA);
                } else {
                    Message.ShowLong(CityActivity.this, response.body().getMessage());
                }
                loadingMain.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(Call<AreaDetailM> call, Throwable t) {
                Message.ShowLong(CityActivity.this, Global.ServiceErrorMaessage);
                loadingMain.setVisibility(View.INVISIBLE);
            }
        });
    }
    /**
     * Each call makes a fresh layout manager and adapter instead of updating the old ones, and
     * attaches the click handler before setting the adapter.
     */
    private void bindRecyclerView(List<Area> listArea) {
        recycler_view = findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLayoutManager);
        adapter = new AreaAdapter(this, listArea, R.layout.city_row);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Area area) {
                // In search mode the tap sets the city shown in the results; otherwise it sets the
                // separate ForVote fields, so a vote choice never overwrites the city being
                // viewed.
                if (Global.isFromSearch) {
                    Global.selectedCityID = area.getID();
                    Global.selectedCityName = area.getName();
                    openLiveVoteActivity();
                }else {
                    Global.selectedCityIDForVote = area.getID();
                    Global.selectedCityNameForVote = area.getName();
                    openCastVoteActivity();
                }
            }
        });
        recycler_view.setAdapter(adapter);
        etSearch.setEnabled(true);
    }
    private void openLiveVoteActivity() {
        Intent LDAIntent = new Intent(this, MainDrawerActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the task first, so the drawer becomes its only
        // activity and Back will not return to this list.
        LDAIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(LDAIntent);
    }
    private void openCastVoteActivity() {
        Intent LDAIntent = new Intent(this, CastVoteActivity.class);
        // Started on top of this screen, so Back from the vote screen returns to the city list.
        startActivity(LDAIntent);
    }
}
