// Stand-in for com.google.firebase.dynamiclinks.DynamicLink (Dynamic Links is not served here): a
// long link built from the domain prefix and the deep link, with the Android minimum version.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class DynamicLink {
    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static class Builder {
        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        /**
         * For example "https://links.example/?link=https%3A%2F%2Fsite.example%2F%3Fid%3D7&amv=1".
         */
        public DynamicLink buildDynamicLink() {
            Uri.Builder builder = Uri.parse(domainUriPrefix + "/").buildUpon()
                    .appendQueryParameter("link", link.toString());
            // Only the amv parameter is added for Android here, while Firebase's
            // AndroidParameters.Builder also puts the app's package name in the link as apn.
            if (androidParameters != null)
                builder.appendQueryParameter("amv", String.valueOf(androidParameters.minimumVersion));
            return new DynamicLink(builder.build());
        }
    }

    public static class AndroidParameters {
        private final int minimumVersion;

        private AndroidParameters(int minimumVersion) {
            this.minimumVersion = minimumVersion;
        }

        public static class Builder {
            private int minimumVersion;

            public Builder setMinimumVersion(int minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(minimumVersion);
            }
        }
    }
}
