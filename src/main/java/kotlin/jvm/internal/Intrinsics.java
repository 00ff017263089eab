package kotlin.jvm.internal;

import java.util.Arrays;

public class Intrinsics {
	private Intrinsics() {
	}

	private static String createParameterIsNullExceptionMessage(String name) {
		// Index 4 skips getStackTrace, this method, throwParameterIsNullNPE and checkNotNullParameter, landing on the
		// method whose parameter was null. Adding a wrapper to that chain would shift the index.
		StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
		return "Parameter specified as non-null is null: method " + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + name;
	}

	public static void throwJavaNpe() {
		NullPointerException npe = new NullPointerException();
		sanitizeStackTrace(npe);
		throw npe;
	}

	public static String stringPlus(String self, Object other) {
		return self + other;
	}

	private static <T extends Throwable> T sanitizeStackTrace(T throwable) {
		sanitizeStackTrace(throwable, Intrinsics.class.getName());
		return throwable;
	}

	// Drops all frames up to and including the last one of the given class
	static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
		StackTraceElement[] stackTrace = throwable.getStackTrace();
		int size = stackTrace.length;
		int lastIntrinsic = -1;
		for (int i = 0; i < size; i++) {
			if (classNameToDrop.equals(stackTrace[i].getClassName())) {
				lastIntrinsic = i;
			}
		}
		// If the class never appears, lastIntrinsic stays -1 and the whole trace is kept.
		throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIntrinsic + 1, size));
		return throwable;
	}

	public static void checkNotNull(Object object) {
		if (object == null) {
			throwJavaNpe();
			// throwJavaNpe always throws; throw null only marks the branch as ending for the compiler.
			throw null;
		}
	}

	public static void checkNotNull(Object object, String message) {
		if (object == null) {
			NullPointerException npe = new NullPointerException(message + " must not be null");
			sanitizeStackTrace(npe);
			throw npe;
		}
	}

	public static boolean areEqual(Object first, Object second) {
		return first == null ? second == null : first.equals(second);
	}

	public static void checkNotNullParameter(Object value, String name) {
		if (value == null) {
			throwParameterIsNullNPE(name);
			// throwParameterIsNullNPE always throws; throw null only marks the branch as ending.
			throw null;
		}
	}

	private static void throwParameterIsNullNPE(String paramName) {
		NullPointerException e = new NullPointerException(createParameterIsNullExceptionMessage(paramName));
		sanitizeStackTrace(e);
		throw e;
	}
}
