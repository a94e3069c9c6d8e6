/*
 * Reads task data and precedence pairs from the first sheet of Excel workbooks through jxl and
 * turns the pairs into a 0/1 precedence matrix with indirect links added. It then runs the
 * balancing loop. algoritmayiCalistir sets n1 from the task sheet before anything sized by it is
 * built. It then calls Dengeleme.yeniDengeCozumuUret maxIterasyonSayisi times and keeps the
 * solution with the fewest stations. State lives in static fields shared with Dengeleme,
 * GorevSecimi and MainFrame, and MainFrame also supplies the file names.
 */
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import jxl.Cell;
import jxl.CellType;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class Facilitator {

	/**
	 * Task count, equal to the number of rows of the input matrix; arrays here and in Dengeleme
	 * are sized from it, so it must be set first.
	 */
	static int n1;

	static ArrayList<ArrayList<Integer>> InputMatrixMaster = new ArrayList<ArrayList<Integer>>();
	/**
	 * Created while n1 is still 0, so it stays empty until algoritmayiCalistir replaces it.
	 */
	static int[][] PrecedenceMatrixMaster = new int[n1][n1];

	static int iterasyonNo;
	static int maxIterasyonSayisi;

	/**
	 * Start values that any real solution beats on station count.
	 */
	static int globalEnIyiIstasyonSayisi = Integer.MAX_VALUE;
	static ArrayList<ArrayList<Integer>> globalEnIyiAtamalar = new ArrayList<ArrayList<Integer>>();
	static double globalEnIyiCozumunDuzgunlukIndeksi = Integer.MIN_VALUE;

	private static String inputFileIM;
	private static String inputFilePM;

	public static void setInputFileIM(String inputFile1) {
		inputFileIM = inputFile1;
	}

	public static void setInputFilePM(String inputFile2) {
		inputFilePM = inputFile2;
	}

	/**
	 * Reads the first sheet column by column, keeping numeric cells only, so every column must
	 * hold the same count. A file that is no workbook throws IOException.
	 */
	public static ArrayList<ArrayList<Integer>> readInputMatrix() throws IOException {

		ArrayList<ArrayList<Integer>> InM = new ArrayList<ArrayList<Integer>>();
		ArrayList<Integer> M1 = new ArrayList<Integer>();
		File inputWorkbook = new File(inputFileIM);

		Workbook w;
		try {
			w = Workbook.getWorkbook(inputWorkbook);
			Sheet sheet = w.getSheet(0);
			// Numeric cells are gathered column after column, so M1 is column-major; label cells
			// are only printed.
			for (int j = 0; j < sheet.getColumns(); j++) {
				for (int i = 0; i < sheet.getRows(); i++) {
					Cell cell = sheet.getCell(j, i);
					if (cell.getType() == CellType.LABEL) {
						System.out.println("I got a label " + cell.getContents());
					}
					if (cell.getType() == CellType.NUMBER) {
						M1.add(Integer.parseInt(cell.getContents()));
					}
				}
			}
			// Rebuilds rows: with r = M1.size() / columns, row i column j is M1[i + j*r]. Two
			// columns holding 1,2,3 and 5,7,4 give M1 = [1,2,3,5,7,4], r = 3 and row 1 = [2, 7].
			for (int i = 0; i < M1.size()/sheet.getColumns(); i++) {
				InM.add(new ArrayList<Integer>());
				for (int j = 0; j < sheet.getColumns(); j++) {
					InM.get(i).add(j, M1.get(i + (j * M1.size()/sheet.getColumns())));
					}
			}

		} catch (BiffException e) {
			throw new IOException(e);
		}
		return InM;

	}

	/**
	 * Expects two equal columns, predecessors then successors: cells 1,1,2 and 2,3,4 give pairs
	 * (1,2), (1,3), (2,4). A file that is no workbook throws IOException.
	 */
	public static int[][] readPrec(int n) throws IOException {
		ArrayList<ArrayList<Integer>> PMS = new ArrayList<ArrayList<Integer>>();
		ArrayList<Integer> P1 = new ArrayList<Integer>();
		File inputWorkbook = new File(inputFilePM);
		Workbook w;
		try {
			w = Workbook.getWorkbook(inputWorkbook);
			Sheet sheet = w.getSheet(0);
			for (int j = 0; j < sheet.getColumns(); j++) {
				for (int i = 0; i < sheet.getRows(); i++) {
					Cell cell = sheet.getCell(j, i);
					if (cell.getType() == CellType.LABEL) {
						System.out.println("I got a label " + cell.getContents());
					}
					if (cell.getType() == CellType.NUMBER) {
						P1.add(Integer.parseInt(cell.getContents()));
					}
				}
			}

			// The first half of P1 is the predecessor column and the second half the successor
			// column, paired by position.
			for (int i = 0; i < P1.size() / 2; i++) {
				PMS.add(new ArrayList<Integer>());
				PMS.get(i).add(0, P1.get(i));
				PMS.get(i).add(1, P1.get(i + P1.size() / 2));
			}
		} catch (BiffException e) {
			throw new IOException(e);
		}
		return normPrec(PMS, n);
	}

	public static int[][] normPrec(ArrayList<ArrayList<Integer>> PMX, int n) {
		int[][] PrecedenceMatrixX = new int[n][n];
		for (int i = 0; i < PMX.size(); i++) {
			// Task numbers are 1-based, so each pair sets row pred-1, column succ-1; a number
			// outside 1..n throws ArrayIndexOutOfBoundsException.
			PrecedenceMatrixX[PMX.get(i).get(0)-1][PMX.get(i).get(1)-1] = 1;
		}
		return detailPrec(PrecedenceMatrixX, n);
	}

	private static int[][] detailPrec(int[][] pM, int n) {
		// Works from the highest index down, copying each task's successors at or above its own
		// index into the rows of all its predecessors. With pairs (1,2), (1,3), (2,4), p = 1 finds
		// successor index 3 and predecessor 0, so task 1 also gains task 4.
		for (int p = n - 1; p >= 0; p--) {
			for (int i = p; i < n; i++) {
				if (pM[p][i] == 1) {
					for (int t = 0; t < n; t++) {
						if (pM[t][p] == 1) {
							pM[t][i] = 1;
						}
					}
				}
			}
		}
		return pM;
	}

	/**
	 * Prints pMn.length rows of colSize values each and returns the name unchanged.
	 */
	public static String writeMatrix(int[][] pMn, String matrixName, int colSize) {
		System.out.println(matrixName + ": ");
		for (int i = 0; i < pMn.length; i++) {
			for(int j = 0; j < colSize; j++) {
				System.out.print(pMn[i][j] + " ");
			}
			System.out.println();
		}
		return matrixName;
	}

	public static void algoritmayiCalistir() throws IOException {

		long startTime = System.currentTimeMillis();
		System.out.println("Algoritma Baslatildi");

		// Girdi dosyasinin adinin alinmasi
		setInputFileIM(MainFrame.readInputFileNameL1());
		InputMatrixMaster = readInputMatrix();
		n1 = InputMatrixMaster.size();
		MainFrame.showNumberOfTasks(n1);
		System.out.println("InputMatrixMaster: " + InputMatrixMaster);
		System.out.println("Islem Zamanlari Basariyla Alindi. n1: " + n1);

		// Oncelik dosyasi adinin alinmasi
		setInputFilePM(MainFrame.readPrecedenceFileNameL1());
		PrecedenceMatrixMaster = readPrec(n1);
		writeMatrix(PrecedenceMatrixMaster, "PrecedenceMatrixMaster", n1);

		// Reset on every run so an earlier run cannot win; the first solution's station count is
		// below MAX_VALUE and replaces the stored best.
		globalEnIyiIstasyonSayisi = Integer.MAX_VALUE;
		globalEnIyiCozumunDuzgunlukIndeksi = Integer.MIN_VALUE;

		Dengeleme.duzgunlukIndeksleriToplami = 0;
		Dengeleme.istasyonSayilariToplami = 0;
		// Reallocated so the lengths match the n1 just read, also on a later run with a different
		// file.
		Dengeleme.NumberOfPrec = new int[n1];
		GorevSecimi.taskWeights = new double[n1];

		Planning.planlamayiBaslat();

		// iterasyonNo is static and read by Dengeleme to average its statistics, so it has to be
		// this loop counter.
		for (iterasyonNo = 0; iterasyonNo < maxIterasyonSayisi; iterasyonNo++) {
			System.out.println("secilenSezgisel: " + MainFrame.secilenSezgisel);
			Dengeleme.yeniDengeCozumuUret();
			enIyiCozumKontrolu();
			System.out.println();
		}

		System.out.println();
		System.out.println("ALGORITMA SONLANDIRILDI");

		System.out.println("globalEnIyiIstasyonSayisi: " + globalEnIyiIstasyonSayisi);
		System.out.println("globalEnIyiCozumunDuzgunlukIndeksi: " + globalEnIyiCozumunDuzgunlukIndeksi);
		System.out.println("globalEnIyiAtamalar: " + globalEnIyiAtamalar);

		MainFrame.showResults();
	}

	private static void enIyiCozumKontrolu() {
		// Strict comparison: only fewer stations count, so on a tie the earlier solution stays and
		// smoothness is not compared.
		if (Dengeleme.herCozumunIstasyonSayisi < globalEnIyiIstasyonSayisi){
			globalEnIyiIstasyonSayisi = Dengeleme.herCozumunIstasyonSayisi;
			globalEnIyiCozumunDuzgunlukIndeksi = Dengeleme.herCozumunDuzgunlukIndeksi;
			writeArrayDouble(Dengeleme.istasyonZamanlari, "YENI EN IYI ISTASYON ZAMANLARI");
			globalEnIyiAtamalar.clear();
			for(int i = 0; i < Dengeleme.Atamalar.size(); i++){
				// Station lists are shared, not copied; Dengeleme clears the outer list and makes
				// new station lists for the next solution, so these keep their contents.
				globalEnIyiAtamalar.add(Dengeleme.Atamalar.get(i));
			}
		}
	}

	public static void writeArrayDouble(double[] Array, String arrayName) {
		System.out.println(arrayName + ": ");
		for (int i = 0; i < Array.length; i ++) {
			System.out.print(Array[i] + " ");
		}
		System.out.println();
	}

	public static void writeArray(int[] Array, String arrayName) {
		System.out.println(arrayName + ": ");
		for (int i = 0; i < Array.length; i ++) {
			System.out.print(Array[i] + " ");
		}
		System.out.println();
	}

}
