/*
 * Stand-in for Play services' OnSuccessListener (sign-in and games services are not rebuilt here).
 */
package c.b.a.b.g;

public interface f<T> {
    void a(T result);
}
