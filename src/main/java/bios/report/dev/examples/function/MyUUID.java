/*
 * Returns a new random UUID string on each call and ignores its arguments.
 */
package bios.report.dev.examples.function;

import bios.report.api.customize.CustomFunction;

import java.util.UUID;

/**
 * 自定义UUID方法
 */
public class MyUUID extends CustomFunction {

	@Override
	public Object calc(Object[] args) {
		return UUID.randomUUID().toString();
	}

}
