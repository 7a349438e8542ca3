// Stand-in for Play Core's review info type (com.google.android.play.core.review), which Maven
// Central does not serve under this short name: a.java casts a review result to it and to
// android.support.v4.media.i, so it is an interface that i implements.
package com.google.android.play.core.review;

public interface b {
}
