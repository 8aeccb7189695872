// Stand-in for the Facebook Audience Network SDK's AdError: handed to onError (no load fails here).
package com.facebook.ads;

public class AdError {
}
