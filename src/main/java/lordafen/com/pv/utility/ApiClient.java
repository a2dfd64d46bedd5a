package lordafen.com.pv.utility;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the ballot server at Global.BASE_URL. It is built again when that URL changes.
 */
public class ApiClient {

    private static Retrofit retrofit = null;
    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    public static Retrofit getClient() {
        String baseUrl = Global.BASE_URL + "/";
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Answers reach the screens on the main thread, on every platform.
                    .callbackExecutor(MAIN_THREAD)
                    .build();
        }
        return retrofit;
    }
}
