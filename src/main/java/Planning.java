/*
 * Reads the iteration limit and cycle time from MainFrame fields, rebuilds
 * Dengeleme.tekModelGorevZamanlari as [task number, time] rows from column 2 of
 * Facilitator.InputMatrixMaster, and warns when the longest task time exceeds the cycle time.
 */
import java.util.ArrayList;

import javax.swing.JOptionPane;

public class Planning {
	static double cevrimZamani; // Girilen çevrim zamanını tutar.
	static int maxGorevZamani = Integer.MIN_VALUE; // İşlem zamanı en uzun olan görevin zamanı

	public static void planlamayiBaslat(){
		Facilitator.maxIterasyonSayisi = Integer.parseInt(MainFrame.tfIterasyonSayisi.getText()); // Maksimum iterasyon sayısı
		// Must run before cevrimZamaniniOku, which scans this rebuilt table for the maximum.
		tekModelGorevZamanlariniYenile();
		cevrimZamaniniOku();
		
		System.out.println("Facilitator.n1: " + Facilitator.n1);
	}
	
	private static void cevrimZamaniniOku(){
		// A decimal such as 10.5 is accepted; a non-numeric value throws NumberFormatException.
		cevrimZamani = Double.parseDouble(MainFrame.tfCevrimZamani.getText());
		// Reset so a repeated run drops the old maximum; an empty table leaves Integer.MIN_VALUE
		// and no warning.
		maxGorevZamani = Integer.MIN_VALUE;
		for (int i = 0; i < Dengeleme.tekModelGorevZamanlari.size(); i++) {
			if (maxGorevZamani < Dengeleme.tekModelGorevZamanlari.get(i).get(1)){
				maxGorevZamani = Dengeleme.tekModelGorevZamanlari.get(i).get(1);
			}
		}
		System.out.println("maxGorevZamani: " + maxGorevZamani);
		// Only warns: a task time of 12 against cycle time 10 shows the dialog, but planning
		// continues.
		if (maxGorevZamani > cevrimZamani){
			JOptionPane.showMessageDialog(null, "Cevrim Zamani, en buyuk islem suresinden daha buyuk olmalidir!", "UYARI", JOptionPane.WARNING_MESSAGE);
		}
		System.out.println("cevrimZamani: " + cevrimZamani);
	}
	
	public static ArrayList<ArrayList<Integer>> tekModelGorevZamanlariniYenile(){
		Dengeleme.tekModelGorevZamanlari.clear();
		for (int i = 0; i < Facilitator.InputMatrixMaster.size(); i++) {
			Dengeleme.tekModelGorevZamanlari.add(new ArrayList<Integer>());
			// Task numbers are 1-based, so row 0 becomes task 1.
			Dengeleme.tekModelGorevZamanlari.get(i).add(0, i + 1);
			Dengeleme.tekModelGorevZamanlari.get(i).add(1, Facilitator.InputMatrixMaster.get(i).get(2));
		}
		
		System.out.println("Yenilenen tekModelGorevZamanlari: " + Dengeleme.tekModelGorevZamanlari);
		return null;
	}
}
