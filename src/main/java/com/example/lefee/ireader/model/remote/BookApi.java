/*
 * Retrofit endpoints, each a Single that emits one book list or an error;
 * getCarefullyMore("jingxuan", 1) requests book/featured?id=jingxuan&type=1 against the base URL.
 */
package com.example.lefee.ireader.model.remote;

import com.example.lefee.ireader.model.bean.CollBookBean;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BookApi {
    @GET("book/featured")
    Single<List<CollBookBean>> getCarefullyMore(@Query("id") String id, @Query("type") int type);

    @GET("user/bookshelf")
    Single<List<CollBookBean>> getSyncBookshelf(@Query("id") String id);
}
