package com.selrolin.ysdj.net;

import com.selrolin.ysdj.util.config.MyApp;
import com.selrolin.ysdj.util.data.MySp;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of {@link ApiService}. Its base URL is the system property ysdj.baseUrl when
 * set, else {@link URLManager#BASE_URL}; a logged-in user's token goes with every request.
 */
public class RMer {

    private static RMer instance;

    private final ApiService api;

    private RMer() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    String token = MySp.getToken(MyApp.getInstance());
                    if (token != null && !token.isEmpty()) {
                        request.header("token", token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        api = new Retrofit.Builder()
                .baseUrl(System.getProperty("ysdj.baseUrl", URLManager.BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * The one client; the flag its callers pass does not change it.
     */
    public static synchronized RMer getInstance(boolean flag) {
        if (instance == null) {
            instance = new RMer();
        }
        return instance;
    }

    public ApiService getApi() {
        return api;
    }
}
