/*
 * Stand-in for the Google Mobile Ads SDK's request configuration (see MobileAds): it only keeps
 * the maximum content rating that the app sets.
 */
package com.google.android.gms.ads;

public class RequestConfiguration {

    private final String maxAdContentRating;

    private RequestConfiguration(String maxAdContentRating) {
        this.maxAdContentRating = maxAdContentRating;
    }

    public Builder toBuilder() {
        return new Builder().setMaxAdContentRating(maxAdContentRating);
    }

    public static class Builder {

        private String maxAdContentRating;

        public Builder setMaxAdContentRating(String rating) {
            maxAdContentRating = rating;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(maxAdContentRating);
        }
    }
}
