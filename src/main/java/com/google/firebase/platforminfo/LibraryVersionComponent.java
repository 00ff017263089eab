package com.google.firebase.platforminfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponent {

	public interface VersionExtractor<T> {
		String extract(T context);
	}

	/**
	 * Unlike create below, the string is derived from a Context taken from the container
	 * rather than fixed at registration.
	 */
	public static Component<?> fromContext(final String libraryName, final VersionExtractor<Context> contextProvider) {
		Component.Builder builder = Component.intoSetBuilder(LibraryVersion.class);
		builder.add(Dependency.required(Context.class));
		// The string is computed when the factory runs, which is why the Context dependency is
		// declared first.
		builder.factory(container -> LibraryVersion.create(libraryName, contextProvider.extract(container.get(Context.class))));
		return builder.build();
	}

	public static Component<?> create(final String libraryName, final String version) {
		return Component.intoSet(LibraryVersion.create(libraryName, version), LibraryVersion.class);
	}
}
