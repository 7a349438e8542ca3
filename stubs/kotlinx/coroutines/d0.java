// Stand-in for kotlinx.coroutines' Deferred under its R8 name: the served coroutines jar has no `d0`.
package kotlinx.coroutines;

/** A Deferred: a job with a result (await, getCompleted, invokeOnCompletion). */
public interface d0<T> extends Deferred<T> {
}
