package com.dravotor.property.customer.tools;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log. Every call is gated by DEBUG, and every tag gets a fixed
 * prefix.
 */
public class ToolLog {
	
    /**
     * This is prepended to each caller's tag, so tag "Foo" is logged as "ToolLogFoo" and filters
     * must match the combined name.
     */
    private static final String TAG   = "ToolLog"; 
    /**
     * This is constant true, so every method below always forwards to Log. Setting it false
     * silences all levels, errors included.
     */
    private static final Boolean DEBUG = true;

    /**
     * Send a DEBUG log message.
     * 
     * @param tag	Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
     * @param msg	The message you would like logged.
     */
    public static void d(String tag, String msg) {
        if (DEBUG) {
            // The tag is built by string concatenation, so a null tag becomes "ToolLognull"
            // instead of throwing.
            Log.d(TAG+tag, msg);
        }
    }

    /**
     * Send a DEBUG log message and log the exception.
     * 
     * @param tag	Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
     * @param msg	The message you would like logged.
     * @param tr	An exception to log
     */
    public static void d(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.d(TAG+tag, msg, tr);
        }
    }

    
    /**
     * Send an ERROR log message.
     * 
     * @param tag	Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
     * @param msg	The message you would like logged.
     */
    public static void e(String tag, String msg) {
        // Error and warning output is controlled by the same flag as debug output, not by level.
        if (DEBUG) {
            Log.e(TAG+tag, msg);
        }
    }
    
    /**
     * Send a ERROR log message and log the exception.
     * 
     * @param tag	Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
     * @param msg	The message you would like logged.
     * @param tr	An exception to log
     */
    public static void e(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.e(TAG+tag, msg, tr);
        }
    }
    
    /**
     * Send an INFO log message.
     * 
     * @param tag	Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
     * @param msg	The message you would like logged.
     */
	public static void i(String tag, String msg) {
		if (DEBUG) {
			Log.i(TAG+tag, msg);
		}
	}
	
    /**
     * Send a INFO log message and log the exception.
     * 
     * @param tag	Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
     * @param msg	The message you would like logged.
     * @param tr	An exception to log
     */
	public static void i(String tag, String msg, Throwable tr) {
		if (DEBUG) {
			Log.i(TAG+tag, msg, tr);
		}
	}
	
    /**
     * Send a WARNING log message.
     * 
     * @param tag	Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
     * @param msg	The message you would like logged.
     */
	public static void w(String tag, String msg) {
		if (DEBUG) {
			Log.w(TAG+tag, msg);
		}
	}
	
    /**
     * Send a WARNING log message and log the exception.
     * 
     * @param tag	Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
     * @param msg	The message you would like logged.
     * @param tr	An exception to log
     */
	public static void w(String tag, String msg, Throwable tr) {
		if (DEBUG) {
			Log.w(TAG+tag, msg, tr);
		}
	}
	
}
