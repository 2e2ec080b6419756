/*
 * Gathers device details and formats them as plain-text reports, using Build constants, display
 * metrics, package-manager features and the CPU files under sys/devices/system/cpu. GPU strings
 * take a detour: the two constructors that take a layout add an invisible GLSurfaceView, and its
 * renderer's onSurfaceCreated writes renderer, vendor and version into the "GPUinfo" shared
 * preferences. getGPUInfo reads those values back later, and prints null for each one until that
 * callback has stored it. getDeviceInfo joins the other sections in a fixed order, and static
 * helpers read files or command output into strings.
 */
package com.brarotro.deviceinfo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.text.DecimalFormat;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class DeviceInfo {
	
    /**
     * Supplies the window manager, package manager and shared preferences that every report method
     * uses, so it must not be null.
     */
    Activity mActivity;
    /**
     * Stays null when the one-argument constructor is used; that instance then never writes the
     * GPU preferences.
     */
    private GLSurfaceView mGLView;
    
    /**
     * Without a GL view, getGPUInfo can only return values that another instance stored earlier.
     */
    public DeviceInfo(Activity act) {
    	mActivity = act;
    }
	
    public DeviceInfo(Activity act, FrameLayout frame) {
    	mActivity = act;
        mGLView = new GLSurfaceView(mActivity);
        // mGlRenderer is a field initializer, so it is already assigned before this constructor
        // body runs, even though it is declared below.
        mGLView.setRenderer(mGlRenderer);
        mGLView.setVisibility(View.INVISIBLE);
        frame.addView(mGLView);
    }
    
    public DeviceInfo(Activity act, RelativeLayout frame) {
    	mActivity = act;
        mGLView = new GLSurfaceView(mActivity);
        mGLView.setRenderer(mGlRenderer);
        mGLView.setVisibility(View.INVISIBLE);
        frame.addView(mGLView);
    }
    
    private GLSurfaceView.Renderer mGlRenderer = new GLSurfaceView.Renderer() {

    	@Override
    	public void onDrawFrame(GL10 gl) {
    	}

    	@Override
    	public void onSurfaceChanged(GL10 gl, int width, int height) {
    	}

    	@Override
    	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			// Guardamos la información del GPU
    	    SharedPreferences stats = mActivity.getSharedPreferences("GPUinfo", Context.MODE_PRIVATE);
    	    // Runs on the GL thread once a surface exists; the three glGetString results are
    	    // stored under fixed keys that getGPUInfo reads.
    	    SharedPreferences.Editor editor = stats.edit();
    	    editor.putString("RENDERER", gl.glGetString(GL10.GL_RENDERER)); 
    	    editor.putString("VENDOR", gl.glGetString(GL10.GL_VENDOR)); 
    	    editor.putString("VERSION", gl.glGetString(GL10.GL_VERSION)); 
    	    // commit writes synchronously, so the values are saved when this callback returns.
    	    editor.commit();
    	}
	
    };

	/**
	 * Returns the names of every VERSION_CODES field whose value equals SDK_INT, for example "
	 * (KITKAT) " on API 19; returns an empty string if none match.
	 */
	public String getNameSDK(){
		StringBuilder mString = new StringBuilder();
		int currentApiVersion = Build.VERSION.SDK_INT;
		Field[] fields = Build.VERSION_CODES.class.getFields();
		for (Field field : fields) {
			String fieldName = field.getName();
			int fieldValue = -1;
	
			try {
				// The fields are static, so the instance argument is ignored; a non-int field
				// throws, and fieldValue stays -1, which never matches.
				fieldValue = field.getInt(new Object());
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
	
			if (fieldValue == currentApiVersion) {
				mString.append(" (").append(fieldName).append(") ");
			}
		}
	
		return mString.toString();
	}
	
	/**
	 * getCPUFreq returns an empty string when its files cannot be read or parsed, so the CPU lines
	 * can be missing from this report.
	 */
	public String getDeviceInfo(){
		String dev = "";
		dev += "Device Name: " + getDeviceName() + "\n";
		dev += "CPU_ABI: " + Build.CPU_ABI + "\n";
		dev += getCPUFreq();
		dev += "Build Number: " + Build.DISPLAY + "\n";
		dev += "Android Version: " + Build.VERSION.RELEASE + getNameSDK() + "\n"; 
		dev += "SDK: " + Build.VERSION.SDK_INT + "\n";
		dev += getDeviceResolution();
		dev += getSensorsInfo();
		return dev;
	}
	
	/**
	 * Returns "" for null or empty input; otherwise upper-cases only the first character, so
	 * "acme" becomes "Acme".
	 */
	private String capitalize(String s) {
	    if (s == null || s.length() == 0) {
	      return "";
	    }
	    char first = s.charAt(0);
	    if (Character.isUpperCase(first)) {
	      return s;
	    } else {
	      return Character.toUpperCase(first) + s.substring(1);
	    }
  	}
	
	/**
	 * Obtenemos la resolución nativa de la pantalla y el tamaño
	 */
	public String getDeviceResolution(){
		DisplayMetrics dm = new DisplayMetrics();
    	mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
    	// The report prints height before width, for example 1920x1080.
    	int camH = dm.heightPixels;
    	int camW = dm.widthPixels;
    	String dev = "Resolution: " + camH + "x" + camW + "\n";
    	double density = dm.densityDpi;
    	// Pixels divided by dpi give inches per side. At 1080x1920 and 480 dpi, the sides are 2.25
    	// and 4, so the diagonal is sqrt(21.0625), printed as "4.59".
    	double x = Math.pow(camW/density,2);
    	double y = Math.pow(camH/density,2);
    	double screenInches = Math.sqrt(x+y);
    	DecimalFormat formatter = new DecimalFormat("#0.00");
		dev += "Screen: " + formatter.format(screenInches) + "\"\n";
		return dev;
	}
	
	public String getDeviceName() {
	  String manufacturer = Build.MANUFACTURER;
	  String model = Build.MODEL;
	  // The check is case-sensitive. Manufacturer "Acme" with model "Acme X1" gives "Acme X1", and
	  // "acme" with model "X1" gives "Acme X1".
	  if (model.startsWith(manufacturer)) {
	    return capitalize(model);
	  } else {
	    return capitalize(manufacturer) + " " + model;
	  }
	}
	  
	private String getStringBoolean(boolean hay){
		String yesNo;
		if(hay) {
			yesNo = "Yes";
		} else {
			yesNo = "No";
		}
		return yesNo;
	}
	
	private String getSensorsInfo(){
		String sensorsInfo = "";
		PackageManager manager = mActivity.getPackageManager();
		manager.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
		boolean hasAccelerometer = manager.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER);
		manager.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE);
		manager.hasSystemFeature(PackageManager.FEATURE_SENSOR_PROXIMITY);
		boolean hasMultitouch = manager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
		// The header starts with a blank line to separate it from the resolution lines that come
		// before it.
		sensorsInfo +="\n*** SENSORS ***\n";
		sensorsInfo +="Multitouch: "+getStringBoolean(hasMultitouch)+"\n";
		sensorsInfo +="Accelerometer: "+getStringBoolean(hasAccelerometer)+"\n";
		return sensorsInfo;
	}
	
	public String getGPUInfo(){
		String dev = "";
	    SharedPreferences stats = mActivity.getSharedPreferences("GPUinfo", Context.MODE_PRIVATE);
		// A key that is not stored yet defaults to null, and string concatenation prints it as
		// "null".
		String vendorGpu = stats.getString("VENDOR", null); 
	    String rendererGpu = stats.getString("RENDERER", null); 
	    String glVersion = stats.getString("VERSION", null); 
        dev +="\n *** GPUInfo *** \n";
        dev +="GPU Vendor: "+vendorGpu+"\n";
        dev +="GPU Renderer: "+rendererGpu+"\n";
        dev +="OpenGL Version: "+glVersion+"\n";
		return dev;
	}
	
	/**
	 * Takes kHz as sysfs reports it. 1512000 gives "1.51 GHz", 384000 gives "384.00 MHz", and
	 * exactly 1000000 stays "1000.00 MHz".
	 */
	private String getFreqHz(float khz){
		String cpuFreq = "";
		DecimalFormat formatter = new DecimalFormat("#0.00");
		if(khz > 1000000) {
			cpuFreq += formatter.format(khz/1000000)+" GHz";
		}else {
			cpuFreq += formatter.format(khz/1000)+" MHz";
		}
		return cpuFreq;
	}
	
	/**
	 * Takes the number after the last dash as the highest CPU index and adds one. "0-3" gives "4",
	 * "0-11" gives "12", and "0" gives "1".
	 */
	private String getCores(String cores){
		String cpuCores = "";
		if(cores.length()==1) {
			cpuCores += Integer.parseInt(cores)+1;
		} else {
			// Without a dash, lastIndexOf returns -1, so the whole string is parsed: "10" gives
			// "11". Text after the last dash that is not a plain number throws
			// NumberFormatException, which getCPUFreq catches.
			cpuCores += Integer.parseInt(cores.substring(cores.lastIndexOf('-')+1))+1;
		}
		return cpuCores;
	}
	
	private String getCPUFreq(){
		String cpu = "";
		// If a read or parse fails before the first append, this returns "". A failure inside
		// getCores keeps the speed line but drops the cores line.
		try {
			String minFreq = getStringIntFromFile("sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq");
			float f1 = Float.parseFloat(minFreq);
			String maxFreq = getStringIntFromFile("sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
			float f2 = Float.parseFloat(maxFreq);
			String cores = getStringIntFromFile("sys/devices/system/cpu/present");
			cpu += "CPU Speed: " + getFreqHz(f1)+" - "+getFreqHz(f2)+"\n";
			cpu += "CPU Cores: "+ getCores(cores) + "\n";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cpu;
	}
	
    private String readCPUinfo() {
        return (readProcess("/proc/cpuinfo"));
    }
	/**
	 * Starts the command with a single argument and appends stdout in chunks of up to 1024 bytes,
	 * echoing each one. On IOException it returns whatever was read so far; stderr is not read.
	 */
	public String readProcess(String command, String proc) {
        Process process = null;
        String result = "";
        try {
            String[] args = { command, proc };
            ProcessBuilder cmd = new ProcessBuilder(args);
            process = cmd.start();
            InputStream in = process.getInputStream();
            byte[] re = new byte[1024];
            int read;
            while ((read = in.read(re)) != -1) {
                System.out.println(new String(re, 0, read));
                result = result + new String(re, 0, read);
            }
            in.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            // Ends the child and closes its streams, also when reading threw.
            if (process != null) process.destroy();
        }
        return result;
    }

    public String readProcess(String proc) {
        Process process = null;
        String result = "";
        // Same as the two-argument form, with the command fixed to cat, so this returns the file's
        // contents.
        String command = "/system/bin/cat";
        try {
            String[] args = { command, proc };
            ProcessBuilder cmd = new ProcessBuilder(args);
            process = cmd.start();
            InputStream in = process.getInputStream();
            byte[] re = new byte[1024];
            int read;
            while ((read = in.read(re)) != -1) {
                System.out.println(new String(re, 0, read));
                result = result + new String(re, 0, read);
            }
            in.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            // Ends the child and closes its streams, also when reading threw.
            if (process != null) process.destroy();
        }
        return result;
    }
    
    /**
     * Joins lines with no separator, so "1512000\n" becomes "1512000", which Float.parseFloat can
     * parse. Closing the reader also closes the given stream.
     */
    public static String convertStreamToStringInt(InputStream is) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        reader.close();
        return sb.toString();
    }
    public static String getStringIntFromFile(String filePath) throws Exception {
        File fl = new File(filePath);
        FileInputStream fin = new FileInputStream(fl);
        // The conversion has already closed the stream, and closing a FileInputStream a second
        // time does nothing.
        String ret = convertStreamToStringInt(fin);
        //Make sure you close all streams.
        fin.close();        
        return ret;
    }
    
    public static String convertStreamToString(InputStream is) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            // Keeps a newline after every line, the last one included.
            sb.append(line).append("\n");
        }
        reader.close();
        return sb.toString();
    }
    
    public static String getStringFromFile (String filePath) throws Exception {
        File fl = new File(filePath);
        FileInputStream fin = new FileInputStream(fl);
        String ret = convertStreamToString(fin);
        //Make sure you close all streams.
        fin.close();        
        return ret;
    }  
}
