/*
 * Stand-in for Firebase's component dependency (Firebase is not served here): the type that a
 * component requires from its container.
 */
package com.google.firebase.components;

public final class u {
	private final Class<?> type;

	private u(Class<?> type) {
		this.type = type;
	}

	/** A required dependency on the given type. */
	public static u b(Class<?> type) {
		return new u(type);
	}

	public Class<?> getType() {
		return this.type;
	}
}
