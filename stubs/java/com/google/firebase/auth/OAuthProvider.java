// Stand-in for Firebase Auth's OAuth provider (not served): names the provider and the custom parameters of a sign-in.
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;

public class OAuthProvider {
    private final String providerId;
    private final Map<String, String> customParameters = new HashMap<>();

    private OAuthProvider(String providerId) {
        this.providerId = providerId;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(new OAuthProvider(providerId));
    }

    public static class Builder {
        private final OAuthProvider provider;

        private Builder(OAuthProvider provider) {
            this.provider = provider;
        }

        public Builder addCustomParameter(String key, String value) {
            provider.customParameters.put(key, value);
            return this;
        }

        public OAuthProvider build() {
            return provider;
        }
    }
}
