/*
 * Holds a single constant base address for the backend API.
 */
package com.selrolin.ysdj.net;

public class URLManager {

    public static final String BASE_URL = "https://backend.example/api/";

}
