/*
 * A book as Gson parses it from the server's JSON, matching each field name, _id included, to a
 * key; it exposes only getters.
 */
package com.example.lefee.ireader.model.bean;

public class CollBookBean {
    private String _id;
    private String title;
    private String author;
    private String majorCate;
    private String ratenum;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getMajorCate() {
        return majorCate;
    }

    public String getRatenum() {
        return ratenum;
    }
}
