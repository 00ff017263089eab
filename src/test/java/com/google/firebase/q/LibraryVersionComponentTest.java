package com.google.firebase.q;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.n;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryVersionComponentTest {

    @Test
    public void fixedVersionComponentYieldsThatVersion() {
        n<?> component = h.a("fire-core", "20.0.0");

        g version = (g) component.create(null);
        assertEquals("fire-core", version.getLibraryName());
        assertEquals("20.0.0", version.getVersion());
        assertTrue(component.getDependencies().isEmpty());
    }

    @Test
    public void contextVersionComponentDeclaresContextAndReadsTheVersionFromIt() {
        final Application application = RuntimeEnvironment.getApplication();
        n<?> component = h.a("android-installer", context -> context.getPackageName());

        assertEquals(1, component.getDependencies().size());
        assertEquals(Context.class, component.getDependencies().get(0).getType());
        g version = (g) component.create(new ComponentContainer() {
            @Override
            public <T> T a(Class<T> type) {
                return type.cast(application);
            }
        });
        assertEquals("android-installer", version.getLibraryName());
        assertEquals(application.getPackageName(), version.getVersion());
    }
}
