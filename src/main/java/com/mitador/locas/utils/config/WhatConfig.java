/*
 * Defines int status codes: 10000 for success, 10001 for error.
 */
package com.mitador.locas.utils.config;

public class WhatConfig {

	// 正常
	public static final int WHAT_SUCCESS = 10000;

	// 错误异常
	public static final int WHAT_ERROR = 10001;
}
