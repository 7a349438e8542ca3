package android.support.v4.media;

/** Merged string helpers of the mediation SDK and its logger. */
public final class e {
    private e() {
    }

    public static String i(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder s(String start) {
        return new StringBuilder(start);
    }
}
