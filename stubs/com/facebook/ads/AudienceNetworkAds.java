// Stand-in for Audience Network's AudienceNetworkAds (an ad SDK, not served; no network): initialize() marks the SDK
// initialized and reports success to the init listener on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AudienceNetworkAds {
    private static volatile boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener l) {
            listener = l;
            return this;
        }

        public InitSettingsBuilder withMediationService(String mediationService) {
            return this;
        }

        public void initialize() {
            initialized = true;
            InitListener l = listener;
            if (l == null) return;
            new Handler(Looper.getMainLooper()).post(() -> l.onInitialized(new InitResult() {
                public boolean isSuccess() {
                    // Always true in this stub, unlike Audience Network, whose initialization can
                    // fail and then reports false here with its error message.
                    return true;
                }

                public String getMessage() {
                    return "Initialized";
                }
            }));
        }
    }
}
