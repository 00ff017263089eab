/*
 * Immutable pair of a library name and a version string, built only through create because the
 * constructor is private; LibraryVersionComponent contributes these objects into a set.
 */
package com.google.firebase.platforminfo;

/**
 * A library's name and version, as LibraryVersionComponent registers them.
 */
public final class LibraryVersion {
	private final String libraryName;
	private final String version;

	private LibraryVersion(String libraryName, String version) {
		this.libraryName = libraryName;
		this.version = version;
	}

	public static LibraryVersion create(String libraryName, String version) {
		return new LibraryVersion(libraryName, version);
	}

	public String getLibraryName() {
		return this.libraryName;
	}

	public String getVersion() {
		return this.version;
	}
}
