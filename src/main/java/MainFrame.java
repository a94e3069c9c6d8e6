/*
 * Builds a Swing window that collects run settings, starts a run of
 * Facilitator.algoritmayiCalistir and later displays the results. The settings are the heuristic
 * choice, an all-heuristics flag, an iteration count, two spreadsheet file names and a cycle time.
 * Other classes reach the inputs through package-visible static fields and the static read
 * methods, and results come back through showResults, which copies static values of Facilitator,
 * Dengeleme and Planning into read-only fields. Every widget reference is static but is assigned
 * only inside initialize, so a MainFrame must be constructed before any static method here is
 * called. Until then those fields are null and the accessors throw NullPointerException.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

public class MainFrame {

	private JFrame frmEMM4208Sezgiseller;
	/**
	 * Static so that readInputFileNameL1 can read it without an instance; constructing a second
	 * MainFrame would repoint this and the other static widgets at the newest window.
	 */
	private static JTextField tfIslemZamaniDosyaAdi;
	/**
	 * Created when the class loads rather than in initialize, so the same bar is shared by every
	 * MainFrame and is reachable by other classes before the window is built.
	 */
	static JProgressBar prgHazir = new JProgressBar(0, 100);
	/**
	 * Package-visible static; this class only creates the field and sets its default text, and
	 * never parses it.
	 */
	static JTextField tfIterasyonSayisi;
	/**
	 * Set only at the moment Run is clicked, to the combo index plus one, so it ranges from 1 to
	 * 10 and matches the number prefix of each list entry.
	 */
	static int secilenSezgisel;
	/**
	 * Changed only by the all-heuristics checkbox listener; stays false until the user ticks the
	 * box.
	 */
	static boolean tumSezgisellerAktifmi = false;
	private static JTextField tfOncelikIliskiDosyaAdi;
	static JTextField tfCevrimZamani;
	private static JTextField tfIstasyonSayilariOrtalamasi;
	private static JTextField tfIstasyonSayisi;
	private static JTextField tfHatEtkinligi;
	private static JTextField tfDuzgunlukIndeksi;
	private static JTextField tfDuzgunlukIndeksleriOrtalamasi;
	static JTextArea taIstasyonAtamalari;
	private static JTextField tfGorevSayisi;
	private static JTextField tfMinimumIstasyonSayisi;

	public MainFrame() {
		initialize();
	}

	/**
	 * Builds the frame on the Swing event thread through invokeLater, which Swing requires for
	 * creating and showing components.
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new MainFrame().setVisible(true);
			}
		});
	}

	/**
	 * Lays out every panel and control with absolute coordinates and wires the listeners. It must
	 * finish before any static accessor or showResults is used, because it is the only place the
	 * static widget fields are assigned.
	 */
	private void initialize() {
		// -----------------------------------------------------------------------------
		// PAINT THE USER INTERFACE
		// -----------------------------------------------------------------------------
		frmEMM4208Sezgiseller = new JFrame();
		frmEMM4208Sezgiseller.setTitle("Tek Modelli Düz Montaj Hattı Dengeleme - Sezgisel Uygulamalar");
		frmEMM4208Sezgiseller.setBounds(10, 10, 739, 543);
		frmEMM4208Sezgiseller.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// Help Menu
		JMenuBar menuBarEMM4208 = new JMenuBar();
		frmEMM4208Sezgiseller.setJMenuBar(menuBarEMM4208);
		JMenu mnHelpEMM4208 = new JMenu("Yardım");
		// Menus normally open on a press rather than firing actions, so this mouse handler is what
		// actually shows the about dialog when the menu title is clicked.
		mnHelpEMM4208.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent evt) {
				JOptionPane.showMessageDialog(null,
						"Bu arayüz, tek modelli düz montaj hatlarının dengelenmesinde en çok kullanılan basit sezgisel tekniklerin derlenmesi amacıyla oluşturulmuştur. Email: author@university.example",
						"About", JOptionPane.INFORMATION_MESSAGE);
			}
		});
		// Help Menu
		menuBarEMM4208.add(mnHelpEMM4208);
		mnHelpEMM4208.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				JOptionPane.showMessageDialog(null,
						"Bu arayüz, tek modelli düz montaj hatlarının dengelenmesinde en çok kullanılan basit sezgisel tekniklerin derlenmesi amacıyla oluşturulmuştur. Email: author@university.example",
						"About", JOptionPane.INFORMATION_MESSAGE);
			}
		});
		// A null layout means each child appears only where its setBounds places it, relative to
		// its parent; resizing the frame moves nothing, and a component without bounds is not
		// visible.
		frmEMM4208Sezgiseller.getContentPane().setLayout(null);

		JPanel pnlGirdiler = new JPanel();
		pnlGirdiler.setFont(new Font("Tahoma", Font.BOLD, 11));
		pnlGirdiler.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "G İ R D İ L E R",
				TitledBorder.CENTER, TitledBorder.TOP, null, new Color(0, 0, 255)));
		pnlGirdiler.setBounds(10, 11, 713, 180);
		frmEMM4208Sezgiseller.getContentPane().add(pnlGirdiler);
		pnlGirdiler.setLayout(null);

		JPanel pnlCozumMetodu = new JPanel();
		pnlCozumMetodu.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "Çözüm Metodu Bilgileri",
				TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 255)));
		pnlCozumMetodu.setBounds(10, 28, 318, 151);
		pnlGirdiler.add(pnlCozumMetodu);
		pnlCozumMetodu.setLayout(null);

		JPanel pnlAlgoritmaOzellikleri = new JPanel();
		pnlAlgoritmaOzellikleri.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"),
				"Algoritma Özellikleri", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		pnlAlgoritmaOzellikleri.setBounds(10, 21, 298, 124);
		pnlCozumMetodu.add(pnlAlgoritmaOzellikleri);
		pnlAlgoritmaOzellikleri.setLayout(null);

		JLabel lblSezgiselAdi = new JLabel("Sezgisel Adı:");
		lblSezgiselAdi.setBounds(10, 28, 73, 14);
		pnlAlgoritmaOzellikleri.add(lblSezgiselAdi);

		JComboBox cbSecilenSezgisel = new JComboBox();
		cbSecilenSezgisel.setModel(new DefaultComboBoxModel(new String[] { "1-Comsoal", "2-Pozisyon Ağırlığı Yöntemi",
				"3-Ters Pozisyon Ağırlığı Yöntemi", "4-En Uzun İşlem Zamanı", "5-En Kısa İşlem Zamanı",
				"6-En Küçük İşlem Numarası", "7-En Fazla Öncül Görev Sayısı", "8-En Az Öncül Görev Sayısı",
				"9-En Fazla Takipçi Sayısı", "10-En Az Takipçi Sayısı" }));
		// Index 0 is the first entry, so an untouched combo yields secilenSezgisel 1 when Run is
		// clicked.
		cbSecilenSezgisel.setSelectedIndex(0);
		cbSecilenSezgisel.setBounds(84, 24, 204, 20);
		pnlAlgoritmaOzellikleri.add(cbSecilenSezgisel);

		tfIterasyonSayisi = new JTextField();
		tfIterasyonSayisi.setToolTipText("Algoritmanın toplam kaç iterasyon çalıştırılacağını belirtiniz");
		tfIterasyonSayisi.setText("50");
		tfIterasyonSayisi.setColumns(10);
		tfIterasyonSayisi.setBounds(115, 58, 49, 18);
		pnlAlgoritmaOzellikleri.add(tfIterasyonSayisi);

		JLabel lblIterSayisi = new JLabel("İterasyon Sayısı:");
		lblIterSayisi.setBounds(10, 61, 114, 14);
		pnlAlgoritmaOzellikleri.add(lblIterSayisi);

		JCheckBox cbTumSezgiseller = new JCheckBox("Tüm Sezgiseller");
		cbTumSezgiseller.setToolTipText(
				"Tüm Sezgiseller seçeneği aktifleştirilirse her iterasyonda rastgele seçilmiş bir sezgisel ile çözüm elde edilecektir");
		// Keeps the flag and the combo state in step: while the box is ticked the combo is
		// disabled. The combo's index is still read on Run, so secilenSezgisel is set either way.
		cbTumSezgiseller.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				if (cbTumSezgiseller.isSelected()) {
					tumSezgisellerAktifmi = true;
					cbSecilenSezgisel.setEnabled(false);
				} else if (!cbTumSezgiseller.isSelected()) {
					tumSezgisellerAktifmi = false;
					cbSecilenSezgisel.setEnabled(true);
				}
			}
		});
		cbTumSezgiseller.setBounds(181, 56, 107, 23);
		pnlAlgoritmaOzellikleri.add(cbTumSezgiseller);

		JPanel pnlProblemVerisi = new JPanel();
		pnlProblemVerisi.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "Problem Verisi",
				TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 255)));
		pnlProblemVerisi.setLayout(null);
		pnlProblemVerisi.setBounds(338, 28, 370, 151);
		pnlGirdiler.add(pnlProblemVerisi);

		JPanel pnlGirdiDosya = new JPanel();
		pnlGirdiDosya.setToolTipText("");
		pnlGirdiDosya.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "Girdi Dosya Isimleri",
				TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		pnlGirdiDosya.setBounds(10, 21, 350, 119);
		pnlProblemVerisi.add(pnlGirdiDosya);
		pnlGirdiDosya.setLayout(null);

		JLabel lblIslemZamanlari = new JLabel("İşlem Zamanları (.xls)");
		lblIslemZamanlari.setBounds(10, 20, 150, 14);
		pnlGirdiDosya.add(lblIslemZamanlari);
		lblIslemZamanlari.setFont(new Font("Tahoma", Font.PLAIN, 11));

		JLabel lblDosyaAdiIslem = new JLabel("Dosya Adı:");
		lblDosyaAdiIslem.setBounds(10, 45, 57, 14);
		pnlGirdiDosya.add(lblDosyaAdiIslem);

		tfIslemZamaniDosyaAdi = new JTextField();
		tfIslemZamaniDosyaAdi
				.setToolTipText("İşlem zamanlarını içeren .xls uzantılı Excel dosyasının adını giriniz (.xls uzantısı otomatik olarak eklenecektir)");
		// Mirror the processing-time file name into the precedence file name field
		tfIslemZamaniDosyaAdi.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent evt) {
				tfOncelikIliskiDosyaAdi.setText(tfIslemZamaniDosyaAdi.getText());
			}
		});
		tfIslemZamaniDosyaAdi.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
			}

		});
		tfIslemZamaniDosyaAdi.setBounds(65, 42, 75, 18);
		pnlGirdiDosya.add(tfIslemZamaniDosyaAdi);
		tfIslemZamaniDosyaAdi.setColumns(10);

		JLabel lblOncelikIliskileri = new JLabel("Öncelik İlişkileri (.xls)");
		lblOncelikIliskileri.setBounds(184, 20, 156, 14);
		pnlGirdiDosya.add(lblOncelikIliskileri);
		lblOncelikIliskileri.setFont(new Font("Tahoma", Font.PLAIN, 11));

		JLabel lblXLSIslem = new JLabel(".xls");
		lblXLSIslem.setBounds(140, 45, 30, 14);
		pnlGirdiDosya.add(lblXLSIslem);

		JLabel lblDosyaAdiOncelik = new JLabel("Dosya Adı:");
		lblDosyaAdiOncelik.setBounds(184, 45, 57, 14);
		pnlGirdiDosya.add(lblDosyaAdiOncelik);

		tfOncelikIliskiDosyaAdi = new JTextField();
		tfOncelikIliskiDosyaAdi
				.setToolTipText("Öncelik ilişkilerini içeren .xls uzantılı Excel dosyasının adını giriniz (.xls uzantısı otomatik olarak eklenecektir)");
		tfOncelikIliskiDosyaAdi.setColumns(10);
		tfOncelikIliskiDosyaAdi.setBounds(239, 42, 75, 18);
		pnlGirdiDosya.add(tfOncelikIliskiDosyaAdi);

		JLabel lblXLSOncelik = new JLabel(".xls");
		lblXLSOncelik.setBounds(314, 45, 30, 14);
		pnlGirdiDosya.add(lblXLSOncelik);

		JLabel lblCevrimZaman = new JLabel("Çevrim Zamanı:");
		lblCevrimZaman.setBounds(10, 87, 84, 14);
		pnlGirdiDosya.add(lblCevrimZaman);

		// The default cycle time is 10. Its field is package-visible static for other classes to
		// read as text, and this class never parses it.
		tfCevrimZamani = new JTextField();
		tfCevrimZamani.setText("10");
		tfCevrimZamani.setToolTipText("Çevrim zamanını giriniz (birimi işlem zamanları ile aynı olmalıdır)");
		tfCevrimZamani.setBounds(89, 85, 51, 18);
		pnlGirdiDosya.add(tfCevrimZamani);

		JLabel lblN = new JLabel("N:");
		lblN.setBounds(169, 86, 15, 14);
		pnlGirdiDosya.add(lblN);

		tfGorevSayisi = new JTextField();
		// Placeholder text until showNumberOfTasks or showResults writes the task count; the field
		// is not editable.
		tfGorevSayisi.setText("Otomatik");
		tfGorevSayisi.setEditable(false);
		tfGorevSayisi.setColumns(10);
		tfGorevSayisi.setBounds(185, 83, 51, 18);
		pnlGirdiDosya.add(tfGorevSayisi);

		JLabel lblKmin = new JLabel("Kmin:");
		lblKmin.setBounds(258, 86, 30, 14);
		pnlGirdiDosya.add(lblKmin);

		tfMinimumIstasyonSayisi = new JTextField();
		// Also a placeholder; showResults replaces it with the lower bound on station count.
		tfMinimumIstasyonSayisi.setText("Otomatik");
		tfMinimumIstasyonSayisi.setEditable(false);
		tfMinimumIstasyonSayisi.setColumns(10);
		tfMinimumIstasyonSayisi.setBounds(289, 83, 51, 18);
		pnlGirdiDosya.add(tfMinimumIstasyonSayisi);

		JPanel pnlCiktilar = new JPanel();
		pnlCiktilar.setFont(new Font("Tahoma", Font.BOLD, 11));
		pnlCiktilar.setLayout(null);
		pnlCiktilar.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "Ç I K T I L A R",
				TitledBorder.CENTER, TitledBorder.TOP, null, new Color(0, 0, 255)));
		pnlCiktilar.setBounds(10, 242, 713, 241);
		frmEMM4208Sezgiseller.getContentPane().add(pnlCiktilar);

		JPanel pnlCozumPerformans = new JPanel();
		pnlCozumPerformans.setLayout(null);
		pnlCozumPerformans.setBorder(
				new TitledBorder(UIManager.getBorder("TitledBorder.border"), "Çözümün Performans Değerleri",
						TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 255)));
		pnlCozumPerformans.setBounds(10, 26, 370, 190);
		pnlCiktilar.add(pnlCozumPerformans);

		JPanel pnlTumCozumIstastistikleri = new JPanel();
		pnlTumCozumIstastistikleri.setLayout(null);
		pnlTumCozumIstastistikleri.setBorder(
				new TitledBorder(UIManager.getBorder("TitledBorder.border"), "Tüm Çözümlerin İstatistikleri",
						TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		pnlTumCozumIstastistikleri.setBounds(10, 113, 350, 70);
		pnlCozumPerformans.add(pnlTumCozumIstastistikleri);

		JLabel lblIstasyonSayilariOrtalamasi = new JLabel("İstasyon Sayıları Ortalaması:");
		lblIstasyonSayilariOrtalamasi.setBounds(10, 20, 162, 14);
		pnlTumCozumIstastistikleri.add(lblIstasyonSayilariOrtalamasi);

		tfIstasyonSayilariOrtalamasi = new JTextField();
		tfIstasyonSayilariOrtalamasi.setEditable(false);
		tfIstasyonSayilariOrtalamasi.setColumns(10);
		tfIstasyonSayilariOrtalamasi.setBounds(170, 17, 126, 19);
		pnlTumCozumIstastistikleri.add(tfIstasyonSayilariOrtalamasi);

		tfDuzgunlukIndeksleriOrtalamasi = new JTextField();
		tfDuzgunlukIndeksleriOrtalamasi.setEditable(false);
		tfDuzgunlukIndeksleriOrtalamasi.setColumns(10);
		tfDuzgunlukIndeksleriOrtalamasi.setBounds(170, 40, 126, 19);
		pnlTumCozumIstastistikleri.add(tfDuzgunlukIndeksleriOrtalamasi);

		JLabel lblDuzgunlukIndeksleriOrtalamasi = new JLabel("Düzgünlük İndeksleri Ortalaması:");
		lblDuzgunlukIndeksleriOrtalamasi.setBounds(10, 43, 162, 14);
		pnlTumCozumIstastistikleri.add(lblDuzgunlukIndeksleriOrtalamasi);

		JPanel pnlEnIyiCozum = new JPanel();
		pnlEnIyiCozum.setLayout(null);
		pnlEnIyiCozum.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"),
				"En İyi Çözüm Performans Değerleri", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		pnlEnIyiCozum.setBounds(10, 23, 350, 70);
		pnlCozumPerformans.add(pnlEnIyiCozum);

		JLabel lblIstasyonSayisi = new JLabel("İstasyon Sayısı");
		lblIstasyonSayisi.setBounds(10, 20, 80, 14);
		pnlEnIyiCozum.add(lblIstasyonSayisi);

		JLabel lblHatEtkinligi = new JLabel("Hat Etkinliği");
		lblHatEtkinligi.setBounds(100, 20, 80, 14);
		pnlEnIyiCozum.add(lblHatEtkinligi);

		JLabel lblDuzgunlukIndeksi = new JLabel("Düzgünlük İndeksi");
		lblDuzgunlukIndeksi.setBounds(220, 20, 98, 14);
		pnlEnIyiCozum.add(lblDuzgunlukIndeksi);

		tfIstasyonSayisi = new JTextField();
		tfIstasyonSayisi.setEditable(false);
		tfIstasyonSayisi.setColumns(10);
		tfIstasyonSayisi.setBounds(10, 40, 73, 19);
		pnlEnIyiCozum.add(tfIstasyonSayisi);

		tfHatEtkinligi = new JTextField();
		tfHatEtkinligi.setEditable(false);
		tfHatEtkinligi.setColumns(10);
		tfHatEtkinligi.setBounds(100, 40, 110, 19);
		pnlEnIyiCozum.add(tfHatEtkinligi);

		tfDuzgunlukIndeksi = new JTextField();
		tfDuzgunlukIndeksi.setEditable(false);
		tfDuzgunlukIndeksi.setColumns(6);
		tfDuzgunlukIndeksi.setBounds(220, 40, 120, 19);
		pnlEnIyiCozum.add(tfDuzgunlukIndeksi);

		JPanel pnlIstasyonAtamalari = new JPanel();
		pnlIstasyonAtamalari.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "İşlerin İstasyonlara Dağılımı",
				TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 255)));
		pnlIstasyonAtamalari.setBounds(407, 26, 303, 190);
		pnlCiktilar.add(pnlIstasyonAtamalari);
		pnlIstasyonAtamalari.setLayout(null);

		// Read-only output area; showResults replaces its whole text on each call and may then
		// append an optimality note.
		taIstasyonAtamalari = new JTextArea();
		taIstasyonAtamalari.setBounds(10, 30, 283, 149);
		taIstasyonAtamalari.setFont(new Font("Tahoma", Font.PLAIN, 10));
		pnlIstasyonAtamalari.add(taIstasyonAtamalari);
		taIstasyonAtamalari.setWrapStyleWord(true);
		taIstasyonAtamalari.setLineWrap(true);
		taIstasyonAtamalari.setEditable(false);
		taIstasyonAtamalari.setBackground(SystemColor.controlHighlight);

		JLabel lblMPULBPProject = new JLabel(" 2016 © Jane Doe");
		lblMPULBPProject.setBounds(48, 218, 149, 14);
		pnlCiktilar.add(lblMPULBPProject);

		prgHazir.setBounds(12, 218, 31, 14);
		pnlCiktilar.add(prgHazir);
		prgHazir.setMinimum(0);
		prgHazir.setMaximum(100);
		prgHazir.setString("");
		prgHazir.setStringPainted(true);
		// Indeterminate mode animates the bar continuously, so the value of 0 set next is not what
		// the user sees.
		prgHazir.setIndeterminate(true);
		prgHazir.setValue(0);

		// Declared before the Run button so the Run handler can enable it.
		final JButton btnKapat = new JButton("Kapat");

		final JButton btnCalistir = new JButton("Çalıştır");
		btnCalistir.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});
		// The run is driven from mouseClicked, while the action listener registered just above has
		// an empty body. Run first disables itself and enables Close, then records the 1-based
		// heuristic number, then calls the algorithm.
		btnCalistir.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
				btnCalistir.setEnabled(false);
				btnKapat.setEnabled(true);
				// Prints the value Facilitator holds before this run starts, since the algorithm
				// is called only afterwards.
				System.out.println("maxIterasyonSayisi: " + Facilitator.maxIterasyonSayisi);
				secilenSezgisel = cbSecilenSezgisel.getSelectedIndex() + 1;
				try {
					// Runs synchronously on the event thread, so the window does not repaint or
					// respond until the call returns. Nothing in this handler re-enables Run
					// afterwards.
					Facilitator.algoritmayiCalistir();
				} catch (IOException e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(null, e.getMessage(), "HATA", JOptionPane.ERROR_MESSAGE);
				}
			}
		});
		btnCalistir.setBounds(338, 200, 85, 30);
		frmEMM4208Sezgiseller.getContentPane().add(btnCalistir);
		btnCalistir.setMnemonic(KeyEvent.VK_ENTER);
		// Makes Run the root pane's default button, which routes Enter to the button's action
		// listeners.
		frmEMM4208Sezgiseller.getRootPane().setDefaultButton(btnCalistir);

		// Close ends the whole process with status 0, which also closes the window. The
		// button-state changes before the exit have no lasting effect.
		btnKapat.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnKapat.setEnabled(false);
				btnCalistir.setEnabled(true);
				System.exit(0);
				System.out.println("Algorithm Stopped");
			}
		});
		btnKapat.setBounds(228, 200, 85, 30);
		frmEMM4208Sezgiseller.getContentPane().add(btnKapat);
	}

	/**
	 * Appends one new empty inner list to the caller's list and reads nothing else. For example, a
	 * list holding two rows holds three afterwards.
	 */
	public void setCycleTimes(ArrayList<ArrayList<Integer>> CycleTimeData) {
		CycleTimeData.add(new ArrayList<Integer>());
	}

	public void setVisible(boolean visible) {
		frmEMM4208Sezgiseller.setVisible(visible);
	}

	/**
	 * Builds the file name by appending ".xls" to the field text exactly as typed. For example,
	 * "veri" gives "veri.xls"; the text is not trimmed and the name is not checked.
	 */
	public static String readInputFileNameL1() {
		return tfIslemZamaniDosyaAdi.getText() + ".xls";
	}

	/**
	 * Same rule for the precedence file. Because of the key-release mirroring, this usually
	 * returns the same name as readInputFileNameL1.
	 */
	public static String readPrecedenceFileNameL1() {
		return tfOncelikIliskiDosyaAdi.getText() + ".xls";
	}

	/**
	 * Lets other classes show the task count before the full results are ready.
	 */
	public static void showNumberOfTasks(int n1Mainframe) {
		tfGorevSayisi.setText(String.valueOf(n1Mainframe));
	}

	/**
	 * Copies the run's best and average figures from Facilitator and Dengeleme into the output
	 * fields, then recomputes the total task time and the derived values. Call it only after a run
	 * has filled those static fields.
	 */
	public static void showResults() {
		tfGorevSayisi.setText(String.valueOf(Facilitator.n1));

		tfIstasyonSayisi.setText(String.valueOf(Facilitator.globalEnIyiIstasyonSayisi));
		tfDuzgunlukIndeksi.setText(String.valueOf(Facilitator.globalEnIyiCozumunDuzgunlukIndeksi));
		tfIstasyonSayilariOrtalamasi.setText(String.valueOf(Dengeleme.istasyonSayilariOrtalamasi));
		tfDuzgunlukIndeksleriOrtalamasi.setText(String.valueOf(Dengeleme.duzgunlukIndeksleriOrtalamasi));

		// The total is reset before summing so that repeated calls do not accumulate totals from
		// earlier calls.
		Dengeleme.gorevZamanlariToplami = 0;
		// Adds the element at index 1 of every row of tekModelGorevZamanlari, so each row must
		// hold at least two entries or get(1) throws IndexOutOfBoundsException.
		for (int i = 0; i < Dengeleme.tekModelGorevZamanlari.size(); i++) {
			Dengeleme.gorevZamanlariToplami += Dengeleme.tekModelGorevZamanlari.get(i).get(1);
		}

		// Line efficiency is total task time divided by the available time, which is station count
		// times cycle time. For example, a total of 40 with 4 stations at cycle time 10 gives 40 /
		// 40 = 1. The result is stored back into Dengeleme and shown as a percentage after
		// multiplying by 100.
		Dengeleme.hatEtkinligi = Dengeleme.gorevZamanlariToplami
				/ (Facilitator.globalEnIyiIstasyonSayisi * Planning.cevrimZamani);
		tfHatEtkinligi.setText("% " + String.valueOf(Dengeleme.hatEtkinligi * 100));

		// The minimum station count is total task time over cycle time, rounded up with Math.ceil.
		// For example, a total of 40 at cycle time 10 gives 4.
		tfMinimumIstasyonSayisi
				.setText(String.valueOf(Math.ceil(Dengeleme.gorevZamanlariToplami / Planning.cevrimZamani)));
		// Shows the best assignments using their String.valueOf form, followed by a newline.
		taIstasyonAtamalari.setText(String.valueOf(Facilitator.globalEnIyiAtamalar) + "\n");

		// A best solution whose station count equals that lower bound cannot be beaten, so it is
		// marked optimal. For example, a total of 40 at cycle time 10 gives a bound of 4, so a
		// best solution with 4 stations gets the note.
		if (Math.ceil(Dengeleme.gorevZamanlariToplami / Planning.cevrimZamani) == Facilitator.globalEnIyiIstasyonSayisi)
			taIstasyonAtamalari.append("\nBULUNAN ÇÖZÜM OPTİMALDİR!");

	}
}
