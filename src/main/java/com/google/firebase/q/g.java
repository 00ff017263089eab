package com.google.firebase.q;

/**
 * A library's name and version, as h registers them.
 */
public final class g {
	private final String libraryName;
	private final String version;

	private g(String libraryName, String version) {
		this.libraryName = libraryName;
		this.version = version;
	}

	public static g a(String libraryName, String version) {
		return new g(libraryName, version);
	}

	public String getLibraryName() {
		return this.libraryName;
	}

	public String getVersion() {
		return this.version;
	}
}
