package e.d.a;

import java.util.Arrays;

public class c_2 {
	private c_2() {
	}

	private static String a(String name) {
		// Index 4 skips getStackTrace, this method, b(String) and b(Object,String), landing on the
		// method whose parameter was null. Adding a wrapper to that chain would shift the index.
		StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
		return "Parameter specified as non-null is null: method " + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + name;
	}

	public static void a() {
		NullPointerException npe = new NullPointerException();
		a(npe);
		throw npe;
	}

	public static String a(String self, Object other) {
		return self + other;
	}

	private static <T extends Throwable> T a(T throwable) {
		a(throwable, c_2.class.getName());
		return throwable;
	}

	// Drops all frames up to and including the last one of the given class
	static <T extends Throwable> T a(T throwable, String classNameToDrop) {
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

	public static void a(Object object) {
		if (object == null) {
			a();
			// a() always throws; throw null only marks the branch as ending for the compiler.
			throw null;
		}
	}

	public static void a(Object object, String message) {
		if (object == null) {
			NullPointerException npe = new NullPointerException(message + " must not be null");
			a(npe);
			throw npe;
		}
	}

	public static boolean a(Object first, Object second) {
		return first == null ? second == null : first.equals(second);
	}

	public static void b(Object value, String name) {
		if (value == null) {
			b(name);
			// b(String) always throws; throw null only marks the branch as ending.
			throw null;
		}
	}

	private static void b(String paramName) {
		NullPointerException e = new NullPointerException(a(paramName));
		a(e);
		throw e;
	}
}
