// Stand-in for the AdMob SDK's AdRequest: a plain value built by AdRequest.Builder.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdRequest {

    private final List<String> testDevices;

    private AdRequest(List<String> testDevices) {
        this.testDevices = Collections.unmodifiableList(new ArrayList<String>(testDevices));
    }

    /** The test device ids given to the builder (package-private; not SDK API). */
    List<String> testDevices() {
        return testDevices;
    }

    public static class Builder {

        private final List<String> testDevices = new ArrayList<String>();

        /** Records a test device id. */
        public Builder b(String testDeviceId) {
            testDevices.add(testDeviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }
}
