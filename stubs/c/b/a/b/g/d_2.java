/*
 * Stand-in for Play services' OnCompleteListener (sign-in and games services are not rebuilt here).
 */
package c.b.a.b.g;

public interface d_2<T> {
    void a(h<T> task);
}
