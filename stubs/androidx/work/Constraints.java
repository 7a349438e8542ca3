// Stand-in for WorkManager's androidx.work.Constraints (work-runtime): the served library lacks members the
// first commit calls elsewhere in androidx.work, so it stays off the class path. Holds the required network type.
package androidx.work;

public final class Constraints {

    private final NetworkType requiredNetworkType;

    private Constraints(Builder builder) {
        requiredNetworkType = builder.requiredNetworkType;
    }

    public NetworkType getRequiredNetworkType() {
        return requiredNetworkType;
    }

    public static final class Builder {

        private NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;

        public Builder setRequiredNetworkType(NetworkType networkType) {
            requiredNetworkType = networkType;
            return this;
        }

        public Constraints build() {
            return new Constraints(this);
        }
    }
}
