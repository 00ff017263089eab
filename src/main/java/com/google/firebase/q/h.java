package com.google.firebase.q;

import android.content.Context;

import com.google.firebase.components.n;
import com.google.firebase.components.u;

public class h {

	public interface a_2<T> {
		String a(T context);
	}

	/**
	 * Unlike the overload below, the string is derived from a Context taken from the container
	 * rather than fixed at registration.
	 */
	public static n<?> a(final String libraryName, final a_2<Context> contextProvider) {
		n.b_2 builder = n.b(g.class);
		builder.a(u.b(Context.class));
		// The string is computed when the factory runs, which is why the Context dependency is
		// declared first.
		builder.a(container -> g.a(libraryName, contextProvider.a(container.a(Context.class))));
		return builder.a();
	}

	public static n<?> a(final String libraryName, final String version) {
		return n.a(g.a(libraryName, version), g.class);
	}
}
