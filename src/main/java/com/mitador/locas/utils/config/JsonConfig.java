package com.mitador.locas.utils.config;

/**
 * The success value is a String, so compare it as text, not numerically.
 */
public class JsonConfig {

	// json flag key
	public static final String JSON_FLAG = "flag";

	// json flag value
	public static final String JSON_FLAG_SUCCESS = "3000";

}
