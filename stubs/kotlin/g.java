// Stand-in for the Kotlin stdlib's Pair under its short name kotlin.g (the served stdlib has no class g);
// RequestCounter reads b as the count and c as the time it was set.
package kotlin;

public final class g {
    public final Object b;
    public final Object c;

    public g(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
