/*
 * Runs the real window once for the whole class and drives it as a user would, dispatching mouse
 * and key events on the event thread and then reading results from static fields of MainFrame,
 * Facilitator and Planning. Every test shares the single window and those static fields. That is
 * why calistir rewrites all the inputs before each run, and why the checkbox test untoggles its
 * box before finishing. Modal dialogs are closed by a separate polling thread, so the event thread
 * is never left blocked.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import jxl.Workbook;
import jxl.write.Number;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Drives the window as a user would: fields are filled and the listeners are reached through
 * mouse and key events. Needs a display (xvfb-run on a machine without one).
 */
public class MainFrameTest {
	/**
	 * Created before the first test and removed after the last; it holds the generated chain
	 * workbooks.
	 */
	@ClassRule
	public static TemporaryFolder klasor = new TemporaryFolder();
	/**
	 * The showing frame found after main; every test works on it.
	 */
	private static JFrame pencere;

	/**
	 * Like Runnable, but it may throw checked exceptions, so method references such as
	 * Planning::planlamayiBaslat can be passed to diyalogKapatilir.
	 */
	interface Eylem {
		void yap() throws Exception;
	}

	@BeforeClass
	public static void pencereyiAc() throws Exception {
		MainFrame.main(new String[0]);
		// The search runs on the event thread; if several frames are showing, the last one found
		// is kept.
		SwingUtilities.invokeAndWait(() -> {
			for (Frame f : Frame.getFrames()) {
				if (f.isShowing()) {
					pencere = (JFrame) f;
				}
			}
		});
	}

	@Test
	public void pencereAcilir() {
		assertEquals("Tek Modelli Düz Montaj Hattı Dengeleme - Sezgisel Uygulamalar", pencere.getTitle());
	}

	@Test
	public void yardimHakkindaPenceresiniAcar() throws Exception {
		// Clicking the menu opens a modal About dialog, which blocks inside invokeAndWait until
		// the polling thread disposes of it.
		assertTrue(diyalogKapatilir("About", () -> tikla(bul(JMenu.class, "Yardım", pencere))));
	}

	@Test
	public void islemZamaniDosyaAdiOncelikAlaninaYazilir() throws Exception {
		JTextField zamanlar = alan("tfIslemZamaniDosyaAdi");
		SwingUtilities.invokeAndWait(() -> {
			zamanlar.setText("ornek/zamanlar");
			// setText alone fires no key listener, so a KEY_RELEASED event is dispatched to reach
			// the field's key handler, as real typing would.
			zamanlar.dispatchEvent(new KeyEvent(zamanlar, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_R, 'r'));
		});
		assertEquals("ornek/zamanlar", alan("tfOncelikIliskiDosyaAdi").getText());
	}

	@Test
	public void ornekEnKucukNumarayiOnceSecenleOptimalCozulur() throws Exception {
		calistir("ornek/zamanlar", "ornek/oncelikler", 6, "10");
		assertEquals("10", alan("tfGorevSayisi").getText());
		// Under the usual line-efficiency formula, 84% over 5 stations at cycle time 10
		// corresponds to a total task time of 42, that is 42 / (5 × 10).
		assertEquals("5.0", alan("tfMinimumIstasyonSayisi").getText());
		assertEquals("5", alan("tfIstasyonSayisi").getText());
		assertEquals("% 84.0", alan("tfHatEtkinligi").getText());
		assertEquals(String.valueOf(Math.sqrt(22)), alan("tfDuzgunlukIndeksi").getText());
		// Each average equals the single-run value, so all ten iterations produced the same
		// 5-station balance.
		assertEquals("5.0", alan("tfIstasyonSayilariOrtalamasi").getText());
		assertEquals(String.valueOf(Math.sqrt(22)), alan("tfDuzgunlukIndeksleriOrtalamasi").getText());
		// Stations list 1-based task numbers, and the optimality line appears because 5 stations
		// equals the 5.0 minimum.
		assertEquals("[[1], [2, 3], [4, 5, 6, 7], [8, 9], [10]]\n\nBULUNAN ÇÖZÜM OPTİMALDİR!",
				MainFrame.taIstasyonAtamalari.getText());
	}

	@Test
	public void cevrimZamaniEnUzunGorevdenKisaysaUyarir() throws Exception {
		SwingUtilities.invokeAndWait(() -> MainFrame.tfCevrimZamani.setText("7.5"));
		// planlamayiBaslat is called directly instead of through the Çalıştır button, so the input
		// matrix is loaded by hand first.
		Facilitator.setInputFileIM("ornek/zamanlar.xls");
		Facilitator.InputMatrixMaster = Facilitator.readInputMatrix();
		assertTrue(diyalogKapatilir("UYARI", Planning::planlamayiBaslat));
		// After the warning is dismissed, Planning still holds the entered 7.5.
		assertEquals(7.5, Planning.cevrimZamani, 0);
	}

