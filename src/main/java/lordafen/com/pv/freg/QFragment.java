/*
 * Shows the latest poll question and lets this device vote on it. onCreateView keeps the root view
 * and asks the server for the last question, using the code in Global.IEMICode. The reply's voted
 * flag picks loadAnswer, which shows the results card, or loadQuestion, which shows the voting
 * card. Pressing the vote button goes through postVote to callPostAnswerService, whose reply is
 * shown with loadAnswer. Global.LastQuestionID is written whenever a question arrives and is read
 * when an answer is built, so a vote refers to the question last loaded.
 */
package lordafen.com.pv.freg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import lordafen.com.pv.R;
import lordafen.com.pv.api.model.AnswerInfo;
import lordafen.com.pv.api.model.LastQuestionM;
import lordafen.com.pv.api.model.PostAnswerDetailM;
import lordafen.com.pv.api.model.Question;
import lordafen.com.pv.api.service.LastQuestionApi;
import lordafen.com.pv.api.service.PostAnswerApi;
import lordafen.com.pv.utility.ApiClient;
import lordafen.com.pv.utility.GenericUtility;
import lordafen.com.pv.utility.Global;
import lordafen.com.pv.utility.Message;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class QFragment extends Fragment {
    /**
     * Root of the inflated layout; the asynchronous callbacks look up every view through it, so it
     * must be set before any request is sent.
     */
    View parentView;
    TextView tvQuestion;
    RadioGroup rgQA;
    TextView tvQuestion2;
    private boolean permissionGranted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static QFragment newInstance() {
        QFragment fragment = new QFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_q, container, false);
        //Scale Relative Layout View
        LinearLayout llParent = view.findViewById(R.id.llParent);
        GenericUtility.ScaleView(getActivity(), llParent);
        // Assigned before callService so that the reply, which arrives later through a callback,
        // can find the views.
        parentView = view;
        callService(Global.IEMICode);
        return view;
    }

    /**
     * Switches to the voting card and hides the results card, fills in the question text and wires
     * the vote button; the answer is read from the radio group only when the button is pressed.
     */
    private void loadQuestion(Question question) {

        View view = parentView;
        CardView card_view = view.findViewById(R.id.card_view);
        card_view.setVisibility(View.VISIBLE);
        CardView card_view2 = view.findViewById(R.id.card_view2);
        card_view2.setVisibility(View.GONE);
        Global.LastQuestionID = question.getID();
        tvQuestion = view.findViewById(R.id.tvQuestion);
        GenericUtility.setFontUrdu(getActivity(), tvQuestion);
        tvQuestion.setText(question.getText());
        rgQA = view.findViewById(R.id.rgQA);
        RadioButton radioYes = view.findViewById(R.id.radioYes);
        GenericUtility.setFontUrdu(getActivity(), radioYes);

        RadioButton radioNo = view.findViewById(R.id.radioNo);
        GenericUtility.setFontUrdu(getActivity(), radioNo);
        Button btnVote = view.findViewById(R.id.btnVote);
        GenericUtility.setFontUrdu(getActivity(), btnVote);
        btnVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RadioGroup reports -1 when no button is checked, so nothing is sent until a
                // choice is made.
                if (rgQA.getCheckedRadioButtonId() == -1) {

                    // no radio buttons are checked
                    Message.ShowLong(getContext(), "Please choose a valid poll answer.");
                } else {
                    // one of the radio buttons is checked
                    boolean Yes;
                    // Any checked button other than radioYes counts as a No vote.
                    if (rgQA.getCheckedRadioButtonId() == R.id.radioYes) // yes is clicked
                    {
                        Yes = true;
                    } else {
                        Yes = false;
                    }
                    postVote(Yes);
                }
            }
        });
    }

    /**
     * Switches to the results card and fills it from the question's counts and percentages; it is
     * used both for a device that has already voted and right after a vote is accepted.
     */
    private void loadAnswer(Question question) {

        View view = parentView;
        CardView card_view = view.findViewById(R.id.card_view);
        card_view.setVisibility(View.GONE);
        CardView card_view2 = view.findViewById(R.id.card_view2);
        card_view2.setVisibility(View.VISIBLE);
        Global.LastQuestionID = question.getID();
        tvQuestion2 = view.findViewById(R.id.tvQuestion2);
        GenericUtility.setFontUrdu(getActivity(), tvQuestion2);

        tvQuestion2.setText(question.getText());


        TextView tvNo = view.findViewById(R.id.tvNo);
        GenericUtility.setFontUrdu(getActivity(), tvNo);

        TextView tvNoDetail = view.findViewById(R.id.tvNoDetail);
        tvNoDetail.setText(question.getNoP() + "% (" + question.getNo() + " Votes)");

        ProgressBar progressNo = view.findViewById(R.id.progressNo);
        // intValue drops the fraction, so 66.7 percent fills the bar to 66.
        progressNo.setProgress(question.getNoP().intValue());


        TextView tvYes = view.findViewById(R.id.tvYes);
        GenericUtility.setFontUrdu(getActivity(), tvYes);

        TextView tvYesDetail = view.findViewById(R.id.tvYesDetail);
        tvYesDetail.setText(question.getYesP() + "% (" + question.getYes() + " Votes)");

        ProgressBar progressYes = view.findViewById(R.id.progressYes);
        progressYes.setProgress(question.getYesP().intValue());

        TextView tvTotalVotes = view.findViewById(R.id.tvTotalVotes);
        // The total is the sum of the two counts: 12 yes and 8 no show "20".
        tvTotalVotes.setText("" + (question.getYes().intValue() + question.getNo().intValue()));
    }

    /**
     * Asks the server for the latest question and whether this device (the code passed in) has
     * answered it. On success, the voted flag decides whether results or the voting form are shown.
     */
    private void callService(String imeiCode) {
        // Retrofit runs the request off the main thread and delivers onResponse or onFailure back
        // on it, so the view updates inside the callbacks happen on the main thread.
        LastQuestionApi service = ApiClient.getClient().create(LastQuestionApi.class);
        Call<LastQuestionM> apicall = service.LastQuestion(imeiCode);


        apicall.enqueue(new Callback<LastQuestionM>() {
            @Override
            public void onResponse(Call<LastQuestionM> call, Response<LastQuestionM> response) {
                // An error status comes without a body: it is shown as a failed call.
                if (response.body() == null) {
                    // Passing an HttpException built from the response to this callback's own
                    // onFailure makes an error status show the same generic message as a network
                    // failure.
                    onFailure(call, new HttpException(response));
                    return;
                }
                // A reply marked unsuccessful carries a message for the user; it is kept in
                // Global.CastVoteServiceMessage and shown, and neither card is changed.
                if (response.body().getSuccess()) {
                    Global.LastQuestionID = response.body().getQuestion().getID();
                    if (response.body().getVoted()) {
                        loadAnswer(response.body().getQuestion());
                    } else {
                        loadQuestion(response.body().getQuestion());
                    }

                } else {
                    Global.CastVoteServiceMessage = response.body().getMessage();
                    Message.ShowLong(getActivity(), Global.CastVoteServiceMessage);
                }
            }

            @Override
            public void onFailure(Call<LastQuestionM> call, Throwable t) {
                // The throwable is not inspected; every failure shows the same fixed text.
                Message.ShowLong(getActivity(), Global.ServiceErrorMaessage);
            }
        });
    }

    /**
     * Sends the built answer; a successful reply carries the question with updated counts, which
     * replaces the voting card with the results.
     */
    private void callPostAnswerService(AnswerInfo answer) {
        PostAnswerApi service = ApiClient.getClient().create(PostAnswerApi.class);
        Call<PostAnswerDetailM> apicall = service.PostAnswer(answer);
        apicall.enqueue(new Callback<PostAnswerDetailM>() {
            @Override
            public void onResponse(Call<PostAnswerDetailM> call, Response<PostAnswerDetailM> response) {
                // An error status comes without a body: it is shown as a failed call.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (response.body().getSuccess()) {
                    loadAnswer(response.body().getQuestion());
                } else {
                    Global.CastVoteServiceMessage = response.body().getMessage();
                    Message.ShowLong(getActivity(), Global.CastVoteServiceMessage);
                }
            }

            @Override
            public void onFailure(Call<PostAnswerDetailM> call, Throwable t) {
                Message.ShowLong(getActivity(), Global.ServiceErrorMaessage);
            }
        });

    }

    /**
     * Builds the answer from the device code, the chosen side and the last loaded question ID, and
     * sends it only when the code is non-empty.
     */
    private void postVote(boolean yes) {
        AnswerInfo model = new AnswerInfo();
        String IEMI = Global.IEMICode;
        // TextUtils.isEmpty is true for both null and "", so either one skips the request.
        if (!TextUtils.isEmpty(IEMI)) {
            model.setiMEIcode(IEMI);

            // These fields are sent with the same fixed values for every answer.
            model.setFacebookID("");
            model.setTokenID("testToken");
            model.setDescription("");
            model.setClient("Android");
            model.setYes(yes);
            model.setQuestionID(Global.LastQuestionID);
            callPostAnswerService(model);
        } else {
            //If Not Permission Or IEMI
            Global.selectedCityName = Global.selectedCityNameForVote;
            Global.selectedCityID = Global.selectedCityIDForVote;
            Message.ShowLong(getActivity(), "IEMI: " + IEMI);
            Global.CastVoteServiceMessage = "Your may try again later or provide READ_PHONE_STATE permission...!";
        }
    }

}
