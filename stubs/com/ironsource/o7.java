// Stand-in for an obfuscated ironSource type (an ad SDK, not served): a named source; com.google.protobuf.x prints it.
package com.ironsource;

public final class o7 {
    private final String name;

    public o7(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
