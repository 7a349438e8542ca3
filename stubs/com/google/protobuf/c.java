// Stand-in for protobuf-java's base message class under its shortened name (the served
// protobuf-java has no class `c`): the mediation SDK's `$`-named messages extend it and
// serialise through the generated message they hold.
package com.google.protobuf;

public abstract class c {
    public final MessageLite message;

    protected c(MessageLite message) {
        this.message = message;
    }

    public byte[] toByteArray() {
        return message.toByteArray();
    }

    @Override
    public String toString() {
        return message.toString();
    }
}
