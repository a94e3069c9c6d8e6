/*
 * Checks two static parts of Facilitator: normPrec turns direct precedence pairs into a full
 * task-by-task matrix, and the two workbook readers raise IOException when the configured file is
 * absent.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class FacilitatorTest {

	@Test
	public void oncelikMatrisiGecisliKapanisIcerir() {
		ArrayList<ArrayList<Integer>> ciftler = new ArrayList<>();
		for (int[] c : new int[][] { { 1, 2 }, { 2, 3 }, { 3, 5 }, { 4, 5 } }) {
			ciftler.add(new ArrayList<>(Arrays.asList(c[0], c[1])));
		}
		// Row 1 marks tasks 2, 3 and 5, because 1→2→3→5 chains through the pairs; task 4 reaches
		// only 5, and task 5 reaches nothing.
		int[][] beklenen = { { 0, 1, 1, 0, 1 }, { 0, 0, 1, 0, 1 }, { 0, 0, 0, 0, 1 }, { 0, 0, 0, 0, 1 }, { 0, 0, 0, 0, 0 } };
		assertArrayEquals(beklenen, Facilitator.normPrec(ciftler, 5));
	}

	@Test
	public void eksikCalismaKitabiIOExceptionVerir() {
		Facilitator.setInputFileIM("ornek/yok.xls");
		assertThrows(IOException.class, Facilitator::readInputMatrix);
		Facilitator.setInputFilePM("ornek/yok.xls");
		assertThrows(IOException.class, () -> Facilitator.readPrec(2));
	}
}
