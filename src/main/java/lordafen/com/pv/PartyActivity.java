/*
 * Loads every party from the service, lists them, narrows the list as the user types in the search
 * box, and opens the cast-vote screen for the party that is tapped. The callback of callService
 * stores the full list in listA and binds it. Each edit in etSearch filters listA again and
 * rebinds the result. A tapped party is handed on through the static Global.selectedParty rather
 * than through the Intent.
 */
package lordafen.com.pv;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;

import java.util.List;

import lordafen.com.pv.adapter.PartyAdapter;
import lordafen.com.pv.api.model.Party;
import lordafen.com.pv.api.model.PartyDetialM;
import lordafen.com.pv.api.service.AllPartiesApi;
import lordafen.com.pv.iface.OnPartyClickListener;
import lordafen.com.pv.utility.ApiClient;
import lordafen.com.pv.utility.GenericUtility;
import lordafen.com.pv.utility.Global;
import lordafen.com.pv.utility.Message;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class PartyActivity extends AppCompatActivity {
    private RecyclerView.LayoutManager mLayoutManager;
    MaterialRippleLayout rippleBack;
    RecyclerView recycler_view;
    PartyAdapter adapter;
    TextView tvSelectRegion;
    EditText etSearch;
    ProgressBar loadingMain;
    /**
     * Holds the full list from the last successful response. Search always filters this list,
     * never the subset on screen, so deleting characters widens the results again. It stays null
     * until the first successful response.
     */
    private List<Party> listA = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party);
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
        tvSelectRegion = findViewById(R.id.tvSelectRegion);
        GenericUtility.setFontBold(this, tvSelectRegion);
        loadingMain = findViewById(R.id.loadingMain);
        etSearch = findViewById(R.id.etSearch);

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Each edit filters the full listA from scratch. For example, typing "a" and then
                // "ab" runs the second filter over all parties, not over the "a" matches, and
                // builds a new adapter for the result.
                String text = arg0.toString();
                List<Party> filterdPartiesList = GenericUtility.filterdListForParty(text, listA);
                bindRecyclerView(filterdPartiesList);
            }
        });
        // The request starts last because its callbacks use loadingMain, and bindRecyclerView uses
        // etSearch. Both fields must already be found by then.
        callService();
    }

    private void callService() {
        // The spinner stays visible until one of the two callbacks hides it.
        loadingMain.setVisibility(View.VISIBLE);
        AllPartiesApi api = ApiClient.getClient().create(AllPartiesApi.class);

        retrofit2.Call<PartyDetialM> call = api.AllParties();
        call.enqueue(new Callback<PartyDetialM>() {
            @Override
            public void onResponse(retrofit2.Call<PartyDetialM> call, Response<PartyDetialM> response) {
                // An error status comes without a body: it is shown as a failed call.
                if (response.body() == null) {
                    // Calling onFailure directly means an error status shows the same "Service
                    // Error!" toast and hides the spinner, just as a network failure does.
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (response.body().getSuccess()) {
                    listA = response.body().getParties();
                    bindRecyclerView(listA);
                } else {
                    Message.ShowLong(PartyActivity.this, response.body().getMessage());
                }
                loadingMain.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(retrofit2.Call<PartyDetialM> call, Throwable t) {
                Message.ShowLong(PartyActivity.this, "Service Error!\n" + t.getMessage());
                loadingMain.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Called both after loading and on every search keystroke. Each call builds a new layout
     * manager and a new PartyAdapter rather than updating the existing one.
     */
    private void bindRecyclerView(List<Party> list) {
        recycler_view = findViewById(R.id.recycler_view);

        mLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLayoutManager); // set LayoutManager to RecyclerView
        adapter = new PartyAdapter(PartyActivity.this, list);
        adapter.setOnItemClickListener(new OnPartyClickListener() {

            @Override
            public void onItemClick(Party party) {

                // The Intent carries no extras, so the chosen party reaches the next screen only
                // through this shared static field.
                Global.selectedParty = party;
                openCastVoteActivity();
            }
        });
        recycler_view.setAdapter(adapter);
        // The search box is enabled once a list has been bound.
        etSearch.setEnabled(true);

    }
    private void openCastVoteActivity() {
        Intent intent= new Intent(this,CastVoteActivity.class);
        startActivity(intent);
    }
}