	@Test
	public void tumSezgisellerHerIterasyondaOnSezgiseldenBiriniSecer() throws Exception {
		JCheckBox tumu = bul(JCheckBox.class, "Tüm Sezgiseller", pencere);
		JComboBox<?> sezgisel = bul(JComboBox.class, null, pencere);
		tikla(tumu);
		assertTrue(MainFrame.tumSezgisellerAktifmi);
		assertFalse(sezgisel.isEnabled());
		Set<Integer> secilenler = new HashSet<>();
		// 200 one-iteration runs. If each pick is uniform over ten heuristics, the chance that any
		// one never appears is about 10 × 0.9^200, which is roughly 7e-9.
		for (int i = 0; i < 200; i++) {
			calistir("ornek/zamanlar", "ornek/oncelikler", 1, "1");
			secilenler.add(MainFrame.secilenSezgisel);
		}
		// Untoggling restores the single-heuristic mode that the other tests sharing this window
		// expect.
		tikla(tumu);
		assertFalse(MainFrame.tumSezgisellerAktifmi);
		assertTrue(sezgisel.isEnabled());
		assertEquals(10, secilenler.size());
	}

	/**
	 * Each heuristic on the example, then on a longer chain in the same window: every task in one
	 * station, precedence kept, no station empty or over the cycle time. On the example the
	 * priority rules 2 to 10 give the assignments worked out apart from the program.
	 */
	@Test
	public void herSezgiselGecerliDengeVerir() throws Exception {
		// Indexed by heuristic minus one; the first entry is null because heuristic 1 is skipped
		// at the comparison below.
		String[] ornekAtamalari = { null, "[[1], [3, 5], [2, 7, 4, 6], [9, 8], [10]]", "[[1], [3, 5], [7, 9], [2, 4, 6, 8], [10]]",
				"[[1], [3, 5], [2, 4, 6, 7], [9, 8], [10]]", "[[1], [2, 4], [3, 5], [6, 7, 8], [9], [10]]",
				"[[1], [2, 3], [4, 5, 6, 7], [8, 9], [10]]", "[[1], [2, 4], [3, 5], [6, 8, 7], [9], [10]]",
				"[[1], [2, 3], [4, 5, 7, 6], [9, 8], [10]]", "[[1], [3, 5], [2, 4, 6, 7], [8, 9], [10]]",
				"[[1], [2, 4], [3, 5], [6, 8, 7], [9], [10]]" };
		String zincir = zincirYaz(12);
		// The fields take names without the .xls extension; the precedence workbook was written as
		// zincirOncelik.xls.
		String[][] problemler = { { "ornek/zamanlar", "ornek/oncelikler" }, { zincir, zincir + "Oncelik" } };
		for (int p = 0; p < problemler.length; p++) {
			for (int sezgisel = 1; sezgisel <= 10; sezgisel++) {
				calistir(problemler[p][0], problemler[p][1], sezgisel, "5");
				ArrayList<ArrayList<Integer>> atamalar = Facilitator.globalEnIyiAtamalar;
				if (p == 0 && sezgisel > 1) {
					assertEquals("sezgisel " + sezgisel, ornekAtamalari[sezgisel - 1], String.valueOf(atamalar));
				}
				// istasyon holds the 1-based station of each task, with 0 meaning unassigned. A
				// nonzero value met again means a task was placed twice.
				int[] istasyon = new int[Facilitator.n1];
				for (int k = 0; k < atamalar.size(); k++) {
					int yuk = 0;
					for (int gorev : atamalar.get(k)) {
						assertEquals(0, istasyon[gorev - 1]);
						istasyon[gorev - 1] = k + 1;
						// Column 2 of a task's input row is its time, the column zincirYaz fills
						// with 3.
						yuk += Facilitator.InputMatrixMaster.get(gorev - 1).get(2);
					}
					assertTrue(yuk > 0 && yuk <= Planning.cevrimZamani);
				}
				for (int i = 0; i < Facilitator.n1; i++) {
					assertTrue(istasyon[i] > 0);
					for (int j = 0; j < Facilitator.n1; j++) {
						// A nonzero entry means task i must come before task j, so i's station may
						// not be later than j's.
						assertTrue(Facilitator.PrecedenceMatrixMaster[i][j] == 0 || istasyon[i] <= istasyon[j]);
					}
				}
				assertEquals(String.valueOf(atamalar.size()), alan("tfIstasyonSayisi").getText());
				boolean optimal = Double.parseDouble(alan("tfMinimumIstasyonSayisi").getText()) == atamalar.size();
				assertEquals(optimal, MainFrame.taIstasyonAtamalari.getText().contains("OPTİMALDİR"));
			}
		}
	}

