// Stand-in for javax.inject's Provider under its R8 name: the served javax.inject jar has no `a`.
package javax.inject;

/** Provides an instance on request. */
public interface a {
    Object get();
}
