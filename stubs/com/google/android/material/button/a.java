// Stand-in for Material's button interface `a` (R8 name): served Material fails aapt and lacks the R8 members called.
// The code only implements it, with no member it declares.
package com.google.android.material.button;

/** Marks an object that a button hands its state to. */
public interface a {
}