	/**
	 * The assertions that follow read results right after the click returns, so they rely on the
	 * button's work finishing within the dispatched events. The cycle time is fixed at 10.
	 */
	private static void calistir(String zamanlar, String oncelikler, int sezgisel, String iterasyon) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			alan("tfIslemZamaniDosyaAdi").setText(zamanlar);
			alan("tfOncelikIliskiDosyaAdi").setText(oncelikler);
			MainFrame.tfIterasyonSayisi.setText(iterasyon);
			MainFrame.tfCevrimZamani.setText("10");
			bul(JComboBox.class, null, pencere).setSelectedIndex(sezgisel - 1);
		});
		tikla(bul(JButton.class, "Çalıştır", pencere));
	}

	/** A 12-task chain, each task 3 long, written as the two workbooks the window reads. */
	private static String zincirYaz(int n) throws Exception {
		// Row 0 is left empty and tasks start at row 1. At cycle time 10, three tasks of length 3
		// fit per station (9 ≤ 10, 12 > 10), so the chain of 12 needs 4 stations.
		WritableWorkbook zamanlar = Workbook.createWorkbook(klasor.newFile("zincir.xls"));
		WritableWorkbook oncelikler = Workbook.createWorkbook(klasor.newFile("zincirOncelik.xls"));
		WritableSheet z = zamanlar.createSheet("z", 0);
		WritableSheet o = oncelikler.createSheet("o", 0);
		for (int i = 1; i <= n; i++) {
			z.addCell(new Number(0, i, i));
			z.addCell(new Number(1, i, 1));
			z.addCell(new Number(2, i, 3));
			if (i < n) {
				o.addCell(new Number(0, i, i));
				o.addCell(new Number(1, i, i + 1));
			}
		}
		// jxl saves the sheets only on write; close then finishes the file.
		zamanlar.write();
		zamanlar.close();
		oncelikler.write();
		oncelikler.close();
		// Returned without an extension, matching how the window's file fields are filled.
		return new File(klasor.getRoot(), "zincir").getPath();
	}

	private static void tikla(Component c) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// Pressed, released and clicked are all sent at point (5,5), so listeners reacting to
			// any of the three are reached.
			for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED }) {
				c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
			}
		});
	}

	/** Waits up to ten seconds for the modal dialog that the action opens, and closes it. */
	private static boolean diyalogKapatilir(String baslik, Eylem acan) throws Exception {
		// Polls every 100 ms, 100 times, which is ten seconds in all. It is started before the
		// action because a modal dialog blocks the acting thread until closed.
		FutureTask<Boolean> kapatici = new FutureTask<>(() -> {
			for (int i = 0; i < 100; i++, Thread.sleep(100)) {
				for (Window w : Window.getWindows()) {
					if (w.isShowing() && w instanceof Dialog && baslik.equals(((Dialog) w).getTitle())) {
						w.dispose();
						return true;
					}
				}
			}
			return false;
		});
		new Thread(kapatici).start();
		acan.yap();
		// Waits for the poller; it yields false if no matching dialog showed within the ten
		// seconds.
		return kapatici.get();
	}

	private static <T extends Component> T bul(Class<T> tip, String metin, Container kap) {
		for (Component c : kap.getComponents()) {
			// The AbstractButton cast happens only when text is given; with null text the first
			// component of the type is returned, as for the combo box.
			if (tip.isInstance(c) && (metin == null || metin.equals(((AbstractButton) c).getText()))) {
				return tip.cast(c);
			}
			// Depth first: each component's children are searched before its later siblings.
			T icerde = c instanceof Container ? bul(tip, metin, (Container) c) : null;
			if (icerde != null) {
				return icerde;
			}
		}
		return null;
	}

	private static JTextField alan(String ad) {
		try {
			// The named field must be static, since it is read with a null instance. Reflection
			// failures become unchecked so callers inside lambdas need no handling.
			java.lang.reflect.Field f = MainFrame.class.getDeclaredField(ad);
			f.setAccessible(true);
			return (JTextField) f.get(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
