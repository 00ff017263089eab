/*
 * Stand-in for Firebase's component descriptor (Firebase is not served here): a component's
 * dependencies and the factory that makes its value from a container, with the members that
 * com.google.firebase.q.h calls.
 */
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class n<T> {
	private final List<u> dependencies;
	private final ComponentFactory<T> factory;

	private n(List<u> dependencies, ComponentFactory<T> factory) {
		this.dependencies = Collections.unmodifiableList(dependencies);
		this.factory = factory;
	}

	public static <T> b_2<T> b(Class<T> type) {
		return new b_2<>();
	}

	/** A component whose value is fixed at registration. */
	public static <T> n<T> a(T instance, Class<T> type) {
		return n.b(type).a(container -> instance).a();
	}

	public List<u> getDependencies() {
		return this.dependencies;
	}

	/** Makes the value, as the component runtime does once the dependencies are available. */
	public T create(ComponentContainer container) {
		return this.factory.create(container);
	}

	public static final class b_2<T> {
		private final List<u> dependencies = new ArrayList<>();
		private ComponentFactory<T> factory;

		public b_2<T> a(u dependency) {
			this.dependencies.add(dependency);
			return this;
		}

		public b_2<T> a(ComponentFactory<T> factory) {
			this.factory = factory;
			return this;
		}

		public n<T> a() {
			return new n<>(new ArrayList<>(this.dependencies), this.factory);
		}
	}
}
