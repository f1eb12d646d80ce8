/*
 * Adds every Number argument and every Number directly inside a List argument as a double; other
 * values and deeper nested lists are skipped, so no arguments give 0.0.
 */
package bios.report.dev.examples.function;

import bios.report.api.customize.CustomFunction;

import java.util.List;

/**
 * 自定义sum函数
 *
 */
public class MySum extends CustomFunction {

	@Override
	public Object calc(Object[] args) {
		double d = 0;
		for(Object o : args) {
			if(o instanceof Number) {
				d += ((Number)o).doubleValue();
			} else if(o instanceof List) {
				List list = (List)o;
				for(Object item : list) {
					if(item instanceof Number) {
						d += ((Number)item).doubleValue();
					}
				}
			}
		}
		return d;
	}

}
