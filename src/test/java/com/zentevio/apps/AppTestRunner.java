/*
 * Test runner named by @RunWith in these tests. It changes only which org.apache.http classes the
 * instrumenting class loader provides.
 */
package com.zentevio.apps;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, with org.apache.http taken from the served httpclient jar rather than from android-all, whose
 * few legacy org.apache.http classes (its SSLSocketFactory among them) break the app's DefaultHttpClient on https.
 */
public class AppTestRunner extends RobolectricTestRunner {

	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// Starts from the default config for the method, so its other settings stay as they are.
		// The trailing dot limits the exclusion to that package and its subpackages.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("org.apache.http.").build();
	}
}
