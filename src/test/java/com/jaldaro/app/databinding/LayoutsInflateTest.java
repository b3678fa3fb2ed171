/*
 * Finds the compiled binding classes by listing target/classes and calls each one's static inflate
 * method through reflection, using an inflater themed with AppTheme. Bindings without the
 * one-argument inflate are inflated into a FrameLayout parent instead. Every failure is collected
 * rather than thrown, so one run reports all broken layouts at once.
 */
package com.jaldaro.app.databinding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jaldaro.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates the layout of every binding class in the build, so that each layout holds every view
 * its binding looks up, with the class the binding expects.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyBindingInflates() {
        // Wrapping the application in AppTheme lets theme attributes used in the layouts resolve
        // while they are inflated.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The path is relative to the working directory, so the classes are found only when the
        // test runs from the module root after a build.
        File dir = new File("target/classes/com/jaldaro/app/databinding");
        String[] names = dir.list();
        // An empty or missing directory fails the test at once, instead of passing with nothing
        // checked.
        assertTrue("no binding classes in " + dir, names != null && names.length > 0);
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            // Only files whose names end in Binding.class are inflated; all other files in the
            // directory are skipped.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            // Stripping the six-character ".class" suffix leaves the simple class name, for
            // example ActivityMainBinding.class becomes ActivityMainBinding.
            String cls = name.substring(0, name.length() - ".class".length());
            try {
                Class<?> binding = Class.forName("com.jaldaro.app.databinding." + cls);
                try {
                    binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException e) {
                    // A <merge> layout is inflated into a parent.
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(inflater.getContext()));
                }
            } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
                // An exception thrown inside inflate arrives wrapped in InvocationTargetException,
                // so its cause is recorded. A failure without a cause is recorded as it stands.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(cls + ": " + cause);
            }
        }
        // The message gives the count and then one line per failing binding.
        assertTrue(failures.size() + " bindings failed:\n" + String.join("\n", failures),
                failures.isEmpty());
    }
}
