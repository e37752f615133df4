/*
 * A single shared instance holds one Gson and one OkHttpClient. retrofit() wraps them in a service
 * proxy whose callbacks run on the main thread. AddToEnqueue sorts each answer into success or
 * error for a ResponseListener. dataConvertor then turns the success body into the model the
 * caller wants.
 */
package com.brinora.data.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.network.ResponseListener;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Access to the server: builds the service interface for a base URL, queues calls with a listener
 * that hears back on the main thread, and turns a response body into a model.
 */
public final class RetrofitConnect {
    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    public static final RetrofitConnect instance = new RetrofitConnect();

    private final Gson gson = new Gson();
    /**
     * One client is shared by every retrofit() call, so connections are pooled across base URLs.
     * Connect, read and write each time out after 60 seconds.
     */
    private final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private final Executor mainThread = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Posting to the main looper means listener methods run on the UI thread and may touch
            // views directly.
            handler.post(command);
        }
    };

    private RetrofitConnect() {
    }

    public static RetrofitConnect getInstance() {
        return instance;
    }

    /** The services at baseUrl; plain-text answers stay strings, JSON answers become models. */
    public ApiServices retrofit(String baseUrl) {
        // Each call builds a new Retrofit and proxy around the shared client. The scalars factory
        // comes first because Gson accepts any type and would otherwise take String answers too.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .callbackExecutor(mainThread)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit.create(ApiServices.class);
    }

    /**
     * Queues the call; on the main thread the listener gets onReceiveResult(requestCode, response)
     * for a successful answer, or onReceiveError(requestCode, message) when the server answers
     * with an HTTP error or the call fails. A call cancelled by its owner reports nothing.
     */
    public <T> void AddToEnqueue(Call<T> call, final ResponseListener listener, final int requestCode) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // isSuccessful means an HTTP code from 200 to 299. The whole Response is passed
                // on, so the listener reads the body, for example through dataConvertor.
                if (response.isSuccessful()) {
                    listener.onReceiveResult(requestCode, response);
                } else {
                    // For example, a 404 answer reports "404 Not Found", built from the code and
                    // the HTTP reason phrase.
                    listener.onReceiveError(requestCode, response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Cancelling is the owner's own choice, so it is not reported as an error.
                if (call.isCanceled()) {
                    return;
                }
                // An exception without a message falls back to toString, which at least gives its
                // class name.
                listener.onReceiveError(requestCode, t.getMessage() != null ? t.getMessage() : t.toString());
            }
        });
    }

    /** The response body as a modelClass: parsed from JSON text, or the model itself. */
    public <T> T dataConvertor(Response<?> response, Class<T> modelClass) {
        Object body = response.body();
        // A null body returns null, and a body already of the wanted class is returned unchanged.
        // Because this check comes first, asking for String.class with a String body returns the
        // text itself.
        if (body == null || modelClass.isInstance(body)) {
            return modelClass.cast(body);
        }
        if (body instanceof String) {
            // For example, the text {"a":1} becomes a modelClass with field a set to 1.
            return gson.fromJson((String) body, modelClass);
        }
        // A model of another class is mapped by field name through a JSON tree.
        return gson.fromJson(gson.toJsonTree(body), modelClass);
    }
}
