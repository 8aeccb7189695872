// Stand-in for the Facebook Audience Network SDK's Ad: what every ad unit is.
package com.facebook.ads;

public interface Ad {
}
