/*
 * Stand-in for Firebase's component container (Firebase is not served here): it hands a
 * component's factory the values of its dependencies.
 */
package com.google.firebase.components;

public interface ComponentContainer {
	<T> T a(Class<T> type);
}
