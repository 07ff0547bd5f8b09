/*
 * Builds one BookApi on first use from the book_server string resource, with Gson parsing and
 * RxJava2 Single returns, and hands that instance to every later caller.
 */
package com.example.lefee.ireader.model.remote;

import com.example.lefee.ireader.App;
import com.example.lefee.ireader.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RemoteRepository {
    private static BookApi sApi;

    public static synchronized BookApi getApi() {
        // Needs App.onCreate to have run, since the base URL comes from App.getContext().
        if (sApi == null) {
            sApi = new Retrofit.Builder()
                    .baseUrl(App.getContext().getString(R.string.book_server))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(BookApi.class);
        }
        return sApi;
    }
}
