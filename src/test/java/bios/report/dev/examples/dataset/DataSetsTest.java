/*
 * Tests the two array data sets. MyArrayDataSet picks its rows by its first parameter: 1 gives 14
 * rows of 5 columns, and 2 gives 5 rows whose first is AAA, BBB, CCC. MyCustomDataSet gives 6
 * columns and 14 rows with a Date and a Float in its first row.
 */
package bios.report.dev.examples.dataset;

import org.junit.jupiter.api.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import static org.junit.jupiter.api.Assertions.*;

class DataSetsTest {

	@Test
	void myArrayDataSetChoosesItsArrayByFlag() {
		MyArrayDataSet dataSet = new MyArrayDataSet();
		dataSet.applyParams(new Object[]{1});
		assertEquals(14, dataSet.getDataArray().length);
		for(Object[] row : dataSet.getDataArray()) {
			assertEquals(5, row.length);
		}
		dataSet.applyParams(new Object[]{2});
		assertEquals(5, dataSet.getDataArray().length);
		assertArrayEquals(new Object[]{"AAA", "BBB", "CCC"}, dataSet.getDataArray()[0]);
	}

	@Test
	void myCustomDataSetListsEveryBookWithItsDate() {
		MyCustomDataSet dataSet = new MyCustomDataSet();
		Locale locale = Locale.getDefault();
		// The default locale is US only while applyParams runs and is restored in finally, so any
		// locale-dependent parsing there sees US and other tests keep the JVM default.
		Locale.setDefault(Locale.US);
		try {
			dataSet.applyParams(new Object[0]);
		} finally {
			Locale.setDefault(locale);
		}
		assertEquals(6, dataSet.getMetaData().length);
		assertEquals(14, dataSet.getRowCount());
		Object[] first = dataSet.getRowData(0);
		assertEquals(new GregorianCalendar(2008, Calendar.APRIL, 1).getTime(), first[3]);
		// The expected value is 45f, not 45, because assertEquals compares boxed objects, so the
		// cell must hold a Float.
		assertEquals(45f, first[4]);
	}
}
