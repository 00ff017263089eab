/*
 * Builds a component runtime from the components under test and reads back its set of
 * LibraryVersion contributions, both for a fixed version and for one read from the Context,
 * including the failure when no Context is registered.
 */
package com.google.firebase.platforminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.MissingDependencyException;

import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryVersionComponentTest {

    private static Set<LibraryVersion> versions(Component<?>... components) {
        // Runnable::run runs executor work on the calling thread, and no registrars are passed, so
        // the set holds only the contributions of these components.
        return new ComponentRuntime(Runnable::run, Collections.emptyList(), components).setOf(LibraryVersion.class);
    }

    @Test
    public void fixedVersionComponentYieldsThatVersion() {
        LibraryVersion version = versions(LibraryVersionComponent.create("fire-core", "20.0.0")).iterator().next();

        assertEquals("fire-core", version.getLibraryName());
        assertEquals("20.0.0", version.getVersion());
    }

    @Test
    public void contextVersionComponentNeedsTheContextAndReadsTheVersionFromIt() {
        Application application = RuntimeEnvironment.getApplication();
        Component<?> component = LibraryVersionComponent.fromContext("android-installer", context -> context.getPackageName());

        // Component.of registers the application as the Context that fromContext requires, and the
        // extractor returns that application's package name.
        LibraryVersion version = versions(Component.of(application, Context.class), component).iterator().next();
        assertEquals("android-installer", version.getLibraryName());
        assertEquals(application.getPackageName(), version.getVersion());
        // Without the Context component the required dependency is missing, so versions throws
        // MissingDependencyException.
        assertThrows(MissingDependencyException.class, () -> versions(component));
    }
}
