/*
 * A mutable holder: setBaseUrl and writing the public field do the same, and readers see whatever
 * was set last.
 */
package com.jalrara.india.data.models;

/**
 * The backend's base URL: a default until Remote Config or the stored "base_url" replaces it.
 */
public class BaseUrlHolder {
    public String baseUrl;

    public BaseUrlHolder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
