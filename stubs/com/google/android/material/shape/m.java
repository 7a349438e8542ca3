// Stand-in for Material's shape interface `m` (R8 name): served Material fails aapt and lacks the R8 members called.
// The code only implements it, with no member it declares.
package com.google.android.material.shape;

/** Marks an object that supplies a shape's measures. */
public interface m {
}
