// Stand-in for Play Core's ReviewInfo (a store service, served by Google's repository only): a.java
// casts a review result to it and to android.support.v4.media.i, so it is an interface that i implements.
package com.google.android.play.core.review;

public interface ReviewInfo {
}
