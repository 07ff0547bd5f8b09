/*
 * An empty bean that AboutContract.View.AboutResult receives.
 */
package com.example.lefee.ireader.model.bean;

public class AboutVersion {
}
