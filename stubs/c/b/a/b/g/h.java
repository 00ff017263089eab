/*
 * Stand-in for Play services' Task (sign-in and games services are not rebuilt here): a task that
 * is complete when made, with a result or an exception.
 */
package c.b.a.b.g;

import android.app.Activity;

public final class h<T> {
    private final T result;
    private final Exception exception;

    public h(T result) {
        this.result = result;
        this.exception = null;
    }

    public h(Exception exception) {
        this.result = null;
        this.exception = exception;
    }

    public boolean e() {
        return exception == null;
    }

    public Exception a() {
        return exception;
    }

    public h<T> a(Activity activity, d_2<T> listener) {
        listener.a(this);
        return this;
    }

    public h<T> a(f<T> listener) {
        if (e()) {
            listener.a(result);
        }
        return this;
    }
}
