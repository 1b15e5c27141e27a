/*
 * Holds one compile-time constant, which Java copies into every class that reads it.
 */
package com.zaltabex.libbasecoreui.constants;

public class SwitchNetConstants {
    /** The switch-key service (the lib_net setting lib_net.baseUrl.switch.example points it elsewhere). */
    public static final String BASE_SWITCH_KEY_URL = "https://switch.example/";
}
