/*
 * Tests MyCell: calculate gives true for a one-element argument array and false for an empty one,
 * renderHtml gives a fixed anchor for a 100 by 20 cell, and getImage gives the bytes of
 * d:/image.jpg or null once that file is gone.
 */
package bios.report.dev.examples.cell;

import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Random;

import static org.junit.jupiter.api.Assertions.*;

class MyCellTest {

	@Test
	void checkedWithParametersAndRenderedAsLink() {
		MyCell cell = new MyCell();
		assertEquals(true, cell.calculate(new Object[]{"a"}));
		assertEquals(false, cell.calculate(new Object[0]));
		assertEquals("<a href='www.reports.example'>访问该链接</a>", cell.renderHtml(100, 20));
	}

	@Test
	void imageIsTheWholeFileOrNone() throws IOException {
		// On Linux "d:/image.jpg" is a path under the working directory
		Path file = Paths.get("d:/image.jpg");
		// 3000 seeded random bytes mean that a partial or altered read fails assertArrayEquals.
		byte[] image = new byte[3000];
		new Random(1).nextBytes(image);
		Files.createDirectories(file.getParent());
		Files.write(file, image);
		try {
			assertArrayEquals(image, new MyCell().getImage(100, 20));
		} finally {
			Files.delete(file);
			// The created directory is removed too, so the null check below finds no file and a
			// rerun starts from nothing.
			Files.delete(file.getParent());
		}
		// This runs after the finally block has deleted the file, so getImage must report a
		// missing file as null rather than throw.
		assertNull(new MyCell().getImage(100, 20));
	}
}
