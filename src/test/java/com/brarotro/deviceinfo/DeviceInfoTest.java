/*
 * Checks DeviceInfo on Robolectric's emulated device: the report's SDK, resolution, screen size
 * and sensor section, the GPU text when no GL surface was made, and reading a file both directly
 * and through a process.
 */
package com.brarotro.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

	@Test
	public void reportsTheDeviceAndReadsFilesAndProcesses() throws Exception {
		DeviceInfo info = new DeviceInfo(Robolectric.buildActivity(Activity.class).setup().get());
		String report = info.getDeviceInfo();
		// With no @Config, these expected strings follow from the SDK and display that Robolectric
		// chooses, so they change when that device does.
		assertTrue(report, report.contains("SDK: 35\n"));
		assertTrue(report, report.contains("Resolution: 470x320\nScreen: 3.55\"\n"));
		assertTrue(report, report.contains("\n*** SENSORS ***\nMultitouch: "));
		// No GL surface was made, so the GPU values stay unset.
		assertTrue(info.getGPUInfo().contains("GPU Vendor: null\n"));

		File file = File.createTempFile("device", ".txt");
		Files.write(file.toPath(), "0-3\nsecond\n".getBytes());
		assertEquals("0-3\nsecond\n", DeviceInfo.getStringFromFile(file.getPath()));
		// cat prints the file unchanged, so the process output must equal the direct read.
		assertEquals("0-3\nsecond\n", info.readProcess("cat", file.getPath()));
		// The data file is run as a command here, and the expected result is an empty string
		// rather than an exception.
		assertEquals("", info.readProcess(file.getPath()));
	}
}
