// Stand-in for protobuf-java's base builder class under its shortened name (the served
// protobuf-java has no class `x0`): the mediation SDK's event builders extend it.
package com.google.protobuf;

public abstract class x0 {
    public abstract Object build();
}
