// Stand-in for Material's obfuscated navigation listener `navigation.k`: the served Material
// (1.3+) fails Debian's aapt and lacks this short name. MainCompleteListener implements it with no
// method of its own, so it declares none.
package com.google.android.material.navigation;

public interface k {
}
