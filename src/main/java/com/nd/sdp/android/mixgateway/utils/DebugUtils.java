/*
 * Reads optional debug settings once, when the class is first loaded, from a JSON file named
 * mix-gateway.config at the root of external storage, and exposes them through static getters.
 * Each key present in the file sets its field. Absent keys leave the Java defaults of null, 0 or
 * false, and enable stays UNDEFINED. A missing or unparseable file is logged and leaves every
 * default. Nothing reloads the values, so changing the file takes effect only in a new process.
 */
package com.nd.sdp.android.mixgateway.utils;

import android.os.Environment;
import android.util.Log;

import com.nd.sdp.imapp.fix.Hack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class DebugUtils {
    private static final String ENABLE = "enable";
    private static final String HOST = "host";
    private static final String PERIOD = "period";
    private static final String MAX_SIZE = "maxSize";
    private static final String GATEWAY_AWAKE = "gateway-awake";
    private static final String LOGGABLE = "loggable";
    private static final String STATISTICS = "statistics";

    private static Status sEnabled;
    private static String sHost;
    private static int sPeriod;
    private static int sMaxSize;
    private static long sGatewayAwake;
    private static boolean sLoggable;
    private static boolean sStatistics;

    /**
     * Three values let callers tell a config that turns debugging off from having no config at
     * all.
     */
    public enum Status {
        ENABLED,  // 配置中 enable 为 true
        DISABLED,  // 配置中 enable 为 false
        UNDEFINED;  // Debug 配置未定义

        Status() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }

    static {
        // Set before the try so that any failure below leaves the status UNDEFINED rather than
        // null.
        sEnabled = Status.UNDEFINED;

        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            fileReader = new FileReader(path + File.separator + "mix-gateway.config");

            bufferedReader = new BufferedReader(fileReader);
            StringBuilder builder = new StringBuilder();
            String str;
            // readLine drops line breaks and the lines are joined directly; JSON ignores
            // whitespace between tokens, so a multi-line file parses the same.
            while ((str = bufferedReader.readLine()) != null) {
                builder.append(str);
            }

            JSONObject json = new JSONObject(builder.toString());

            StringBuilder sb = new StringBuilder("DebugUtils:");
            if (json.has(ENABLE)) {
                // For example {"enable": false} gives DISABLED; a value getBoolean cannot read as
                // a boolean throws JSONException, which the catch below handles.
                sEnabled = json.getBoolean(ENABLE) ? Status.ENABLED : Status.DISABLED;
                sb.append(ENABLE).append(": ").append(sEnabled).append("\n");
            }
            if (json.has(HOST)) {
                sHost = json.getString(HOST);
                sb.append(HOST).append(": ").append(sHost).append("\n");
            }
            if (json.has(PERIOD)) {
                sPeriod = json.getInt(PERIOD);
                sb.append(PERIOD).append(": ").append(sPeriod).append("\n");
            }
            if (json.has(MAX_SIZE)) {
                sMaxSize = json.getInt(MAX_SIZE);
                sb.append(MAX_SIZE).append(": ").append(sMaxSize).append("\n");
            }
            if (json.has(GATEWAY_AWAKE)) {
                // Read as a long, unlike period and maxSize, which are ints.
                sGatewayAwake = json.getLong(GATEWAY_AWAKE);
                sb.append(GATEWAY_AWAKE).append(": ").append(sGatewayAwake).append("\n");
            }
            if (json.has(LOGGABLE)) {
                sLoggable = json.getBoolean(LOGGABLE);
                sb.append(LOGGABLE).append(": ").append(sLoggable).append("\n");
            }
            if (json.has(STATISTICS)) {
                sStatistics = json.getBoolean(STATISTICS);
                sb.append(STATISTICS).append(": ").append(sStatistics).append("\n");
            }
            // One log entry lists only the keys that were found, each on its own line.
            Log.i("MixGateway", sb.toString());
        } catch (IOException | JSONException e) {
            Log.i("MIX", "Cannot find debug config file, " + e.getMessage());
        } finally {
            // Each close is guarded by a null check, so if opening the file failed there is
            // nothing to close.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public DebugUtils() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Returns a Status, not a boolean, so callers must handle UNDEFINED as well.
     */
    public static Status isEnabled() {
        return sEnabled;
    }

    public static String getHost() {
        return sHost;
    }

    public static int getPeriod() {
        return sPeriod;
    }

    public static int getMaxSize() {
        return sMaxSize;
    }

    /**
     * Returns 0 when the key is absent or the config failed to load.
     */
    public static long getGatewayAwake() {
        return sGatewayAwake;
    }

    public static boolean isLoggable() {
        return sLoggable;
    }

    public static boolean isStatistics() {
        return sStatistics;
    }
}
